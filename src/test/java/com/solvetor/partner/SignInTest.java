package com.solvetor.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.solvetor.partner.data.network.APIClient;
import com.solvetor.partner.ui.activity.document.DocumentActivity;
import com.solvetor.partner.ui.activity.email.EmailActivity;
import com.solvetor.partner.ui.activity.main.MainActivity;
import com.solvetor.partner.ui.activity.password.PasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    @Test
    public void emptyEmailShowsFieldError() {
        EmailActivity launcher = Robolectric.setupActivity(EmailActivity.class);
        click(launcher, R.id.next);
        assertEquals("Enter your email", ((EditText) launcher.findViewById(R.id.email)).getError().toString());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void approvedProviderSignsInToMain() throws Exception {
        MainActivity main = signIn("driver@partner.test", "secret");
        assertEquals("approved", main.getIntent().getStringExtra("status"));
        assertEquals(Integer.valueOf(1), APIClient.providerId);
    }

    @Test
    public void providerWithDocumentsToSendSignsInToDocuments() throws Exception {
        DocumentActivity documents = signIn("new@partner.test", "secret");
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        PasswordActivity passwordScreen = email("driver@partner.test");
        click(passwordScreen, R.id.next);
        assertEquals("Enter your password", ((EditText) passwordScreen.findViewById(R.id.password)).getError().toString());
        type(passwordScreen, R.id.password, "wrong");
        click(passwordScreen, R.id.next);
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(APIClient.accessToken);
    }

    @Test
    public void forgotPasswordShowsReplyOrError() throws Exception {
        click(email("driver@partner.test"), R.id.forgot_password);
        await(() -> "A reset link was sent to driver@partner.test".equals(ShadowToast.getTextOfLatestToast()));
        click(email("nobody@partner.test"), R.id.forgot_password);
        await(() -> "Unknown email".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signUpOpensRegisterFormWhoseProviderSignsIn() throws Exception {
        PasswordActivity passwordScreen = email("x@partner.test");
        click(passwordScreen, R.id.sign_up);
        Intent browser = shadowOf(passwordScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(APIClient.BASE_URL + "provider/register", browser.getDataString());
        // The browser posts the form.
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(browser.getDataString())
                .post(new okhttp3.FormBody.Builder().add("first_name", "Pat").add("last_name", "Lee").add("email", "pat@partner.test")
                        .add("mobile", "5550199").add("password", "pw").build()).build()).execute();
        assertEquals(200, response.code());
        DocumentActivity documents = signIn("pat@partner.test", "pw");
    }

    @Test
    public void backReturnsToEmailScreen() throws Exception {
        PasswordActivity passwordScreen = email("driver@partner.test");
        click(passwordScreen, R.id.back);
        assertTrue(passwordScreen.isFinishing());
    }
}
