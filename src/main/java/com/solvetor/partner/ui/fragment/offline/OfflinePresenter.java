/*
 * Sends the availability form and hands the reply, a Map for a JSON object, to the view's
 * onSuccess.
 */
package com.solvetor.partner.ui.fragment.offline;

import com.solvetor.partner.base.BasePresenter;
import com.solvetor.partner.data.network.APIClient;

import java.util.HashMap;

public class OfflinePresenter<V extends OfflineIView> extends BasePresenter<V> implements OfflineIPresenter<V> {

    @Override
    public void providerAvailable(HashMap<String, Object> available) {
        subscribe(APIClient.getAPIClient().providerAvailable(available), getMvpView()::onSuccess);
    }
}
