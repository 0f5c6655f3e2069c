/*
 * Runs DataManager end to end against a local HTTP server under Robolectric. start builds the real
 * pieces and points them at the server's base URL: a Retrofit client from RetrofitModule, an
 * in-memory Room database and AuthorizationManager. The single test signs in as a customer to post
 * a tender and its location, then signs in as a contractor on the same DataManager to bid on it.
 * Both sign-ins go through the shared AuthorizationManager, so they must happen in that order.
 * stop clears the base-URL property and shuts the server down after each test.
 */
package com.alsavo.auction.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.room.Room;
import com.alsavo.auction.data.local.PrefHelper;
import com.alsavo.auction.data.local.database.AuctionDatabase;
import com.alsavo.auction.data.model.entity.BidEntity;
import com.alsavo.auction.data.model.entity.LocationFilterEntity;
import com.alsavo.auction.data.model.entity.TenderEntity;
import com.alsavo.auction.data.remote.AuctionApi;
import com.alsavo.auction.di.module.RetrofitModule;
import com.alsavo.auth.AuthorizationManager;
import com.alsavo.standin.StandInServer;
import java.util.List;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataManagerServerTest {
    private StandInServer server;
    private DataManager dataManager;

    @Before
    public void start() throws Exception {
        // Port 0 is passed and the real address is read back through baseUrl(), which both the
        // system property and AuthorizationManager.init use.
        server = StandInServer.start(0);
        // Set before any RetrofitModule call below and cleared in stop, so the value does not
        // carry over into other tests in the same JVM.
        System.setProperty("auction.baseUrl", server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        RetrofitModule module = new RetrofitModule();
        OkHttpClient client = module.provideOkHttpClient(module.provideHttpCache(context));
        AuctionApi api = module.provideRetrofit(module.provideGson(), client).create(AuctionApi.class);
        // Main-thread queries are allowed because every DataManager call here is drained with
        // blockingFirst on the test thread.
        AuctionDatabase db = Room.inMemoryDatabaseBuilder(context, AuctionDatabase.class).allowMainThreadQueries().build();
        AuthorizationManager.init(context, server.baseUrl(), "no-google-client");
        dataManager = new DataManager(api, new PrefHelper(context), AuthorizationManager.getInstance(), db);
    }

    @After
    public void stop() {
        System.clearProperty("auction.baseUrl");
        server.stop();
    }

    private void signIn(String login, String password) {
        // Blocks until the sign-in emits once, so every later DataManager call in the test runs
        // under this account's session.
        AuthorizationManager.getInstance().mDataManager.signIn(login, password).toBlocking().first();
    }

    @Test
    public void tenderWithLocationGetsABidWithoutComment() {
        signIn("customer@example.com", "customer1");
        // Epoch seconds, not milliseconds: the current time divided by 1000 plus 86400 puts the
        // tender's deadline one day ahead.
        int inADay = (int) (System.currentTimeMillis() / 1000) + 86400;
        TenderEntity tender = dataManager.sendTender(2, "Fix the tap", "Kitchen tap drips", inADay, 0).blockingFirst().body();
        LocationFilterEntity home = new LocationFilterEntity(0, "Home", "Khreshchatyk 1", 50.45, 30.52);
        // The location is built without a distance, yet the server's reply must carry 1000.
        assertEquals(1000, dataManager.sendTenderLocation(tender.getId(), home).blockingFirst().body().getDistance(), 0.0);
        List<TenderEntity> mine = dataManager.fetchMyTenders().blockingFirst().body();
        assertEquals("Fix the tap", mine.get(0).getTitle());

        signIn("contractor@example.com", "contractor1");
        BidEntity bid = dataManager.sendBidsByTendersId(tender.getId(), "Home", "Khreshchatyk 1", 50.45, 30.52, 300f, null)
                .blockingFirst().body();
        assertNull(bid.getComment());
        List<BidEntity> bids = dataManager.fetchBidsByTenderId(tender.getId()).blockingFirst().body();
        assertEquals(300f, bids.get(0).getPrice(), 0f);
        assertEquals("Petro Contractor", bids.get(0).getContractorProfileEntity().getFullName());
        // After switching to the contractor account, the same call that returned the customer's
        // tender returns an empty list, so "my tenders" follows the signed-in user.
        assertEquals(0, dataManager.fetchMyTenders().blockingFirst().body().size());
    }
}
