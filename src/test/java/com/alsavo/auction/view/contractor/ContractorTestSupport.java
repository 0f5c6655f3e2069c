/*
 * Static helpers for the contractor-side tests, kept in static fields that every helper reads.
 * start() launches the server through StandInRunner, gets a customer token over raw HTTP, signs
 * the app in as the contractor and takes a DataManager from a new ContractorPresenter, so it must
 * run before the others. The customer's side then posts tenders and bids through http(), which
 * form-encodes key/value pairs and parses the reply as JSON. item() reads the server's stored
 * records directly, and waitUntil() drives the main looper until the app's asynchronous work has
 * shown its effect.
 */
package com.alsavo.auction.view.contractor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.data.model.entity.CategoryEntity;
import com.alsavo.auction.data.model.entity.LocationEntity;
import com.alsavo.auction.data.model.entity.LocationFilterEntity;
import com.alsavo.auth.AuthorizationManager;
import com.alsavo.standin.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** The stand-in server, the app signed in as the contractor, and the customer's side over HTTP. */
final class ContractorTestSupport {
    static StandInServer server;
    static DataManager dm;
    static String customer;
    static String contractor;
    /**
     * Computed once when the class loads, in epoch seconds, so every tender in a run uses the same
     * base time; for example, the deadline is NOW + 86400, exactly one day later.
     */
    static final int NOW = (int) (System.currentTimeMillis() / 1000);

    static void start() throws IOException {
        server = StandInRunner.startServer();
        customer = token("customer@example.com", "customer1");
        // Blocking on the first emitted item means the sign-in has finished before the next line
        // reads the stored token.
        AuthorizationManager.getInstance().getMDataManager().signIn("contractor@example.com", "contractor1").toBlocking().first();
        contractor = AuthorizationManager.getInstance().getToken();
        // chooseFilters() writes its categories and location filter into this DataManager.
        dm = new ContractorPresenter().getDataManager();
    }

    /** Plumbing (11) chosen among the categories, and a saved location picked for the search. */
    static void chooseFilters() {
        CategoryEntity plumbing = new CategoryEntity(11, "Plumbing", 1, null, null, "#f0f0f0");
        plumbing.setChecked(true);
        // Category 11 is saved checked and 21 unchecked, so the filter holds one chosen and one
        // unchosen category.
        dm.saveCategories(Arrays.asList(plumbing, new CategoryEntity(21, "Apartment cleaning", 2, null, null, "#f0f0f0")));
        dm.saveLocationFilter(new LocationFilterEntity(7, "Home", "Khreshchatyk 1", 50.45, 30.52));
        // The selected id 7 matches the first constructor argument of the location filter saved
        // just above.
        dm.setSelectedLocationFilter(7);
        dm.setSelectedLocationType(LocationEntity.LocationType.CUSTOMER);
    }

    static String token(String login, String password) throws IOException {
        // A null token means no Authorization header is sent; the token is read from the "token"
        // field of the reply object.
        return http(null, "POST", "auth/sign_in", "login", login, "password", password).getAsJsonObject().get("token").getAsString();
    }

    /** The customer's tender in Plumbing at the customer's place, open for a day; returns its id. */
    static int tender(String title) throws IOException {
        // The tender's id comes from this first reply; the location posted next attaches a place
        // with distance 5000, and its reply is discarded.
        int id = http(customer, "POST", "tenders", "category_id", "11", "title", title, "description", "Leaking tap",
                "time", String.valueOf(NOW + 86400), "location_type", "0").getAsJsonObject().get("id").getAsInt();
        http(customer, "POST", "tenders/" + id + "/locations", "title", "Flat", "address", "Khreshchatyk 2",
                "latitude", "50.4501", "longitude", "30.5201", "distance", "5000");
        return id;
    }

    static int bid(String token, int tenderId, String price) throws IOException {
        // The bid is posted as whichever side's token is passed; the price goes as a form string.
        return http(token, "POST", "tenders/" + tenderId + "/bids", "title", "Home", "address", "Khreshchatyk 1",
                "latitude", "50.45", "longitude", "30.52", "price", price).getAsJsonObject().get("id").getAsInt();
    }

    static <T> T get(String token, String path, Class<T> type) throws IOException {
        // No form fields are passed, so http() sends no body, and Gson maps the whole reply JSON
        // onto the given type.
        return new Gson().fromJson(http(token, "GET", path), type);
    }

    /** A form-encoded request; the answer's JSON. */
    static JsonElement http(String token, String method, String path, String... form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (form.length > 0) {
            StringBuilder body = new StringBuilder();
            // form must hold key/value pairs; an odd length throws at form[i + 1]. Only values are
            // URL-encoded, so ("title", "Leaking tap") becomes "title=Leaking+tap", and keys are
            // sent as they are.
            for (int i = 0; i < form.length; i += 2)
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            // setDoOutput must come before getOutputStream; the body is written only when there
            // are fields, so a GET sends none.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // At status 400 or above the error stream is read, so an error reply is still parsed as
        // JSON rather than making getInputStream throw.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The "\A" delimiter makes the whole stream one token; an empty body has no token and
            // is parsed as "{}", an empty object.
            return JsonParser.parseString(s.hasNext() ? s.next() : "{}");
        }
    }

    static JsonObject item(String kind, int id) {
        // A linear scan of the server's stored records of this kind; it returns null when no
        // record has the id.
        for (JsonObject o : server.items(kind)) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads). */
    static void waitUntil(BooleanSupplier condition) {
        // At most 400 rounds, each advancing the looper clock 25 ms and then sleeping 25 ms so the
        // io threads can deliver, which is at least 10 seconds of real sleep before the test
        // fails. The condition is checked only after each idle.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }
}
