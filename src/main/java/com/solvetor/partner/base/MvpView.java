/*
 * Callbacks every view gets: a failed call and a finished logout.
 */
package com.solvetor.partner.base;

public interface MvpView {
    void onError(Throwable e);

    void onSuccessLogout(Object o);
}
