/*
 * Declares what the document screen's presenter does: loading the profile, documents and help,
 * uploading documents and logging out, with results going to a DocumentIView.
 */
package com.solvetor.partner.ui.activity.document;

import com.solvetor.partner.base.MvpPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface DocumentIPresenter<V extends DocumentIView> extends MvpPresenter<V> {

    void getProfile();

    void getDocuments();

    /**
     * The map carries named text parts and the list carries file parts.
     */
    void postUploadDocuments(@PartMap Map<String, RequestBody> rbs, @Part List<MultipartBody.Part> mps);

    void getHelp();

    @Override
    void logout(HashMap<String, Object> hashMap);
}
