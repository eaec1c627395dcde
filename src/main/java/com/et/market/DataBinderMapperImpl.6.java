package com.et.market;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.et.market.databinding.ViewPrimeStoryOutlineWithAuthorBindingImpl;
import com.et.market.databinding.ViewPrimeTopNewsListingHeroStoryBindingImpl;
import com.et.market.databinding.ViewPrimeTopNewsListingNormalStoryBindingImpl;
import com.et.market.databinding.ViewPrimeTopNewsListingNormalStoryWithThemeBindingImpl;
import com.et.market.databinding.ViewReadMoreSingleItemBindingImpl;
import com.et.market.databinding.ViewStockReportBenefitsItemBindingImpl;
import com.et.market.databinding.ViewStockReportFaqItemBindingImpl;
import com.et.market.databinding.ViewStockReportListingHeaderBindingImpl;
import com.et.market.databinding.ViewStockReportPrimeBlockItemBindingImpl;
import com.et.market.databinding.ViewStockReportPrimeFeaturesItemBindingImpl;
import com.et.market.databinding.ViewStockReportSingleBenefitItemBindingImpl;
import com.et.market.databinding.ViewStockReportSubscribedBenefitsItemBindingImpl;
import com.et.market.databinding.ViewStoryImageNewBindingImpl;
import com.et.market.databinding.ViewStoryRelatedCompanyBindingImpl;
import com.et.market.databinding.ViewStorySpotlightBindingImpl;
import com.et.market.databinding.ViewStoryTrendingStockBindingImpl;
import com.et.market.databinding.ViewTabItemTextBindingImpl;
import com.et.market.databinding.ViewWritersOnPanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id to a local id numbered from 1. SparseIntArray.get returns 0 for an absent
   * key, so 0 always means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(218);

  /**
   * Handles local ids 201 to 218, the fifth block of 50. The caller has already rejected a null
   * tag.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 201: {
        // The tag must equal the layout path with the "_0" suffix exactly. A mismatch throws
        // instead of returning null, so a view inflated from a different layout fails loudly.
        if ("layout/view_prime_story_outline_with_author_0".equals(tag)) {
          return new ViewPrimeStoryOutlineWithAuthorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_prime_story_outline_with_author is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/view_prime_top_news_listing_hero_story_0".equals(tag)) {
          return new ViewPrimeTopNewsListingHeroStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_prime_top_news_listing_hero_story is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/view_prime_top_news_listing_normal_story_0".equals(tag)) {
          return new ViewPrimeTopNewsListingNormalStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_prime_top_news_listing_normal_story is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/view_prime_top_news_listing_normal_story_with_theme_0".equals(tag)) {
          return new ViewPrimeTopNewsListingNormalStoryWithThemeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_prime_top_news_listing_normal_story_with_theme is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/view_read_more_single_item_0".equals(tag)) {
          return new ViewReadMoreSingleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_read_more_single_item is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/view_stock_report_benefits_item_0".equals(tag)) {
          return new ViewStockReportBenefitsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_benefits_item is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/view_stock_report_faq_item_0".equals(tag)) {
          return new ViewStockReportFaqItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_faq_item is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/view_stock_report_listing_header_0".equals(tag)) {
          return new ViewStockReportListingHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_listing_header is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/view_stock_report_prime_block_item_0".equals(tag)) {
          return new ViewStockReportPrimeBlockItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_prime_block_item is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/view_stock_report_prime_features_item_0".equals(tag)) {
          return new ViewStockReportPrimeFeaturesItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_prime_features_item is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/view_stock_report_single_benefit_item_0".equals(tag)) {
          return new ViewStockReportSingleBenefitItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_single_benefit_item is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/view_stock_report_subscribed_benefits_item_0".equals(tag)) {
          return new ViewStockReportSubscribedBenefitsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_subscribed_benefits_item is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/view_story_image_new_0".equals(tag)) {
          return new ViewStoryImageNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_story_image_new is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/view_story_related_company_0".equals(tag)) {
          return new ViewStoryRelatedCompanyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_story_related_company is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/view_story_spotlight_0".equals(tag)) {
          return new ViewStorySpotlightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_story_spotlight is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/view_story_trending_stock_0".equals(tag)) {
          return new ViewStoryTrendingStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_story_trending_stock is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/view_tab_item_text_0".equals(tag)) {
          return new ViewTabItemTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_item_text is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/view_writers_on_panel_0".equals(tag)) {
          return new ViewWritersOnPanelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_writers_on_panel is invalid. Received: " + tag);
      }
      // An id that has no case here yields null, which callers read as "no binding".
      default:
        return null;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns one extra mapper beside this one. Capacity 1 matches the single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id never registered reads as 0 and skips all dispatch below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here needs its root tag for the string check. A missing tag is an
      // error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled by helper methods in blocks of 50 ids each.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // For example, local id 201 gives (201 - 1) / 50 = 4 and 200 gives 199 / 50 = 3. Ids above
      // 250 match no branch and fall through to null.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
      }
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
      }
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value as an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null would throw, so an absent key is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The result is whatever InnerBrLookup.sKeys holds for localId.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Only the first view's tag is checked. A null or empty array, or a layout not handled here,
    // skips the check.
    if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // After the check passes, this overload returns null for every input.
    return null;
  }

  /**
   * Nested holder, so the map is built when getLayoutId first reads it, not when the outer class
   * loads. Capacity 218 matches the number of local layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(218);
  }
}
