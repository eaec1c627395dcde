package com.et.market.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.util.Utils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import feedserver.FeedServer;

/**
 * Changing the content language: the picker the first home opens saves the choice and restarts the app through
 * Splash, whose home then comes from the feeds the master feed names for that language; the drawer names it. Cancelled,
 * the picker changes nothing and opens again on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageChangeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopFeedServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The next activity started of the class, passing over the others started before it (null: none). */
    private static Intent nextStarted(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        // Every intent read is removed from the queue, including those of other classes, so a
        // later call cannot see them again.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped, as are those for other classes.
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Runs Splash with the intent and opens the container it starts; waits for home's first tab. */
    private static FragmentContainerActivity start(Intent intent, String firstTab) throws InterruptedException {
        Intent started = AppStartTest.launch(intent);
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        // Home shows the feed name "Markets" as "MARKETS", which is why the callers pass the
        // upper-case title.
        TabScreens.waitFor(firstTab, () -> firstTab.equals(AppStartTest.firstTabTitle(activity)));
        return activity;
    }

    @Test
    public void chosenLanguageIsKeptAndTheAppRestartsOnItsFeeds() throws Exception {
        File root = folder.getRoot();
        Application app = RuntimeEnvironment.getApplication();
        TabScreens.serve(root, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\"}");
        TabScreens.serve(root, "https://news.example/rootfeed.cms", "{\"homef\":\"https://news.example/hometabs.cms\"}");
        TabScreens.serve(root, "https://news.example/hometabs.cms", "{\"Item\":[{\"nm\":\"Markets\",\"tn\":\"plain\"}]}");
        // the master feed as the app asks for it in Hindi names the Hindi root feed
        Files.write(new File(root, "news.example/masterfeed_marketsapp.cms?feedtype=etjson&res=" + Utils.getDensityName(app)
                + "&andver=" + Utils.getVersionCode(app) + "&platform=mktandroid&language=HIN").toPath(),
                "{\"root\":\"https://news.example/hin/rootfeed.cms\"}".getBytes(StandardCharsets.UTF_8));
        TabScreens.serve(root, "https://news.example/hin/rootfeed.cms",
                "{\"homef\":\"https://news.example/hin/hometabs.cms\",\"lhs\":\"https://news.example/hin/lhs.cms\"}");
        TabScreens.serve(root, "https://news.example/hin/hometabs.cms", "{\"Item\":[{\"nm\":\"बाज़ार\",\"tn\":\"plain\"}]}");
        TabScreens.serve(root, "https://news.example/hin/lhs.cms", "{\"Item\":[{\"nm\":\"बाज़ार\",\"tn\":\"News\"}]}");
        server = TabScreens.start(root);

        start(new Intent(Intent.ACTION_MAIN), "MARKETS");
        // no language chosen yet: home opens the picker, which the user cancels: nothing restarts
        LangPopUpActivity cancelled = Robolectric.buildActivity(LangPopUpActivity.class, nextStarted(LangPopUpActivity.class)).setup().get();
        TabScreens.tap(cancelled.findViewById(R.id.lang_cancel));
        assertTrue(cancelled.isFinishing());
        // Cancelling starts no Splash, and the chosen language stays unset.
        assertNull("a restart", nextStarted(Splash.class));
        // still none chosen: the next start's home opens the picker again, where the user picks Hindi
        start(new Intent(Intent.ACTION_MAIN), "MARKETS");
        LangPopUpActivity picker = Robolectric.buildActivity(LangPopUpActivity.class, nextStarted(LangPopUpActivity.class)).setup().get();
        View hindi = TabScreens.find(picker.getWindow().getDecorView(), "हिन्दी");
        TabScreens.clickRow(hindi);
        assertTrue(picker.isFinishing());

        Intent restart = nextStarted(Splash.class);
        // The restart clears the task, so no earlier screen remains beneath the new Splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // A first tab of "बाज़ार" shows that home was built from the Hindi root feed's tabs.
        FragmentContainerActivity hindiHome = start(restart, "बाज़ार");
        TabScreens.waitFor("the drawer's language", () -> {
            // The header view may not exist until the drawer is built, so the wait allows for
            // null.
            TextView language = hindiHome.findViewById(R.id.lhs_top_portfolio_language_header_value);
            return language != null && "हिन्दी".contentEquals(language.getText());
        });
        // Once a language is chosen, the restarted home does not open the picker again.
        assertNull("the picker opens again", nextStarted(LangPopUpActivity.class));
    }
}
