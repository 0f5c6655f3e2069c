/*
 * Tests of the customer's Deals tab. Each test first creates deals over REST with Customer.deal()
 * (a tender, a contractor bid and its confirmation), then opens CustomerActivity, taps the deal in
 * the Deals list and works the DealCustomerActivity it starts. Outcomes are read from the server's
 * bid records, since a deal's id is its bid's id. completeByQr also opens the contractor's deal
 * screen to get the QR body it produces.
 */
package com.alsavo.auction.view.customer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.data.model.entity.DealEntity;
import com.alsavo.auction.view.contractor.deal.DealContractorActivity;
import com.alsavo.auction.view.customer.deal.DealCustomerActivity;
import com.alsavo.auction.view.customer.deal.DealsCustomerFragment;
import com.alsavo.auction.view.feedback.CreateReviewActivity;
import com.alsavo.auction.view.qr.ReadQrActivity;
import com.alsavo.auction.view.qr.ShowQrActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.willy.ratingbar.ScaleRatingBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alsavo.auction.view.customer.Customer.count;
import static com.alsavo.auction.view.customer.Customer.next;
import static com.alsavo.auction.view.customer.Customer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer's deals, from CustomerActivity's Deals tab. */
@RunWith(StandInRunner.class)
public class DealsTest {
    private Customer c;

    @Before
    public void setUp() throws Exception {
        c = new Customer();
    }

    @After
    public void tearDown() {
        c.stop();
    }

    private static RecyclerView deals(CustomerActivity a) throws InterruptedException {
        // tab() waits for the DealsCustomerFragment's view before its list is looked up.
        return Customer.tab(a, R.id.itDeals, DealsCustomerFragment.class).findViewById(R.id.rvItems);
    }

    /** Opens the only deal of the list: the deal screen on its Deal tab. */
    private DealCustomerActivity openDeal() throws Exception {
        CustomerActivity a = Customer.open();
        RecyclerView list = deals(a);
        // openDeal needs exactly one deal on the server; with more, the count never equals 1 and
        // the wait fails.
        until(() -> count(list) == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // next() takes the intent the row tap started and builds the deal screen with it.
        DealCustomerActivity d = next(a, DealCustomerActivity.class);
        // The price view appearing is the sign that the deal screen's content has been inflated.
        until(() -> d.findViewById(R.id.tvPrice) != null);
        return d;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** All deals, then the confirmed segment. */
    @Test
    public void myDealsBySegment() throws Exception {
        c.deal();
        // Two deals are made: the first stays confirmed and the second is marked completed, so
        // "all" lists 2.
        c.call("PUT", "bids/" + c.deal(), c.me, "status", "completed");
        CustomerActivity a = Customer.open();
        RecyclerView list = deals(a);
        until(() -> count(list) == 2);
        ((ViewGroup) a.findViewById(R.id.sbgFilter)).getChildAt(1).performClick();
        until(() -> count(list) == 1);
    }

    /** Cancel with confirm → canceled by the customer. */
    @Test
    public void cancelDeal() throws Exception {
        int deal = c.deal();
        DealCustomerActivity d = openDeal();
        click(d, R.id.btnCancel);
        // yes() confirms the cancel dialog; the screen finishes only after the app's request
        // completes.
        Customer.yes();
        until(d::isFinishing);
        // The server's bid record shows who canceled.
        assertEquals("canceled_by_customer", c.item("bids", deal).get("status").getAsString());
    }

    /** The scanner returns the body the contractor's show-QR made → completed. */
    @Test
    public void completeByQr() throws Exception {
        int deal = c.deal();
        // deals/contractor replies with an array, so send() is used instead of call(); its first
        // element is the only deal.
        com.google.gson.JsonElement asContractor = c.send("GET", "deals/contractor", c.contractor).getAsJsonArray().get(0);
        DealEntity entity = new Gson().fromJson(asContractor, DealEntity.class);
        // The new CustomerActivity only serves as the context for building the contractor's deal
        // intent.
        DealContractorActivity other = Robolectric.buildActivity(DealContractorActivity.class,
                DealContractorActivity.Companion.getIntent(Customer.open(), entity)).setup().get();
        until(() -> other.findViewById(R.id.btnShowQr) != null);
        click(other, R.id.btnShowQr);
        // The QR body is read from the extra of the intent that Show QR started, without running
        // ShowQrActivity.
        String body = shadowOf(other).getNextStartedActivity().getStringExtra(ShowQrActivity.EXTRA_QR_BODY);

        DealCustomerActivity d = openDeal();
        click(d, R.id.btnSendQr);
        Intent scan = shadowOf(d).getNextStartedActivity();
        assertEquals(ReadQrActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's result is fed back as if ReadQrActivity had returned RESULT_OK with the
        // contractor's body.
        shadowOf(d).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ReadQrActivity.EXTRA_QR_BODY, body));
        until(d::isFinishing);
        assertEquals("completed", c.item("bids", deal).get("status").getAsString());
    }

    /** A typed code that is no deal's QR body is refused with a toast; the deal stays open. */
    @Test
    public void wrongTypedCode() throws Exception {
        int deal = c.deal();
        DealCustomerActivity d = openDeal();
        click(d, R.id.btnSendQr2);
        ((TextView) Customer.dialog().findViewById(R.id.etCode)).setText("Deal tender contractor QR:x");
        Customer.dialog().findViewById(R.id.btnOk).performClick();
        // The check is asynchronous, so the wait ends only when the latest toast equals the
        // read-QR error text.
        until(() -> d.getString(R.string.toast_error_read_qr_body).equals(ShadowToast.getTextOfLatestToast()));
        // The refused code leaves the bid's status at "confirmed".
        assertEquals("confirmed", c.item("bids", deal).get("status").getAsString());
    }

    /** My QR as an image (ShowQrActivity) and as text. */
    @Test
    public void showMyQr() throws Exception {
        int deal = c.deal();
        DealCustomerActivity d = openDeal();
        click(d, R.id.btnShowQr);
        ShowQrActivity qr = next(d, ShowQrActivity.class);
        // The QR image is set some time after the screen starts, so the wait covers both the view
        // and its drawable.
        until(() -> qr.findViewById(R.id.ivQr) != null && ((ImageView) qr.findViewById(R.id.ivQr)).getDrawable() != null);
        click(d, R.id.btnShowQr2);
        TextView message = Customer.dialog().findViewById(android.R.id.message);
        // The text form contains the deal id between "QR:" and ":"; for example, deal 5 gives
        // "QR:5:".
        assertTrue(message.getText().toString().contains("QR:" + deal + ":"));
    }

    /** Three ratings and a comment → the review saved on the server. */
    @Test
    public void leaveReview() throws Exception {
        // The deal is completed before the screen opens; the Review button is then expected to
        // become visible.
        c.call("PUT", "bids/" + c.deal(), c.me, "status", "completed");
        DealCustomerActivity d = openDeal();
        until(() -> d.findViewById(R.id.btnReview).getVisibility() == View.VISIBLE);
        click(d, R.id.btnReview);
        CreateReviewActivity r = next(d, CreateReviewActivity.class);
        ((ScaleRatingBar) r.findViewById(R.id.srbQualityOfWork)).setRating(5);
        ((ScaleRatingBar) r.findViewById(R.id.srbCourtesy)).setRating(4);
        ((ScaleRatingBar) r.findViewById(R.id.srbPunctuality)).setRating(3);
        ((TextView) r.findViewById(R.id.tietComment)).setText("On time");
        click(r, R.id.btnSave);
        until(r::isFinishing);
        // The first stored review must be the one just saved; only courtesy and the comment are
        // checked.
        JsonObject review = c.server.items("reviews").get(0);
        assertEquals(4, review.get("courtesy").getAsInt());
        assertEquals("On time", review.get("comment").getAsString());
    }

    /** The deal's place on the map; "call a taxi" toasts without a maps app, else opens geo:. */
    @Test
    public void dealMapAndTaxi() throws Exception {
        c.deal();
        DealCustomerActivity d = openDeal();
        d.setSelectedTabItemId(R.id.itMap);
        // The deal's map must show exactly one marker.
        Customer.map(d, 1);
        click(d, R.id.btnCallATaxi);
        // With no activity yet resolving a geo: view intent, the tap shows the not-found toast.
        assertEquals(d.getString(R.string.toast_not_find_google_maps), ShadowToast.getTextOfLatestToast());

        // An activity is registered with an ACTION_VIEW filter for the geo scheme in the default
        // category, so the second tap resolves and starts a geo: intent.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Maps");
        shadowOf(d.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(d.getPackageManager()).addIntentFilterForActivity(maps, geo);
        click(d, R.id.btnCallATaxi);
        assertEquals("geo", shadowOf(d).getNextStartedActivity().getData().getScheme());
    }
}
