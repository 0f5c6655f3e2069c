/*
 * Shared fixture for the customer tests. The constructor starts the server, signs the app in as
 * the customer (token me) and gets the contractor's token over REST only. Instance methods send
 * form calls under api/v1/ as either side and build fixtures in a fixed order: a tender, then the
 * contractor's bid on it, then the bid confirmed into a deal. Static helpers drive Robolectric:
 * until() polls the main looper, tab(), map(), next() and open() reach screens, and dialog(),
 * item() and yes() work the latest dialog.
 */
package com.alsavo.auction.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavo.auction.R;
import com.alsavo.auction.base.BaseMapFragment;
import com.alsavo.auction.base.BaseTabActivity;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auth.AuthorizationManager;
import com.alsavo.standin.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup of the customer tests: the stand-in server, the signed-in customer, the other side's calls. */
final class Customer {
    /**
     * A single client shared by every instance; TendersTest also uses it for multipart uploads.
     */
    static final OkHttpClient HTTP = new OkHttpClient();
    final StandInServer server;
    final String me, contractor;

    Customer() throws Exception {
        server = StandInRunner.startServer();
        // Blocking on the first emission ensures getToken() on the next line returns the
        // customer's token.
        AuthorizationManager.getInstance().mDataManager.signIn("customer@example.com", "customer1").toBlocking().first();
        me = AuthorizationManager.getInstance().getToken();
        // The contractor signs in over REST only, so the app itself stays signed in as the
        // customer.
        contractor = call("POST", "auth/sign_in", null, "login", "contractor@example.com", "password", "contractor1")
                .get("token").getAsString();
    }

    /** A REST call as the given side (token), form fields as key, value pairs. */
    JsonElement send(String method, String path, String token, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // kv must hold key/value pairs; an odd count throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder req = new Request.Builder().url(server.baseUrl() + "api/v1/" + path)
                .method(method, method.equals("GET") ? null : form.build());
        if (token != null) req.header("authorization", token);
        // The whole response body is read and parsed; a reply that is not JSON makes the parse
        // throw.
        return JsonParser.parseString(HTTP.newCall(req.build()).execute().body().string());
    }

    JsonObject call(String method, String path, String token, String... kv) throws Exception {
        // Only for replies that are JSON objects; an array reply such as deals/contractor must go
        // through send().
        return send(method, path, token, kv).getAsJsonObject();
    }

    int tender(String title) throws Exception {
        // Category 10, deadline one day from now in epoch seconds, and location type "0"; the
        // location posted next has a 5000 distance.
        int id = call("POST", "tenders", me, "category_id", "10", "title", title, "description", "Paint the walls",
                "time", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "location_type", "0").get("id").getAsInt();
        call("POST", "tenders/" + id + "/locations", me, "title", "Home", "address", "Khreshchatyk 1",
                "latitude", "50.45", "longitude", "30.52", "distance", "5000");
        return id;
    }

    int bid(int tender, String price) throws Exception {
        // Posted with the contractor's token, as the other side of the auction.
        return call("POST", "tenders/" + tender + "/bids", contractor, "title", "Workshop", "address", "Lva Tolstoho 5",
                "latitude", "50.44", "longitude", "30.51", "price", price).get("id").getAsInt();
    }

    /** A confirmed tender deal (its id is the bid's). */
    int deal() throws Exception {
        int bid = bid(tender("Paint the kitchen"), "300");
        // The customer setting the bid's status to "confirmed" turns it into a deal, so the bid id
        // also identifies the deal in item("bids", id).
        call("PUT", "bids/" + bid, me, "status", "confirmed");
        return bid;
    }

    JsonObject item(String kind, int id) {
        for (JsonObject o : server.items(kind)) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    /** Runs the main looper (its clock too) until the condition holds; the app's requests run on RxJava's io threads. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms looper time plus 10 ms real sleep, stopping early once done
        // holds. The final idle runs any work already posted, and the assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Selects a tab and waits for its fragment's view. */
    static View tab(BaseTabActivity a, int tab, Class<?> type) throws InterruptedException {
        a.setSelectedTabItemId(tab);
        // The fragment can be attached before its view is created, so both its type and a non-null
        // view are awaited before requireView().
        until(() -> type.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.flContainer))
                && a.getSupportFragmentManager().findFragmentById(R.id.flContainer).getView() != null);
        return a.getSupportFragmentManager().findFragmentById(R.id.flContainer).requireView();
    }

    /** The map tab's fragment once it is shown with the given number of markers. */
    static BaseMapFragment map(FragmentActivity a, int markers) throws InterruptedException {
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof BaseMapFragment);
        BaseMapFragment map = (BaseMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // The fragment is found first, then its googleMap must be set and show exactly this many
        // markers; a different count keeps the wait going until it fails.
        until(() -> map.googleMap != null && map.googleMap.shownMarkers().size() == markers);
        return map;
    }

    static int count(RecyclerView list) {
        // Returns -1 when no adapter is set yet, so a wait for count 0 is not met before the list
        // is bound.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Starts the activity the given one started last, resumed and visible. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent's string is the failure message, "null" when nothing was started; the intent
        // is removed from the queue.
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(type.getName()));
        // Building the activity with the started intent passes its extras to the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static CustomerActivity open() {
        return Robolectric.buildActivity(CustomerActivity.class).setup().get();
    }

    /** The dialog on screen (the app's dialogs are androidx AlertDialogs). */
    static AlertDialog dialog() {
        // The cast throws if the latest dialog is not an androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void item(int position) {
        // The click goes through the list with a null view, using the position as the row id too.
        dialog().getListView().performItemClick(null, position, position);
    }

    static void yes() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    void stop() {
        server.stop();
    }
}
