package com.solvetor.partner.ui.fragment.status_flow;

import com.solvetor.partner.base.BasePresenter;
import com.solvetor.partner.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/*************************************************************************************
 *                 StatusFlowPresenter
 *
 * This class implements StatusFlowIPresenter. It gets the required response
 * from the server and sends it back to the attached StatusFlowIView,
 * which processes it as needed.
 *
 */

public class StatusFlowPresenter<V extends StatusFlowIView> extends BasePresenter<V> implements
        StatusFlowIPresenter<V> {


    @Override
    public void statusUpdate(HashMap<String, Object> hashMap,Integer status) {
        // The request runs on the computation scheduler and results arrive on the main thread.
        // Adding it to the composite lets it be disposed with the presenter.
        getCompositeDisposable().add(APIClient.getAPIClient().updateRequest(hashMap,status)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> getMvpView().onSuccess(o),
                        throwable -> getMvpView().onError(throwable))
        );
    }

    @Override
    public void sendSosMessage() {
        // subscribeOn applies wherever it sits in the chain. The request still runs on io, and
        // callbacks still land on the main thread.
        getCompositeDisposable().add(APIClient.getAPIClient().sosMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> getMvpView().onSuccess(response),
                        throwable -> getMvpView().onError(throwable))
        );
    }
}
