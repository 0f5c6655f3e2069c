/*
 * Tests how catchNeedRefresh handles 401 and 403 answers from a StandInServer, using
 * SplashActivityPresenter for its data manager. Each 401 test signs in for real, then swaps in a
 * stale token so the next request comes back 401. It counts how often the retry callback runs and
 * checks whether the session survives.
 */
package com.alsavo.auction.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.alsavo.auction.data.local.PrefHelper;
import com.alsavo.auction.view.main.MainActivity;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity;
import okhttp3.ResponseBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.view.splash.SplashActivityPresenter;
import com.alsavo.auth.AuthorizationManager;
import com.alsavo.standin.StandInServer;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import retrofit2.Response;

/** Any screen's request answered 401: the token is refreshed once and the request retried; a second 401 logs out. */
@RunWith(StandInRunner.class)
public class TokenRefreshTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, stopped after
     * it.
     */
    private final StandInServer server = StandInRunner.startServer();

    /**
     * Declares Exception because the field initializer calls startServer, which throws
     * IOException, and Java requires every constructor to declare that.
     */
    public TokenRefreshTest() throws Exception {}

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void firstUnauthorizedRefreshesAndRetriesSecondLogsOut() throws Exception {
        AuthorizationManager auth = AuthorizationManager.getInstance();
        SplashActivityPresenter presenter = new SplashActivityPresenter();
        Response<?> unauthorized = unauthorized(presenter);
        assertEquals(401, unauthorized.code());

        AtomicInteger retries = new AtomicInteger();
        // The callback stands for the failed request's retry and counts each call.
        presenter.catchNeedRefresh(unauthorized, () -> { retries.incrementAndGet(); return Unit.INSTANCE; });
        awaitRetries(retries, 1);
        assertEquals(1, retries.get());
        // The refresh replaced the stale token, and the next fetch with it is answered 200.
        assertNotEquals("stale", auth.getToken());
        assertEquals(200, presenter.getDataManager().fetchMyTenders().blockingFirst().code());

        // Passing the same old 401 again after the refresh gives no retry and leaves the user
        // signed out.
        presenter.catchNeedRefresh(unauthorized, () -> { retries.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(1, retries.get());
        assertFalse(auth.isAuthorized());
    }

    /** A second 401 that comes while the refresh runs is retried after it too, instead of logging out. */
    @Test
    public void unauthorizedDuringRefreshWaitsForIt() throws Exception {
        AuthorizationManager auth = AuthorizationManager.getInstance();
        SplashActivityPresenter presenter = new SplashActivityPresenter();
        Response<?> unauthorized = unauthorized(presenter);

        AtomicInteger retries = new AtomicInteger();
        // Two 401s are reported back to back, before the first refresh can finish. Both must be
        // retried, and the session must survive.
        presenter.catchNeedRefresh(unauthorized, () -> { retries.incrementAndGet(); return Unit.INSTANCE; });
        presenter.catchNeedRefresh(unauthorized, () -> { retries.incrementAndGet(); return Unit.INSTANCE; });
        awaitRetries(retries, 2);
        assertEquals(2, retries.get());
        assertTrue(auth.isAuthorized());
    }

    /** Signs in, then spoils the token, so the presenter's next request is answered 401. */
    private static Response<?> unauthorized(SplashActivityPresenter presenter) {
        AuthorizationManager auth = AuthorizationManager.getInstance();
        // Signs in with an account the server accepts and blocks until it answers. The token is
        // then replaced with "stale" so the server rejects it.
        auth.mDataManager.signIn("customer@example.com", "customer1").toBlocking().first();
        auth.mDataManager.setToken("stale");
        return presenter.getDataManager().fetchMyTenders().blockingFirst();
    }

    private static void awaitRetries(AtomicInteger retries, int expected) throws InterruptedException {
        // Polls for at most 250 rounds: about 5 s of real sleep and 25 s of looper time. The sleep
        // gives background request threads time, and idling the main looper runs what they posted
        // back.
        for (int i = 0; i < 250 && retries.get() < expected; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A 403 from the server opens the sign-in screen in re-sign-in mode over the screen that got it. */
    @Test
    public void forbiddenOpensReSignIn() throws Exception {
        // Onboarding is marked as shown before MainActivity is built.
        new PrefHelper(RuntimeEnvironment.getApplication()).setOnboardShowed(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears whatever MainActivity started during setup, so the next started activity can only
        // come from the 403.
        shadowOf(main).clearNextStartedActivities();
        // A 403 with an empty body, and a retry callback that does nothing.
        main.presenter.catchNeedRefresh(Response.error(403, ResponseBody.create(null, "")), () -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ModuleSignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(ModuleSignInActivity.EXTRA_RESIGN, false));
    }
}
