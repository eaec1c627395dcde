package com.et.market.databinding;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The job: the list screens' item views are bound through their bindings' variables and show
 * what they were given (one item view of each kind, grouped by the screen that lists them).
 */
@RunWith(RobolectricTestRunner.class)
public class ListItemBindingsTest {

  private LayoutInflater inflater;
  private ViewGroup parent;

  @Before
  public void setUp() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    activity.setTheme(R.style.AppTheme);
    inflater = LayoutInflater.from(activity);
    parent = new FrameLayout(activity);
    activity.setContentView(parent);
  }

  @Test
  public void companyPageItemsShowTheirValues() {
    CompanyCorporateRecentItemBinding recent = inflate(R.layout.company_corporate_recent_item);
    recent.setTitle("Dividend");
    recent.setPurpose("Final dividend Rs 5");
    recent.setDate("12 Aug 2024");
    assertShows(recent, "Dividend", "Final dividend Rs 5", "12 Aug 2024");
  }

  @Test
  public void storyPageItemsShowTheirValues() {
    ViewItemStoryImageBinding image = inflate(R.layout.view_item_story_image);
    image.setAgency("PTI");
    image.setCaption("Trading floor");
    assertShows(image, "PTI");

    ViewItemStoryTextQuoteBackgroundBinding quote = inflate(R.layout.view_item_story_text_quote_background);
    quote.setAuthorName("A. Writer");
    quote.setAuthorDesc("Economist");
    assertShows(quote, "A. Writer", "Economist");

    ViewItemStoryVideoBinding video = inflate(R.layout.view_item_story_video);
    video.setHeading("Market wrap");
    video.setCaption("Closing bell");
    assertShows(video, "Market wrap", "Closing bell");

    ViewItemStoryPodcastBinding podcast = inflate(R.layout.view_item_story_podcast);
    podcast.setHeadLine("Morning brief");
    podcast.setDuration("12:30");
    podcast.setListen("Listen");
    podcast.setIsDurationVisible(true);
    assertShows(podcast, "Morning brief", "12:30", "Listen");

    ViewItemStoryHeaderBinding header = inflate(R.layout.view_item_story_header);
    header.setStoryHeadline("Sensex ends higher");
    header.setStorySection1("Markets");
    header.setStoryCaption("Brokers at work");
    assertShows(header, "Sensex ends higher", "MARKETS", "Brokers at work");

    ViewStorySpotlightBinding spotlight = inflate(R.layout.view_story_spotlight);
    spotlight.setSpotlightHl("In focus");
    spotlight.setSpotlightInnerText("Rate decision today");
    assertShows(spotlight, "In focus", "Rate decision today");

    ViewItemStoryRelatedNewsBinding related = inflate(R.layout.view_item_story_related_news);
    related.setRelatedNewsHeaderName("Related stories");
    assertShows(related, "Related stories");
  }

  @Test
  public void primeListingItemsShowTheirValues() {
    ViewPrimeListingSectionHeaderItemViewBinding header = inflate(R.layout.view_prime_listing_section_header_item_view);
    header.setHeading("Top stories");
    assertShows(header, "Top stories");

    ViewHomePrimePlusHeaderBinding section = inflate(R.layout.view_home_prime_plus_header);
    section.setSectionName("Prime plus");
    assertShows(section, "Prime plus");

    ViewPrimeTopNewsListingNormalStoryBinding story = inflate(R.layout.view_prime_top_news_listing_normal_story);
    story.setHeading("Banks rally");
    story.setCategory("Markets");
    story.setSynopsis("Lenders lead the gains");
    story.setReadTimeWithAuthorNameText("5 mins read");
    story.setIsPrime(true);
    story.setIsPrimePlus(false);
    story.setIsFreeRead(false);
    story.setIsplaying(false);
    assertShows(story, "Banks rally", "Markets", "Lenders lead the gains", "5 mins read");

    ViewPrimeTopNewsListingHeroStoryBinding hero = inflate(R.layout.view_prime_top_news_listing_hero_story);
    hero.setHeading("Budget decoded");
    hero.setCategory("Economy");
    hero.setIsFreeRead(false);
    hero.setIsplaying(false);
    hero.setStoryOutlines(new ArrayList<>(Arrays.asList("Tax slabs change", "Capex rises")));
    assertShows(hero, "Budget decoded", "Economy", "Tax slabs change", "Capex rises");

    ViewPrimeHomeListPanacheItemViewBinding panache = inflate(R.layout.view_prime_home_list_panache_item_view);
    panache.setHeading("Weekend read");
    panache.setCategory("Panache");
    panache.setMinsRead("3 mins read");
    assertShows(panache, "Weekend read", "Panache", "3 mins read");

    ItemWritersOnPanelBinding writer = inflate(R.layout.item_writers_on_panel);
    writer.setAuthorName("B. Columnist");
    writer.setDesignation("Editor");
    writer.setDescription("Writes on policy");
    writer.setAbout("About");
    assertShows(writer, "B. Columnist", "Editor", "Writes on policy", "About");
  }

  @Test
  public void stockReportBenefitItemShowsItsValues() {
    ViewStockReportSingleBenefitItemBinding benefit = inflate(R.layout.view_stock_report_single_benefit_item);
    benefit.setTitle("Daily reports");
    benefit.setSubTitle("On 4000 stocks");
    assertShows(benefit, "Daily reports", "On 4000 stocks");
  }

  private <T extends ViewDataBinding> T inflate(int layout) {
    return DataBindingUtil.inflate(inflater, layout, parent, false);
  }

  private void assertShows(ViewDataBinding binding, String... expected) {
    binding.executePendingBindings();
    // rows an adapter adds bind on the next frame once on screen, as in the app's lists
    parent.addView(binding.getRoot());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    List<String> shown = new ArrayList<>();
    collectTexts(binding.getRoot(), shown);
    for (String text : expected) {
      assertTrue(text + " not shown in " + shown, shown.contains(text));
    }
  }

  private static void collectTexts(View view, List<String> out) {
    if (view instanceof TextView) {
      out.add(String.valueOf(((TextView) view).getText()));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
