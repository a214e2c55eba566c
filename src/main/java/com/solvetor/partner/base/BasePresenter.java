/*
 * Holds the attached view and every pending call's subscription. attachView must come before any
 * call, and onDetach disposes pending calls so no reply reaches a view that is gone.
 */
package com.solvetor.partner.base;

import com.solvetor.partner.data.network.APIClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void onDetach() {
        compositeDisposable.clear();
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public void logout(HashMap<String, Object> hashMap) {
        // The reply goes to onSuccessLogout on the attached view.
        subscribe(APIClient.getAPIClient().logout(hashMap), getMvpView()::onSuccessLogout);
    }

    /** Runs the call on the computation scheduler and delivers its reply on the main thread. */
    protected <T> void subscribe(Observable<T> call, Consumer<T> onSuccess) {
        // Both callbacks bind the current view now, so a call made before attachView throws
        // NullPointerException. Replies come back on the main thread, where views may be touched.
        getCompositeDisposable().add(call
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, getMvpView()::onError));
    }
}
