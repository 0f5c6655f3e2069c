/*
 * Builds a deal from JSON, makes its QR body with _getQrBody and splits the body on spaces and
 * colons. It then checks that the deal id and the contractor's id sit at the indexes the
 * presenters read.
 */
package com.alsavo.auction.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import com.alsavo.auction.data.model.entity.DealEntity;
import com.google.gson.Gson;
import java.util.List;
import kotlin.text.StringsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The QR a deal screen shows must split back into the ids the other side's deal presenter reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QrBodyTest {

    @Test
    public void contractorBodySplitsIntoTypeDealIdAndUserIdWhereThePresentersReadThem() {
        // The customer's and contractor's ids differ, 7 and 9, so the index check shows which
        // side's id is in the body.
        DealEntity deal = new Gson().fromJson(
                "{\"id\":12,\"type\":\"offer\",\"customer\":{\"id\":\"7\"},\"contractor\":{\"id\":\"9\"}}",
                DealEntity.class);
        // _getQrBody needs an activity, so a plain FragmentActivity is set up.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        String body = BaseFragmentKt._getQrBody(deal, activity);

        // as DealCustomerFragmentPresenter / DealContractorFragmentPresenter.processQrBody parse it
        List<String> params = StringsKt.split(body, new String[] {" ", ":"}, false, 0);
        assertTrue(body.contains("offer"));
        // For this deal, index 4 must hold 12 and index 6 must hold 9, the contractor's id.
        assertEquals(12, Integer.parseInt(params.get(4)));
        assertEquals(9, Integer.parseInt(params.get(6)));
    }
}
