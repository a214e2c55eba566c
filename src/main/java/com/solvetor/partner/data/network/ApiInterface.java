/*
 * Declares the provider endpoints. Each returns an Observable that emits the parsed reply once, or
 * an HttpException on a non-2xx status, which BaseActivity.onError unpacks.
 */
package com.solvetor.partner.data.network;

import com.solvetor.partner.data.network.model.*;

import io.reactivex.Observable;

import java.util.*;

import okhttp3.*;

import retrofit2.http.*;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("api/provider/oauth/token")
    Observable<User> login(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/provider/forgot/password")
    Observable<ForgotResponse> forgotPassword(@FieldMap HashMap<String, Object> params);

    @GET("api/provider/profile")
    Observable<UserResponse> getProfile();

    @GET("api/provider/profile/documents")
    Observable<DriverDocumentResponse> getDocuments();

    @Multipart
    @POST("api/provider/profile/documents")
    Observable<DriverDocumentResponse> postUploadDocuments(@PartMap Map<String, RequestBody> rbs, @Part List<MultipartBody.Part> mps);

    @GET("api/provider/help")
    Observable<Help> getHelp();

    @FormUrlEncoded
    @POST("api/provider/logout")
    Observable<Object> logout(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/provider/profile/available")
    Observable<Object> providerAvailable(@FieldMap HashMap<String, Object> params);

    @GET("api/provider/requests/history")
    Observable<List<HistoryList>> getHistory();

    @GET("api/provider/requests/upcoming")
    Observable<List<HistoryList>> getUpcoming();

    @GET("api/provider/requests/history/details")
    Observable<HistoryDetail> getHistoryDetail(@Query("request_id") String requestId);

    @FormUrlEncoded
    @POST("api/provider/trip/{id}")
    Observable<Object> updateRequest(@FieldMap HashMap<String, Object> params, @Path("id") Integer id);

    @POST("api/provider/sos")
    Observable<SOSResponse> sosMessage();
}
