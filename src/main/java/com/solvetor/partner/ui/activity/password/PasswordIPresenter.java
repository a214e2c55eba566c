/*
 * Presenter contract that sends login and forgot-password requests, each built from a map of
 * request parameters.
 */
package com.solvetor.partner.ui.activity.password;

import com.solvetor.partner.base.MvpPresenter;

import java.util.HashMap;

public interface PasswordIPresenter<V extends PasswordIView> extends MvpPresenter<V> {
    void login(HashMap<String, Object> map);

    void forgot(HashMap<String, Object> map);
}
