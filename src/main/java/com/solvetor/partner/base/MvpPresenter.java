/*
 * The calls every presenter offers: attach, detach and logout.
 */
package com.solvetor.partner.base;

import java.util.HashMap;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V mvpView);

    void onDetach();

    void logout(HashMap<String, Object> hashMap);
}
