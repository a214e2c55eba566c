/*
 * Requests upcoming trips and hands the list to the view's onSuccess, the same callback the past
 * list uses.
 */
package com.solvetor.partner.ui.fragment.upcoming;

import com.solvetor.partner.base.BasePresenter;
import com.solvetor.partner.data.network.APIClient;

public class UpcomingTripPresenter<V extends UpcomingTripIView> extends BasePresenter<V> implements UpcomingTripIPresenter<V> {

    @Override
    public void getUpcoming() {
        subscribe(APIClient.getAPIClient().getUpcoming(), getMvpView()::onSuccess);
    }
}
