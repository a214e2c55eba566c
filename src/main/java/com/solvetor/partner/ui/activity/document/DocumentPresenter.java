/*
 * Forwards each document-screen call to the API. The method reference picks the view's onSuccess
 * overload by the reply type, except for the upload, which goes to onDocumentSuccess so the view
 * can clear its picks and fetch the profile afterwards.
 */
package com.solvetor.partner.ui.activity.document;

import com.solvetor.partner.base.BasePresenter;
import com.solvetor.partner.data.network.APIClient;

import java.util.*;

import okhttp3.*;

public class DocumentPresenter<V extends DocumentIView> extends BasePresenter<V> implements DocumentIPresenter<V> {

    @Override
    public void getProfile() {
        subscribe(APIClient.getAPIClient().getProfile(), getMvpView()::onSuccess);
    }

    @Override
    public void getDocuments() {
        subscribe(APIClient.getAPIClient().getDocuments(), getMvpView()::onSuccess);
    }

    @Override
    public void postUploadDocuments(Map<String, RequestBody> rbs, List<MultipartBody.Part> mps) {
        subscribe(APIClient.getAPIClient().postUploadDocuments(rbs, mps), getMvpView()::onDocumentSuccess);
    }

    @Override
    public void getHelp() {
        subscribe(APIClient.getAPIClient().getHelp(), getMvpView()::onSuccess);
    }
}
