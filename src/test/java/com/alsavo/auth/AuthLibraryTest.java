/*
 * Runs the auth library's activities under Robolectric against a StandInServer that is started on
 * a free port before each test and stopped after it, so every test begins with only the two
 * accounts the server creates at start. setUp initialises AuthorizationManager with the server's
 * base URL before any activity is built. Each test fills fields by view id, clicks, and then calls
 * waitFor until the background calls have answered and their results have run on the main looper.
 * Results are checked through the manager's saved session and through copies of the server's data
 * read with items and lastCode.
 */
package com.alsavo.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alsavo.auth.data.model.TokenEntity;
import com.alsavo.auth.utils.AuthRxBusHelper;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity;
import com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity;
import com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity;
import com.alsavo.auth.logic.userdetail.activities.UserProfileActivity;
import com.alsavo.standin.StandInServer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** Sign-in, registration, password recovery, the user profile, the token refresh and a revoked session, through the library's screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthLibraryTest {
    /**
     * One of the two accounts the server creates at start; its password is customer1, which the
     * sign-in, delete and refresh tests use.
     */
    private static final String LOGIN = "customer@example.com";
    private StandInServer server;
    private AuthorizationManager manager;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, so each test gets its own server and fresh users, tokens and
        // codes; init must run before getInstance and before any activity is built.
        server = StandInServer.start(0);
        AuthorizationManager.init(RuntimeEnvironment.getApplication(), server.baseUrl(), "client-id");
        manager = AuthorizationManager.getInstance();
    }

    @After
    public void tearDown() {
        // Stopping the server drops all its in-memory state, so nothing carries over to the next
        // test.
        server.stop();
    }

    /** Google, Facebook and VK reach their sign-in services' stand-ins, which answer that they are not here. */
    @Test
    public void socialButtonsShowThatTheirServiceIsNotAvailable() throws Exception {
        ModuleSignInActivity activity = Robolectric.buildActivity(ModuleSignInActivity.class).setup().get();
        int[] buttons = {R.id.google_login_button, R.id.facebook_login_button, R.id.vk_login_button};
        String[] names = {"google", "facebook", "vk"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            String name = names[i];
            // Each toast is awaited before the next click because ShadowToast reports only the
            // latest toast.
            waitFor(() -> (name + " sign-in is not available here").equals(ShadowToast.getTextOfLatestToast()));
        }
        // Every social sign-in is refused, so no session is saved.
        assertFalse(manager.isAuthorized());
    }

    @Test
    public void signInShowsAWrongPasswordThenSavesTheSessionAndFinishes() throws Exception {
        ModuleSignInActivity activity = Robolectric.buildActivity(ModuleSignInActivity.class).setup().get();
        type(activity, R.id.et_login, LOGIN);
        type(activity, R.id.et_password, "wrong-password");
        activity.findViewById(R.id.btn_sign_in).performClick();
        TextInputLayout tilLogin = activity.findViewById(R.id.til_login);
        // The server answers 400 for a wrong password, and the screen shows this as an error on
        // the login field while saving no token.
        waitFor(() -> tilLogin.getError() != null);
        assertFalse(manager.isAuthorized());

        type(activity, R.id.et_password, "customer1");
        activity.findViewById(R.id.btn_sign_in).performClick();
        // Finishing the activity marks a successful sign-in; the saved id must equal the stored
        // user's id, which the server sends as a string.
        waitFor(activity::isFinishing);
        assertTrue(manager.isAuthorized());
        assertEquals(userByEmail(LOGIN).get("id").getAsString(), manager.getUserId());
        assertEquals(userByEmail(LOGIN).get("full_name").getAsString(), manager.getUserName());
    }

    @Test
    public void registrationCreatesTheUserAndSignsIn() throws Exception {
        ModuleRegistrationActivity activity = Robolectric.buildActivity(ModuleRegistrationActivity.class).setup().get();
        type(activity, R.id.et_full_name, "New User");
        type(activity, R.id.et_email, "new@example.com");
        // The e-mail and phone must match no existing user, or sign_up answers 400.
        type(activity, R.id.et_phone, "+380509998877");
        type(activity, R.id.et_password, "secret1");
        activity.findViewById(R.id.btn_sign_up).performClick();
        waitFor(activity::isFinishing);
        // RESULT_OK shows that the screen reported success to its caller, and the stored user and
        // the saved session both carry the typed name.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("New User", userByEmail("new@example.com").get("full_name").getAsString());
        assertEquals("New User", manager.getUserName());
        assertTrue(manager.isAuthorized());
    }

    @Test
    public void recoverySendsACodeAndTheCodeSetsTheNewPassword() throws Exception {
        RecoveryPasswordActivity activity = Robolectric.buildActivity(RecoveryPasswordActivity.class).setup().get();
        // The send-code button and then the change-password button are each awaited, so typing
        // happens only once that step's views exist.
        waitFor(() -> activity.findViewById(R.id.btn_send_code) != null);
        type(activity, R.id.et_login, LOGIN);
        activity.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> activity.findViewById(R.id.btn_change_password) != null);
        // The six-digit code is read from the server because nothing delivers it anywhere else.
        type(activity, R.id.et_code, server.lastCode(LOGIN));
        type(activity, R.id.et_password, "newpass1");
        activity.findViewById(R.id.btn_change_password).performClick();
        waitFor(activity::isFinishing);
        // A direct sign-in with the new password proves that the server stored it.
        assertTrue(manager.mDataManager.signIn(LOGIN, "newpass1").toBlocking().first().isSuccessful());
    }

    @Test
    public void deleteAccountTakesThePasswordThenTheCodeAndLogsOut() throws Exception {
        // Signs in through the data manager, so the profile screen opens with a session without
        // going through the sign-in screen.
        manager.mDataManager.signIn(LOGIN, "customer1").toBlocking().first();
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.rlDeleteAccount) != null);
        activity.findViewById(R.id.rlDeleteAccount).performClick();
        waitFor(() -> activity.findViewById(R.id.btn_delete) != null);
        type(activity, R.id.et_password, "customer1");
        activity.findViewById(R.id.btn_delete).performClick();
        // A correct password makes the server create a delete code, and the screen then shows a
        // message dialog whose positive button moves on.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog message = ShadowDialog.getLatestDialog();
        ((AlertDialog) message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a second dialog, different from the message, which holds the code field.
        waitFor(() -> ShadowDialog.getLatestDialog() != message);
        AlertDialog verify = (AlertDialog) ShadowDialog.getLatestDialog();
        // The code can only be read at this point because it exists only after the password step.
        String code = server.lastCode(LOGIN);
        ((EditText) verify.findViewById(R.id.et_code)).setText(code);
        verify.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        // The user is gone from the server's data and the local session is cleared.
        assertNull(userByEmail(LOGIN));
        assertFalse(manager.isAuthorized());
    }

    @Test
    public void profileExitLogsOut() throws Exception {
        manager.mDataManager.signIn(LOGIN, "customer1").toBlocking().first();
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.rlExit) != null);
        activity.findViewById(R.id.rlExit).performClick();
        waitFor(activity::isFinishing);
        assertFalse(manager.isAuthorized());
    }

    @Test
    public void refreshTokenRenewsTheSession() throws Exception {
        manager.mDataManager.signIn(LOGIN, "customer1").toBlocking().first();
        String old = manager.getToken();
        // The server accepts each refresh token only once and drops the old access token, so a
        // changed token and a working getUser show that the refresh used the saved session.
        Response<TokenEntity> refreshed = manager.refreshToken(Response.success(null)).blockingFirst();
        assertTrue(refreshed.isSuccessful());
        assertNotEquals(old, manager.getToken());
        assertTrue(manager.mDataManager.getUser().toBlocking().first().isSuccessful());
    }

    @Test
    public void aRevokedSessionPostsUnauthorized() throws Exception {
        // The server answers 401 to any non-auth request made with an unknown token.
        manager.mDataManager.setToken("revoked");
        List<Object> events = new ArrayList<>();
        manager.getAuthRxBus().filteredObservable(AuthRxBusHelper.UnauthorizedEvent.class).subscribe(events::add);
        Robolectric.buildActivity(UserProfileActivity.class).setup();
        // Passes once any UnauthorizedEvent reaches the bus after the profile screen's request;
        // otherwise waitFor fails.
        waitFor(() -> !events.isEmpty());
    }

    private JsonObject userByEmail(String email) {
        // Reads copies of the server's users; returns null once the user has been deleted.
        for (JsonObject u : server.items("users")) if (u.get("email").getAsString().equals(email)) return u;
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Lets the io threads answer and runs what they hand to the main thread, delays included. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of a 20 ms real sleep plus 100 ms of looper time, so about 5 seconds
        // of wall time before the assert fails. The sleep lets real io threads finish, and idleFor
        // runs the main-thread work they posted, delayed posts included.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
