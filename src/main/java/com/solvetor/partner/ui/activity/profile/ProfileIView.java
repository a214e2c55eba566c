package com.solvetor.partner.ui.activity.profile;

import com.solvetor.partner.base.MvpView;
import com.solvetor.partner.data.network.model.ForgotResponse;
import com.solvetor.partner.data.network.model.UserResponse;

public interface ProfileIView extends MvpView {
    void onSuccess(UserResponse user);

    void onSuccessUpdate(UserResponse user);

    /** Receives the reply to changePassword: a message. */
    void onSuccess(ForgotResponse response);
}
