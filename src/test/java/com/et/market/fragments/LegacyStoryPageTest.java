package com.et.market.fragments;

import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.article.view.StoryScreen;
import com.et.market.fragments.portfolio.TabScreens;
import com.ixbevan.services.Util;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

/** With a language other than English a list row opens the older story page, which shows the served story and its share buttons. */
@RunWith(RobolectricTestRunner.class)
public class LegacyStoryPageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void listRowOpensTheOlderStoryPage() throws Exception {
        StoryScreen.writeStory(folder.getRoot(), "303", "\"hl\":\"Gold slips\",\"Story\":\"Prices fell in early trade.\"");
        server = TabScreens.start(folder.getRoot());
        // A language other than English is set before any row is opened, so the tap goes to the
        // older story page.
        Util.writeToPrefrences(RuntimeEnvironment.getApplication(), "PREFERENCE_LANGUAGE", "HIN");

        FragmentContainerActivity activity = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"303\",\"hl\":\"Gold slips\"}", "Gold slips");
        View root = activity.getWindow().getDecorView();

        // The story text is waited for before the fragment is checked, so the check runs after the
        // page has loaded.
        waitFor("the story text", root, text("Prices fell in early trade."));
        assertTrue("the older page", activity.getCurrentFragment() instanceof StoryPageFragmentNew);
        waitFor("the headline", root, text("Gold slips"));
        // the story's text lies on the screen under the headline, and its share buttons are there for a finger
        TabScreens.assertTappable(TabScreens.find(root, "Prices fell in early trade."));
        // The four share buttons at the top of the page.
        for (int share : new int[] {R.id.share_whatsapp_top, R.id.share_twitter_top, R.id.share_sms_top, R.id.share_mail_top}) {
            TabScreens.assertTappable(root.findViewById(share));
        }
    }
}
