/*
 * Builds a fresh Retrofit service on every call. The static token and provider id set at sign-in
 * are shared by all screens.
 */
package com.solvetor.partner.data.network;

import com.google.gson.*;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /** The API server; a setting, pointed at this machine by default. */
    public static String BASE_URL = "http://localhost:8080/";
    public static String accessToken;
    public static Integer providerId;

    public static ApiInterface getAPIClient() {
        // The token is read when each request runs, so signing in or out changes later requests;
        // without a token no Authorization header is sent.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                accessToken == null ? chain.request() : chain.request().newBuilder()
                        .header("Authorization", "Bearer " + accessToken).build())).build();
        return new Retrofit.Builder().baseUrl(BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiInterface.class);
    }
}
