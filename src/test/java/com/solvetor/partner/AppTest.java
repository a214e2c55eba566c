package com.solvetor.partner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import api.ApiServer;

import com.solvetor.partner.data.network.APIClient;
import com.solvetor.partner.ui.activity.email.EmailActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the app from its launcher against the stub server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        server.start();
        APIClient.BASE_URL = "http://localhost:" + server.getListeningPort() + "/";
        APIClient.accessToken = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for 5 s at most. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks a view, then lets the main looper run. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The activity that this one starts next, opened. */
    protected static <T extends Activity> T next(Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return open(shadowOf(activity).getNextStartedActivity());
    }

    /** Enters the email on the launcher and goes on to the password screen. */
    protected static <T extends Activity> T email(String email) throws Exception {
        EmailActivity launcher = Robolectric.setupActivity(EmailActivity.class);
        type(launcher, R.id.email, email);
        click(launcher, R.id.next);
        return next(launcher);
    }

    /** Signs in from the launcher and opens the screen the app goes on to. */
    protected static <T extends Activity> T signIn(String email, String password) throws Exception {
        Activity passwordScreen = email(email);
        type(passwordScreen, R.id.password, password);
        click(passwordScreen, R.id.next);
        return next(passwordScreen);
    }
}
