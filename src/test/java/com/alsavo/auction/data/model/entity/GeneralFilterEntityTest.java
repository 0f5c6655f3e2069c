/*
 * Checks two pure rules of the model layer without any server or database. GeneralFilterEntity
 * turns its set fields into the query map sent with requests, and DealStatus maps status text from
 * the server back to an enum value.
 */
package com.alsavo.auction.data.model.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeneralFilterEntityTest {

    @Test
    public void queryMapSendsOnlyTheSetFieldsInOrder() {
        // The last argument is null, so the expected map has four keys, and the null field leaves
        // out a fifth.
        GeneralFilterEntity filter = new GeneralFilterEntity("3,7", "both", 50.45, 30.52, null);
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("category_ids", "3,7");
        expected.put("location_type", "both");
        expected.put("latitude", "50.45");
        expected.put("longitude", "30.52");
        assertEquals(expected, filter.getMapFilter());
        // Comparing key lists, not just maps, pins the order: category_ids, location_type,
        // latitude, longitude.
        assertEquals(Arrays.asList("category_ids", "location_type", "latitude", "longitude"),
                Arrays.asList(filter.getMapFilter().keySet().toArray()));
        assertFalse(filter.isLocationNotSet());
        // Coordinates and a radius are set but the location type is null, and that alone makes
        // isLocationNotSet true.
        assertTrue(new GeneralFilterEntity("3", null, 50.0, 30.0, 5.0).isLocationNotSet());
    }

    @Test
    public void dealStatusIgnoresCaseAndRejectsUnknownText() {
        assertEquals(DealStatus.COMPLETED, DealStatus.Companion.getStatus("COMPLETED"));
        // Lower-case text still resolves, so the lookup ignores case.
        assertEquals(DealStatus.CANCELED_BY_TIMEOUT, DealStatus.Companion.getStatus("canceled_by_timeout"));
        // Text matching no constant yields null, not an exception.
        assertEquals(null, DealStatus.Companion.getStatus("paid"));
    }
}
