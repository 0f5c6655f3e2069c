/*
 * Drives every contractor screen under Robolectric against a local server, using seeded accounts,
 * tokens and helpers from ContractorTestSupport: start, server, http, get, item, tender, bid,
 * chooseFilters, waitUntil, dm and NOW. Each test seeds server data through direct HTTP calls as
 * the customer or contractor. It then opens ContractorActivity on a tab, or a detail screen from
 * its companion getIntent, and presses views. The effect is checked in the server's stored items,
 * in the next started intent, in a toast or in a dialog. Screens load asynchronously, so every
 * check on loaded content waits through waitUntil. setUp starts the server for each test and
 * tearDown stops it.
 */
package com.alsavo.auction.view.contractor;

import static com.alsavo.auction.view.contractor.ContractorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;
import com.alsavo.auction.R;
import com.alsavo.auction.adapters.BaseAdapter;
import com.alsavo.auction.adapters.TendersAdapter;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.data.model.entity.DealEntity;
import com.alsavo.auction.data.model.entity.OfferEntity;
import com.alsavo.auction.data.model.entity.TenderEntity;
import com.alsavo.auction.view.contractor.deal.DealContractorActivity;
import com.alsavo.auction.view.contractor.deal.DealMapContractorFragment;
import com.alsavo.auction.view.contractor.offer.OfferContractorActivity;
import com.alsavo.auction.view.contractor.profile.ContractorProfileActivity;
import com.alsavo.auction.view.contractor.tender.CreateBidActivity;
import com.alsavo.auction.view.contractor.tender.TenderContractorActivity;
import com.alsavo.auction.view.contractor.tender.TenderMapContractorFragment;
import com.alsavo.auction.view.create.CreateOfferActivity;
import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.willy.ratingbar.ScaleRatingBar;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One test per contractor job, from ContractorActivity or the screen it opens. */
@RunWith(StandInRunner.class)
public class ContractorJobsTest {
    /**
     * Used to build intents and resolve the string resources that toasts and dialog titles are
     * compared against.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws IOException {
        start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views and first loads
        // have begun when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ContractorActivity home(int tab) {
        // Selecting the bottom-bar item is how each test reaches a tab, for example R.id.itDeals
        // or R.id.itAccount.
        ContractorActivity a = Robolectric.buildActivity(ContractorActivity.class).setup().get();
        ((BottomNavigationViewEx) a.findViewById(R.id.bottombar)).setSelectedItemId(tab);
        return a;
    }

    private static RecyclerView list(Activity a, int count) {
        // Lists fill in after an asynchronous server call, so this polls until the adapter holds
        // exactly count items. A stale or partial list would make the following taps hit the wrong
        // row.
        waitUntil(() -> {
            RecyclerView rv = a.findViewById(R.id.rvItems);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
        });
        return a.findViewById(R.id.rvItems);
    }

    /** Waits for the list to hold just the one item that passes the check. */
    @SuppressWarnings("unchecked")
    private static <T> RecyclerView only(Activity a, java.util.function.Predicate<T> check) {
        // The element type is whatever the caller's predicate declares, for example TenderEntity
        // or DealEntity. A mismatch between that and the adapter's items only fails when
        // check.test runs.
        waitUntil(() -> {
            RecyclerView rv = a.findViewById(R.id.rvItems);
            BaseAdapter<T, ?> items = rv == null ? null : (BaseAdapter<T, ?>) rv.getAdapter();
            return items != null && items.getItemCount() == 1 && check.test(items.getItem(0));
        });
        return a.findViewById(R.id.rvItems);
    }

    private static View row(RecyclerView rv, int position) {
        // An unattached RecyclerView has no size and creates no view holders. Measuring and laying
        // it out at 1080 by 1920 makes findViewHolderForAdapterPosition return one for the visible
        // rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    private static void segment(Activity a, int position) {
        ((SegmentedButtonGroup) a.findViewById(R.id.sbgFilter)).getChildAt(position).performClick();
    }

    private static String started(Activity a) {
        // Pops the started-activity queue, so each call returns the next intent in order. Two
        // screens opened in a row need two calls.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static AlertDialog dialog() {
        // Dialogs appear after async work, so this waits until the latest one is an AlertDialog
        // that is actually showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog d) {
        return ((TextView) d.findViewById(R.id.alertTitle)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String status(String kind, int id) {
        // Reads the server's stored record directly, bypassing the app, so a state change can be
        // polled until it lands.
        return item(kind, id).get("status").getAsString();
    }

    private int deal(int tenderId, String price) throws IOException {
        // The contractor bids and the customer confirms the bid. The returned bid id is then used
        // as the deal id, as contractorDeal(done) relies on.
        int bid = bid(contractor, tenderId, price);
        http(customer, "PUT", "bids/" + bid, "status", "confirmed");
        return bid;
    }

    private DealEntity contractorDeal(int id) throws IOException {
        // Fetches the contractor's deals from the server and fails the test with AssertionError
        // when none has this id.
        for (DealEntity d : get(contractor, "deals/contractor", DealEntity[].class)) if (d.getId() == id) return d;
        throw new AssertionError("no deal " + id);
    }

    private static int offer(String title, int start, int end) throws IOException {
        // Category 11 is used, with time as the end and start_time as the start. The three offers
        // in myOffersBySegmentAndAdd rely on these two fields to land in different segments.
        return http(contractor, "POST", "offers", "category_id", "11", "title", title, "description", "Two hours of work",
                "time", String.valueOf(end), "location_type", "1", "start_time", String.valueOf(start),
                "max_acceptances_count", "3", "regular_price", "200", "discounted_price", "150").getAsJsonObject().get("id").getAsInt();
    }

    private static Intent picked(String name) throws IOException {
        // A real file on disk is needed because the screen receives only its path, under
        // extra.file_path, in the intent that comes back as a picker result.
        File photo = File.createTempFile(name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return new Intent().putExtra("extra.file_path", photo.getAbsolutePath());
    }

    @Test
    public void searchTendersByTheChosenFiltersAndOpenOne() throws IOException {
        // Filters are chosen before the activity opens, so the first search uses them at once
        // instead of asking for categories as in tenderSearchAsksForCategoriesThenForALocation.
        chooseFilters();
        tender("Fix a tap");
        ContractorActivity a = Robolectric.buildActivity(ContractorActivity.class).setup().get();
        RecyclerView rv = list(a, 1);
        assertEquals("Fix a tap", ((TendersAdapter) rv.getAdapter()).getItem(0).getTitle());
        shadowOf(a).clickMenuItem(R.id.itCategoriesFilter);
        assertTrue(started(a).endsWith("CategoryFilterActivity"));
        // Each started() call pops one intent, so the two menu clicks are checked in the order
        // they were made.
        shadowOf(a).clickMenuItem(R.id.itLocationFilter);
        assertTrue(started(a).endsWith("LocationFilterForTendersActivity"));
        tap(rv, 0);
        assertEquals(TenderContractorActivity.class.getName(), started(a));
    }

    @Test
    public void tenderScreenShowsBidsDetailAndMapAndAppliesOnlyWithALocation() throws IOException {
        int id = tender("Fix a tap");
        bid(contractor, id, "150");
        TenderContractorActivity a = open(TenderContractorActivity.class,
                TenderContractorActivity.Companion.getIntent(app, get(contractor, "tenders/" + id, TenderEntity.class)));
        list(a, 1);
        // No location filter has been chosen yet, so applying only shows a toast and starts
        // nothing.
        click(a, R.id.fabApply);
        assertEquals(app.getString(R.string.toast_location_filter_is_not_selected), toast());
        // Filters are chosen while the screen is already open and still take effect on the next
        // click, so the check for a location happens at click time.
        chooseFilters();
        click(a, R.id.fabApply);
        assertEquals(CreateBidActivity.class.getName(), started(a));
        BottomNavigationViewEx bar = a.findViewById(R.id.bottombar);
        bar.setSelectedItemId(R.id.itDetail);
        waitUntil(() -> a.findViewById(R.id.tvTitle) != null);
        assertEquals("Fix a tap", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        bar.setSelectedItemId(R.id.itMap);
        waitUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof TenderMapContractorFragment);
    }

    @Test
    public void makeThenRaiseABid() throws IOException {
        chooseFilters();
        int id = tender("Fix a tap");
        CreateBidActivity a = open(CreateBidActivity.class,
                CreateBidActivity.Companion.getIntent(app, get(contractor, "tenders/" + id, TenderEntity.class)));
        ((EditText) a.findViewById(R.id.tietBid)).setText("a lot");
        click(a, R.id.btnSave);
        assertEquals(app.getString(R.string.toast_no_bid_set), toast());
        ((EditText) a.findViewById(R.id.tietBid)).setText("150");
        ((EditText) a.findViewById(R.id.tietComment)).setText("Tomorrow morning");
        click(a, R.id.btnSave);
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JsonObject bid = server.items("bids").get(0);
        assertEquals("Tomorrow morning", bid.get("comment").getAsString());

        TenderEntity again = get(contractor, "tenders/" + id, TenderEntity.class);
        CreateBidActivity b = open(CreateBidActivity.class, CreateBidActivity.Companion.getIntent(app, again));
        // A second open for a tender the contractor already bid on hides the comment field, so
        // only the price changes.
        assertEquals(View.GONE, b.findViewById(R.id.tietComment).getVisibility());
        ((EditText) b.findViewById(R.id.tietBid)).setText("120");
        click(b, R.id.btnSave);
        waitUntil(b::isFinishing);
        // Raising the bid from 150 to 120 updates the same record on the server rather than adding
        // a second one.
        assertEquals(1, server.items("bids").size());
        assertEquals(120.0, server.items("bids").get(0).get("price").getAsDouble(), 0);
    }

    @Test
    public void myBidsAllAndNotOnTop() throws IOException {
        int onTop = tender("Fix a tap"), beaten = tender("Paint a wall");
        bid(contractor, onTop, "100");
        bid(contractor, beaten, "100");
        // A third account is made through sign_up with no token, and its token is kept for its own
        // bid.
        String rival = http(null, "POST", "auth/sign_up", "full_name", "Ivan Rival", "email", "rival@example.com",
                "phone", "+380507778899", "password", "rival123").getAsJsonObject().get("token").getAsString();
        // The rival's 80 undercuts the contractor's 100 on only one of the two tenders.
        bid(rival, beaten, "80");
        ContractorActivity a = home(R.id.itBids);
        list(a, 2);
        // Segment 1 must narrow the two bids down to the beaten tender, and its row is then
        // tapped.
        segment(a, 1);
        tap(only(a, (TenderEntity t) -> t.getId() == beaten), 0);
        assertEquals(TenderContractorActivity.class.getName(), started(a));
    }

    @Test
    public void myDealsBySegment() throws IOException {
        deal(tender("Fix a tap"), "100");
        int canceled = deal(tender("Paint a wall"), "90");
        // The customer cancels one of the two confirmed bids, so the segments must split the deals
        // one and one.
        http(customer, "PUT", "bids/" + canceled, "status", "canceled_by_customer");
        ContractorActivity a = home(R.id.itDeals);
        list(a, 2);
        segment(a, 1);
        only(a, (DealEntity d) -> d.getId() != canceled);
        segment(a, 3);
        tap(only(a, (DealEntity d) -> d.getId() == canceled), 0);
        Intent opened = shadowOf(a).getNextStartedActivity();
        // The deal opened from the row travels as a serializable extra, and its id must be the
        // canceled one.
        assertEquals(canceled, ((DealEntity) opened.getSerializableExtra(DealContractorActivity.ARG_DEAL)).getId());
    }

    @Test
    public void dealCompletedByTypedCodeOrCanceledShowsQrAndMap() throws IOException {
        int done = deal(tender("Fix a tap"), "100"), dropped = deal(tender("Paint a wall"), "90");
        DealContractorActivity a = open(DealContractorActivity.class, DealContractorActivity.Companion.getIntent(app, contractorDeal(done)));
        // The confirm button only shows once the deal has loaded, so the test waits for it before
        // pressing anything.
        waitUntil(() -> a.findViewById(R.id.btnSendQr2) != null && a.findViewById(R.id.btnSendQr2).getVisibility() == View.VISIBLE);
        click(a, R.id.btnShowQr);
        assertTrue(started(a).endsWith("ShowQrActivity"));
        click(a, R.id.btnSendQr2);
        AlertDialog code = dialog();
        ((EditText) code.findViewById(R.id.etCode)).setText("Deal tender customer QR:" + done + ":code:1");
        code.findViewById(R.id.btnOk).performClick();
        // Completion is checked on the server record, then the screen must close with the success
        // toast.
        waitUntil(() -> status("bids", done).equals("completed"));
        waitUntil(a::isFinishing);
        assertEquals(app.getString(R.string.toast_tender_successful_confirmed), toast());

        DealContractorActivity b = open(DealContractorActivity.class, DealContractorActivity.Companion.getIntent(app, contractorDeal(dropped)));
        waitUntil(() -> b.findViewById(R.id.btnCancel) != null && b.findViewById(R.id.btnCancel).getVisibility() == View.VISIBLE);
        click(b, R.id.btnCancel);
        // Cancelling needs the confirm dialog's positive button, and the wait is on the server
        // status, not the UI.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> status("bids", dropped).equals("canceled_by_contractor"));
        ((BottomNavigationViewEx) b.findViewById(R.id.bottombar)).setSelectedItemId(R.id.itMap);
        waitUntil(() -> b.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof DealMapContractorFragment);
        DealMapContractorFragment map = (DealMapContractorFragment) b.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // The map fragment loads asynchronously, so its markers are polled before the single
        // marker is counted.
        waitUntil(() -> map.googleMap != null && !map.googleMap.shownMarkers().isEmpty());
        waitUntil(() -> true);
        assertEquals(1, map.googleMap.shownMarkers().size());
    }

    @Test
    public void myOffersBySegmentAndAdd() throws IOException {
        // Relative to NOW, this offer starts in one hour, the next started an hour ago and runs an
        // hour more, and the last ended an hour ago. Segments 1, 2 and 3 must each show just one
        // of them, in that order.
        offer("Waiting", NOW + 3600, NOW + 7200);
        offer("Active", NOW - 3600, NOW + 3600);
        offer("Completed", NOW - 7200, NOW - 3600);
        ContractorActivity a = home(R.id.itOffers);
        list(a, 3);
        String[] titles = {"Waiting", "Active", "Completed"};
        for (int segment = 1; segment <= 3; segment++) {
            segment(a, segment);
            String title = titles[segment - 1];
            only(a, (OfferEntity o) -> o.getTitle().equals(title));
        }
        click(a, R.id.fabAdd);
        assertEquals(CreateOfferActivity.class.getName(), started(a));
    }

    @Test
    public void createAnOfferWithPlaceAndPhotoThenCopyIt() throws IOException {
        chooseFilters();
        // Granted up front so the photo-adding step goes straight to starting the picker instead
        // of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateOfferActivity a = open(CreateOfferActivity.class, CreateOfferActivity.Companion.getIntent(app));
        ((TextView) a.findViewById(R.id.actvChooseCategory)).setText("Plumbing");
        ((EditText) a.findViewById(R.id.tietName)).setText("Tap repair");
        ((EditText) a.findViewById(R.id.tietDescription)).setText("Any tap, one hour");
        ((EditText) a.findViewById(R.id.tietRegularPrice)).setText("200");
        ((EditText) a.findViewById(R.id.tietDiscountedPrice)).setText("150");
        ((EditText) a.findViewById(R.id.tietMaxAcceptancesCount)).setText("5");
        // Starts a picker for result, which is answered at once with the temp photo built by
        // picked.
        a.onItemAddClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked("tap"));
        click(a, R.id.btnSave);
        waitUntil(a::isFinishing);
        JsonObject offer = server.items("offers").get(0);
        assertEquals("Tap repair", offer.get("title").getAsString());
        // The category was chosen by its visible title, and the server must store its id, 11.
        assertEquals(11, offer.get("category_id").getAsInt());
        // Saving posts one location and one file alongside the offer itself.
        assertEquals(1, server.items("locations").size());
        assertEquals(1, server.items("files").size());

        // The copy intent prefills the form from the saved offer, so the name and regular price
        // come back as typed.
        CreateOfferActivity copy = open(CreateOfferActivity.class, CreateOfferActivity.Companion.getCopyIntent(app,
                get(contractor, "offers/" + offer.get("id").getAsInt(), OfferEntity.class)));
        assertEquals("Tap repair", ((TextView) copy.findViewById(R.id.tietName)).getText().toString());
        assertEquals("200", ((TextView) copy.findViewById(R.id.tietRegularPrice)).getText().toString());
    }

    @Test
    public void offerScreenShowsAcceptancesAndClosesOnConfirm() throws IOException {
        int id = offer("Tap repair", NOW - 60, NOW + 86400);
        http(contractor, "POST", "offers/" + id + "/locations", "title", "Shop", "address", "Khreshchatyk 5",
                "latitude", "50.45", "longitude", "30.52", "distance", "3000");
        // One acceptance by the customer is the one row the offer screen's list must show.
        http(customer, "POST", "offers/" + id + "/acceptances", "title", "Flat", "address", "Khreshchatyk 2",
                "latitude", "50.45", "longitude", "30.52");
        OfferContractorActivity a = open(OfferContractorActivity.class,
                OfferContractorActivity.Companion.getIntent(app, get(contractor, "offers/" + id, OfferEntity.class)));
        list(a, 1);
        click(a, R.id.fabDelete);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Confirming delete ends the offer by moving its time to now or earlier, and the record
        // stays on the server.
        assertTrue(item("offers", id).get("time").getAsInt() <= (int) (System.currentTimeMillis() / 1000));
    }

    @Test
    public void accountShowsProfileAndBalanceAndOpensItsScreens() {
        ContractorActivity a = home(R.id.itAccount);
        // The account tab fills in after loading the profile, so the name and balance are polled
        // before the buttons are pressed.
        waitUntil(() -> a.findViewById(R.id.tvName) != null && "Petro Contractor".equals(((TextView) a.findViewById(R.id.tvName)).getText().toString()));
        waitUntil(() -> ((TextView) a.findViewById(R.id.tvBalance)).getText().toString().contains("0"));
        click(a, R.id.btnContractorProfile);
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(ContractorProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The public profile screen is opened with the signed-in user's own id as its extra.
        assertEquals(dm.getUserId(), profile.getIntExtra(ContractorProfileActivity.EXTRA_USER_ID, 0));
        click(a, R.id.btnPayments);
        assertTrue(started(a).endsWith("PaymentsActivity"));
        click(a, R.id.bntEditProfile);
        assertTrue(started(a).endsWith("UserProfileActivity"));
        click(a, R.id.btnShare);
        // Share goes through a system chooser, so only the intent action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void topUpGetsCredentialsAndTheCheckoutStaysUnpaid() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        ContractorActivity a = home(R.id.itAccount);
        waitUntil(() -> a.findViewById(R.id.btnPay) != null);
        click(a, R.id.btnPay);
        AlertDialog amounts = dialog();
        // The first amount in the list is picked, and the server must record an order of 25.0.
        amounts.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> !server.items("orders").isEmpty() && toast() != null);
        assertEquals("unpaid", server.items("orders").get(0).get("status").getAsString());
        assertEquals(25.0, server.items("orders").get(0).get("amount").getAsDouble(), 0);
        // The payment step then fails with the checkout-unavailable error code shown as a toast.
        // The order stays unpaid and the balance stays 0.
        assertEquals(ua.privatbank.paylibliqpay.ErrorCode.CHECKOUT_UNAVAILABLE.name(), toast());
        assertEquals(0.0, item("users", dm.getUserId()).get("balance").getAsDouble(), 0);
    }

    @Test
    public void publicProfileShowsStatisticsAndReviews() throws IOException {
        int bid = deal(tender("Fix a tap"), "100");
        // A review can be posted only after the deal is marked completed, so these two calls stay
        // in this order.
        http(customer, "PUT", "bids/" + bid, "status", "completed");
        http(customer, "POST", "bids/" + bid + "/review", "quality_of_work", "5", "courtesy", "4", "punctuality", "3", "comment", "Quick");
        ContractorProfileActivity a = open(ContractorProfileActivity.class, ContractorProfileActivity.Companion.getIntent(app, dm.getUserId()));
        waitUntil(() -> a.findViewById(R.id.tvCustomerReviews) != null);
        assertEquals("1", ((TextView) a.findViewById(R.id.tvCustomerReviews)).getText().toString());
        // Quality, punctuality and courtesy were sent as 5, 3 and 4. The header shows quality 5,
        // and the review row on the reviews tab shows punctuality 3.
        assertEquals(5f, ((ScaleRatingBar) a.findViewById(R.id.srbQualityOfWork)).getRating(), 0);
        ((BottomNavigationViewEx) a.findViewById(R.id.bottombar)).setSelectedItemId(R.id.itReviews);
        View row = row(list(a, 1), 0);
        assertEquals(3f, ((ScaleRatingBar) row.findViewById(R.id.srbPunctuality)).getRating(), 0);
    }

    @Test
    public void changeLegalFormAndSendVerificationPhotos() throws IOException {
        ContractorProfileActivity a = open(ContractorProfileActivity.class, ContractorProfileActivity.Companion.getIntent(app, dm.getUserId()));
        waitUntil(() -> a.findViewById(R.id.btnChangeForm) != null && a.findViewById(R.id.btnChangeForm).getVisibility() == View.VISIBLE);
        click(a, R.id.btnChangeForm);
        AlertDialog form = dialog();
        form.findViewById(R.id.rbIndividualEntrepreneur).performClick();
        form.findViewById(R.id.btnOk).performClick();
        // The new legal form is checked on the server, and the screen then closes.
        waitUntil(() -> item("users", dm.getUserId()).get("legal_form").getAsString().equals("individual_entrepreneur"));
        waitUntil(a::isFinishing);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // A second screen is opened after the form change so the verify button for the new form is
        // shown.
        AppCompatActivity b = open(ContractorProfileActivity.class, ContractorProfileActivity.Companion.getIntent(app, dm.getUserId()));
        waitUntil(() -> b.findViewById(R.id.btnVerify) != null && b.findViewById(R.id.btnVerify).getVisibility() == View.VISIBLE);
        click(b, R.id.btnVerify);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(b).peekNextStartedActivityForResult() != null);
        // The verification photo comes back as a picker result, and success shows a toast, sets
        // the pending flag on the server and closes the screen.
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked("passport"));
        waitUntil(() -> app.getString(R.string.toast_documents_successful_sent).equals(toast()));
        assertTrue(item("users", dm.getUserId()).get("is_pending_verification_current_legal_form").getAsBoolean());
        assertTrue(b.isFinishing());
    }

    @Test
    public void tenderSearchAsksForCategoriesThenForALocation() {
        ContractorActivity a = Robolectric.buildActivity(ContractorActivity.class).setup().get();
        // With no categories chosen, opening the tender search asks for them first.
        AlertDialog ask = dialog();
        assertEquals(app.getString(R.string.ad_select_categories_for_search), title(ask));
        ask.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent filter = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(filter.getComponent().getClassName().endsWith("CategoryFilterActivity"));
        chooseFilters();
        // Categories are now set but the location filter is cleared, so the category screen's
        // result leads to the second question, about a location.
        dm.setSelectedLocationFilter(null);
        shadowOf(a).receiveResult(filter, Activity.RESULT_OK, null);
        // Waits for a different dialog than the first one, so the title check below cannot pass on
        // the old category question.
        waitUntil(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.ad_select_location_for_search), title(dialog()));
    }

    @Test
    public void leavingABidAsksToConfirmAndPostsNothing() throws IOException {
        chooseFilters();
        CreateBidActivity a = open(CreateBidActivity.class,
                CreateBidActivity.Companion.getIntent(app, get(contractor, "tenders/" + tender("Fix a tap"), TenderEntity.class)));
        ((EditText) a.findViewById(R.id.tietBid)).setText("150");
        // With a price typed, back does not close the screen but asks first.
        a.onBackPressed();
        assertTrue(!a.isFinishing());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(a::isFinishing);
        // Leaving after the confirmation gives RESULT_CANCELED, and the server holds no bid.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(server.items("bids").isEmpty());
    }

    @Test
    public void cancellingAnOfferDealCancelsItsAcceptance() throws IOException {
        int offer = offer("Tap repair", NOW - 60, NOW + 86400);
        // The acceptance id is what contractorDeal matches, so an offer acceptance shows up among
        // the contractor's deals under the same id.
        int acceptance = http(customer, "POST", "offers/" + offer + "/acceptances", "title", "Flat", "address", "Khreshchatyk 2",
                "latitude", "50.45", "longitude", "30.52").getAsJsonObject().get("id").getAsInt();
        DealContractorActivity a = open(DealContractorActivity.class, DealContractorActivity.Companion.getIntent(app, contractorDeal(acceptance)));
        waitUntil(() -> a.findViewById(R.id.btnCancel) != null && a.findViewById(R.id.btnCancel).getVisibility() == View.VISIBLE);
        click(a, R.id.btnCancel);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(a::isFinishing);
        // Cancelling the deal changes the acceptance record's status on the server.
        assertEquals("canceled_by_contractor", status("acceptances", acceptance));
        assertEquals(app.getString(R.string.toast_offer_successful_canceled), toast());
    }
}
