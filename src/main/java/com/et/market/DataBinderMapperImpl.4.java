package com.et.market;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.et.market.databinding.ItemViewRevenueForecastBindingImpl;
import com.et.market.databinding.ItemViewSectionalFeedbackBindingImpl;
import com.et.market.databinding.ItemWritersOnPanelBindingImpl;
import com.et.market.databinding.LayoutCompanyNoInternetConnectionBindingImpl;
import com.et.market.databinding.LayoutErrorSubsBindingImpl;
import com.et.market.databinding.LayoutEsteemedReaderUnitBindingImpl;
import com.et.market.databinding.LayoutForecastTableBindingImpl;
import com.et.market.databinding.LayoutMarketExpertWidgetBindingImpl;
import com.et.market.databinding.LayoutNoDataAvailableBindingImpl;
import com.et.market.databinding.LayoutOverviewViewMoreBindingImpl;
import com.et.market.databinding.LayoutPrimeSingleStoryFragmentBindingImpl;
import com.et.market.databinding.LayoutProgressSubsBindingImpl;
import com.et.market.databinding.LayoutSectionalFeedbackBindingImpl;
import com.et.market.databinding.LayoutSingleStoryFragmentBindingImpl;
import com.et.market.databinding.LayoutUpgradeExtensionErrorBindingImpl;
import com.et.market.databinding.LiveBlogItemViewBindingImpl;
import com.et.market.databinding.MySubscriptionDetailLayoutBindingImpl;
import com.et.market.databinding.MySubscriptionDetailListingBindingImpl;
import com.et.market.databinding.NoInternetLayoutNewBindingImpl;
import com.et.market.databinding.PlanUpgradeBenefitsViewBindingImpl;
import com.et.market.databinding.PlanUpgradeBottomViewBindingImpl;
import com.et.market.databinding.PlanUpgradeDetailsBindingImpl;
import com.et.market.databinding.PlanUpgradeHeaderViewBindingImpl;
import com.et.market.databinding.RecentsRecoNewsBindingImpl;
import com.et.market.databinding.RecosTableRowBindingImpl;
import com.et.market.databinding.StockReportFragmentBindingImpl;
import com.et.market.databinding.StockReportPdfErrorFragmentBindingImpl;
import com.et.market.databinding.StockReportPdfFragmentBindingImpl;
import com.et.market.databinding.StockReportSearchFragmentBindingImpl;
import com.et.market.databinding.StoryTopAdItemViewBindingImpl;
import com.et.market.databinding.SubsLayoutErrorBindingImpl;
import com.et.market.databinding.TopNewsPlaceholderItemViewBindingImpl;
import com.et.market.databinding.ViewAroundTheWebGridItemBindingImpl;
import com.et.market.databinding.ViewCryptoQuizPagerSingleItemBindingImpl;
import com.et.market.databinding.ViewDropCapItemStoryTextBindingImpl;
import com.et.market.databinding.ViewGiftLimitPrimeStoryBindingImpl;
import com.et.market.databinding.ViewGiftPrimeStoryLayoutBindingImpl;
import com.et.market.databinding.ViewHomePrimePlusBigImageBindingImpl;
import com.et.market.databinding.ViewHomePrimePlusBigImageWithThemeBindingImpl;
import com.et.market.databinding.ViewHomePrimePlusHeaderBindingImpl;
import com.et.market.databinding.ViewItemNewsBindingImpl;
import com.et.market.databinding.ViewItemStoryAroundTheWebBindingImpl;
import com.et.market.databinding.ViewItemStoryColAdBindingImpl;
import com.et.market.databinding.ViewItemStoryCommentNewBindingImpl;
import com.et.market.databinding.ViewItemStoryCommentSingleItemBindingImpl;
import com.et.market.databinding.ViewItemStoryContentSigninBindingImpl;
import com.et.market.databinding.ViewItemStoryHeaderBindingImpl;
import com.et.market.databinding.ViewItemStoryImageBindingImpl;
import com.et.market.databinding.ViewItemStoryInstagramFrameBindingImpl;
import com.et.market.databinding.ViewItemStoryMfWidgetBindingImpl;

/**
 * Maps layout ids to their generated binding implementations, validating each view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one layout id in the 101 to 150 block. The id picks the binding
     * class, and the view's tag must then name that same layout, so a view is never wrapped in a
     * binding for a different layout. It returns null when the id is outside this block and throws
     * when the id is known but the tag disagrees. The component argument is passed unchanged to
     * every binding constructor.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
            // Ids run consecutively from 101 to 150, one case per layout. Adding a layout means a
            // new case with its id, its tag literal and its binding class. All three must name the
            // same layout, or every binding of that layout fails at the tag check.
            switch(localizedLayoutId) {
                // Every case has the same shape: compare the tag, construct the binding on a
                // match, otherwise throw. Only the "_0" form of each tag is accepted, so a view
                // whose tag ends in any other suffix reaches the throw.
                case  101: {
                    // The literal sits on the left of equals, so a null tag is never dereferenced.
                    // It fails the match and reaches the throw, whose message then reads
                    // "Received: null". The comparison is exact and case-sensitive, and a tag that
                    // is not a String never matches.
                    if ("layout/item_view_revenue_forecast_0".equals(tag)) {
                        return new ItemViewRevenueForecastBindingImpl(component, view);
                    }
                    // Throwing here keeps a known id with a wrong tag distinct from an unknown id,
                    // which returns null at the end of the method. The message carries the
                    // received tag so the mismatch can be traced to the view that was passed in.
                    throw new IllegalArgumentException("The tag for item_view_revenue_forecast is invalid. Received: " + tag);
                }
                case  102: {
                    if ("layout/item_view_sectional_feedback_0".equals(tag)) {
                        return new ItemViewSectionalFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_view_sectional_feedback is invalid. Received: " + tag);
                }
                case  103: {
                    if ("layout/item_writers_on_panel_0".equals(tag)) {
                        return new ItemWritersOnPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_writers_on_panel is invalid. Received: " + tag);
                }
                case  104: {
                    if ("layout/layout_company_no_internet_connection_0".equals(tag)) {
                        return new LayoutCompanyNoInternetConnectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_company_no_internet_connection is invalid. Received: " + tag);
                }
                case  105: {
                    if ("layout/layout_error_subs_0".equals(tag)) {
                        return new LayoutErrorSubsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_error_subs is invalid. Received: " + tag);
                }
                case  106: {
                    if ("layout/layout_esteemed_reader_unit_0".equals(tag)) {
                        return new LayoutEsteemedReaderUnitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_esteemed_reader_unit is invalid. Received: " + tag);
                }
                case  107: {
                    if ("layout/layout_forecast_table_0".equals(tag)) {
                        return new LayoutForecastTableBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_forecast_table is invalid. Received: " + tag);
                }
                case  108: {
                    if ("layout/layout_market_expert_widget_0".equals(tag)) {
                        return new LayoutMarketExpertWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_market_expert_widget is invalid. Received: " + tag);
                }
                case  109: {
                    if ("layout/layout_no_data_available_0".equals(tag)) {
                        return new LayoutNoDataAvailableBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_data_available is invalid. Received: " + tag);
                }
                case  110: {
                    if ("layout/layout_overview_view_more_0".equals(tag)) {
                        return new LayoutOverviewViewMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_overview_view_more is invalid. Received: " + tag);
                }
                case  111: {
                    if ("layout/layout_prime_single_story_fragment_0".equals(tag)) {
                        return new LayoutPrimeSingleStoryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_prime_single_story_fragment is invalid. Received: " + tag);
                }
                case  112: {
                    if ("layout/layout_progress_subs_0".equals(tag)) {
                        return new LayoutProgressSubsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress_subs is invalid. Received: " + tag);
                }
                // This tag and the one in case 139 share a prefix, but equals needs the whole
                // string. So "layout/view_home_prime_plus_big_image_0" never satisfies case 139,
                // and the themed tag never satisfies this case.
                case  113: {
                    if ("layout/layout_sectional_feedback_0".equals(tag)) {
                        return new LayoutSectionalFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sectional_feedback is invalid. Received: " + tag);
                }
                case  114: {
                    if ("layout/layout_single_story_fragment_0".equals(tag)) {
                        return new LayoutSingleStoryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_single_story_fragment is invalid. Received: " + tag);
                }
                case  115: {
                    if ("layout/layout_upgrade_extension_error_0".equals(tag)) {
                        return new LayoutUpgradeExtensionErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_upgrade_extension_error is invalid. Received: " + tag);
                }
                case  116: {
                    if ("layout/live_blog_item_view_0".equals(tag)) {
                        return new LiveBlogItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_blog_item_view is invalid. Received: " + tag);
                }
                case  117: {
                    if ("layout/my_subscription_detail_layout_0".equals(tag)) {
                        return new MySubscriptionDetailLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_subscription_detail_layout is invalid. Received: " + tag);
                }
                case  118: {
                    if ("layout/my_subscription_detail_listing_0".equals(tag)) {
                        return new MySubscriptionDetailListingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_subscription_detail_listing is invalid. Received: " + tag);
                }
                case  119: {
                    if ("layout/no_internet_layout_new_0".equals(tag)) {
                        return new NoInternetLayoutNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for no_internet_layout_new is invalid. Received: " + tag);
                }
                case  120: {
                    if ("layout/plan_upgrade_benefits_view_0".equals(tag)) {
                        return new PlanUpgradeBenefitsViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_upgrade_benefits_view is invalid. Received: " + tag);
                }
                case  121: {
                    if ("layout/plan_upgrade_bottom_view_0".equals(tag)) {
                        return new PlanUpgradeBottomViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_upgrade_bottom_view is invalid. Received: " + tag);
                }
                case  122: {
                    if ("layout/plan_upgrade_details_0".equals(tag)) {
                        return new PlanUpgradeDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_upgrade_details is invalid. Received: " + tag);
                }
                case  123: {
                    if ("layout/plan_upgrade_header_view_0".equals(tag)) {
                        return new PlanUpgradeHeaderViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_upgrade_header_view is invalid. Received: " + tag);
                }
                case  124: {
                    if ("layout/recents_reco_news_0".equals(tag)) {
                        return new RecentsRecoNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recents_reco_news is invalid. Received: " + tag);
                }
                case  125: {
                    if ("layout/recos_table_row_0".equals(tag)) {
                        return new RecosTableRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recos_table_row is invalid. Received: " + tag);
                }
                // Id and tag are checked as a pair. Id 126 with "layout/stock_report_fragment_0"
                // yields StockReportFragmentBindingImpl. Id 126 with
                // "layout/stock_report_pdf_fragment_0" throws, even though that tag is accepted
                // under id 128.
                case  126: {
                    if ("layout/stock_report_fragment_0".equals(tag)) {
                        return new StockReportFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stock_report_fragment is invalid. Received: " + tag);
                }
                case  127: {
                    if ("layout/stock_report_pdf_error_fragment_0".equals(tag)) {
                        return new StockReportPdfErrorFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stock_report_pdf_error_fragment is invalid. Received: " + tag);
                }
                case  128: {
                    if ("layout/stock_report_pdf_fragment_0".equals(tag)) {
                        return new StockReportPdfFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stock_report_pdf_fragment is invalid. Received: " + tag);
                }
                case  129: {
                    if ("layout/stock_report_search_fragment_0".equals(tag)) {
                        return new StockReportSearchFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stock_report_search_fragment is invalid. Received: " + tag);
                }
                case  130: {
                    if ("layout/story_top_ad_item_view_0".equals(tag)) {
                        return new StoryTopAdItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for story_top_ad_item_view is invalid. Received: " + tag);
                }
                case  131: {
                    if ("layout/subs_layout_error_0".equals(tag)) {
                        return new SubsLayoutErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subs_layout_error is invalid. Received: " + tag);
                }
                case  132: {
                    if ("layout/top_news_placeholder_item_view_0".equals(tag)) {
                        return new TopNewsPlaceholderItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for top_news_placeholder_item_view is invalid. Received: " + tag);
                }
                case  133: {
                    if ("layout/view_around_the_web_grid_item_0".equals(tag)) {
                        return new ViewAroundTheWebGridItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_around_the_web_grid_item is invalid. Received: " + tag);
                }
                case  134: {
                    if ("layout/view_crypto_quiz_pager_single_item_0".equals(tag)) {
                        return new ViewCryptoQuizPagerSingleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_crypto_quiz_pager_single_item is invalid. Received: " + tag);
                }
                case  135: {
                    if ("layout/view_drop_cap_item_story_text_0".equals(tag)) {
                        return new ViewDropCapItemStoryTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_drop_cap_item_story_text is invalid. Received: " + tag);
                }
                case  136: {
                    if ("layout/view_gift_limit_prime_story_0".equals(tag)) {
                        return new ViewGiftLimitPrimeStoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_gift_limit_prime_story is invalid. Received: " + tag);
                }
                case  137: {
                    if ("layout/view_gift_prime_story_layout_0".equals(tag)) {
                        return new ViewGiftPrimeStoryLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_gift_prime_story_layout is invalid. Received: " + tag);
                }
                case  138: {
                    if ("layout/view_home_prime_plus_big_image_0".equals(tag)) {
                        return new ViewHomePrimePlusBigImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_prime_plus_big_image is invalid. Received: " + tag);
                }
                case  139: {
                    if ("layout/view_home_prime_plus_big_image_with_theme_0".equals(tag)) {
                        return new ViewHomePrimePlusBigImageWithThemeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_prime_plus_big_image_with_theme is invalid. Received: " + tag);
                }
                case  140: {
                    if ("layout/view_home_prime_plus_header_0".equals(tag)) {
                        return new ViewHomePrimePlusHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_prime_plus_header is invalid. Received: " + tag);
                }
                case  141: {
                    if ("layout/view_item_news_0".equals(tag)) {
                        return new ViewItemNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_news is invalid. Received: " + tag);
                }
                case  142: {
                    if ("layout/view_item_story_around_the_web_0".equals(tag)) {
                        return new ViewItemStoryAroundTheWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_around_the_web is invalid. Received: " + tag);
                }
                case  143: {
                    if ("layout/view_item_story_col_ad_0".equals(tag)) {
                        return new ViewItemStoryColAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_col_ad is invalid. Received: " + tag);
                }
                case  144: {
                    if ("layout/view_item_story_comment_new_0".equals(tag)) {
                        return new ViewItemStoryCommentNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_comment_new is invalid. Received: " + tag);
                }
                case  145: {
                    if ("layout/view_item_story_comment_single_item_0".equals(tag)) {
                        return new ViewItemStoryCommentSingleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_comment_single_item is invalid. Received: " + tag);
                }
                case  146: {
                    if ("layout/view_item_story_content_signin_0".equals(tag)) {
                        return new ViewItemStoryContentSigninBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_content_signin is invalid. Received: " + tag);
                }
                case  147: {
                    if ("layout/view_item_story_header_0".equals(tag)) {
                        return new ViewItemStoryHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_header is invalid. Received: " + tag);
                }
                case  148: {
                    if ("layout/view_item_story_image_0".equals(tag)) {
                        return new ViewItemStoryImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_image is invalid. Received: " + tag);
                }
                case  149: {
                    if ("layout/view_item_story_instagram_frame_0".equals(tag)) {
                        return new ViewItemStoryInstagramFrameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_instagram_frame is invalid. Received: " + tag);
                }
                case  150: {
                    if ("layout/view_item_story_mf_widget_0".equals(tag)) {
                        return new ViewItemStoryMfWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_mf_widget is invalid. Received: " + tag);
                }
            }
            // Reached only for ids outside 101 to 150, since every case inside the switch either
            // returns or throws. For example, 100 and 151 both land here. A null result means the
            // id is not handled by this method, not that binding failed.
            return null;
        }

}
