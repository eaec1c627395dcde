package com.et.market;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.et.market.databinding.ViewItemStoryMfWidgetItemBindingImpl;
import com.et.market.databinding.ViewItemStoryMobileframeBindingImpl;
import com.et.market.databinding.ViewItemStoryMoreFromPartnerBindingImpl;
import com.et.market.databinding.ViewItemStoryMrecAdBindingImpl;
import com.et.market.databinding.ViewItemStoryOutlineAuthorBindingImpl;
import com.et.market.databinding.ViewItemStoryOutlineRowBindingImpl;
import com.et.market.databinding.ViewItemStoryPodcastBindingImpl;
import com.et.market.databinding.ViewItemStoryPrimeBenefitsBindingImpl;
import com.et.market.databinding.ViewItemStoryPrimeBlockLogoutSaleViewBindingImpl;
import com.et.market.databinding.ViewItemStoryPrimeBlockLogoutViewBindingImpl;
import com.et.market.databinding.ViewItemStoryPrimeBlockedSaleViewBindingImpl;
import com.et.market.databinding.ViewItemStoryPrimeBlockedViewBindingImpl;
import com.et.market.databinding.ViewItemStoryPrimeWidgetBindingImpl;
import com.et.market.databinding.ViewItemStoryPrimeWidgetPagerBindingImpl;
import com.et.market.databinding.ViewItemStoryPrimeWidgetPagerItemBindingImpl;
import com.et.market.databinding.ViewItemStoryReadMoreBindingImpl;
import com.et.market.databinding.ViewItemStoryRelatedNewsBindingImpl;
import com.et.market.databinding.ViewItemStorySlideEmbedBindingImpl;
import com.et.market.databinding.ViewItemStorySlideshowEmbedBindingImpl;
import com.et.market.databinding.ViewItemStoryStockReportBenefitsBindingImpl;
import com.et.market.databinding.ViewItemStoryTableBindingImpl;
import com.et.market.databinding.ViewItemStoryTextBindingImpl;
import com.et.market.databinding.ViewItemStoryTextBrandwireBindingImpl;
import com.et.market.databinding.ViewItemStoryTextQuoteBackgroundBindingImpl;
import com.et.market.databinding.ViewItemStoryTextQuoteBindingImpl;
import com.et.market.databinding.ViewItemStoryTextQuoteBoldBindingImpl;
import com.et.market.databinding.ViewItemStoryTwitterBindingImpl;
import com.et.market.databinding.ViewItemStoryVideoBindingImpl;
import com.et.market.databinding.ViewItemTopNewsBindingImpl;
import com.et.market.databinding.ViewItemTopNewsLiveBlogBindingImpl;
import com.et.market.databinding.ViewItemTopNewsPrimeBigImageBindingImpl;
import com.et.market.databinding.ViewItemTopNewsPrimeBindingImpl;
import com.et.market.databinding.ViewMoreFromPartnerGridItemBindingImpl;
import com.et.market.databinding.ViewOverviewNewsBindingImpl;
import com.et.market.databinding.ViewPrimeBenefitItemBindingImpl;
import com.et.market.databinding.ViewPrimeBenefitsSingleItemBindingImpl;
import com.et.market.databinding.ViewPrimeCancelButtonBindingImpl;
import com.et.market.databinding.ViewPrimeCancelTextBindingImpl;
import com.et.market.databinding.ViewPrimeHeaderListenWidgetBindingImpl;
import com.et.market.databinding.ViewPrimeHomeListItemViewBindingImpl;
import com.et.market.databinding.ViewPrimeHomeListPanacheItemViewBindingImpl;
import com.et.market.databinding.ViewPrimeItemListingHeroOutlineRowBindingImpl;
import com.et.market.databinding.ViewPrimeItemStoryHeader2BindingImpl;
import com.et.market.databinding.ViewPrimeItemStoryOutlineRowBindingImpl;
import com.et.market.databinding.ViewPrimeListingCardBindingImpl;
import com.et.market.databinding.ViewPrimeListingCardStoryOutlineBulletedRowBindingImpl;
import com.et.market.databinding.ViewPrimeListingEsteemedReadersBindingImpl;
import com.et.market.databinding.ViewPrimeListingSectionHeaderItemLeftAlignedViewBindingImpl;
import com.et.market.databinding.ViewPrimeListingSectionHeaderItemViewBindingImpl;
import com.et.market.databinding.ViewPrimeListingTopCategoriesBindingImpl;

/**
 * Maps a layout id plus the tag on its root view to the matching binding class. This part covers
 * only ids 151 to 200. Every call builds a new binding instance and nothing is cached, so two
 * calls for the same view give two separate bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns the binding for internalId when tag names the layout that id stands for. If the id is
   * in range but the tag names any other layout, it throws IllegalArgumentException. For any id
   * outside 151 to 200 it returns null, so a null result means "not handled here" and not "bad
   * tag". For example, id 172 with tag "layout/view_item_story_text_0" gives a
   * ViewItemStoryTextBindingImpl. The same id with "layout/view_item_story_table_0" throws, and
   * the message reads "The tag for view_item_story_text is invalid. Received:
   * layout/view_item_story_table_0".
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Case numbers run without gaps from 151 to 200 and follow the alphabetical order of the
    // layout names. Each case either returns or throws, so no case falls through into the next
    // one.
    switch(internalId) {
          // Every case compares with the string literal on the left. A null tag therefore makes
          // equals return false and leads to the IllegalArgumentException, not a
          // NullPointerException, and the message then ends in "Received: null". The whole tag
          // must match, including the "layout/" prefix and the trailing "_0". The same layout name
          // with any other suffix is rejected.
          case  151: {
            if ("layout/view_item_story_mf_widget_item_0".equals(tag)) {
              return new ViewItemStoryMfWidgetItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_mf_widget_item is invalid. Received: " + tag);
          }
          case  152: {
            if ("layout/view_item_story_mobileframe_0".equals(tag)) {
              return new ViewItemStoryMobileframeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_mobileframe is invalid. Received: " + tag);
          }
          case  153: {
            if ("layout/view_item_story_more_from_partner_0".equals(tag)) {
              return new ViewItemStoryMoreFromPartnerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_more_from_partner is invalid. Received: " + tag);
          }
          case  154: {
            if ("layout/view_item_story_mrec_ad_0".equals(tag)) {
              return new ViewItemStoryMrecAdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_mrec_ad is invalid. Received: " + tag);
          }
          case  155: {
            if ("layout/view_item_story_outline_author_0".equals(tag)) {
              return new ViewItemStoryOutlineAuthorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_outline_author is invalid. Received: " + tag);
          }
          case  156: {
            if ("layout/view_item_story_outline_row_0".equals(tag)) {
              return new ViewItemStoryOutlineRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_outline_row is invalid. Received: " + tag);
          }
          case  157: {
            if ("layout/view_item_story_podcast_0".equals(tag)) {
              return new ViewItemStoryPodcastBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_podcast is invalid. Received: " + tag);
          }
          case  158: {
            if ("layout/view_item_story_prime_benefits_0".equals(tag)) {
              return new ViewItemStoryPrimeBenefitsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_benefits is invalid. Received: " + tag);
          }
          case  159: {
            if ("layout/view_item_story_prime_block_logout_sale_view_0".equals(tag)) {
              return new ViewItemStoryPrimeBlockLogoutSaleViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_block_logout_sale_view is invalid. Received: " + tag);
          }
          case  160: {
            if ("layout/view_item_story_prime_block_logout_view_0".equals(tag)) {
              return new ViewItemStoryPrimeBlockLogoutViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_block_logout_view is invalid. Received: " + tag);
          }
          case  161: {
            if ("layout/view_item_story_prime_blocked_sale_view_0".equals(tag)) {
              return new ViewItemStoryPrimeBlockedSaleViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_blocked_sale_view is invalid. Received: " + tag);
          }
          case  162: {
            if ("layout/view_item_story_prime_blocked_view_0".equals(tag)) {
              return new ViewItemStoryPrimeBlockedViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_blocked_view is invalid. Received: " + tag);
          }
          case  163: {
            if ("layout/view_item_story_prime_widget_0".equals(tag)) {
              return new ViewItemStoryPrimeWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_widget is invalid. Received: " + tag);
          }
          case  164: {
            if ("layout/view_item_story_prime_widget_pager_0".equals(tag)) {
              return new ViewItemStoryPrimeWidgetPagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_widget_pager is invalid. Received: " + tag);
          }
          case  165: {
            if ("layout/view_item_story_prime_widget_pager_item_0".equals(tag)) {
              return new ViewItemStoryPrimeWidgetPagerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_widget_pager_item is invalid. Received: " + tag);
          }
          case  166: {
            if ("layout/view_item_story_read_more_0".equals(tag)) {
              return new ViewItemStoryReadMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_read_more is invalid. Received: " + tag);
          }
          case  167: {
            if ("layout/view_item_story_related_news_0".equals(tag)) {
              return new ViewItemStoryRelatedNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_related_news is invalid. Received: " + tag);
          }
          // This tag and the one in case 165 share the prefix
          // "view_item_story_prime_widget_pager". Because equals compares the full string, a pager
          // item tag sent with id 164 throws and does not build the pager binding.
          case  168: {
            if ("layout/view_item_story_slide_embed_0".equals(tag)) {
              return new ViewItemStorySlideEmbedBindingImpl(component, view);
            }
            // "slide_embed" and "slideshow_embed" in case 169 differ only in the middle of the
            // name. Each id accepts only its own tag.
            throw new IllegalArgumentException("The tag for view_item_story_slide_embed is invalid. Received: " + tag);
          }
          case  169: {
            if ("layout/view_item_story_slideshow_embed_0".equals(tag)) {
              // Cases 172 to 176 are all text layouts whose names start with
              // "view_item_story_text". An id paired with a sibling's tag throws, and the message
              // names the layout that the id expected.
              return new ViewItemStorySlideshowEmbedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_slideshow_embed is invalid. Received: " + tag);
          }
          case  170: {
            if ("layout/view_item_story_stock_report_benefits_0".equals(tag)) {
              return new ViewItemStoryStockReportBenefitsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_stock_report_benefits is invalid. Received: " + tag);
          }
          case  171: {
            if ("layout/view_item_story_table_0".equals(tag)) {
              return new ViewItemStoryTableBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_table is invalid. Received: " + tag);
          }
          case  172: {
            if ("layout/view_item_story_text_0".equals(tag)) {
              return new ViewItemStoryTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_text is invalid. Received: " + tag);
          }
          case  173: {
            if ("layout/view_item_story_text_brandwire_0".equals(tag)) {
              return new ViewItemStoryTextBrandwireBindingImpl(component, view);
            }
            // The left aligned header in this case and the plain header in case 199 share most of
            // their name. Each id builds only its own binding class.
            throw new IllegalArgumentException("The tag for view_item_story_text_brandwire is invalid. Received: " + tag);
          }
          case  174: {
            if ("layout/view_item_story_text_quote_0".equals(tag)) {
              return new ViewItemStoryTextQuoteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_text_quote is invalid. Received: " + tag);
          }
          case  175: {
            if ("layout/view_item_story_text_quote_background_0".equals(tag)) {
              return new ViewItemStoryTextQuoteBackgroundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_text_quote_background is invalid. Received: " + tag);
          }
          case  176: {
            if ("layout/view_item_story_text_quote_bold_0".equals(tag)) {
              return new ViewItemStoryTextQuoteBoldBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_text_quote_bold is invalid. Received: " + tag);
          }
          case  177: {
            if ("layout/view_item_story_twitter_0".equals(tag)) {
              return new ViewItemStoryTwitterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_twitter is invalid. Received: " + tag);
          }
          case  178: {
            if ("layout/view_item_story_video_0".equals(tag)) {
              return new ViewItemStoryVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_video is invalid. Received: " + tag);
          }
          case  179: {
            if ("layout/view_item_top_news_0".equals(tag)) {
              return new ViewItemTopNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_top_news is invalid. Received: " + tag);
          }
          case  180: {
            if ("layout/view_item_top_news_live_blog_0".equals(tag)) {
              return new ViewItemTopNewsLiveBlogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_top_news_live_blog is invalid. Received: " + tag);
          }
          case  181: {
            if ("layout/view_item_top_news_prime_0".equals(tag)) {
              return new ViewItemTopNewsPrimeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_top_news_prime is invalid. Received: " + tag);
          }
          case  182: {
            if ("layout/view_item_top_news_prime_big_image_0".equals(tag)) {
              return new ViewItemTopNewsPrimeBigImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_top_news_prime_big_image is invalid. Received: " + tag);
          }
          case  183: {
            if ("layout/view_more_from_partner_grid_item_0".equals(tag)) {
              return new ViewMoreFromPartnerGridItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_more_from_partner_grid_item is invalid. Received: " + tag);
          }
          case  184: {
            if ("layout/view_overview_news_0".equals(tag)) {
              return new ViewOverviewNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_overview_news is invalid. Received: " + tag);
          }
          case  185: {
            if ("layout/view_prime_benefit_item_0".equals(tag)) {
              return new ViewPrimeBenefitItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_benefit_item is invalid. Received: " + tag);
          }
          case  186: {
            if ("layout/view_prime_benefits_single_item_0".equals(tag)) {
              return new ViewPrimeBenefitsSingleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_benefits_single_item is invalid. Received: " + tag);
          }
          case  187: {
            if ("layout/view_prime_cancel_button_0".equals(tag)) {
              return new ViewPrimeCancelButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_cancel_button is invalid. Received: " + tag);
          }
          case  188: {
            if ("layout/view_prime_cancel_text_0".equals(tag)) {
              return new ViewPrimeCancelTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_cancel_text is invalid. Received: " + tag);
          }
          case  189: {
            if ("layout/view_prime_header_listen_widget_0".equals(tag)) {
              return new ViewPrimeHeaderListenWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_header_listen_widget is invalid. Received: " + tag);
          }
          case  190: {
            if ("layout/view_prime_home_list_item_view_0".equals(tag)) {
              return new ViewPrimeHomeListItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_home_list_item_view is invalid. Received: " + tag);
          }
          case  191: {
            if ("layout/view_prime_home_list_panache_item_view_0".equals(tag)) {
              return new ViewPrimeHomeListPanacheItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_home_list_panache_item_view is invalid. Received: " + tag);
          }
          case  192: {
            if ("layout/view_prime_item_listing_hero_outline_row_0".equals(tag)) {
              return new ViewPrimeItemListingHeroOutlineRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_item_listing_hero_outline_row is invalid. Received: " + tag);
          }
          case  193: {
            if ("layout/view_prime_item_story_header_2_0".equals(tag)) {
              return new ViewPrimeItemStoryHeader2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_item_story_header_2 is invalid. Received: " + tag);
          }
          case  194: {
            if ("layout/view_prime_item_story_outline_row_0".equals(tag)) {
              return new ViewPrimeItemStoryOutlineRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_item_story_outline_row is invalid. Received: " + tag);
          }
          case  195: {
            if ("layout/view_prime_listing_card_0".equals(tag)) {
              return new ViewPrimeListingCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_card is invalid. Received: " + tag);
          }
          case  196: {
            if ("layout/view_prime_listing_card_story_outline_bulleted_row_0".equals(tag)) {
              return new ViewPrimeListingCardStoryOutlineBulletedRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_card_story_outline_bulleted_row is invalid. Received: " + tag);
          }
          case  197: {
            if ("layout/view_prime_listing_esteemed_readers_0".equals(tag)) {
              return new ViewPrimeListingEsteemedReadersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_esteemed_readers is invalid. Received: " + tag);
          }
          case  198: {
            if ("layout/view_prime_listing_section_header_item_left_aligned_view_0".equals(tag)) {
              return new ViewPrimeListingSectionHeaderItemLeftAlignedViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_section_header_item_left_aligned_view is invalid. Received: " + tag);
          }
          case  199: {
            if ("layout/view_prime_listing_section_header_item_view_0".equals(tag)) {
              return new ViewPrimeListingSectionHeaderItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_section_header_item_view is invalid. Received: " + tag);
          }
          case  200: {
            if ("layout/view_prime_listing_top_categories_0".equals(tag)) {
              return new ViewPrimeListingTopCategoriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_top_categories is invalid. Received: " + tag);
          }
    }
    // This line is reached only when internalId is outside 151 to 200, because every case inside
    // that range has already returned or thrown.
    return null;
  }

}
