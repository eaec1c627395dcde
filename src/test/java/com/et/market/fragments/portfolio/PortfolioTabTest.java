/*
 * Drives the app's Portfolio screens under Robolectric against canned feeds, checking what a
 * signed-out and a signed-in user see and the add, edit, delete and toggle actions on a holding's
 * transactions. Each test starts from the feeds that setup serves from a temporary folder; a test
 * that needs a different answer calls serve again for the same address. It reaches the screens
 * with the chained helpers openHoldings, openHolding and openTransactions, each going one level
 * deeper than the last. Teardown signs out and stops the server, so no session or server is left
 * for the next test.
 */
package com.et.market.fragments.portfolio;

import static com.et.market.fragments.portfolio.TabScreens.clickRowOf;
import static com.et.market.fragments.portfolio.TabScreens.find;
import static com.et.market.fragments.portfolio.TabScreens.findView;
import static com.et.market.fragments.portfolio.TabScreens.open;
import static com.et.market.fragments.portfolio.TabScreens.serve;
import static com.et.market.fragments.portfolio.TabScreens.shows;
import static com.et.market.fragments.portfolio.TabScreens.start;
import static com.et.market.fragments.portfolio.TabScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.managers.FeedManager;
import com.et.market.sso.SSOResponse;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.ixvevel.bottomnav.TILBottomNavigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import feedserver.FeedServer;

/**
 * The footer tab "Portfolio": the native portfolio screen for a signed-out user, the web
 * dashboard with the ticket cookies for a signed-in one; the deep link opens the native
 * screen, which lists the signed-in user's portfolios from the portfolio server.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioTabTest {

    /**
     * The native portfolio screen reads the signed-in user's portfolios from this feed; the row
     * name, its valuation in words and the total value asserted in openHoldings all come from its
     * body.
     */
    private static final String DASHBOARD = "https://pffeeds.newsfeeds.example/mobileservices/MobileDashBoard.json";

    /**
     * Gives each test a fresh folder root, which holds the bodies that serve registers and the
     * server started from it answers.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started at the end of setup and stopped in teardown.
     */
    private FeedServer server;

    /**
     * Every address is served before the server starts; tests that serve again later still change
     * the answer, as the empty history and the late delete address show.
     */
    @Before
    public void feeds() throws Exception {
        // a feed another test of this class cached (the transaction history) is not served to this one
        FeedManager.getInstance().clearCache();
        File f = folder.getRoot();
        // The master feed names the root feed, which names the footer tab feed and the address
        // feed, so the app reaches each one through the feed before it.
        serve(f, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        serve(f, "https://news.example/rootfeed.cms", "{\"ftab\":\"https://news.example/footertabs.cms\",\"ftab_upd\":\"1\","
                + "\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // Portfolio is the third tab here, which is why tapPortfolioTab waits for at least three
        // items and taps position 2.
        serve(f, "https://news.example/footertabs.cms", "{\"Item\":[{\"nm\":\"Markets\",\"dn\":\"Markets\"},"
                + "{\"nm\":\"News\",\"dn\":\"News\"},{\"nm\":\"Portfolio\",\"dn\":\"Portfolio\"}]}");
        // This is the page the signed-in user's tab loads, as the web dashboard test asserts.
        serve(f, "https://news.example/urlfeed.cms", "{\"portfolio\":{\"dashboard_url\":\"https://m.news.example/portfolio/dashboard\"}}");
        // Total value 250000 and the row's words "2.5 Lakh" show on the portfolio list; the stock
        // class value 175000 marks the next level; the id is the one the BUY transaction carries.
        serve(f, DASHBOARD, "{\"dashBoard\":{\"cv\":\"250000\",\"tgla\":\"1200\",\"portfolios\":["
                + "{\"currentValuationInWords\":\"2.5 Lakh\",\"tgla\":\"-1200\","
                + "\"sacd\":{\"cv\":\"175000\",\"tgla\":\"900\"},"
                + "\"portfolio\":{\"name\":\"Long Term\",\"portfolioId\":\"p-7\",\"isdefault\":true}}]}}");
        // One stock, "Beta Metals", is the holding every transaction test taps.
        serve(f, "https://pffeeds.newsfeeds.example/mobileservices/UserAssetClassDetails.json", "{\"portfolioDashBoard\":{\"sacd\":{"
                + "\"cv\":\"175000\",\"tgla\":\"900\",\"stocks\":[{\"qua\":\"10.0\",\"cv\":\"17500\",\"tgla\":\"90\","
                + "\"cld\":{\"companyName2\":\"Beta Metals\",\"lastTradedPrice\":\"1750\",\"equityMasterData\":{\"companyId\":\"2211\"}}}]}}}");
        // BUY 10 at 100, SELL 4 at 120 and a dividend of 5 a share; only the BUY row carries the
        // portfolio, company and transaction ids that the edit and delete forms use.
        serve(f, "https://pffeeds.newsfeeds.example/mobileservices/CompanyTransactionHistory.json", "{\"stockTransactionList\":["
                + "{\"td\":\"2020-01-01\",\"tt\":\"BUY\",\"qua\":\"10\",\"price\":\"100\",\"aseetClass\":\"STOCK\","
                + "\"pid\":\"p-7\",\"companyId\":\"2211\",\"tid\":\"t-1\"},"
                + "{\"td\":\"2020-02-01\",\"tt\":\"SELL\",\"qua\":\"4\",\"price\":\"120\"},"
                + "{\"td\":\"2020-03-01\",\"tt\":\"DIVIDEND\",\"qua\":\"0\",\"price\":\"5\"}]}");
        // The answer to creating a portfolio, awaited by the add card test.
        serve(f, "https://pffeeds.newsfeeds.example/mobileservices/CreatePortfolio.json",
                "{\"portfolio\":{\"portfolioId\":\"p-8\",\"name\":\"Growth\"}}");
        // The delete address is left out here, so a delete fails until a test serves it.
        serve(f, "https://pffeeds.newsfeeds.example/mobileservices/AddStockTransaction.json", "{\"status\":\"ok\"}");
        serve(f, "https://pffeeds.newsfeeds.example/mobileservices/EditStockTransaction.json", "{\"status\":\"ok\"}");
        // The sign-in answer carries the ticket that the web dashboard test expects in a cookie.
        serve(f, "https://sso.example/sso/crossapp/identity/native/verifyLoginOtpPassword",
                "{\"status\":\"SUCCESS\",\"code\":200,\"data\":{\"ssoid\":\"u-81\",\"primaryEmail\":\"asha@mail.example\","
                        + "\"firstName\":\"Asha\",\"ticketId\":\"tkt-5\"}}");
        // The server starts only after every feed above has been served.
        server = start(f);
    }

    /**
     * Signs out after each test so that one test's session does not carry into the next, then
     * stops the server.
     */
    @After
    public void signOutAndStop() throws Exception {
        // An array so the anonymous callbacks can set the flag.
        boolean[] done = {false};
        TILSDKSSOManager.getInstance().signOutUser(RuntimeEnvironment.getApplication(), new TILSDKSSOManager.OnSSOLogout() {
            @Override public void onSSOLogoutSuccess(boolean status) { done[0] = true; }
            @Override public void onSSOLogoutFailed(boolean status) { done[0] = true; }
        });
        // Either callback ends the wait; a failed sign-out counts as done too.
        waitFor("sign-out", () -> done[0]);
        server.stop();
    }

    /**
     * The fragment now shown in the content frame; tests read it again after each step because
     * navigation replaces it.
     */
    private static Fragment content(FragmentContainerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The form scrolled to the view, as a reader scrolls to its button under the fields. */
    private static View scrolledTo(View view) {
        // Asking for the view's own bounds makes scrolling parents bring it on screen; idling the
        // main looper lets that scroll finish before the tap.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * The array holds whichever object a callback delivers, a User or an SSOResponse, so the
     * assertion message shows the failure response when sign-in does not succeed.
     */
    private static void signIn() throws InterruptedException {
        Object[] answer = {null};
        TILSDKSSOManager.getInstance().LoginWithIndiatimes("asha@mail.example", "secret1", new TILSDKSSOManager.OnSSOProcessed() {
            @Override public void onSSOSuccess(User user) { answer[0] = user; }
            @Override public void onSSOFailure(SSOResponse response) { answer[0] = response; }
        });
        waitFor("sign-in", () -> answer[0] != null);
        assertTrue(String.valueOf(answer[0]), TILSDKSSOManager.getInstance().isUserLoggedIn());
    }

    /** Opens the container as the app's start does, then taps the footer tab "Portfolio". */
    private static FragmentContainerActivity tapPortfolioTab() throws InterruptedException {
        // HomePage is the start screen; the tab feed fills the bottom navigation after it opens.
        FragmentContainerActivity activity = open(R.id.HomePage, null);
        TILBottomNavigation tabs = activity.findViewById(R.id.bottom_navigation);
        // The tabs arrive from the footer feed asynchronously, so the test waits for all three
        // before tapping.
        waitFor("the footer tabs", () -> tabs.getItemsCount() >= 3);
        TabScreens.tap(tabs.getViewAtPosition(2));
        // Idling commits the fragment change the tap started.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void signedOutUserGetsTheNativePortfolioScreen() throws Exception {
        // No sign-in happens before this call, so the tab opens for a signed-out user.
        FragmentContainerActivity activity = tapPortfolioTab();
        Fragment shown = content(activity);
        assertTrue(String.valueOf(shown), shown instanceof PortfolioTabbedFragment);
        // The net worth heading marks the native portfolio screen.
        assertTrue(shows(shown.getView(), activity.getString(R.string.MY_NETWORTH)));
        // without a ticket no portfolio is asked for
        assertFalse(shows(shown.getView(), "Long Term"));
    }

    /** The deep link as a signed-in user, then down the portfolio, its stocks and a holding to its transactions. */
    private static FragmentContainerActivity openTransactions() throws InterruptedException {
        // Signs in and goes down through the portfolio list, its stock level and the holding
        // before waiting here.
        FragmentContainerActivity activity = openHolding();
        View root = activity.getWindow().getDecorView();
        // The history loads after the fragment appears, so the wait also needs the BUY row to be
        // on screen.
        waitFor("the transactions", () -> content(activity) instanceof PortfolioTransactionFragment && shows(root, "BUY"));
        return activity;
    }

    /** The same way down to the tap on the holding "Beta Metals". */
    private static FragmentContainerActivity openHolding() throws InterruptedException {
        FragmentContainerActivity activity = openHoldings();
        // The holding row's tap opens its transactions; openTransactions waits for them.
        clickRowOf(activity.getWindow().getDecorView(), "Beta Metals");
        return activity;
    }

    /** The same way down to the list of the portfolio's stocks. */
    private static FragmentContainerActivity openHoldings() throws InterruptedException {
        // Sign-in comes first so the screen has a ticket to request the portfolios with.
        signIn();
        // The Portfolio id stands for the deep link, which opens the native screen even for a
        // signed-in user.
        FragmentContainerActivity activity = open(R.id.Portfolio, null);
        View root = activity.getWindow().getDecorView();
        waitFor("the portfolio row", () -> shows(root, "Long Term"));
        assertTrue(shows(root, "2.5 Lakh"));
        assertTrue(shows(root, "250000"));

        clickRowOf(root, "Long Term");
        // 175000 is the stock class value from the dashboard feed, shown once the level screen has
        // loaded.
        waitFor("the stocks level", () -> content(activity) instanceof PortfolioLevelFragment && shows(root, "175000"));
        // "Stocks" is the asset class row that lists the holdings from the asset class feed.
        clickRowOf(root, "Stocks");
        waitFor("the holding", () -> content(activity) instanceof PortfolioListingContainerFragment && shows(root, "Beta Metals"));
        return activity;
    }

    @Test
    public void aHoldingWhoseHistoryHasNoListOpensItsPageAndTheToggleAnswers() throws Exception {
        // An empty object replaces the history set up for the other tests, so the answer has no
        // transaction list.
        serve(folder.getRoot(), "https://pffeeds.newsfeeds.example/mobileservices/CompanyTransactionHistory.json", "{}");
        FragmentContainerActivity activity = openHolding();
        // With no rows to wait for, the hidden progress view is the sign that the page has
        // finished loading.
        waitFor("the transactions page, loaded", () -> content(activity) instanceof PortfolioTransactionFragment
                && content(activity).getView() != null
                && !content(activity).getView().findViewById(R.id.lltransacionlevelProgress).isShown());

        // With no transactions to toggle, tapping must leave the same transaction page on screen.
        TabScreens.tap(content(activity).getView().findViewById(R.id.change_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(content(activity)), content(activity) instanceof PortfolioTransactionFragment);
    }

    @Test
    public void deepLinkListsThePortfoliosDownToTheTransactionsWhereOneIsAdded() throws Exception {
        FragmentContainerActivity activity = openTransactions();
        View root = activity.getWindow().getDecorView();
        // a dividend counts the shares held on its date: (10 bought - 4 sold) x 5; its row is the list's third
        TabScreens.scrollOnTo(findView(content(activity).getView(), RecyclerView.class), "the dividend", () -> shows(root, "DIVIDEND"));
        // 30.0 is the dividend worked out as (10 - 4) × 5.
        assertTrue(shows(root, "30.0"));

        // a transaction is added from there: every field is needed
        TabScreens.tap(content(activity).getView().findViewById(R.id.ll_main_right));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(content(activity)), content(activity) instanceof AddPortfolioFragment);
        View form = content(activity).getView();
        // The submit button sits below the fields, so it is scrolled into view before the empty
        // form is sent.
        TabScreens.tap(scrolledTo(form.findViewById(R.id.add_stock_submit)));
        waitFor("the refusal", () -> shows(root, activity.getString(R.string.PLEASE_FILL_ALL_THE_FIELDS)));
        // the fields are filled in once the message is read and gone
        waitFor("the refusal to close", () -> !shows(root, activity.getString(R.string.PLEASE_FILL_ALL_THE_FIELDS)));
        ((TextView) form.findViewById(R.id.add_stock_select_date)).setText("2020-04-01");
        ((TextView) form.findViewById(R.id.add_stock_quantity)).setText("5");
        ((TextView) form.findViewById(R.id.add_stock_price)).setText("110");
        // Date, quantity and price are now filled, so this submit goes to the add transaction
        // address.
        TabScreens.tap(scrolledTo(form.findViewById(R.id.add_stock_submit)));
        // After a successful add, the app goes back to the holdings list and shows the success
        // message there.
        waitFor("the holdings again", () -> content(activity) instanceof PortfolioListingContainerFragment
                && shows(root, activity.getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_PORTFOLIO)));
    }

    @Test
    public void anETFSubmittedBeforeItsSchemeListCameIsRefused() throws Exception {
        // the ETF scheme list is not served, so no scheme is known
        FragmentContainerActivity activity = openHoldings();
        View root = activity.getWindow().getDecorView();
        TabScreens.tap(content(activity).getView().findViewById(R.id.ll_main_right));
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.Spinner) content(activity).getView().findViewById(R.id.add_portfolio_spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        View form = content(activity).getView();
        // The ETF form replaces the stock form after the selection, so the test waits for its
        // submit button to appear.
        waitFor("the ETF form", () -> form.findViewById(R.id.add_etf_submit) != null);
        ((TextView) form.findViewById(R.id.add_etf_quantity)).setText("5");
        ((TextView) form.findViewById(R.id.add_etf_price)).setText("110");
        TabScreens.tap(scrolledTo(form.findViewById(R.id.add_etf_submit)));
        waitFor("the refusal", () -> shows(root, activity.getString(R.string.PLEASE_FILL_ALL_THE_FIELDS)));
    }

    @Test
    public void aTransactionOpensFilledInForEditingAndIsSaved() throws Exception {
        FragmentContainerActivity activity = openTransactions();
        View root = activity.getWindow().getDecorView();
        // Switches the rows into edit mode, where each row's cross opens the edit form rather than
        // deleting.
        TabScreens.tap(content(activity).getView().findViewById(R.id.ll_edit_layout));
        shadowOf(Looper.getMainLooper()).idle();
        View buy = find(root, "BUY");
        // Climbs from the "BUY" text to the first ancestor holding a cross, which is that
        // transaction's row.
        while (buy.findViewById(R.id.delete_company_cross) == null) {
            buy = (View) buy.getParent();
        }
        TabScreens.tap(buy.findViewById(R.id.delete_company_cross));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(content(activity)), content(activity) instanceof EditPortfolioFragment);
        View form = content(activity).getView();
        // Quantity 10 and price 100 come from the first history entry, so the form opens filled
        // in.
        assertEquals("10", ((TextView) form.findViewById(R.id.add_stock_quantity)).getText().toString());
        assertEquals("100", ((TextView) form.findViewById(R.id.add_stock_price)).getText().toString());

        ((TextView) form.findViewById(R.id.add_stock_quantity)).setText("12");
        // The quantity is changed from 10 to 12 before saving.
        TabScreens.tap(scrolledTo(form.findViewById(R.id.add_stock_submit)));
        waitFor("the update", () -> shows(root, activity.getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_UPDATED)));
        // Once saved, the app returns to the transactions page.
        assertTrue(String.valueOf(content(activity)), content(activity) instanceof PortfolioTransactionFragment);
    }

    @Test
    public void aDeleteTheServerRefusesHidesNoOtherTransaction() throws Exception {
        // a history longer than the screen, its dividend last; the delete address is not served, so the delete fails
        StringBuilder sells = new StringBuilder();
        // Twelve sells of 0.5 between the BUY and the dividend make the list run past the screen.
        for (int i = 1; i <= 12; i++) {
            sells.append("{\"td\":\"2020-02-").append(10 + i).append("\",\"tt\":\"SELL\",\"qua\":\"0.5\",\"price\":\"120\"},");
        }
        serve(folder.getRoot(), "https://pffeeds.newsfeeds.example/mobileservices/CompanyTransactionHistory.json", "{\"stockTransactionList\":["
                + "{\"td\":\"2020-01-01\",\"tt\":\"BUY\",\"qua\":\"10\",\"price\":\"100\",\"aseetClass\":\"STOCK\","
                + "\"pid\":\"p-7\",\"companyId\":\"2211\",\"tid\":\"t-1\"}," + sells
                + "{\"td\":\"2020-03-01\",\"tt\":\"DIVIDEND\",\"qua\":\"0\",\"price\":\"5\"}]}");
        FragmentContainerActivity activity = openTransactions();
        View root = activity.getWindow().getDecorView();
        // Switches the rows into delete mode, where the cross deletes.
        TabScreens.tap(content(activity).getView().findViewById(R.id.ll_remove_stock));
        View buy = find(root, "BUY");
        while (buy.findViewById(R.id.delete_company_cross) == null) {
            buy = (View) buy.getParent();
        }
        TabScreens.tap(buy.findViewById(R.id.delete_company_cross));
        // The dialog shown during the request closes when the answer comes back, even a failing
        // one.
        waitFor("the delete's answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The dividend must still be below the screen and then be found by scrolling, so the
        // failed delete removed no row.
        assertFalse("the dividend below the screen", shows(root, "DIVIDEND"));
        TabScreens.scrollOnTo(findView(content(activity).getView(), RecyclerView.class), "the dividend", () -> shows(root, "DIVIDEND"));
    }

    @Test
    public void theEditFormLeavesTheChargesBlankRatherThanShowingTheTransactionId() throws Exception {
        FragmentContainerActivity activity = openTransactions();
        View root = activity.getWindow().getDecorView();
        TabScreens.tap(content(activity).getView().findViewById(R.id.ll_edit_layout));
        View buy = find(root, "BUY");
        while (buy.findViewById(R.id.delete_company_cross) == null) {
            buy = (View) buy.getParent();
        }
        TabScreens.tap(buy.findViewById(R.id.delete_company_cross));
        assertTrue(String.valueOf(content(activity)), content(activity) instanceof EditPortfolioFragment);
        // The BUY entry has a transaction id but no charges, and the charges field must stay
        // empty.
        assertEquals("", ((TextView) content(activity).getView().findViewById(R.id.add_stock_totalcharge)).getText().toString());
    }

    @Test
    public void theQuantityToggleShowsAWholeQuantityWhole() throws Exception {
        FragmentContainerActivity activity = openTransactions();
        View root = activity.getWindow().getDecorView();
        // The toggle switches the row column from price to quantity.
        TabScreens.tap(content(activity).getView().findViewById(R.id.change_button));
        View buy = find(root, "BUY");
        while (buy.findViewById(R.id.tv_price_Text) == null) {
            buy = (View) buy.getParent();
        }
        // The BUY quantity "10" from the feed shows as "10.0" after the toggle.
        assertEquals("10.0", ((TextView) buy.findViewById(R.id.tv_price_Text)).getText().toString());
    }

    @Test
    public void theQuantityToggleTakesATransactionWithNoType() throws Exception {
        // The second entry has no "tt" field, so it has no type.
        serve(folder.getRoot(), "https://pffeeds.newsfeeds.example/mobileservices/CompanyTransactionHistory.json", "{\"stockTransactionList\":["
                + "{\"td\":\"2020-01-01\",\"tt\":\"BUY\",\"qua\":\"10\",\"price\":\"100\"},"
                + "{\"td\":\"2020-02-01\",\"qua\":\"4.5\",\"price\":\"120\"}]}");
        FragmentContainerActivity activity = openTransactions();
        View root = activity.getWindow().getDecorView();
        TabScreens.tap(content(activity).getView().findViewById(R.id.change_button));
        // The untyped row has no type text to find it by, so its date is used.
        View untyped = find(root, "2020-02-01");
        while (untyped.findViewById(R.id.tv_price_Text) == null) {
            untyped = (View) untyped.getParent();
        }
        assertEquals("4.5", ((TextView) untyped.findViewById(R.id.tv_price_Text)).getText().toString());
    }

    @Test
    public void aDeleteThatFailsSaysSoAndItsRowCanBeDeletedAgain() throws Exception {
        FragmentContainerActivity activity = openTransactions();
        View root = activity.getWindow().getDecorView();
        TabScreens.tap(content(activity).getView().findViewById(R.id.ll_remove_stock));
        View buy = find(root, "BUY");
        while (buy.findViewById(R.id.delete_company_cross) == null) {
            buy = (View) buy.getParent();
        }
        // Kept so that both taps go to the same row's cross.
        View cross = buy.findViewById(R.id.delete_company_cross);
        // the delete address is not served yet, so the first delete fails
        TabScreens.tap(cross);
        // A failed delete shows the offline message and closes its dialog.
        waitFor("the failure message", () -> shows(root, activity.getString(R.string.SeemsYouAreOffline)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Serving the delete address now lets the second tap on the same cross succeed.
        serve(folder.getRoot(), "https://pffeeds.newsfeeds.example/mobileservices/DeleteStockTransaction.json", "{\"status\":\"ok\"}");
        TabScreens.tap(cross);
        waitFor("the deleted message", () -> shows(root, activity.getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_DELETED_FROM_PORTFOLIO)));
        // After the successful delete the BUY row is gone from the list.
        assertFalse(shows(root, "BUY"));
    }

    @Test
    public void theAddCardCreatesANamedPortfolioAndRefusesABlankName() throws Exception {
        signIn();
        FragmentContainerActivity activity = open(R.id.Portfolio, null);
        View root = activity.getWindow().getDecorView();
        waitFor("the portfolio row", () -> shows(root, "Long Term"));

        // the first card of the list adds a portfolio
        RecyclerView list = findView(content(activity).getView(), RecyclerView.class);
        TabScreens.tap(list.getChildAt(0));
        // The card opens a dialog, which holds the name field and the create button.
        Dialog pop = ShadowDialog.getLatestDialog();
        EditText name = pop.findViewById(R.id.input_watchlist_name);
        // The first tap sends a blank name and must be refused.
        TabScreens.tap(pop.findViewById(R.id.btn_create_watchlist));
        waitFor("the blank name refusal", () -> shows(root, activity.getString(R.string.PORTFOLIO_NAME_CANNOT_BE_BLANK)));

        name.setText("Growth");
        TabScreens.tap(pop.findViewById(R.id.btn_create_watchlist));
        // Once "Growth" is entered, the create address answers and the success message appears.
        waitFor("the created message", () -> shows(root, activity.getString(R.string.PORTFOLIO_HAS_BEEN_SUCCESSFULLY_CREATED)));
    }

    @Test
    public void signedInUserGetsTheWebDashboardWithTheTicket() throws Exception {
        signIn();
        // Signed in before the tap, so the tab opens the web dashboard instead of the native
        // screen.
        FragmentContainerActivity activity = tapPortfolioTab();
        Fragment shown = content(activity);
        assertTrue(String.valueOf(shown), shown instanceof CustomWebViewFragment);
        WebView web = findView(shown.getView(), WebView.class);
        // The page loads after the fragment appears, so the test waits for a loaded address.
        waitFor("the dashboard page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://m.news.example/portfolio/dashboard", shadowOf(web).getLastLoadedUrl());
        // The ticket from the sign-in answer must be set as a cookie for the dashboard page.
        String cookies = CookieManager.getInstance().getCookie("https://m.news.example/portfolio/dashboard");
        assertTrue(cookies, cookies.contains("TicketId=tkt-5"));
    }
}
