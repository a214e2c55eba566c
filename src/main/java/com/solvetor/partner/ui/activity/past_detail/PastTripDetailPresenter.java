package com.solvetor.partner.ui.activity.past_detail;

import com.solvetor.partner.base.BasePresenter;
import com.solvetor.partner.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PastTripDetailPresenter<V extends PastTripDetailIView> extends BasePresenter<V> implements PastTripDetailIPresenter<V> {
    @Override
    public void getPastTripDetail(String requestId) {
        // Fetches on the computation scheduler and delivers on the main thread. The disposable
        // joins the composite so clearing it cancels the request.
        getCompositeDisposable().add(
                APIClient.getAPIClient().getHistoryDetail(requestId)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getMvpView()::onSuccess, getMvpView()::onError));
    }
}
