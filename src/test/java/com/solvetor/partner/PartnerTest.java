/*
 * Runs the app's screens under Robolectric against a local stub server, driving them through
 * clicks, menus, picker results and touch events. Replies arrive on background threads and are
 * posted to the main looper, so helpers such as await, list and started poll while idling the
 * looper. APIClient's static URL and token are reset before each test because they outlive
 * activities.
 */
package com.solvetor.partner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.widget.TextView;

import api.ApiServer;

import com.solvetor.partner.data.network.APIClient;
import com.solvetor.partner.ui.activity.document.DocumentActivity;
import com.solvetor.partner.ui.activity.email.EmailActivity;
import com.solvetor.partner.ui.activity.main.MainActivity;
import com.solvetor.partner.ui.activity.past_detail.PastTripDetailActivity;
import com.solvetor.partner.ui.activity.profile.ProfileActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The jobs run from the launcher, as a driver would, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        server.start();
        // The URL uses whatever port the server reports listening on.
        APIClient.BASE_URL = "http://localhost:" + server.getListeningPort() + "/";
        // Clears a token left by an earlier test's sign-in.
        APIClient.accessToken = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void emailAndPasswordScreens() throws Exception {
        // An empty email stays on the launcher with the field's error.
        assertEquals("Enter your email", error(email(""), R.id.email));
        Activity screen = email("driver@partner.test");
        click(screen, R.id.next);
        assertEquals("Enter your password", error(screen, R.id.password));
        ((TextView) screen.findViewById(R.id.password)).setText("wrong");
        click(screen, R.id.next);
        // A server rejection reaches the screen as a toast through BaseActivity.onError.
        toast("Wrong password");
        click(screen, R.id.back);
        // Back only finishes the password screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void signInOpensScreenByStatus() throws Exception {
        // The returned status picks the screen after sign-in.
        assertTrue(signIn("new") instanceof DocumentActivity);
        assertTrue(signIn("driver") instanceof MainActivity);
    }

    @Test
    public void forgotPasswordShowsReplyOrError() throws Exception {
        click(email("driver@partner.test"), R.id.forgot_password);
        toast("A reset link was sent to driver@partner.test");
        click(email("x@y"), R.id.forgot_password);
        // An unknown email shows the server's error text instead of a reply.
        toast("Unknown email");
    }

    @Test
    public void signUpFormAddsProvider() throws Exception {
        click(email("a@b"), R.id.sign_up);
        String url = started().getDataString();
        assertEquals(APIClient.BASE_URL + "provider/register", url);
        // The browser is not run, so the test posts the sign-up form itself and then signs the new
        // account in.
        new OkHttpClient().newCall(new Request.Builder().url(url).post(RequestBody.create(MediaType.parse(
                "application/x-www-form-urlencoded"), "first_name=P&last_name=L&email=new@p&mobile=1&password=secret")).build()).execute();
        assertTrue(signIn("new@p") instanceof DocumentActivity);
    }

    @Test
    public void documentsUploadedThenMainOpens() throws Exception {
        Activity documents = signIn("new");
        RecyclerView rows = list(documents, R.id.rvDocuments);
        assertEquals("Insurance: not uploaded", row(rows, 1));
        click(documents, R.id.btProceed);
        // Proceeding with no pick is refused before any request.
        assertEquals("Pick a document first", getTextOfLatestToast());
        for (int position : new int[]{0, 1}) {
            rows.findViewHolderForAdapterPosition(position).itemView.performClick();
            File file = File.createTempFile("picked", ".pdf");
            file.deleteOnExit();
            Files.write(file.toPath(), new byte[]{1});
            // receiveResult answers the picker intent just started with its own request code,
            // which is the row position.
            shadowOf(documents).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            click(documents, R.id.btProceed);
            // A successful upload clears the picks, so the second pass uploads only row 1.
            await(() -> row(rows, position).endsWith("ASSESSING"));
        }
        assertTrue(server.files.containsKey("2/2"));
        // After the last upload, the profile status is passed on to the main screen.
        assertEquals("onboarding", next().getIntent().getStringExtra("status"));
    }

    @Test
    public void helpDialsThenLogoutEndsToken() throws Exception {
        Activity documents = signIn("new");
        menu(documents, R.id.help);
        assertEquals("tel:5550100", started().getDataString());
        String token = APIClient.accessToken;
        // Logout sends the stored provider id and then opens the email screen.
        menu(documents, R.id.logout);
        assertTrue(next() instanceof EmailActivity);
        // Restoring the old token checks that the server refuses it after logout. materialize
        // turns the error into a value, so blockingFirst returns it instead of throwing.
        APIClient.accessToken = token;
        assertTrue(APIClient.getAPIClient().getHelp().materialize().blockingFirst().getError().getMessage().contains("401"));
    }

    @Test
    public void drawerOpensTripListsAndProfile() throws Exception {
        Activity main = signIn("driver");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        click(main, R.id.menu_img);
        await(() -> {
            // computeScroll steps the drawer's settle animation so isDrawerOpen can become true.
            drawer.computeScroll();
            return drawer.isDrawerOpen(main.findViewById(R.id.nav_view));
        });
        RecyclerView past = navigate(main, R.id.nav_past);
        assertEquals("TRIP001  2026-11-01 09:00\n1 Station Rd\n9 Harbour St", row(past, 0));
        // Past rows open the detail activity; upcoming rows swap in the status fragment, whose
        // btnStatus view then appears.
        past.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(next() instanceof PastTripDetailActivity);
        navigate(main, R.id.nav_profile);
        assertTrue(next() instanceof ProfileActivity);
        navigate(main, R.id.nav_upcoming).findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> main.findViewById(R.id.btnStatus) != null);
    }

    @Test
    public void fullSwipeGoesOnline() throws Exception {
        Activity main = signIn("driver");
        assertEquals(View.GONE, main.findViewById(R.id.tvApprovalDesc).getVisibility());
        // Half the track springs back and stays offline; the full track goes online and the
        // upcoming list appears.
        swipe(main, 2);
        assertNull(main.findViewById(R.id.rvTrips));
        swipe(main, 1);
        assertEquals(2, list(main, R.id.rvTrips).getAdapter().getItemCount());
    }

    @Test
    public void unapprovedProviderCannotSwipe() {
        // Builds the main screen directly with an unapproved status, skipping sign-in.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("status", "onboarding")).setup().get();
        // Lets the pending fragment commit run so the offline views exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your account is awaiting approval", text(main, R.id.tvApprovalDesc));
        assertFalse(main.findViewById(R.id.swipeBtnEnabled).isEnabled());
    }

    /** Lets the main looper run until the condition holds, for 5 s at most. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 250 rounds advances the looper's clock by 20 ms and also sleeps, since
        // replies come from real background threads.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Rechecks so that a timeout fails the test.
        assertTrue(condition.getAsBoolean());
    }

    private static void toast(String text) throws InterruptedException {
        await(() -> text.equals(getTextOfLatestToast()));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted, such as a fragment commit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError().toString();
    }

    /**
     * Fires the toolbar item through its menu, which calls the activity's item listener.
     */
    private static void menu(Activity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    private static Intent started() throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Pops the intent, so each call consumes one started activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity started last, as the system would. */
    private static Activity next() throws Exception {
        Intent intent = started();
        // The activity class is read from the intent, and the intent is passed along so its extras
        // reach the new screen.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Enters the email on the launcher; the screen it opens, or the launcher if it stays. */
    private static Activity email(String email) throws Exception {
        Activity launcher = Robolectric.setupActivity(EmailActivity.class);
        ((TextView) launcher.findViewById(R.id.email)).setText(email);
        click(launcher, R.id.next);
        // An empty email starts nothing, so waiting for a started activity would time out.
        return email.isEmpty() ? launcher : next();
    }

    private static Activity signIn(String name) throws Exception {
        // A bare name gets the test domain, and every account signs in with the same password.
        Activity screen = email(name.contains("@") ? name : name + "@partner.test");
        ((TextView) screen.findViewById(R.id.password)).setText("secret");
        click(screen, R.id.next);
        return next();
    }

    private static RecyclerView list(Activity activity, int id) throws InterruptedException {
        // The adapter is set in a reply callback, after the view already exists.
        await(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getAdapter() != null);
        return activity.findViewById(id);
    }

    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static RecyclerView navigate(Activity main, int item) throws InterruptedException {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Profile opens an activity, not a list, so it returns null.
        return item == R.id.nav_profile ? null : list(main, R.id.rvTrips);
    }

    /** Drags the swipe button's handle over 1/part of its track and lets go. */
    private static void swipe(Activity main, int part) throws InterruptedException {
        View button = main.findViewById(R.id.swipeBtnEnabled);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Touches at x = width / part: part 1 reaches the right edge and full progress, and
            // part 2 stops half way.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, button.getWidth() / part, 1, 0));
        }
        // The sleep lets any availability call run before idling delivers its reply.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
