/*
 * Tests of the customer's Tenders tab and the screens it leads to. Fixtures are built over REST
 * through Customer, with photo() uploading a small PNG from png(). CustomerActivity,
 * TenderCustomerActivity and CreateTenderActivity are then driven through Robolectric. Each new
 * screen comes from next(), which uses the last started intent; results from sub-screens such as
 * the category and image pickers, or the tender screen returning to the list, are fed back with
 * receiveResult. Outcomes are checked against the server's stored records.
 */
package com.alsavo.auction.view.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.data.model.entity.CategoryEntity;
import com.alsavo.auction.data.model.entity.LocationFilterEntity;
import com.alsavo.auction.view.contractor.profile.ContractorProfileActivity;
import com.alsavo.auction.view.create.CreateTenderActivity;
import com.alsavo.auction.view.customer.tender.TenderCustomerActivity;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.alsavo.standin.MediaStoreHost;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alsavo.auction.view.customer.Customer.count;
import static com.alsavo.auction.view.customer.Customer.next;
import static com.alsavo.auction.view.customer.Customer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer's tenders, from CustomerActivity's Tenders tab. */
@RunWith(StandInRunner.class)
public class TendersTest {
    private Customer c;

    @Before
    public void setUp() throws Exception {
        c = new Customer();
    }

    @After
    public void tearDown() {
        c.stop();
    }

    /** All / no bids / with bids, and the empty state; the tab bar shows every tab. */
    @Test
    public void myTendersBySegment() throws Exception {
        // One tender with one bid: "all" lists 1, "no bids" is empty and "with bids" lists 1.
        c.bid(c.tender("Fix the roof"), "500");
        CustomerActivity a = Customer.open();
        RecyclerView list = a.findViewById(R.id.rvItems);
        until(() -> count(list) == 1);
        ((android.view.ViewGroup) a.findViewById(R.id.sbgFilter)).getChildAt(1).performClick();
        // The second segment ("no bids") matches nothing, so the empty state shows.
        until(() -> a.findViewById(R.id.clEmpty).getVisibility() == View.VISIBLE);
        ((android.view.ViewGroup) a.findViewById(R.id.sbgFilter)).getChildAt(2).performClick();
        until(() -> list.getVisibility() == View.VISIBLE && count(list) == 1);

        // Every tab's label shows on the bar, the other tabs in a colour other than the selected tab's and the bar's.
        View bar = a.findViewById(R.id.bottombar);
        // The bar's background must be a ColorDrawable, or the cast throws.
        int background = ((ColorDrawable) bar.getBackground()).getColor();
        // The Tenders tab is selected, so its label colour is the reference.
        int selected = shownLabel(bar.findViewById(R.id.itTenders)).getCurrentTextColor();
        for (int tab : new int[] {R.id.itDeals, R.id.itOffers, R.id.itAccount}) {
            int color = shownLabel(bar.findViewById(tab)).getCurrentTextColor();
            // Each other tab's label colour must differ from both the selected label's and the
            // bar's.
            assertTrue(color != selected && color != background);
        }
    }

    /**
     * Depth-first search for the first TextView that is shown; it returns null if none is, and the
     * caller's getCurrentTextColor then throws.
     */
    private static TextView shownLabel(View tab) {
        if (tab instanceof TextView && tab.isShown()) return (TextView) tab;
        if (tab instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) tab).getChildCount(); i++) {
            TextView label = shownLabel(((ViewGroup) tab).getChildAt(i));
            if (label != null) return label;
        }
        return null;
    }

    /** Category, name, description, a location and a photo → tender, location and file posted. */
    @Test
    public void createTender() throws Exception {
        CustomerActivity a = Customer.open();
        DataManager dm = a.presenter.getDataManager();
        // Categories are fetched blocking and saved, and a location filter is saved, so the create
        // screen has both a category and a location to offer.
        dm.saveCategories(dm.fetchCategories().blockingFirst().body());
        dm.saveLocationFilter(new LocationFilterEntity(0, "Home", "Khreshchatyk 1", 50.45, 30.52));
        a.findViewById(R.id.fabAdd).performClick();
        CreateTenderActivity t = next(a, CreateTenderActivity.class);

        CategoryEntity category = dm.getCategories().get(0);
        // The first saved category is passed back under the key the picker result uses.
        Intent result = new Intent().putExtra("ARG_CATEGORY_ENTITY", category);
        t.findViewById(R.id.actvChooseCategory).performClick();
        // The tap starts the category picker, and its result is delivered against that same
        // intent.
        shadowOf(t).receiveResult(shadowOf(t).getNextStartedActivity(), Activity.RESULT_OK, result);
        ((TextView) t.findViewById(R.id.tietName)).setText("Paint the fence");
        ((TextView) t.findViewById(R.id.tietDescription)).setText("Twenty metres, green");
        RecyclerView locations = t.findViewById(R.id.rvLocationFilter);
        // More than one row must be laid out before the first row, the saved location, is tapped
        // below.
        until(() -> locations.getChildCount() > 1);
        t.findViewById(R.id.btnSave).performClick(); // no location chosen yet: nothing is posted
        // The save is refused with the location-not-selected toast.
        assertEquals(t.getString(R.string.toast_location_filter_is_not_selected), ShadowToast.getTextOfLatestToast());
        locations.getChildAt(0).performClick();
        // Permissions are granted before the first image tile is tapped; the intent that tap
        // starts is answered with a PNG path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((RecyclerView) t.findViewById(R.id.rvImages)).getChildAt(0).performClick();
        shadowOf(t).receiveResult(shadowOf(t).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra.file_path", png("fence").getPath()));
        t.findViewById(R.id.btnSave).performClick();

        until(t::isFinishing);
        // Exactly one tender is stored, with the typed title and the chosen category.
        assertEquals(1, c.server.items("tenders").size());
        JsonObject tender = c.server.items("tenders").get(0);
        assertEquals("Paint the fence", tender.get("title").getAsString());
        assertEquals(category.getId(), tender.get("category_id").getAsInt());
        assertEquals("Home", c.server.items("locations").get(0).get("title").getAsString());
        // The uploaded file's model_id equals the new tender's id.
        assertEquals(tender.get("id"), c.server.items("files").get(0).get("model_id"));
    }

    private TenderCustomerActivity openTender(CustomerActivity a) throws Exception {
        RecyclerView list = a.findViewById(R.id.rvItems);
        // Needs exactly one tender in the list before its row is tapped.
        until(() -> count(list) == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        return next(a, TenderCustomerActivity.class);
    }

    private static File png(String name) throws Exception {
        File png = File.createTempFile(name, ".png");
        // A 4x4 ARGB bitmap written as PNG to a temporary file; PNG is lossless, so the quality
        // argument has no effect.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        return png;
    }

    private void photo(int tender) throws Exception {
        File png = png("roof");
        // One multipart part named "file" holding roof.png as image/png, posted with the
        // customer's token; the response is closed unread.
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", "roof.png", okhttp3.RequestBody.create(png, okhttp3.MediaType.get("image/png"))).build();
        Customer.HTTP.newCall(new okhttp3.Request.Builder().url(c.server.baseUrl() + "api/v1/tenders/" + tender + "/files")
                .header("authorization", c.me).post(body).build()).execute().close();
    }

    /** The copy button opens the create screen prefilled, with the tender's photo fetched. */
    @Test
    public void copyTender() throws Exception {
        photo(c.tender("Fix the roof"));
        TenderCustomerActivity t = openTender(Customer.open());
        // The tender screen's bottom bar becomes visible once it has loaded, so the detail tab can
        // then be selected.
        until(() -> t.findViewById(R.id.bottombar).getVisibility() == View.VISIBLE);
        t.setSelectedTabItemId(R.id.itDetail);
        until(() -> t.findViewById(R.id.btnCopyTender) != null);
        t.findViewById(R.id.btnCopyTender).performClick();
        CreateTenderActivity copy = next(t, CreateTenderActivity.class);
        assertEquals("Fix the roof", ((TextView) copy.findViewById(R.id.tietName)).getText().toString());
        RecyclerView photos = copy.findViewById(R.id.rvImages);
        until(() -> count(photos) == 2); // the photo and the add tile
    }

    /** Bids tab, detail tab (photo → shown full), map tab (bid and location markers). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the shown photo's thumbnail is decoded
    public void tenderScreen() throws Exception {
        int tender = c.tender("Fix the roof");
        c.bid(tender, "500");
        photo(tender);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
        TenderCustomerActivity t = openTender(Customer.open());
        // The bids tab's list must show the single bid first.
        until(() -> t.findViewById(R.id.rvItems) != null && count(t.findViewById(R.id.rvItems)) == 1);

        t.setSelectedTabItemId(R.id.itDetail);
        // The detail tab must show exactly one photo.
        until(() -> t.findViewById(R.id.rvImages) != null && ((RecyclerView) t.findViewById(R.id.rvImages)).getChildCount() == 1);
        assertEquals("Fix the roof", ((TextView) t.findViewById(R.id.tvTitle)).getText().toString());
        // A device without the photo viewer: the tap neither crashes nor leaves the spinner up.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The number of dialogs shown before the tap; the wait then needs a new dialog that is no
        // longer showing, meaning the spinner was dismissed.
        int dialogs = ShadowDialog.getShownDialogs().size();
        ((RecyclerView) t.findViewById(R.id.rvImages)).getChildAt(0).performClick();
        until(() -> ShadowDialog.getShownDialogs().size() > dialogs && !ShadowDialog.getLatestDialog().isShowing());
        // With checks off, the second tap's intent is recorded; peek leaves it in the queue and it
        // must be an ACTION_VIEW.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        ((RecyclerView) t.findViewById(R.id.rvImages)).getChildAt(0).performClick();
        until(() -> {
            Intent i = shadowOf(t).peekNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        });

        t.setSelectedTabItemId(R.id.itMap);
        // The map tab must show exactly one marker.
        Customer.map(t, 1);
    }

    /** Delete with confirm → gone from the server and the list. */
    @Test
    public void deleteTender() throws Exception {
        int tender = c.tender("Fix the roof");
        CustomerActivity a = Customer.open();
        TenderCustomerActivity t = openTender(a);
        until(() -> t.findViewById(R.id.bottombar).getVisibility() == View.VISIBLE);
        t.findViewById(R.id.fabDelete).performClick();
        Customer.yes();
        until(t::isFinishing);
        // The deleted tender keeps its server record, now marked with deleted_at.
        assertTrue(c.item("tenders", tender).has("deleted_at"));
        // An OK result for the tender screen's intent is delivered back to CustomerActivity, after
        // which the list reloads to the empty state.
        shadowOf(a).receiveResult(t.getIntent(), Activity.RESULT_OK, null);
        until(() -> a.findViewById(R.id.clEmpty).getVisibility() == View.VISIBLE);
    }

    /** A bid's actions: the contractor's profile, or accept → deal. */
    @Test
    public void acceptBid() throws Exception {
        int bid = c.bid(c.tender("Fix the roof"), "500");
        TenderCustomerActivity t = openTender(Customer.open());
        until(() -> t.findViewById(R.id.rvItems) != null && ((RecyclerView) t.findViewById(R.id.rvItems)).getChildCount() == 1);
        RecyclerView bids = t.findViewById(R.id.rvItems);

        bids.getChildAt(0).performClick();
        // The bid tap opens a list dialog; its second entry starts the contractor's profile.
        Customer.item(1);
        Intent profile = shadowOf(t).getNextStartedActivity();
        assertEquals(ContractorProfileActivity.class.getName(), profile.getComponent().getClassName());

        bids.getChildAt(0).performClick();
        // The first entry, after the confirm dialog, accepts the bid, which the server then stores
        // as "confirmed".
        Customer.item(0);
        Customer.yes();
        until(t::isFinishing);
        assertEquals("confirmed", c.item("bids", bid).get("status").getAsString());
    }
}
