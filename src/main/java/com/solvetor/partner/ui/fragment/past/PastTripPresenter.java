/*
 * Requests the trip history and hands the list to the view's onSuccess on the main thread.
 */
package com.solvetor.partner.ui.fragment.past;

import com.solvetor.partner.base.BasePresenter;
import com.solvetor.partner.data.network.APIClient;

public class PastTripPresenter<V extends PastTripIView> extends BasePresenter<V> implements PastTripIPresenter<V> {

    @Override
    public void getHistory() {
        subscribe(APIClient.getAPIClient().getHistory(), getMvpView()::onSuccess);
    }
}
