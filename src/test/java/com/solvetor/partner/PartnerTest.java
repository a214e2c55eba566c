package com.solvetor.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each job run from the launcher, as a driver would, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    private ApiServer server;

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

    @Test
    public void emailGoesOnUnlessEmpty() throws Exception {
        assertEquals("Enter your email", error(email(""), R.id.email));
        assertEquals("a@b", email("a@b").getIntent().getStringExtra("email"));
    }

    @Test
    public void signInOpensScreenByStatus() throws Exception {
        assertTrue(signIn("new", "secret") instanceof DocumentActivity);
        assertTrue(signIn("driver", "secret") instanceof MainActivity);
    }

    @Test
    public void signInRefusesEmptyOrWrongPassword() throws Exception {
        Activity screen = email("driver@partner.test");
        click(screen, R.id.next);
        assertEquals("Enter your password", error(screen, R.id.password));
        type(screen, R.id.password, "wrong");
        click(screen, R.id.next);
        toast("Wrong password");
    }

    @Test
    public void forgotPasswordShowsReplyOrError() throws Exception {
        click(email("driver@partner.test"), R.id.forgot_password);
        toast("A reset link was sent to driver@partner.test");
        click(email("x@y"), R.id.forgot_password);
        toast("Unknown email");
    }

    @Test
    public void signUpFormAddsProvider() throws Exception {
        click(email("a@b"), R.id.sign_up);
        String url = started().getDataString();
        assertEquals(APIClient.BASE_URL + "provider/register", url);
        new OkHttpClient().newCall(new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                "first_name=P&last_name=L&email=pat@partner.test&mobile=1&password=x")).build()).execute();
        assertTrue(signIn("pat", "x") instanceof DocumentActivity);
    }

    @Test
    public void backLeavesPasswordScreen() throws Exception {
        Activity screen = email("a@b");
        click(screen, R.id.back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void documentsListedWithState() throws Exception {
        assertEquals("Insurance: not uploaded", row(list(signIn("new", "secret"), R.id.rvDocuments), 1));
    }

    @Test
    public void pickedDocumentIsUploaded() throws Exception {
        Activity documents = signIn("new", "secret");
        click(documents, R.id.btProceed);
        assertEquals("Pick a document first", getTextOfLatestToast());
        pick(documents, 1);
        click(documents, R.id.btProceed);
        RecyclerView rows = list(documents, R.id.rvDocuments);
        await(() -> row(rows, 1).equals("Insurance: ASSESSING"));
        assertTrue(server.files.containsKey("2/2"));
    }

    @Test
    public void proceedsOnceAllDocumentsAreIn() throws Exception {
        Activity documents = signIn("new", "secret");
        pick(documents, 0);
        pick(documents, 1);
        click(documents, R.id.btProceed);
        assertEquals("onboarding", next().getIntent().getStringExtra("status"));
    }

    @Test
    public void helpDialsContactNumber() throws Exception {
        menu(signIn("new", "secret"), R.id.help);
        assertEquals("tel:5550100", started().getDataString());
    }

    @Test
    public void logoutEndsToken() throws Exception {
        Activity documents = signIn("new", "secret");
        String token = APIClient.accessToken;
        menu(documents, R.id.logout);
        assertTrue(next() instanceof EmailActivity);
        APIClient.accessToken = token;
        assertTrue(APIClient.getAPIClient().getHelp().materialize().blockingFirst().getError().getMessage().contains("401"));
    }

    @Test
    public void drawerOpensTripsAndProfile() throws Exception {
        Activity main = signIn("driver", "secret");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        click(main, R.id.menu_img);
        await(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(main.findViewById(R.id.nav_view));
        });
        assertEquals("TRIP001  2026-11-01 09:00\n1 Station Rd\n9 Harbour St", row(navigate(main, R.id.nav_past), 0));
        assertTrue(row(navigate(main, R.id.nav_upcoming), 0).startsWith("TRIP003"));
        navigate(main, R.id.nav_profile);
        assertTrue(next() instanceof ProfileActivity);
    }

    @Test
    public void fullSwipeGoesOnline() throws Exception {
        Activity main = signIn("driver", "secret");
        assertEquals(View.GONE, main.findViewById(R.id.tvApprovalDesc).getVisibility());
        swipe(main, 2);
        assertEquals(null, main.findViewById(R.id.rvTrips));
        swipe(main, 1);
        assertEquals(2, list(main, R.id.rvTrips).getAdapter().getItemCount());
    }

    @Test
    public void unapprovedProviderCannotSwipe() {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("status", "onboarding")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your account is awaiting approval", text(main, R.id.tvApprovalDesc));
        assertFalse(main.findViewById(R.id.swipeBtnEnabled).isEnabled());
    }

    @Test
    public void pastTripsListedOrNone() throws Exception {
        assertEquals(2, navigate(signIn("driver", "secret"), R.id.nav_past).getAdapter().getItemCount());
        signIn("new", "secret");
        Activity main = Robolectric.setupActivity(MainActivity.class);
        navigate(main, R.id.nav_past);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNoTrips).getVisibility());
    }

    @Test
    public void pastTripDetailFilled() throws Exception {
        Activity detail = pastTrip();
        String shown = "";
        for (int view : new int[]{R.id.first_name, R.id.finished_at, R.id.finished_at_time, R.id.payment_mode,
                R.id.payable, R.id.user_comment, R.id.lblSource, R.id.lblDestination}) {
            shown += text(detail, view) + ",";
        }
        assertEquals("Rita Rider,2026-11-01,09:40,CASH,13.75,Smooth ride,1 Station Rd,9 Harbour St,", shown);
        Robolectric.buildActivity(PastTripDetailActivity.class, new Intent().putExtra("request_id", "9")).setup();
        toast("Trip not found");
    }

    @Test
    public void receiptShowsFareLines() throws Exception {
        click(pastTrip(), R.id.view_receipt);
        assertEquals("Base fare: 5.00\nDistance: 7.50\nTax: 1.25\nTotal: 13.75",
                ((TextView) getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void upcomingTripOpensStatusFlow() throws Exception {
        assertEquals("Tom Tripp", text(tripFlow(), R.id.user_name));
    }

    @Test
    public void statusFlowShowsNextStep() throws Exception {
        Activity main = tripFlow();
        assertEquals("Arrived", text(main, R.id.btnStatus));
        assertFalse(main.findViewById(R.id.status_arrived_img).isSelected());
    }

    @Test
    public void stepsRunToDroppedWhichEndsTrip() throws Exception {
        Activity main = tripFlow();
        for (String label : new String[]{"Picked up", "Drop"}) {
            click(main, R.id.btnStatus);
            await(() -> text(main, R.id.btnStatus).equals(label));
        }
        assertTrue(main.findViewById(R.id.status_picked_up_img).isSelected());
        click(main, R.id.btnStatus);
        assertTrue(row(list(main, R.id.rvTrips), 0).startsWith("TRIP004"));
        assertEquals(3, navigate(main, R.id.nav_past).getAdapter().getItemCount());
    }

    @Test
    public void cancelEndsTrip() throws Exception {
        Activity main = tripFlow();
        click(main, R.id.btnCancel);
        assertEquals(1, list(main, R.id.rvTrips).getAdapter().getItemCount());
        assertEquals(2, navigate(main, R.id.nav_past).getAdapter().getItemCount());
    }

    @Test
    public void callAndMessageRider() throws Exception {
        Activity main = tripFlow();
        click(main, R.id.imgCall);
        assertEquals("tel:5550203", started().getDataString());
        click(main, R.id.imgMsg);
        assertEquals("smsto:5550203", started().getDataString());
    }

    @Test
    public void sosDialsReplyNumber() throws Exception {
        click(tripFlow(), R.id.sos);
        assertEquals("tel:5550911", started().getDataString());
    }

    /** Lets the main looper run until the condition holds, for 5 s at most. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void toast(String text) throws InterruptedException {
        await(() -> text.equals(getTextOfLatestToast()));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError().toString();
    }

    private static void menu(Activity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    private static Intent started() throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity started last, as the system would. */
    private static Activity next() throws Exception {
        Intent intent = started();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Enters the email on the launcher; the screen it opens, or the launcher if it stays. */
    private static Activity email(String email) throws Exception {
        Activity launcher = Robolectric.setupActivity(EmailActivity.class);
        type(launcher, R.id.email, email);
        click(launcher, R.id.next);
        return email.isEmpty() ? launcher : next();
    }

    private static Activity signIn(String name, String password) throws Exception {
        Activity screen = email(name + "@partner.test");
        type(screen, R.id.password, password);
        click(screen, R.id.next);
        return next();
    }

    private static RecyclerView list(Activity activity, int id) throws InterruptedException {
        await(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getAdapter() != null);
        return activity.findViewById(id);
    }

    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static RecyclerView navigate(Activity main, int item) throws InterruptedException {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return item == R.id.nav_profile ? null : list(main, R.id.rvTrips);
    }

    /** Picks a one-byte file for the document in that row. */
    private static void pick(Activity documents, int position) throws Exception {
        list(documents, R.id.rvDocuments).findViewHolderForAdapterPosition(position).itemView.performClick();
        File file = File.createTempFile("picked", ".pdf");
        Files.write(file.toPath(), new byte[]{1});
        shadowOf(documents).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Drags the swipe button's handle over 1/part of its track and lets go. */
    private static void swipe(Activity main, int part) throws InterruptedException {
        View button = main.findViewById(R.id.swipeBtnEnabled);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, button.getWidth() / part, 1, 0));
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity pastTrip() throws Exception {
        navigate(signIn("driver", "secret"), R.id.nav_past).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next();
        await(() -> text(detail, R.id.booking_id).equals("TRIP001"));
        return detail;
    }

    /** The status flow on the first upcoming trip. */
    private static Activity tripFlow() throws Exception {
        Activity main = signIn("driver", "secret");
        navigate(main, R.id.nav_upcoming).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> main.findViewById(R.id.user_name) != null);
        return main;
    }
}
