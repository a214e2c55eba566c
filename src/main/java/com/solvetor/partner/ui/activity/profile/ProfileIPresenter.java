package com.solvetor.partner.ui.activity.profile;

import com.solvetor.partner.base.MvpPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProfileIPresenter<V extends ProfileIView> extends MvpPresenter<V> {

    void getProfile();

    /** Text fields go in map; avatar may be null. */
    void updateProfile(Map<String, RequestBody> map, MultipartBody.Part avatar);

    void changePassword(HashMap<String, Object> map);
}
