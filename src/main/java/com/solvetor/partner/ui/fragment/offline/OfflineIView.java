/*
 * Offline screen callbacks for an untyped success response or an error.
 */
package com.solvetor.partner.ui.fragment.offline;

import com.solvetor.partner.base.MvpView;

public interface OfflineIView extends MvpView {
    void onSuccess(Object response);

    @Override
    void onError(Throwable e);
}
