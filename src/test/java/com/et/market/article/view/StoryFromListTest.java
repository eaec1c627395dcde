package com.et.market.article.view;

import static com.et.market.article.view.StoryScreen.find;
import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.databinding.ViewItemStoryImageBinding;
import com.et.market.databinding.ViewItemStoryMfWidgetItemBinding;
import com.et.market.fragments.ColumbiaAdFragment;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.ServedScreens;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.managers.FeedManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;

/**
 * A news list's row opens the story pager; its page shows the headline, text, image, quote, video and podcast of the served
 * story, then its related stories and its spotlight, under the bar of the page's actions. A prime home's row opens a pager
 * that also holds the list's full-page ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryFromListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
        // the prime home's list feed is kept in the process: the next case serves items of its own at that address
        FeedManager.getInstance().clearCache();
    }

    @Test
    public void listRowOpensStoryWithItsTextImageQuoteVideoPodcastRelatedStoriesAndSpotlight() throws Exception {
        StoryScreen.writeStory(folder.getRoot(), "101", "\"hl\":\"Markets close higher\","
                + "\"Story\":\"Shares rose for a third day.<br/><img src='https://news.example/p.png'/>"
                + "<quote data-author='A. Writer' data-author-desc='Economist'>Rates will fall</quote>"
                + "<video type='mp4' id='v1' headline='Market wrap' data-caption='Closing bell'></video>"
                + "<audio slikeid='a1' hl='Morning brief' duration='12:30'></audio>\",\"mdu\":\"https://news.example/meta/101\","
                + "\"spotlight\":[{\"title1\":\"In\",\"title2\":\"focus\",\"hl\":\"Rate decision today\",\"wu\":\"https://news.example/focus\"}]");
        TabScreens.serve(folder.getRoot(), "https://news.example/meta/101",
                "{\"nm\":\"Related stories\",\"RelatedStories\":[{\"id\":\"7\",\"hl\":\"Banks rally\"}]}");
        server = TabScreens.start(folder.getRoot());

        View root = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"101\",\"hl\":\"Markets close higher\"}", "Markets close higher")
                .getWindow().getDecorView();

        waitFor("the story text", root, text("Shares rose for a third day"));
        assertTrue("the headline", find(root, text("Markets close higher")));
        // the story's text lies on the screen, and the page's bar offers its actions to a finger
        TabScreens.assertTappable(TabScreens.find(root, "Shares rose for a third day"));
        for (int action : new int[] {R.id.action_share, R.id.action_bookmark, R.id.action_font, R.id.action_comment_count_tv}) {
            TabScreens.assertTappable(root.findViewById(action));
        }
        // Glide decodes the served image only with androidx.exifinterface on the class path; the row is checked
        // for the address it loads
        assertTrue("the story image", find(root, v -> v.getId() == R.id.imgView && v.isShown()
                && DataBindingUtil.getBinding((View) v.getParent()) instanceof ViewItemStoryImageBinding
                && "https://news.example/p.png".equals(((ViewItemStoryImageBinding) DataBindingUtil.getBinding((View) v.getParent())).getImageURL())));
        // the quote and the video the story's text carries, each in its row (the story's list scrolled on to each)
        View row = TabScreens.find(root, "Shares rose for a third day");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView story = (RecyclerView) row.getParent();
        TabScreens.scrollOnTo(story, "the quote", () -> find(root, text("Rates will fall")));
        assertTrue("its author", find(root, text("A. Writer")) && find(root, text("Economist")));
        TabScreens.scrollOnTo(story, "the video", () -> find(root, text("Market wrap")));
        assertTrue("its caption", find(root, text("Closing bell")));
        // the podcast the text carries, then the related stories (from the story's metadata feed) and the spotlight
        for (String shown : new String[] {"Morning brief", "Related stories", "Banks rally", "In focus", "Rate decision today"}) {
            TabScreens.scrollOnTo(story, shown, () -> find(root, text(shown)));
        }
    }

    /** An image tag the story's HTML leaves unclosed shows as the image, the text after it as text. */
    @Test
    public void unclosedImageTagShowsTheImageNotItsMarkup() throws Exception {
        StoryScreen.writeStory(folder.getRoot(), "101", "\"hl\":\"Markets close higher\","
                + "\"Story\":\"Shares rose.<img src='https://news.example/p.png'>Banks led the gains.\"");
        server = TabScreens.start(folder.getRoot());

        View root = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"101\",\"hl\":\"Markets close higher\"}", "Markets close higher")
                .getWindow().getDecorView();

        waitFor("the story text", root, text("Shares rose."));
        assertFalse("the tag as text", find(root, text("img src")));
        waitFor("the image", root, v -> v.getId() == R.id.imgView && v.isShown()
                && DataBindingUtil.getBinding((View) v.getParent()) instanceof ViewItemStoryImageBinding
                && "https://news.example/p.png".equals(((ViewItemStoryImageBinding) DataBindingUtil.getBinding((View) v.getParent())).getImageURL()));
    }

    /** A mutual fund widget's scheme whose fund size is not a number shows "N.A" for it; the story page stays up. */
    @Test
    public void mutualFundWidgetShowsNAForAFundSizeThatIsNotANumber() throws Exception {
        StoryScreen.writeStory(folder.getRoot(), "101", "\"hl\":\"Markets close higher\","
                + "\"Story\":\"Funds gained.<widget type='mf'></widget>\",\"tags\":{\"mf_api\":\"https://news.example/mf/\",\"mf\":\"12\"}");
        TabScreens.serve(folder.getRoot(), "https://news.example/mf/12",
                "{\"topfunds\":[{\"id\":\"9\",\"nameOfScheme\":\"Bluechip Growth\",\"fundSize\":\"NA\",\"r3Year\":\"12.5\"}]}");
        server = TabScreens.start(folder.getRoot());

        View root = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"101\",\"hl\":\"Markets close higher\"}", "Markets close higher")
                .getWindow().getDecorView();

        waitFor("the story text", root, text("Funds gained."));
        waitFor("the scheme's fund size", root, v -> DataBindingUtil.getBinding(v) instanceof ViewItemStoryMfWidgetItemBinding
                && text("Bluechip Growth").test(((ViewItemStoryMfWidgetItemBinding) DataBindingUtil.getBinding(v)).tvFundName)
                && text("N.A").test(((ViewItemStoryMfWidgetItemBinding) DataBindingUtil.getBinding(v)).tvFundSize));
    }

    /** The prime home hands the story pager its whole list: after the tapped story comes a full-page ad, whose page gives up. */
    @Test
    public void theFullPageAdAfterAPrimeHomeStoryStopsItsSpinnerAndOffersARetryWhenNoAdComes() throws Exception {
        StoryScreen.writeStory(folder.getRoot(), "101", "\"hl\":\"Markets close higher\",\"Story\":\"Shares rose.\"");
        TabScreens.serve(folder.getRoot(), "https://news.example/primenav.cms", "{\"Item\":[{\"nm\":\"Top Stories\",\"tn\":\"PrimeHome\","
                + "\"du\":\"https://news.example/primehome.cms\"}]}");
        TabScreens.serve(folder.getRoot(), "https://news.example/primehome.cms", "{\"Item\":[{\"tn\":\"PrimeTopNews\",\"sn\":\"Top Stories\","
                + "\"NewsItem\":[{\"id\":\"101\",\"hl\":\"Markets close higher\",\"layout\":\"1\"},"
                + "{\"id\":\"555\",\"sv\":\"fullpageAd\"}]}]}");
        server = TabScreens.start(folder.getRoot());
        View root = ServedScreens.openLink("etmarketandroidapp://prime/home").getWindow().getDecorView();
        waitFor("the story row", root, text("Markets close higher"));
        TabScreens.clickRowOf(root, "Markets close higher");
        waitFor("the story text", root, text("Shares rose."));

        // a swipe on to the next page, the pager come to rest on it
        ((ViewPager) root.findViewById(R.id.vp_news_detail)).setCurrentItem(1, false);
        waitFor("the retry", root, v -> v.getId() == R.id.retry_button && v.isShown());
        // the retry button says what it does, under the error's text; no empty ad stands beside them
        View retry = root.findViewById(R.id.retry_button);
        TabScreens.assertTappable(retry);
        assertTrue("its word", TabScreens.shows(retry, root.getContext().getString(R.string.try_again_small)));
        assertTrue("the error", find(root, v -> v.getId() == R.id.text_oops && v.isShown()));
        assertFalse("an empty ad", find(root, v -> v.getId() == R.id.ad_tv_title && v.isShown()));
        assertTrue("the spinner stopped", find(root, v -> v.getId() == R.id.ad_progress_bar
                && v.getVisibility() == View.GONE && ((View) v.getParent()).isShown()));
    }

    /** A Colombia ad page in the pager keeps its one ad after a web page opened over the story is closed. */
    @Test
    public void theColombiaAdPageKeepsOneAdWhenTheStoryComesBack() throws Exception {
        StoryScreen.writeStory(folder.getRoot(), "101", "\"hl\":\"Markets close higher\",\"Story\":\"Shares rose.\"");
        TabScreens.serve(folder.getRoot(), "https://news.example/primenav.cms", "{\"Item\":[{\"nm\":\"Top Stories\",\"tn\":\"PrimeHome\","
                + "\"du\":\"https://news.example/primehome.cms\"}]}");
        TabScreens.serve(folder.getRoot(), "https://news.example/primehome.cms", "{\"Item\":[{\"tn\":\"PrimeTopNews\",\"sn\":\"Top Stories\","
                + "\"NewsItem\":[{\"id\":\"101\",\"hl\":\"Markets close higher\",\"layout\":\"1\"},"
                + "{\"id\":\"556\",\"sv\":\"col\"}]}]}");
        server = TabScreens.start(folder.getRoot());
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://prime/home");
        View root = activity.getWindow().getDecorView();
        waitFor("the story row", root, text("Markets close higher"));
        TabScreens.clickRowOf(root, "Markets close higher");
        waitFor("the story text", root, text("Shares rose."));
        ((ViewPager) root.findViewById(R.id.vp_news_detail)).setCurrentItem(1, false);
        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        waitFor("the ad page", root, v -> v.getId() == R.id.list_container);

        CustomWebViewFragment web = new CustomWebViewFragment();
        web.setWebUrl("https://m.news.example/help.cms");
        activity.changeFragment(web);
        TabScreens.waitFor("the web page", () -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) == web);
        activity.onBackPressed();
        TabScreens.waitFor("the story", () -> pager.getView() != null && pager.getView().isShown());

        int ads = -1;
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page instanceof ColumbiaAdFragment) {
                ads = ((ViewGroup) page.getView().findViewById(R.id.list_container)).getChildCount();
            }
        }
        assertEquals(1, ads);
    }
}
