package com.solvetor.partner.ui.activity.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseActivity;
import com.solvetor.partner.data.network.model.ForgotResponse;
import com.solvetor.partner.data.network.model.UserResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ProfileActivity extends BaseActivity implements ProfileIView {

    Toolbar toolbar;
    CircleImageView imgProfile;
    EditText txtFirstName;
    EditText txtLastName;
    EditText txtPhoneNumber;
    EditText txtEmail;
    EditText txtService;
    Button btnSave;
    TextView lblChangePassword;

    private final ProfilePresenter<ProfileActivity> presenter = new ProfilePresenter<>();
    /** The picked image, sent with the next save. */
    private Uri avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        presenter.attachView(this);
        presenter.getProfile();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgProfile:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0);
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.lblChangePassword:
                View form = getLayoutInflater().inflate(R.layout.dialog_change_password, null);
                new AlertDialog.Builder(this).setTitle(R.string.change_password).setView(form)
                        .setPositiveButton(R.string.save, (dialog, which) -> {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("password_old", ((EditText) form.findViewById(R.id.password_old)).getText().toString());
                            map.put("password", ((EditText) form.findViewById(R.id.password_new)).getText().toString());
                            presenter.changePassword(map);
                        }).show();
                break;
        }
    }

    private void save() {
        if (txtFirstName.getText().toString().isEmpty()) {
            txtFirstName.setError(getString(R.string.invalid_first_name));
            return;
        }
        Map<String, RequestBody> map = new HashMap<>();
        EditText[] fields = {txtFirstName, txtLastName, txtEmail, txtPhoneNumber};
        String[] names = {"first_name", "last_name", "email", "mobile"};
        for (int i = 0; i < fields.length; i++) map.put(names[i], RequestBody.create(null, fields[i].getText().toString()));
        try {
            presenter.updateProfile(map, avatar == null ? null : filePart("avatar", avatar));
        } catch (IOException e) {
            onError(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            avatar = data.getData();
            imgProfile.setImageURI(avatar);
        }
    }

    @Override
    public void onSuccess(UserResponse user) {
        txtFirstName.setText(user.firstName);
        txtLastName.setText(user.lastName);
        txtPhoneNumber.setText(user.mobile);
        txtEmail.setText(user.email);
        txtService.setText(user.service);
    }

    @Override
    public void onSuccessUpdate(UserResponse user) {
        avatar = null;
        onSuccess(user);
        Toast.makeText(this, R.string.profile_updated, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ForgotResponse response) {
        Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show();
    }
}
