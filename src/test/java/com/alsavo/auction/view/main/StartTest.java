package com.alsavo.auction.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.viewpager.widget.ViewPager;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.data.local.PrefHelper;
import com.alsavo.auction.data.model.entity.LocationFilterEntity;
import com.alsavo.auction.utils.fcm.CustomFirebaseMessagingService;
import com.alsavo.auction.view.customer.CustomerActivity;
import com.alsavo.auction.view.onboards.OnboardActivity;
import com.alsavo.auction.view.onboards.ViewPagerAdapter;
import com.alsavo.auction.view.splash.SplashActivity;
import android.widget.EditText;
import android.widget.TextView;
import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity;
import com.alsavo.standin.StandInServer;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Start, onboarding, my location and push: from the launcher against the stand-in server. */
@RunWith(StandInRunner.class)
public class StartTest {
    private StandInServer server;
    /**
     * The test application, whose shadow grants permissions and records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandInRunner.startServer();
        // Granted before any activity starts, so code that needs location finds both permissions
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper's posted and delayed work while the server answers on other threads. */
    static void settle() throws InterruptedException {
        // Twenty rounds of 100 ms of looper time and a 20 ms real sleep run about 2 s of posted
        // and delayed work, with at least 400 ms of real time for server replies to land.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void launcherLeadsToSignedOutMainWithCategoriesCached() throws Exception {
        // With onboarding marked as seen, the MainActivity that the splash screen opens does not
        // start onboarding.
        new PrefHelper(app).setOnboardShowed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen finishes itself once it has started MainActivity.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(UnLoggedFragment.TAG));
        assertNotNull(main.findViewById(R.id.btLogin));
        // The cached category count must equal the server's own category list.
        assertEquals(server.items("categories").size(), main.presenter.dataManager.getCategories().size());
    }

    @Test
    public void onboardingRunsOnceThroughItsSlides() throws Exception {
        // No onboarding flag is set here, so MainActivity starts onboarding for a result right
        // away.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent onboard = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(OnboardActivity.class.getName(), onboard.getComponent().getClassName());

        OnboardActivity activity = Robolectric.buildActivity(OnboardActivity.class, onboard).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        // Each slide's OK button moves the pager on one page, and the looper runs after each tap
        // so the page change lands before the next check. The last tap ends the activity.
        for (int page = 0; page < adapter.getCount(); page++) {
            assertEquals(page, pager.getCurrentItem());
            adapter.getItem(page).requireView().findViewById(R.id.btnOk).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        shadowOf(main.get()).receiveResult(onboard, Activity.RESULT_OK, null);
        // A pause and resume after the result let MainActivity act on it, storing the onboarding
        // flag and showing the signed-out fragment.
        main.pause().resume();
        assertTrue(new PrefHelper(app).getOnboardShowed());
        assertNotNull(main.get().getSupportFragmentManager().findFragmentByTag(UnLoggedFragment.TAG));
        // Cleared first so the null check sees only what the second MainActivity starts, which is
        // nothing now that onboarding has been shown.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstLocationFixSavesMyLocationFilter() throws Exception {
        new PrefHelper(app).setOnboardShowed(true);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enabled so that the fix simulated on the GPS provider is delivered.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.45);
        fix.setLongitude(30.52);
        shadowOf(manager).simulateLocation(fix);
        settle();

        // The selected place id is looked up to its entity, which must carry the fix's coordinates
        // and the title "My location".
        LocationFilterEntity saved = main.presenter.dataManager.getLocationFilterById(main.presenter.dataManager.getSelectedLocationFilter());
        assertEquals("My location", saved.getTitle());
        assertEquals(50.45, saved.getLat(), 1e-9);
        assertEquals(30.52, saved.getLng(), 1e-9);
    }

    @Test
    public void signedInMainSendsTokenAndPushShowsNotification() throws Exception {
        new PrefHelper(app).setOnboardShowed(true);
        // Signing in before MainActivity starts makes it take its signed-in path, which sends the
        // push token.
        AuthorizationManager.getInstance().mDataManager.signIn("customer@example.com", "customer1").toBlocking().first();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        JsonObject user = server.items("users").stream()
                .filter(u -> u.get("email").getAsString().equals("customer@example.com")).findFirst().get();
        // The server's user record must hold the same token the client reports.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), user.get("fcm_token").getAsString());

        // The message is built from data keys only and handed straight to the service, without
        // delivery through Firebase.
        Robolectric.setupService(CustomFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Deal").addData("gcm.n.body", "Your bid was accepted").build());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first shown notification must carry the message title, sit on a channel that exists,
        // and open MainActivity when tapped.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Deal", shadowOf(shown).getContentTitle());
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The signed-out main screen's login → sign-in → back on main: LoggedFragment with the name, then CustomerActivity. */
    @Test
    public void signInFromMainShowsLoggedFragmentAndOpensCustomer() throws Exception {
        new PrefHelper(app).setOnboardShowed(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The login button on the signed-out screen starts the sign-in screen.
        main.get().findViewById(R.id.btLogin).performClick();
        Intent signIn = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ModuleSignInActivity.class.getName(), signIn.getComponent().getClassName());
        ModuleSignInActivity activity = Robolectric.buildActivity(ModuleSignInActivity.class, signIn).setup().get();
        ((EditText) activity.findViewById(R.id.et_login)).setText("customer@example.com");
        ((EditText) activity.findViewById(R.id.et_password)).setText("customer1");
        activity.findViewById(R.id.btn_sign_in).performClick();
        // Sign-in waits on the server, so settle repeats up to 50 times, about 100 s of looper
        // time, until the sign-in screen finishes.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) settle();
        assertTrue(activity.isFinishing());

        // Resuming main after sign-in makes it swap in the logged-in fragment, show the user's
        // name and start the customer screen.
        main.pause().resume();
        settle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof LoggedFragment);
        assertEquals("Olena Customer", ((TextView) main.get().findViewById(R.id.tvName)).getText().toString());
        assertEquals(CustomerActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
