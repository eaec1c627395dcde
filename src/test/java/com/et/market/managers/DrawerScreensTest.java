package com.et.market.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.LangPopUpActivity;
import com.et.market.fragments.BookmarkFragment;
import com.et.market.fragments.LHSFragment;
import com.et.market.fragments.NewsListFragment;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.PrimeTabbedFragment;
import com.et.market.fragments.NewSensexFragment;
import com.et.market.fragments.RecosFragment;
import com.et.market.fragments.UlipFragmentNew;
import com.et.market.fragments.MoversFragmentNew;
import com.et.market.fragments.ForexFragmentNew;
import com.et.market.fragments.MutualFundFragmentNew;
import com.et.market.fragments.CommodityFragmentNew;
import com.et.market.fragments.IndicesFragment;
import com.et.market.fragments.IPOSFragment;
import com.et.market.fragments.SectorsFragment;
import com.et.market.fragments.ETFsFragment;
import com.et.market.fragments.ListedBondsFragment;
import com.et.market.fragments.TabbedFragment;
import com.et.market.fragments.DailyBriefFragment;
import com.et.market.fragments.NotificationHubFragment;
import com.et.market.fragments.SettingsFragment;
import com.et.market.models.SectionItem;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The drawer's modules: a section click goes through SectionManager.handleSectionClicked into the shell. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    private ActivityController<FragmentContainerActivity> controller;
    private FragmentContainerActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private Fragment open(String template) {
        return open(null, template);
    }

    private Fragment open(String parentTemplate, String template) {
        SectionItem item = new SectionItem();
        item.setTemplateName(template);
        item.setName(template);
        item.setDefaultName(template);
        SectionItem parent = null;
        if (parentTemplate != null) {
            parent = new SectionItem();
            parent.setTemplateName(parentTemplate);
            parent.setName(parentTemplate);
            ArrayList<SectionItem> children = new ArrayList<>();
            children.add(item);
            parent.setSectionItems(children);
        }
        SectionManager.getInstance().handleSectionClicked(activity, parent, item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void drawerHoldsTheLeftMenu() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.left_drawer);
        assertTrue(String.valueOf(f), f instanceof LHSFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void bookmarks() {
        Fragment f = open("Bookmarks");
        assertTrue(String.valueOf(f), f instanceof BookmarkFragment);
        // The saved list is read from the database on opening; the spinner is gone once it is shown.
        assertEquals(View.GONE, f.getView().findViewById(R.id.list_progressBar).getVisibility());
    }

    @Test
    public void notificationHub() {
        Fragment f = open("Notification");
        assertTrue(String.valueOf(f), f instanceof NotificationHubFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void brief() {
        Fragment f = open("Brief");
        assertTrue(String.valueOf(f), f instanceof DailyBriefFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void settings() {
        Fragment f = open("Settings");
        assertTrue(String.valueOf(f), f instanceof SettingsFragment);
        TextView language = f.getView().findViewById(R.id.tv_settings_language_value);
        assertEquals(activity.getString(R.string.settings_language_default), language.getText().toString());
        f.getView().findViewById(R.id.ll_settings_language).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LangPopUpActivity.class.getName(), started.getComponent().getClassName());
    }
    @Test
    public void newsListUnderHome() {
        Fragment f = open("Home", "News");
        assertTrue(String.valueOf(f), f instanceof NewsListFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void webUnderHome() {
        Fragment f = open("Home", "web");
        assertTrue(String.valueOf(f), f instanceof CustomWebViewFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void primeHome() {
        Fragment f = open("PrimeHome");
        assertTrue(String.valueOf(f), f instanceof PrimeTabbedFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void sensex() {
        Fragment f = open("Sensex");
        assertTrue(String.valueOf(f), f instanceof NewSensexFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void recos() {
        Fragment f = open("Recos");
        assertTrue(String.valueOf(f), f instanceof RecosFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void ulip() {
        Fragment f = open("ULIP");
        assertTrue(String.valueOf(f), f instanceof UlipFragmentNew);
        assertTrue(f.getView() != null);
    }

    @Test
    public void moversUnderStocks() {
        Fragment f = open("Stocks", "Gainers");
        assertTrue(String.valueOf(f), f instanceof MoversFragmentNew);
        assertTrue(f.getView() != null);
    }

    @Test
    public void forex() {
        Fragment f = open("Forex", "Currencies");
        assertTrue(String.valueOf(f), f instanceof ForexFragmentNew);
        assertTrue(f.getView() != null);
    }

    @Test
    public void mutualFunds() {
        Fragment f = open("MutualFunds", "Equity");
        assertTrue(String.valueOf(f), f instanceof MutualFundFragmentNew);
        assertTrue(f.getView() != null);
    }

    @Test
    public void commodities() {
        Fragment f = open("Commodities", "CommoditiesOverview");
        assertTrue(String.valueOf(f), f instanceof CommodityFragmentNew);
        assertTrue(f.getView() != null);
    }

    @Test
    public void indices() {
        Fragment f = open("Indices", "All");
        assertTrue(String.valueOf(f), f instanceof IndicesFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void ipo() {
        Fragment f = open("IPO", "Upcoming");
        assertTrue(String.valueOf(f), f instanceof IPOSFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void sectors() {
        Fragment f = open("Sectors", "All");
        assertTrue(String.valueOf(f), f instanceof SectorsFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void etf() {
        Fragment f = open("ETF", "All");
        assertTrue(String.valueOf(f), f instanceof ETFsFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void bonds() {
        Fragment f = open("Bonds", "Listed");
        assertTrue(String.valueOf(f), f instanceof ListedBondsFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void cryptoCorner() {
        Fragment f = open("CryptoCorner");
        assertTrue(String.valueOf(f), f instanceof TabbedFragment);
        assertTrue(f.getView() != null);
    }
}
