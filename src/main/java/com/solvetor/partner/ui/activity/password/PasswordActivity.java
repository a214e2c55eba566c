/*
 * Second sign-in step for the email passed in by the launcher: it signs in, asks for a password
 * reset or opens the web sign-up form. A successful sign-in stores the token and provider id in
 * APIClient, after which every request carries them. It then opens the document screen or the main
 * screen by the returned status; failures show as toasts through BaseActivity.onError.
 */
package com.solvetor.partner.ui.activity.password;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.*;

import butterknife.ButterKnife;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseActivity;
import com.solvetor.partner.data.network.APIClient;
import com.solvetor.partner.data.network.model.*;
import com.solvetor.partner.ui.activity.document.DocumentActivity;
import com.solvetor.partner.ui.activity.main.MainActivity;

import java.util.HashMap;

public class PasswordActivity extends BaseActivity implements PasswordIView {

    ImageView back;
    TextInputEditText password;
    TextView signUp;
    TextView forgotPassword;
    FloatingActionButton next;

    private final PasswordPresenter<PasswordActivity> presenter = new PasswordPresenter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        presenter.attachView(this);
    }

    void onViewClicked(View view) {
        HashMap<String, Object> map = new HashMap<>();
        // Every request from this screen carries the email, so the map is built before the branch.
        map.put("email", getIntent().getStringExtra("email"));
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sign_up:
                // Opens a browser, not a request, at BASE_URL plus provider/register.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APIClient.BASE_URL + "provider/register")));
                break;
            case R.id.forgot_password:
                presenter.forgot(map);
                break;
            case R.id.next:
                // An empty password is refused here without a request.
                if (password.getText().toString().isEmpty()) {
                    password.setError(getString(R.string.invalid_password));
                    return;
                }
                map.put("password", password.getText().toString());
                presenter.login(map);
                break;
        }
    }

    @Override
    public void onSuccess(ForgotResponse forgotResponse) {
        Toast.makeText(this, forgotResponse.message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(User user) {
        APIClient.accessToken = user.accessToken;
        APIClient.providerId = user.id;
        // The status goes along as an extra because OfflineFragment reads it from its host's
        // intent to decide approval.
        startActivity(new Intent(this, "document".equals(user.status) ? DocumentActivity.class : MainActivity.class)
                .putExtra("status", user.status));
    }
}
