/*
 * Checks category picking for a new offer. From CreateOfferActivity the category field opens
 * SelectCategoryActivity, whose sections come from the categories that startApp cached. Opening a
 * section and tapping a category ends the screen with OK. Handing that result back puts the
 * category name into the offer's field.
 */
package com.alsavo.auction.view.filters;

import static com.alsavo.auction.view.filters.Filters.await;
import static com.alsavo.auction.view.filters.Filters.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.view.create.CreateOfferActivity;
import com.alsavo.auction.view.filters.select.SelectCategoryActivity;
import com.alsavo.standin.StandInServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(StandInRunner.class)
public class SelectCategoryTest {
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** A new offer's category is picked from a section of the cached categories. */
    @Test
    public void pickedCategoryComesBackToTheNewOffer() throws Exception {
        server = StandInRunner.startServer();
        Filters.signIn("customer@example.com", "customer1");
        Filters.startApp();

        Activity offer = Robolectric.buildActivity(CreateOfferActivity.class).setup().get();
        offer.findViewById(R.id.actvChooseCategory).performClick();
        IntentForResult next = shadowOf(offer).getNextStartedActivityForResult();
        SelectCategoryActivity select = Robolectric.buildActivity(SelectCategoryActivity.class, next.intent).setup().get();
        // Opening search must not close the screen, which the next check confirms before the
        // section is tapped.
        shadowOf(select).clickMenuItem(R.id.action_search);
        assertFalse(select.isFinishing());
        Filters.click(select, "Cleaning");
        // Waits until the section's categories are shown before tapping one.
        await(() -> text(select, "Window washing") != null);
        Filters.click(select, "Window washing");

        ShadowActivity shadow = shadowOf(select);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The real result intent is passed on, since the chosen category travels in it.
        shadowOf(offer).receiveResult(next.intent, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("Window washing", ((TextView) offer.findViewById(R.id.actvChooseCategory)).getText().toString());
    }
}
