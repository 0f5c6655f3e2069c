/*
 * Walks the contractor build from its launcher through onboarding and sign-in against a
 * StandInServer, and checks that tender search opens. Robolectric starts no activity by itself. So
 * each step builds the next activity from the intent the previous one started, and results are
 * passed back by hand.
 */
package com.alsavo.auction.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.alsavo.auction.view.main.StartTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.view.contractor.ContractorActivity;
import com.alsavo.auction.view.contractor.tender.TendersContractorFragment;
import com.alsavo.auction.view.onboards.ConstractorSlide1;
import com.alsavo.auction.view.onboards.OnboardActivity;
import com.alsavo.auction.view.onboards.ViewPagerAdapter;
import com.alsavo.auction.view.splash.SplashActivity;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity;
import com.alsavo.standin.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The contractor app (built with -Pcontractor): launcher → contractor onboarding → skip → sign-in → ContractorActivity's tender search. */
@RunWith(StandInRunner.class)
public class ContractorStartTest {

    @Test
    public void launcherThroughOnboardingAndSignInOpensContractorSearch() throws Exception {
        StandInServer server = StandInRunner.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // The flow runs with both location permissions already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        settle();
        // MainActivity is built from the intent the splash started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // Main starts onboarding for a result, so the intent is taken from its started-for-result
        // list.
        Intent onboard = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        OnboardActivity slides = Robolectric.buildActivity(OnboardActivity.class, onboard).setup().get();
        ViewPagerAdapter adapter = (ViewPagerAdapter) ((ViewPager) slides.findViewById(R.id.viewPager)).getAdapter();
        // Four slides, the first a ConstractorSlide1, mark the contractor onboarding.
        assertEquals(4, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof ConstractorSlide1);
        slides.findViewById(R.id.skip_btn).performClick();
        // The skip's result code is handed back to main by hand with no data. The pause and resume
        // then cycle main as returning from another screen would.
        shadowOf(main.get()).receiveResult(onboard, shadowOf(slides).getResultCode(), null);
        main.pause().resume();
        settle();

        main.get().findViewById(R.id.btLogin).performClick();
        // Sign-in is built from the intent btLogin started and filled with an account the server
        // accepts.
        ModuleSignInActivity signIn = Robolectric.buildActivity(ModuleSignInActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ((EditText) signIn.findViewById(R.id.et_login)).setText("contractor@example.com");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("contractor1");
        signIn.findViewById(R.id.btn_sign_in).performClick();
        // Waits at most 50 settle() rounds for sign-in to finish, so the test cannot hang if it
        // never does.
        for (int i = 0; i < 50 && !signIn.isFinishing(); i++) settle();
        main.pause().resume();
        settle();

        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // After sign-in, main's next start must be ContractorActivity.
        assertEquals(ContractorActivity.class.getName(), next.getComponent().getClassName());
        Activity contractor = Robolectric.buildActivity(ContractorActivity.class, next).setup().get();
        settle();
        // Right after start, R.id.flContainer must hold TendersContractorFragment.
        assertTrue(((ContractorActivity) contractor).getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof TendersContractorFragment);
        server.stop();
    }
}
