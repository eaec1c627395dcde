/*
 * Checks the watchlist recommendation on the company page. The @Before method serves the master,
 * root and URL feeds, whose watchlistReco entry turns the offer on with a company-page score of 3
 * and a target score of 3. It also serves the overview, uuid and save-settings feeds, then starts
 * the feed server, which @After stops. The test opens the company page twice through a deep link
 * and expects no offer after the first visit and the offer after the second. It then taps the
 * snackbar's action and polls the device database until the company shows as added.
 */
package com.et.market.company.view;

import static com.et.market.fragments.portfolio.TabScreens.find;
import static com.et.market.fragments.portfolio.TabScreens.serve;
import static com.et.market.fragments.portfolio.TabScreens.shows;
import static com.et.market.fragments.portfolio.TabScreens.start;
import static com.et.market.fragments.portfolio.TabScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.company.helper.ConstantsKt;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.fragments.ServedScreens;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import feedserver.FeedServer;

/**
 * Visits to a company page count towards the watchlist recommendation; once the score reaches
 * the feed's target the page offers the company in a snackbar, whose action adds it to the
 * watchlist kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistRecoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void feeds() throws Exception {
        // Set before the server starts, so it is in place before any screen asks for a feed.
        ServedScreens.retrofitAnswersOnTheMainThread();
        File f = folder.getRoot();
        serve(f, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        serve(f, "https://news.example/rootfeed.cms", "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // With a company-page score of 3 and a target of 3, the test expects the offer on the
        // second visit and not on the first.
        serve(f, "https://news.example/urlfeed.cms", "{\"newCompanyDetails\":{\"overview_url\":\"" + ConstantsKt.OVERVIEW_URL + "\"},"
                + "\"watchlistReco\":{\"status\":\"1\",\"compDetailScore\":\"3\",\"newsScore\":\"1\",\"targetScore\":\"3\"},"
                + "\"settings\":{\"ss\":\"https://news.example/savesettings.cms\"},\"others\":{\"uuid\":\"https://news.example/uuid.cms\"}}");
        // Served at the app's own overview constant, so the page's request finds this body; its
        // full company name is both what visitCompanyPage waits for and what the offer text
        // embeds.
        serve(f, ConstantsKt.OVERVIEW_URL, "{\"companyId\":\"13554\",\"companyName\":\"Acme Steel Ltd\","
                + "\"companyShortName\":\"Acme Steel\",\"nse\":{\"exchangeID\":\"50\",\"current\":\"1234.5\"}}");
        serve(f, "https://news.example/uuid.cms", "{\"status\":\"success\",\"id\":\"uu-1\"}");
        serve(f, "https://news.example/savesettings.cms", "{\"status\":\"success\",\"id\":\"uu-1\"}");
        server = start(f);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Each call builds a new activity from the deep link, so each call counts as one visit; it
     * returns once the header with the full name is shown.
     */
    private static FragmentContainerActivity visitCompanyPage() throws InterruptedException {
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://company/13554");
        View root = activity.getWindow().getDecorView();
        waitFor("the overview header", () -> shows(root, "Acme Steel Ltd"));
        return activity;
    }

    /**
     * Asks DBAdapter whether a dashboard row with id 13554 and type 11 exists, collecting true or
     * false on success and null on failure. It polls until an answer arrives and returns it boxed,
     * so a failed query stays distinguishable.
     */
    private static Boolean isInWatchlist(FragmentContainerActivity activity) throws InterruptedException {
        DBDashboardModel model = new DBDashboardModel();
        model.id = "13554";
        model.type = "11";
        List<Boolean> answer = new ArrayList<>();
        DBAdapter.getInstance().isAddedToDashboard(activity, model, new OnQueryListenerWithoutImageView() {
            @Override public void onQuerySuccess(boolean isExist) { answer.add(isExist); }
            @Override public void onQueryFailed() { answer.add(null); }
        });
        waitFor("the watchlist query", () -> !answer.isEmpty());
        return answer.get(0);
    }

    @Test
    public void secondVisitOffersTheCompanyAndTheOfferAddsItToTheWatchlist() throws Exception {
        // Built from the same string resource with the company's name, so the match follows
        // whatever wording the resource holds.
        String offer = RuntimeEnvironment.getApplication().getString(R.string.add_comp_to_watchlist, "Acme Steel Ltd");
        FragmentContainerActivity first = visitCompanyPage();
        // the earlier visits score 0 of the 3 needed (a visit scores 3): no offer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(shows(first.getWindow().getDecorView(), offer));

        FragmentContainerActivity second = visitCompanyPage();
        View root = second.getWindow().getDecorView();
        waitFor("the watchlist offer", () -> shows(root, offer));
        // The action is looked up in the same parent as the offer's text view, so it is the button
        // of that snackbar.
        TextView action = ((View) find(root, offer).getParent()).findViewById(R.id.action);
        assertEquals(second.getString(R.string.watchlist), action.getText().toString());
        // Before the tap the query must answer false; a null from a failed query also fails this
        // check.
        assertEquals(false, isInWatchlist(second));

        TabScreens.tap(action);
        boolean[] added = {false};
        // Each poll runs a fresh query until it reports true; the supplier cannot throw a checked
        // InterruptedException, so it is rethrown unchecked.
        waitFor("the company in the watchlist", () -> {
            try {
                return added[0] = Boolean.TRUE.equals(isInWatchlist(second));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
