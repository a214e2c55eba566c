/*
 * Inflates the profile layout and binds its views. The drawer's profile item starts it, and its
 * click handler does nothing.
 */
package com.solvetor.partner.ui.activity.profile;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.*;

import butterknife.ButterKnife;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/** The provider's profile screen; its jobs (show, save, photo, password) are not written yet. */
public class ProfileActivity extends BaseActivity {

    /**
     * Views of the profile form; nothing in this class reads or sets them.
     */
    Toolbar toolbar;
    CircleImageView imgProfile;
    EditText txtFirstName;
    EditText txtLastName;
    EditText txtPhoneNumber;
    EditText txtEmail;
    EditText txtService;
    Button btnSave;
    TextView lblChangePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
    }

    void onViewClicked(View view) {
    }
}
