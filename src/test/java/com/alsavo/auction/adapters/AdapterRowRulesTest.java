/*
 * Checks two row behaviours: LocationFilterAdapter's selection under the OFFER strategy, and how
 * _setPrice shows a price and its icon. Rows are created, bound and clicked through the adapter's
 * own calls, with no RecyclerView or layout manager.
 */
package com.alsavo.auction.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.alsavo.auction.utils.helper.TextViewHelperKt;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.alsavo.auction.R;
import com.alsavo.auction.data.model.entity.LocationEntity.LocationType;
import com.alsavo.auction.data.model.entity.LocationFilterEntity;
import java.util.Arrays;
import java.util.HashSet;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the list rows show and select: prices, and the location filters a new offer goes out with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdapterRowRulesTest {

    /**
     * The parent uses R.style.AppTheme so inflated rows can resolve the app's theme attributes.
     */
    private final FrameLayout parent = new FrameLayout(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private void click(LocationFilterAdapter adapter, int position) {
        // The view type is asked for that position, so each row is inflated as the adapter would
        // inflate it.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /**
     * Only the id varies; the name is "place " plus the id, for example "place 2".
     */
    private static LocationFilterEntity place(int id) {
        return new LocationFilterEntity(id, "place " + id, "", 50.0, 30.0);
    }

    @Test
    public void offerCustomerPlacesToggleAndContractorPlaceIsSingle() {
        // The listener returns Unit.INSTANCE because a Kotlin function type called from Java must
        // return a value. The selection starts empty.
        LocationFilterAdapter adapter = new LocationFilterAdapter(null, saved -> Unit.INSTANCE, null,
                LocationType.CUSTOMER, new HashSet<>(), SelectionStrategy.OFFER);
        adapter.setItems(Arrays.asList(place(1), place(2), place(3)));

        // Customer places toggle. Clicking 0 and then 1 selects ids 1 and 2, and clicking 0 again
        // leaves only 2, with no single selected location.
        click(adapter, 0);
        click(adapter, 1);
        assertEquals(Arrays.asList(1, 2), ids(adapter));
        click(adapter, 0);
        assertEquals(Arrays.asList(2), ids(adapter));
        assertNull(adapter.getSelectedLocation());

        // With the contractor type, one click replaces the whole selection. Clicking position 2
        // leaves only id 3, which also becomes the selected location.
        adapter.setSelectedLocationType(LocationType.CONTRACTOR);
        click(adapter, 2);
        assertEquals(Arrays.asList(3), ids(adapter));
        assertEquals(3, adapter.getSelectedLocation().getId());
    }

    @Test
    public void priceShowsWholeUnitsAndNoPriceHidesItsIcon() {
        TextView price = new TextView(parent.getContext());
        ImageView icon = new ImageView(parent.getContext());
        TextViewHelperKt._setPrice(price, 99.9f, icon);
        // 99.9 shows as "99", so the fraction is dropped, not rounded up.
        assertEquals("99", price.getText().toString());
        assertEquals(View.VISIBLE, icon.getVisibility());
        // A null price hides both the text and the icon.
        TextViewHelperKt._setPrice(price, null, icon);
        assertEquals(View.GONE, price.getVisibility());
        assertEquals(View.GONE, icon.getVisibility());
    }

    /**
     * Lists the selected ids in getSelected's iteration order, which the assertions compare as
     * ordered lists.
     */
    private static java.util.List<Integer> ids(LocationFilterAdapter adapter) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (LocationFilterEntity e : adapter.getSelected()) ids.add(e.getId());
        return ids;
    }
}
