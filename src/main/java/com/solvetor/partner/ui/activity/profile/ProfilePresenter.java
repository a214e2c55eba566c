package com.solvetor.partner.ui.activity.profile;

import com.solvetor.partner.base.BasePresenter;
import com.solvetor.partner.data.network.APIClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenter<V extends ProfileIView> extends BasePresenter<V> implements ProfileIPresenter<V> {

    @Override
    public void getProfile() {
        subscribe(APIClient.getAPIClient().getProfile(), getMvpView()::onSuccess);
    }

    @Override
    public void updateProfile(Map<String, RequestBody> map, MultipartBody.Part avatar) {
        subscribe(APIClient.getAPIClient().updateProfile(map, avatar), getMvpView()::onSuccessUpdate);
    }

    @Override
    public void changePassword(HashMap<String, Object> map) {
        subscribe(APIClient.getAPIClient().changePassword(map), getMvpView()::onSuccess);
    }
}
