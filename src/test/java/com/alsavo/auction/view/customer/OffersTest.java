/*
 * Tests the customer's Offers tab against a server driven through Customer. setUp posts one offer
 * with one location as the contractor, and tearDown clears the io scheduler hook and stops
 * Customer. searchOffers answers the category prompt and then the location prompt before the list
 * shows that offer. applyToOffer presets both filters, then opens the offer and checks the map tab
 * before and after its locations arrive. It then applies to the offer and expects the server to
 * record an acceptance for it.
 */
package com.alsavo.auction.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.data.model.entity.CategoryEntity;
import com.alsavo.auction.data.model.entity.LocationFilterEntity;
import com.alsavo.auction.view.customer.offer.OfferCustomerActivity;
import com.alsavo.auction.view.customer.offer.OffersCustomerFragment;
import com.alsavo.auction.view.filters.category.CategoryFilterActivity;
import com.alsavo.auction.view.filters.location.LocationFilterActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static com.alsavo.auction.view.customer.Customer.count;
import static com.alsavo.auction.view.customer.Customer.next;
import static com.alsavo.auction.view.customer.Customer.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search offers and the offer screen, from CustomerActivity's Offers tab. */
@RunWith(StandInRunner.class)
public class OffersTest {
    private Customer c;
    private int offer;

    @Before
    public void setUp() throws Exception {
        c = new Customer();
        // time is one day (86400 s) after now in epoch seconds and start_time is now. The returned
        // id is kept so applyToOffer can match it against the acceptance's offer_id.
        offer = c.call("POST", "offers", c.contractor, "category_id", "10", "title", "Window cleaning", "description", "All floors",
                "time", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "location_type", "0",
                "start_time", String.valueOf(System.currentTimeMillis() / 1000), "max_acceptances_count", "5",
                "regular_price", "200", "discounted_price", "150").get("id").getAsInt();
        // This single location is what applyToOffer waits for with getLocations().size() == 1.
        c.call("POST", "offers/" + offer + "/locations", c.contractor, "title", "Office", "address", "Velyka Vasylkivska 10",
                "latitude", "50.44", "longitude", "30.52", "distance", "5000");
    }

    @After
    public void tearDown() {
        // Clearing the handler here as well keeps the TestScheduler from applyToOffer out of later
        // tests if that test fails before it resets the hook.
        RxJavaPlugins.setIoSchedulerHandler(null);
        c.stop();
    }

    /** A category checked, as CategoryFilterActivity saves it. */
    private static void category(DataManager dm) {
        // blockingFirst waits for the first emission of the request, and only the first returned
        // category is checked.
        List<CategoryEntity> categories = dm.fetchCategories().blockingFirst().body();
        categories.get(0).setChecked(true);
        dm.saveCategories(categories);
    }

    /** A location selected, as LocationFilterActivity saves it. */
    private static void location(DataManager dm) {
        dm.saveLocationFilter(new LocationFilterEntity(0, "Home", "Khreshchatyk 1", 50.45, 30.52));
        // The id is read back from the stored filters rather than taken from the entity built
        // above.
        dm.setSelectedLocationFilter(dm.getLocationFilters().get(0).getId());
    }

    private static RecyclerView offers(CustomerActivity a) throws InterruptedException {
        return Customer.tab(a, R.id.itOffers, OffersCustomerFragment.class).findViewById(R.id.rvItems);
    }

    /** Asks for categories, then for a location, then lists the matching offer. */
    @Test
    public void searchOffers() throws Exception {
        CustomerActivity a = Customer.open();
        RecyclerView list = offers(a);
        DataManager dm = a.presenter.getDataManager();
        // Waits for the prompt dialog; choosing its first item must start CategoryFilterActivity.
        until(() -> Customer.dialog() != null);
        Customer.item(0);
        Intent categories = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryFilterActivity.class.getName(), categories.getComponent().getClassName());
        // The filter is saved before the result is delivered, so the activity sees it when
        // handling RESULT_OK.
        category(dm);
        // Resetting the dialogs makes the next wait see the new location prompt, not the dismissed
        // category one.
        ShadowDialog.reset();
        shadowOf(a).receiveResult(categories, Activity.RESULT_OK, null);

        until(() -> Customer.dialog() != null);
        Customer.item(0);
        Intent location = shadowOf(a).getNextStartedActivity();
        assertEquals(LocationFilterActivity.class.getName(), location.getComponent().getClassName());
        location(dm);
        shadowOf(a).receiveResult(location, Activity.RESULT_OK, null);

        // Both checks are needed: count(list) and a laid-out child to click.
        until(() -> count(list) == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        next(a, OfferCustomerActivity.class);
    }

    /** Detail and map tabs; apply → an acceptance on the server. */
    @Test
    public void applyToOffer() throws Exception {
        CustomerActivity a = Customer.open();
        category(a.presenter.getDataManager());
        location(a.presenter.getDataManager());
        RecyclerView list = offers(a);
        until(() -> count(list) == 1 && list.getChildCount() == 1);
        // Io work is held on this scheduler, so the offer's locations stay pending and the first
        // map check sees none.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        list.getChildAt(0).performClick();
        OfferCustomerActivity o = next(a, OfferCustomerActivity.class);
        assertEquals("Window cleaning", ((TextView) o.findViewById(R.id.tvTitle)).getText().toString());

        // the map tab opened before the offer's locations come, then again once they are here
        o.setSelectedTabItemId(R.id.itMap);
        Customer.map(o, 0);
        // The hook is cleared before triggering, so work scheduled afterwards runs normally.
        RxJavaPlugins.setIoSchedulerHandler(null);
        io.triggerActions();
        until(() -> o.presenter.getLocations().size() == 1);
        o.setSelectedTabItemId(R.id.itMap);
        Customer.map(o, 1);

        o.setSelectedTabItemId(R.id.itDetail);
        o.findViewById(R.id.fabApply).performClick();
        Customer.yes();
        // Confirming the apply dialog must finish the activity before the server is checked.
        until(o::isFinishing);
        // The first acceptance on the server must point at the offer created in setUp.
        assertEquals(offer, c.server.items("acceptances").get(0).get("offer_id").getAsInt());
    }
}
