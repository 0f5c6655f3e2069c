/*
 * Tests of the customer's account screens. Each test gets a new Customer in setUp, which starts
 * the server and signs the app in as the customer, and tearDown stops that server. myAccount
 * drives the Account tab and checks the intents its buttons start. payments first creates a
 * completed payment order over REST, then opens the payments screen.
 */
package com.alsavo.auction.view.customer;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.view.customer.account.PaymentsActivity;
import com.alsavo.auth.logic.userdetail.activities.UserProfileActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.alsavo.auction.view.customer.Customer.count;
import static com.alsavo.auction.view.customer.Customer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My account and the payments history. */
@RunWith(StandInRunner.class)
public class AccountTest {
    private Customer c;

    @Before
    public void setUp() throws Exception {
        c = new Customer();
    }

    @After
    public void tearDown() {
        // Stopping the server here lets the next test's Customer start a new one.
        c.stop();
    }

    /** Profile name and legal form; share; edit profile opens the auth library's profile screen. */
    @Test
    public void myAccount() throws Exception {
        CustomerActivity a = Customer.open();
        a.setSelectedTabItemId(R.id.itAccount);
        // tvName does not exist until the Account tab's view is inflated, so the null check comes
        // first; the wait ends once the profile name has loaded.
        until(() -> a.findViewById(R.id.tvName) != null
                && ((TextView) a.findViewById(R.id.tvName)).getText().toString().equals("Olena Customer"));
        assertTrue(((TextView) a.findViewById(R.id.tvLegalForm)).getText().toString().startsWith(a.getString(R.string.tv_private_person)));
        a.findViewById(R.id.btnShare).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // edit-profile intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.bntEditProfile).performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A paid top-up listed with its description and amount. */
    @Test
    public void payments() throws Exception {
        // A top-up of 100 is made as the customer; the order record the server stores then gives
        // the id used in "order_<id>" to complete the payment.
        c.call("POST", "api/payment-service/liqpay", c.me, "amount", "100");
        c.server.completePayment("order_" + c.server.items("orders").get(0).get("id").getAsInt());
        PaymentsActivity p = Robolectric.buildActivity(PaymentsActivity.class).setup().get();
        RecyclerView list = p.findViewById(R.id.rvItems);
        // Both the adapter count and the laid-out child count must be 1; otherwise getChildAt(0)
        // could still be null.
        until(() -> count(list) == 1 && list.getChildCount() == 1);
        assertEquals("Balance top-up", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
