package com.alsavo.auction.view.filters;

import static com.alsavo.auction.view.filters.Filters.await;
import static com.alsavo.auction.view.filters.Filters.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.view.contractor.ContractorActivity;
import com.alsavo.auction.view.filters.category.CategoryFilterActivity;
import com.alsavo.standin.StandInServer;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(StandInRunner.class)
public class CategoryFilterTest {
    private StandInServer server;

    /**
     * Stops the server that the test body started with startServer.
     */
    @After
    public void stop() {
        server.stop();
    }

    /** The contractor selects a section's categories in the filter and searches them; they are saved and the tender list reloads with them. */
    @Test
    public void checkedSectionIsSavedAndTheTenderListReloadsWithIt() throws Exception {
        server = StandInRunner.startServer();
        Filters.signIn("customer@example.com", "customer1");
        Filters.tender(11, "Fix the tap", 50.45, 30.52);
        Filters.tender(21, "Clean the flat", 50.45, 30.52);
        Filters.signIn("contractor@example.com", "contractor1");
        Filters.startApp();
        DataManager dm = Filters.dataManager();
        // Both tenders sit on this place's point, so the location filter excludes neither and only
        // the category choice decides which one the reloaded list shows.
        dm.setSelectedLocationFilter(Filters.place("Home", 50.45, 30.52));

        Activity tenders = Robolectric.buildActivity(ContractorActivity.class).setup().get();
        shadowOf(tenders).clickMenuItem(R.id.itCategoriesFilter);
        IntentForResult next = shadowOf(tenders).getNextStartedActivityForResult();
        CategoryFilterActivity filter = Robolectric.buildActivity(CategoryFilterActivity.class, next.intent).setup().get();
        Filters.click(filter, "Cleaning");
        // Tapping the section opens its categories, and the wait holds until one of that section's
        // categories is on screen.
        await(() -> text(filter, "Window washing") != null);
        // Check all, then uncheck all, then Select all leave every category of the section
        // checked, so the final state comes from the last step.
        shadowOf(filter).clickMenuItem(R.id.action_check_all);
        shadowOf(filter).clickMenuItem(R.id.action_uncheck_all);
        Filters.click(filter, "Select all");
        SearchView search = (SearchView) ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // The query narrows only what is shown: the wait below holds once the non-matching row is
        // hidden, yet the stored selection must still hold both ids.
        search.setQuery("wash", false);
        await(() -> text(filter, "Apartment cleaning") == null && text(filter, "Window washing") != null);
        // Leaving by the Up button is what the result code and the stored selection are checked
        // after.
        shadowOf(filter).clickMenuItem(android.R.id.home);

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals(Arrays.asList(21, 22), dm.getSelectedCategories());
        // The result is delivered by hand so the tender list gets it and reloads with the new
        // selection.
        shadowOf(tenders).receiveResult(next.intent, Activity.RESULT_OK, null);
        await(() -> text(tenders, "Clean the flat") != null);
        // Only the category-11 tender must be gone, checked after the wait so the list has already
        // reloaded.
        assertNull(text(tenders, "Fix the tap"));
    }
}
