/*
 * Sends login and forgot-password requests through the shared API client, and hands each result or
 * error to the attached view on the main thread.
 */
package com.solvetor.partner.ui.activity.password;

import com.solvetor.partner.base.BasePresenter;
import com.solvetor.partner.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PasswordPresenter<V extends PasswordIView> extends BasePresenter<V> implements PasswordIPresenter<V> {

    @Override
    public void login(HashMap<String, Object> map) {
        // The request runs on the computation scheduler and results arrive on the main thread.
        // getMvpView() is read once, when the method references are built, so a null view fails
        // here rather than at delivery. The element type returned by the call picks the onSuccess
        // overload.
        getCompositeDisposable().add(
                APIClient.getAPIClient().login(map)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getMvpView()::onSuccess, getMvpView()::onError));
    }

    @Override
    public void forgot(HashMap<String, Object> map) {
        // Same threading and delivery as login. The subscription joins the base presenter's
        // composite disposable.
        getCompositeDisposable().add(
                APIClient.getAPIClient().forgotPassword(map)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getMvpView()::onSuccess, getMvpView()::onError));
    }
}
