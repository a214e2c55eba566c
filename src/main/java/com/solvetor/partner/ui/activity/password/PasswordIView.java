/*
 * Callbacks for the password screen: a forgot-password response, a logged-in User, or the
 * Throwable from a failed request.
 */
package com.solvetor.partner.ui.activity.password;

import com.solvetor.partner.base.MvpView;
import com.solvetor.partner.data.network.model.ForgotResponse;
import com.solvetor.partner.data.network.model.User;

public interface PasswordIView extends MvpView {
    void onSuccess(ForgotResponse forgotResponse);

    void onSuccess(User user);

    @Override
    void onError(Throwable e);
}
