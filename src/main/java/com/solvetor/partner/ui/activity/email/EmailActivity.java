/*
 * First sign-in step. It checks only that the email is not empty, so any text such as x@y passes.
 * It then hands the email as the "email" extra to the password screen, which sends it with every
 * request it makes.
 */
package com.solvetor.partner.ui.activity.email;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.solvetor.partner.R;
import com.solvetor.partner.ui.activity.password.PasswordActivity;

public class EmailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        EditText email = findViewById(R.id.email);
        findViewById(R.id.next).setOnClickListener(v -> {
            if (email.getText().toString().isEmpty()) {
                email.setError(getString(R.string.invalid_email));
                return;
            }
            startActivity(new Intent(this, PasswordActivity.class).putExtra("email", email.getText().toString()));
        });
    }
}
