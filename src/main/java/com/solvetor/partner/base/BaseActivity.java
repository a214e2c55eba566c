/*
 * Base for the activities. onError turns a failed call into a short toast. onSuccessLogout clears
 * the token and restarts at the email screen in a new, cleared task, so Back cannot return to the
 * signed-in screens.
 */
package com.solvetor.partner.base;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.solvetor.partner.data.network.APIClient;
import com.solvetor.partner.ui.activity.email.EmailActivity;

import java.io.*;

import okhttp3.*;
import okio.Okio;

import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    @Override
    public void onError(Throwable e) {
        // Shows the server's {"error": "..."} text when there is one.
        String message = e.getMessage();
        try {
            // Any throwable that is not an HttpException, or whose body is not JSON with an
            // "error" string, fails here and keeps getMessage() instead.
            message = new JSONObject(((HttpException) e).response().errorBody().string()).getString("error");
        } catch (Exception ignored) {
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The picked file at uri, as the multipart part name. */
    protected MultipartBody.Part filePart(String name, Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // The uri's last path segment becomes the part's file name, and the whole file is read
            // into memory before the stream closes.
            return MultipartBody.Part.createFormData(name, uri.getLastPathSegment(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), Okio.buffer(Okio.source(in)).readByteArray()));
        }
    }

    @Override
    public void onSuccessLogout(Object o) {
        APIClient.accessToken = null;
        startActivity(new Intent(this, EmailActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
