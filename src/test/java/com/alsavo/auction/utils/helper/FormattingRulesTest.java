/*
 * Checks the distance and date helpers the screens use to print values. The default locale and
 * Joda default time zone are set inside each test before formatting, because both decide the
 * output. Expected distance texts are built from LocationHelper.getDistance itself, so only the
 * switch between metres and kilometres and the rounding are tested, not the geometry.
 */
package com.alsavo.auction.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.maps.model.LatLng;
import java.util.Locale;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The distance and date texts the lists and detail screens show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormattingRulesTest {

    @Test
    public void distanceIsWholeMetresBelowAKilometreThenKilometresWithTwoDecimals() {
        // Pins the decimal point, because the kilometre text below is compared with a Locale.US
        // format.
        Locale.setDefault(Locale.US);
        LatLng here = new LatLng(0, 0);
        // At the equator 0.004 degrees of longitude is about 445 m, under a kilometre, so the text
        // is the rounded whole number with its suffix.
        LatLng near = new LatLng(0, 0.004);
        // 0.05 degrees at the equator is about 5.6 km, past the threshold, so the text is the
        // metres divided by 1000 with two decimals.
        LatLng far = new LatLng(0, 0.05);
        long metres = Math.round(LocationHelper.INSTANCE.getDistance(here, near));
        assertEquals(metres + " \u043c", LocationHelper.INSTANCE.getDistanceKilometers(here, near));
        String km = String.format(Locale.US, "%.2f \u043a\u043c", LocationHelper.INSTANCE.getDistance(here, far) / 1000);
        assertEquals(km, LocationHelper.INSTANCE.getDistanceKilometers(here, far));
        // A null start point gives null text instead of throwing.
        assertNull(LocationHelper.INSTANCE.getDistanceKilometers(null, far));
    }

    @Test
    public void secondsFromTheServerPrintAsDayMonthYearAndTime() {
        // Server timestamps are epoch seconds, and the expected strings hold only in UTC.
        DateTimeZone.setDefault(DateTimeZone.UTC);
        assertEquals("13.09.2020, 12:26", ExtentionHelperKt._toDateTimeString(1600000000));
        assertEquals("13.09.2020", ExtentionHelperKt._toDateString(1600000000));
        // Divides by 1000 and drops the remainder: 1600000999 becomes 1600000.
        assertEquals(1600000, ExtentionHelperKt._toSeconds(1600000999L));
    }
}
