/*
 * Checks the Room DAOs of AuctionDatabase on a fresh in-memory database that open creates and
 * close discards around each test. One test covers category filters: the checked flag, the parent
 * link, lookup by id and removeAll. The other covers location filters: ids the database assigns,
 * insertion order, location type, radius and delete by id.
 */
package com.alsavo.auction.data.local.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import com.alsavo.auction.data.model.entity.CategoryEntity;
import com.alsavo.auction.data.model.entity.LocationFilterEntity;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuctionDatabaseTest {
    private AuctionDatabase db;

    @Before
    public void open() {
        // A new in-memory database per test keeps rows from one test out of the next, and
        // allowMainThreadQueries lets the DAOs run synchronously on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AuctionDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void categoriesKeepTheirSelection() {
        CategoryEntity plumbing = new CategoryEntity(3, "Plumbing", null, "icon.png", null, "#00ff00");
        // Only this category is checked, so getSelected must return just its id, 3, and not 7.
        plumbing.setChecked(true);
        db.categoryFilterDao().insert(plumbing);
        db.categoryFilterDao().insert(new CategoryEntity(7, "Cleaning", 3, null, null, "#f0f0f0"));

        assertEquals(Collections.singletonList(3), db.categoryFilterDao().getSelected());
        assertEquals("Cleaning", db.categoryFilterDao().getCategory(7).getTitle());
        // The second category was built with 3 as its parent argument, tying it under the first.
        assertEquals(Integer.valueOf(3), db.categoryFilterDao().getCategory(7).getParentId());
        db.categoryFilterDao().removeAll();
        assertEquals(0, db.categoryFilterDao().getAll().size());
    }

    @Test
    public void locationFiltersGetIdsAndKeepTypeAndRadius() {
        // Both filters are inserted with id 0, and their ids are read back from getAll rather than
        // assumed.
        db.locFilterDao().insert(new LocationFilterEntity(0, "Home", "Khreshchatyk 1", 50.45, 30.52).withLocationType(0).withPlusRadius());
        db.locFilterDao().insert(new LocationFilterEntity(0, "Work", "Lva Tolstoho 5", 50.44, 30.51));

        LocationFilterEntity home = db.locFilterDao().getAll().get(0);
        assertEquals(Arrays.asList("Home", "Work"), Arrays.asList(home.getTitle(), db.locFilterDao().getAll().get(1).getTitle()));
        // Passes only if the row fetched by id equals the one from getAll, which depends on the
        // entity's equality.
        assertEquals(home, db.locFilterDao().getById(home.getId()));
        // The type was set as the int 0 but comes back as the string "0".
        assertEquals("0", home.getLocationType());
        // withPlusRadius is the only radius step here, and the stored distance must come out as
        // 2000.0.
        assertEquals(2000.0, home.getDistance(), 0.0);
        db.locFilterDao().deleteById(home.getId());
        assertNull(db.locFilterDao().getById(home.getId()));
        assertEquals(1, db.locFilterDao().getAll().size());
    }
}
