/*
 * Fragments forward errors and logout to their host, which must be a MainActivity; any other host
 * fails the cast in host().
 */
package com.solvetor.partner.base;

import android.support.v4.app.Fragment;

import com.solvetor.partner.ui.activity.main.MainActivity;

public abstract class BaseFragment extends Fragment implements MvpView {

    public MainActivity host() {
        return (MainActivity) getActivity();
    }

    @Override
    public void onError(Throwable e) {
        host().onError(e);
    }

    @Override
    public void onSuccessLogout(Object o) {
        host().onSuccessLogout(o);
    }
}
