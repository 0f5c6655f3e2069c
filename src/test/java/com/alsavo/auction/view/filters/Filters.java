package com.alsavo.auction.view.filters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.data.model.entity.CategoryEntity;
import com.alsavo.auction.data.model.entity.LocationFilterEntity;
import com.alsavo.auction.data.model.entity.OfferEntity;
import com.alsavo.auction.data.model.entity.TenderEntity;
import com.alsavo.auction.view.filters.category.CategoryFilterActivityPresenter;
import com.alsavo.auction.view.main.MainActivity;
import com.alsavo.auth.AuthorizationManager;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** Shared steps of the filter tests: the app's DataManager, sign-in, the start chain, waiting, finding views. */
final class Filters {
    private Filters() {}

    /** The app's own DataManager, as the Dagger graph injects it into every presenter. */
    static DataManager dataManager() {
        // A presenter is built only to reach its injected DataManager. Nothing else of it is used.
        return new CategoryFilterActivityPresenter().getDataManager();
    }

    static void signIn(String login, String password) {
        // Blocks until sign-in completes, so later calls run as this user.
        AuthorizationManager.getInstance().mDataManager.signIn(login, password).toBlocking().first();
    }

    /** The screen the app opens caches the server's categories in Room. */
    static void startApp() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the category cache that checkCategory and the category pickers read. Then
        // every activity the start screen queued is drained without being run.
        await(() -> !dataManager().getCategories().isEmpty());
        while (shadowOf(main).getNextStartedActivityForResult() != null) shadowOf(main).getNextStartedActivity();
    }

    /** A customer's tender in a category, placed at a point. */
    static void tender(int categoryId, String title, double lat, double lng) {
        DataManager dm = dataManager();
        // A deadline one day ahead in Unix seconds, e.g. now 1 000 000 000 gives 1 000 086 400.
        int inADay = (int) (System.currentTimeMillis() / 1000) + 86400;
        TenderEntity t = dm.sendTender(categoryId, title, "", inADay, 0).blockingFirst().body();
        // Blocks until the location is posted, so the tender is placed before the test goes on.
        dm.sendTenderLocation(t.getId(), new LocationFilterEntity(0, title, "", lat, lng)).blockingFirst();
    }

    /** A contractor's offer in category 21, placed at a point (type 1: at the contractor's place). */
    static void offer(String title, double lat, double lng) {
        DataManager dm = dataManager();
        int now = (int) (System.currentTimeMillis() / 1000);
        // The offer runs from now until a day later.
        OfferEntity o = dm.sendOffer(21, title, "", now, now + 86400, 1, 100f, 80f, 5).blockingFirst().body();
        dm.sendOfferLocation(o.getId(), new LocationFilterEntity(0, title, "", lat, lng)).blockingFirst();
    }

    /** The user has chosen this category in the category filter before. */
    static void checkCategory(int id) {
        CategoryEntity category = dataManager().getCategory(id);
        // Saving just this one edited entity marks the category checked in the cache.
        category.setChecked(true);
        dataManager().saveCategories(Collections.singletonList(category));
    }

    /** A saved place, as the add-a-place screen stores it; returns its id. */
    static int place(String title, double lat, double lng) {
        dataManager().saveLocationFilter(new LocationFilterEntity(0, title, "", lat, lng));
        List<LocationFilterEntity> all = dataManager().getLocationFilters();
        // The new place is taken to be the last one listed.
        return all.get(all.size() - 1).getId();
    }

    /** Runs the main looper (at least once) until the condition holds (background Rx work included), or fails after 10 s. */
    static void await(BooleanSupplier condition) {
        // The deadline is 10 000 ms from now. The condition is tested only after a pass, so even
        // one that already holds costs a pass.
        long end = System.currentTimeMillis() + 10_000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Advances the main looper 50 ms so posted and delayed tasks run. The sleep gives
            // background threads time to post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        } while (!condition.getAsBoolean());
    }

    /** The shown view whose text is exactly this, or null. */
    static TextView text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text as a finger would: the nearest view with a click listener gets it. */
    static void click(Activity activity, String label) {
        // A label that is not shown gives null here. The loop then climbs to the nearest ancestor
        // that has a click listener.
        View v = text(activity, label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static TextView find(View v, String text) {
        // Exact text only, and only if shown: a hidden view with the same text is skipped. The
        // first match depth-first wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
