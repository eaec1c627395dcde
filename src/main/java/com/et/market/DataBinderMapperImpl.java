/*
 * Turns the root view of an inflated layout into its binding object, and answers two more lookups:
 * a tag string to a layout resource id, and a binding variable id to its name. getDataBinder
 * converts the R.layout id into a dense index from 1 to 218 through INTERNAL_LAYOUT_ID_LOOKUP and
 * requires a non-null root tag. It then picks one of five helper methods with (index - 1) / 50,
 * and that helper compares the tag with its expected "layout/<name>_0" string, then either builds
 * the binding class or throws. All three tables are static and are filled only by class
 * initializers; no method here writes to them later. A layout must carry the same index in
 * INTERNAL_LAYOUT_ID_LOOKUP and in a helper's case label, and the same tag string in
 * InnerLayoutIdLookup, or the two directions of lookup disagree. Layouts this mapper does not know
 * give null rather than an exception, and collectDependencies names one further mapper from the
 * base adapters library.
 */
package com.et.market;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.et.market.databinding.ActivityObPlanPageBindingImpl;
import com.et.market.databinding.BackfillMrecAdStoryBindingImpl;
import com.et.market.databinding.ChildItemViewMngAndDecisionBindingImpl;
import com.et.market.databinding.CompanyCorporateActionsGroupItemBindingImpl;
import com.et.market.databinding.CompanyCorporateActionsHeaderItemBindingImpl;
import com.et.market.databinding.CompanyCorporateRecentItemBindingImpl;
import com.et.market.databinding.FragmentCancelSubscriptionBindingImpl;
import com.et.market.databinding.FragmentCancelSubscriptionSubsBindingImpl;
import com.et.market.databinding.FragmentCancelSubscriptionSuccessBindingImpl;
import com.et.market.databinding.FragmentCompanyAboutBindingImpl;
import com.et.market.databinding.FragmentCompanyCorporateActionsBindingImpl;
import com.et.market.databinding.FragmentCompanyFinancialsBindingImpl;
import com.et.market.databinding.FragmentCompanyForecastBindingImpl;
import com.et.market.databinding.FragmentCompanyMfBindingImpl;
import com.et.market.databinding.FragmentCompanyNewsBindingImpl;
import com.et.market.databinding.FragmentCompanyOverviewBindingImpl;
import com.et.market.databinding.FragmentCompanyPeersBindingImpl;
import com.et.market.databinding.FragmentCompanyRecosBindingImpl;
import com.et.market.databinding.FragmentCompanyShareholdingBindingImpl;
import com.et.market.databinding.FragmentCompanyTechnicalBindingImpl;
import com.et.market.databinding.FragmentDialogPrimeDealBindingImpl;
import com.et.market.databinding.FragmentDnsmiBindingImpl;
import com.et.market.databinding.FragmentGooglePlaySubscriptionPlansBindingImpl;
import com.et.market.databinding.FragmentNewCompanyDetailBindingImpl;
import com.et.market.databinding.FragmentPaymentStatusBindingImpl;
import com.et.market.databinding.FragmentPlanExtensionBindingImpl;
import com.et.market.databinding.FragmentPlanUpgradeBindingImpl;
import com.et.market.databinding.FragmentPodcastPlayerBindingImpl;
import com.et.market.databinding.FragmentPrimeGoogleplaySubscriptionBindingImpl;
import com.et.market.databinding.FragmentRestorePurchaseLoginBindingImpl;
import com.et.market.databinding.FragmentSelectPaymentBindingImpl;
import com.et.market.databinding.FragmentStoryPageNewBindingImpl;
import com.et.market.databinding.FragmentSubsCancelFeedbackBindingImpl;
import com.et.market.databinding.FragmentSubscriptionPlansBindingImpl;
import com.et.market.databinding.FragmentTrialExhaustBindingImpl;
import com.et.market.databinding.FragmentUpgradeExtensionLoginBindingImpl;
import com.et.market.databinding.FragmentUpgradeStatusBindingImpl;
import com.et.market.databinding.GroupItemViewMngAndDecisionBindingImpl;
import com.et.market.databinding.ItemMonthlySubsTrialBenefitsBindingImpl;
import com.et.market.databinding.ItemPrimeDealApplyCodeBindingImpl;
import com.et.market.databinding.ItemPrimeDealCodeAppliedBindingImpl;
import com.et.market.databinding.ItemPrimeGiftBlockViewBindingImpl;
import com.et.market.databinding.ItemPrimeGooglePlaySubscriptionBindingImpl;
import com.et.market.databinding.ItemPrimeListingTopCategoryBindingImpl;
import com.et.market.databinding.ItemSelectPaymentCardviewBindingImpl;
import com.et.market.databinding.ItemSubsFreeTrialNewBindingImpl;
import com.et.market.databinding.ItemSubsMonthlyWeeklyViewBindingImpl;
import com.et.market.databinding.ItemSubsTrialBenefitsTextBindingImpl;
import com.et.market.databinding.ItemSubscriptionBottomPartBindingImpl;
import com.et.market.databinding.ItemSubscriptionDealsBannerBindingImpl;
import com.et.market.databinding.ItemSubscriptionFreeTrialNoBindingImpl;
import com.et.market.databinding.ItemSubscriptionFreeTrialParentBindingImpl;
import com.et.market.databinding.ItemSubscriptionHeaderPartBindingImpl;
import com.et.market.databinding.ItemSubscriptionNativeBottomBindingImpl;
import com.et.market.databinding.ItemSubscriptionNativePlansBindingImpl;
import com.et.market.databinding.ItemSubscriptionNativePlansParentBindingImpl;
import com.et.market.databinding.ItemSubscriptionOfferBindingImpl;
import com.et.market.databinding.ItemSubscriptionRestorePurchaseBindingImpl;
import com.et.market.databinding.ItemSubscriptionStockReportsSingleBenefitBindingImpl;
import com.et.market.databinding.ItemViewAboutUsHeaderSummaryBindingImpl;
import com.et.market.databinding.ItemViewAuGenericBindingImpl;
import com.et.market.databinding.ItemViewBuySellSignalBindingImpl;
import com.et.market.databinding.ItemViewCompanyCardMrecAdBindingImpl;
import com.et.market.databinding.ItemViewCompanyMfBindingImpl;
import com.et.market.databinding.ItemViewCompanyMfHeaderBindingImpl;
import com.et.market.databinding.ItemViewCompanyMrecAdBindingImpl;
import com.et.market.databinding.ItemViewCompanyPeersInsightsBindingImpl;
import com.et.market.databinding.ItemViewCompanyPeersRpBindingImpl;
import com.et.market.databinding.ItemViewCompanyPeersSpBindingImpl;
import com.et.market.databinding.ItemViewCompanyShQoqBindingImpl;
import com.et.market.databinding.ItemViewCompanyShTotalBindingImpl;
import com.et.market.databinding.ItemViewCompanyTechnicalAtrBindingImpl;
import com.et.market.databinding.ItemViewCompanyTechnicalBssBindingImpl;
import com.et.market.databinding.ItemViewCompanyTechnicalPaBindingImpl;
import com.et.market.databinding.ItemViewCompanyTechnicalPlBindingImpl;
import com.et.market.databinding.ItemViewCompanyTopAdBindingImpl;
import com.et.market.databinding.ItemViewCompanyWidgetBindingImpl;
import com.et.market.databinding.ItemViewContactUsBindingImpl;
import com.et.market.databinding.ItemViewEarningForecastBindingImpl;
import com.et.market.databinding.ItemViewEmbedBigImageNewsListBindingImpl;
import com.et.market.databinding.ItemViewEmbedImageNewsListBindingImpl;
import com.et.market.databinding.ItemViewFinancialsGenericBindingImpl;
import com.et.market.databinding.ItemViewForecastOverviewBindingImpl;
import com.et.market.databinding.ItemViewHeaderBindingImpl;
import com.et.market.databinding.ItemViewMngAndDecisionBindingImpl;
import com.et.market.databinding.ItemViewNewsAnalysisBindingImpl;
import com.et.market.databinding.ItemViewOverviewAboutUsBindingImpl;
import com.et.market.databinding.ItemViewOverviewFinancialBindingImpl;
import com.et.market.databinding.ItemViewOverviewGenricBindingImpl;
import com.et.market.databinding.ItemViewOverviewHeaderBindingImpl;
import com.et.market.databinding.ItemViewOverviewInsightsBindingImpl;
import com.et.market.databinding.ItemViewOverviewKeyMetricsBindingImpl;
import com.et.market.databinding.ItemViewOverviewPeersBindingImpl;
import com.et.market.databinding.ItemViewOverviewReturnsBindingImpl;
import com.et.market.databinding.ItemViewOverviewTechnicalBindingImpl;
import com.et.market.databinding.ItemViewPaChartBindingImpl;
import com.et.market.databinding.ItemViewPriceForecastBindingImpl;
import com.et.market.databinding.ItemViewProfitAndLossBindingImpl;
import com.et.market.databinding.ItemViewRecosBindingImpl;
import com.et.market.databinding.ItemViewRecosOverviewBindingImpl;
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

/**
 * Holds no instance fields: every table is static, so any number of instances share the same
 * lookups, and each method's result depends only on its arguments and those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource IDs to the internal layout indices used by this mapper.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(218);

    static {
        // Indices start at 1, not 0, because getDataBinder reads the 0 that SparseIntArray.get
        // returns for a missing key as "not handled here". Index 1 routes through (1-1)/50 = 0 to
        // internalGetViewDataBinding0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ob_plan_page, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backfill_mrec_ad_story, 2);
        // Index 3 is one of three mng_and_decision layouts, at indices 3, 38 and 85. Each index
        // accepts only its own tag, so a view inflated from one of them cannot bind through
        // another's id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_item_view_mng_and_decision, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_corporate_actions_group_item, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_corporate_actions_header_item, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_corporate_recent_item, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_subscription, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_subscription_subs, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_subscription_success, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_about, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_corporate_actions, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_financials, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_forecast, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_mf, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_news, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_overview, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_peers, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_recos, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_shareholding, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_technical, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_prime_deal, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dnsmi, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_play_subscription_plans, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_company_detail, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_status, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_extension, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_upgrade, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast_player, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prime_googleplay_subscription, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_purchase_login, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_payment, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_page_new, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subs_cancel_feedback, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_plans, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trial_exhaust, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade_extension_login, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade_status, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_item_view_mng_and_decision, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monthly_subs_trial_benefits, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prime_deal_apply_code, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prime_deal_code_applied, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prime_gift_block_view, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prime_google_play_subscription, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prime_listing_top_category, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_payment_cardview, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subs_free_trial_new, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subs_monthly_weekly_view, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subs_trial_benefits_text, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_bottom_part, 49);
        // Index 50 is the last one the first helper covers, since (50-1)/50 = 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_deals_banner, 50);
        // Index 51 starts the second block: (51-1)/50 = 1 selects internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_free_trial_no, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_free_trial_parent, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_header_part, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_native_bottom, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_native_plans, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_native_plans_parent, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_offer, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_restore_purchase, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_stock_reports_single_benefit, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_about_us_header_summary, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_au_generic, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_buy_sell_signal, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_card_mrec_ad, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_mf, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_mf_header, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_mrec_ad, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_peers_insights, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_peers_rp, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_peers_sp, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_sh_qoq, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_sh_total, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_technical_atr, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_technical_bss, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_technical_pa, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_technical_pl, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_top_ad, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_company_widget, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_contact_us, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_earning_forecast, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_embed_big_image_news_list, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_embed_image_news_list, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_financials_generic, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_forecast_overview, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_header, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_mng_and_decision, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_news_analysis, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_overview_about_us, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_overview_financial, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_overview_genric, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_overview_header, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_overview_insights, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_overview_key_metrics, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_overview_peers, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_overview_returns, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_overview_technical, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_pa_chart, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_price_forecast, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_profit_and_loss, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_recos, 99);
        // (100-1)/50 = 1, so index 100 is still handled by internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_recos_overview, 100);
        // (101-1)/50 = 2 moves index 101 into internalGetViewDataBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_revenue_forecast, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_sectional_feedback, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_writers_on_panel, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_company_no_internet_connection, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_subs, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_esteemed_reader_unit, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_forecast_table, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_expert_widget, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data_available, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overview_view_more, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_prime_single_story_fragment, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_subs, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sectional_feedback, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_story_fragment, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upgrade_extension_error, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_blog_item_view, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_subscription_detail_layout, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_subscription_detail_listing, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_internet_layout_new, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_upgrade_benefits_view, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_upgrade_bottom_view, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_upgrade_details, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_upgrade_header_view, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recents_reco_news, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recos_table_row, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_report_fragment, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_report_pdf_error_fragment, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_report_pdf_fragment, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_report_search_fragment, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_top_ad_item_view, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subs_layout_error, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_news_placeholder_item_view, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_around_the_web_grid_item, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_crypto_quiz_pager_single_item, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_drop_cap_item_story_text, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_limit_prime_story, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_prime_story_layout, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_prime_plus_big_image, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_prime_plus_big_image_with_theme, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_prime_plus_header, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_news, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_around_the_web, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_col_ad, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_comment_new, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_comment_single_item, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_content_signin, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_header, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_image, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_instagram_frame, 149);
        // Index 150 closes the third block, because 149/50 = 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_mf_widget, 150);
        // Index 151 opens the fourth block: 150/50 = 3 selects internalGetViewDataBinding3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_mf_widget_item, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_mobileframe, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_more_from_partner, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_mrec_ad, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_outline_author, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_outline_row, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_podcast, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_prime_benefits, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_prime_block_logout_sale_view, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_prime_block_logout_view, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_prime_blocked_sale_view, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_prime_blocked_view, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_prime_widget, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_prime_widget_pager, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_prime_widget_pager_item, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_read_more, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_related_news, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_slide_embed, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_slideshow_embed, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_stock_report_benefits, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_table, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_text, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_text_brandwire, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_text_quote, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_text_quote_background, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_text_quote_bold, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_twitter, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_video, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_top_news, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_top_news_live_blog, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_top_news_prime, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_top_news_prime_big_image, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_from_partner_grid_item, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_overview_news, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_benefit_item, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_benefits_single_item, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_cancel_button, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_cancel_text, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_header_listen_widget, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_home_list_item_view, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_home_list_panache_item_view, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_item_listing_hero_outline_row, 192);
        // The resource name itself ends in _2. Index 193 has nothing to do with that digit, and
        // the tag the helper expects adds the usual _0 after it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_item_story_header_2, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_item_story_outline_row, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_card, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_card_story_outline_bulleted_row, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_esteemed_readers, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_section_header_item_left_aligned_view, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_section_header_item_view, 199);
        // Index 200 still maps to helper 3, because 199/50 = 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_top_categories, 200);
        // Index 201 gives 200/50 = 4, which selects the last helper, internalGetViewDataBinding4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_story_outline_with_author, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_top_news_listing_hero_story, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_top_news_listing_normal_story, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_top_news_listing_normal_story_with_theme, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_read_more_single_item, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_report_benefits_item, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_report_faq_item, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_report_listing_header, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_report_prime_block_item, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_report_prime_features_item, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_report_single_benefit_item, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_report_subscribed_benefits_item, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_story_image_new, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_story_related_company, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_story_spotlight, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_story_trending_stock, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tab_item_text, 217);
        // 218 is the highest index, and (218-1)/50 = 4. Any index above 250 would give 5, for
        // which getDataBinder has no branch and returns null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_writers_on_panel, 218);
    }


  /**
   * Maps layout ids 1 to 50 and their view to the matching generated binding class, validating
   * the layout tag for each supported layout. Returns null for any other layout id.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // The switch keys on the dense index from INTERNAL_LAYOUT_ID_LOOKUP, not on the raw R.layout
    // value, which is why getDataBinder converts the id before calling.
    switch(layoutId) {
      // Index 1 comes from R.layout.activity_ob_plan_page; (1-1)/50 = 0 sends it to this helper,
      // and it is the lowest index any helper accepts.
      case 1: {
        if ("layout/activity_ob_plan_page_0".equals(tag)) {
          return new ActivityObPlanPageBindingImpl(bindingComponent, view);
        }
        // Any other tag falls through to here, including a tag belonging to another layout or a
        // non-String object, since String.equals returns false for both. The message appends
        // whatever tag was received, e.g. "Received: layout/backfill_mrec_ad_story_0".
        throw new IllegalArgumentException("The tag for activity_ob_plan_page is invalid. Received: " + tag);
      }
      // Index 2 comes from R.layout.backfill_mrec_ad_story, and (2-1)/50 = 0. The constructor
      // receives the caller's component and root view exactly as passed in.
      case 2: {
        if ("layout/backfill_mrec_ad_story_0".equals(tag)) {
          return new BackfillMrecAdStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for backfill_mrec_ad_story is invalid. Received: " + tag);
      }
      // Index 3 comes from R.layout.child_item_view_mng_and_decision. Indices 38 and 85 hold the
      // group_ and item_ variants, and each accepts only its own tag.
      case 3: {
        if ("layout/child_item_view_mng_and_decision_0".equals(tag)) {
          return new ChildItemViewMngAndDecisionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for child_item_view_mng_and_decision is invalid. Received: " + tag);
      }
      // Index 4 comes from R.layout.company_corporate_actions_group_item, and (4-1)/50 = 0. A tag
      // for the header layout at index 5 does not match here and throws.
      case 4: {
        if ("layout/company_corporate_actions_group_item_0".equals(tag)) {
          return new CompanyCorporateActionsGroupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for company_corporate_actions_group_item is invalid. Received: " + tag);
      }
      // Index 5 comes from R.layout.company_corporate_actions_header_item; 4/50 = 0 keeps it in
      // this helper next to the group item at index 4.
      case 5: {
        if ("layout/company_corporate_actions_header_item_0".equals(tag)) {
          return new CompanyCorporateActionsHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for company_corporate_actions_header_item is invalid. Received: " + tag);
      }
      // Index 6 comes from R.layout.company_corporate_recent_item, and (6-1)/50 = 0. The string it
      // accepts is also the key InnerLayoutIdLookup maps back to this layout.
      case 6: {
        if ("layout/company_corporate_recent_item_0".equals(tag)) {
          return new CompanyCorporateRecentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for company_corporate_recent_item is invalid. Received: " + tag);
      }
      // Index 7 comes from R.layout.fragment_cancel_subscription, and 6/50 = 0. Its tag shares a
      // prefix with those of indices 8 and 9, but equals compares whole strings, so none can pass
      // for another.
      case 7: {
        if ("layout/fragment_cancel_subscription_0".equals(tag)) {
          return new FragmentCancelSubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription is invalid. Received: " + tag);
      }
      // Index 8 comes from R.layout.fragment_cancel_subscription_subs; 7/50 = 0 routes it here.
      case 8: {
        if ("layout/fragment_cancel_subscription_subs_0".equals(tag)) {
          return new FragmentCancelSubscriptionSubsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription_subs is invalid. Received: " + tag);
      }
      // Index 9 comes from R.layout.fragment_cancel_subscription_success, and 8/50 = 0. A
      // mismatched tag reaches the throw with the received value in its message.
      case 9: {
        if ("layout/fragment_cancel_subscription_success_0".equals(tag)) {
          return new FragmentCancelSubscriptionSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription_success is invalid. Received: " + tag);
      }
      // Index 10 comes from R.layout.fragment_company_about. It is the first of eleven
      // fragment_company_ layouts at indices 10 through 20, all in this helper since 19/50 = 0.
      case 10: {
        if ("layout/fragment_company_about_0".equals(tag)) {
          return new FragmentCompanyAboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_about is invalid. Received: " + tag);
      }
      // Index 11 comes from R.layout.fragment_company_corporate_actions; 10/50 = 0 keeps it in
      // this block.
      case 11: {
        if ("layout/fragment_company_corporate_actions_0".equals(tag)) {
          return new FragmentCompanyCorporateActionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_corporate_actions is invalid. Received: " + tag);
      }
      // Index 12 comes from R.layout.fragment_company_financials; 11/50 = 0 routes it here.
      case 12: {
        if ("layout/fragment_company_financials_0".equals(tag)) {
          return new FragmentCompanyFinancialsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_financials is invalid. Received: " + tag);
      }
      // Index 13 comes from R.layout.fragment_company_forecast, and 12/50 = 0. getLayoutId on the
      // accepted tag returns R.layout.fragment_company_forecast, which converts back to 13.
      case 13: {
        if ("layout/fragment_company_forecast_0".equals(tag)) {
          return new FragmentCompanyForecastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_forecast is invalid. Received: " + tag);
      }
      // Index 14 comes from R.layout.fragment_company_mf; 13/50 = 0.
      case 14: {
        if ("layout/fragment_company_mf_0".equals(tag)) {
          return new FragmentCompanyMfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_mf is invalid. Received: " + tag);
      }
      // Index 15 comes from R.layout.fragment_company_news; 14/50 = 0 routes it to this helper.
      case 15: {
        if ("layout/fragment_company_news_0".equals(tag)) {
          return new FragmentCompanyNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_news is invalid. Received: " + tag);
      }
      // Index 16 comes from R.layout.fragment_company_overview, and 15/50 = 0. Only the exact tag
      // string passes; the same name with another suffix throws.
      case 16: {
        if ("layout/fragment_company_overview_0".equals(tag)) {
          return new FragmentCompanyOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_overview is invalid. Received: " + tag);
      }
      // Index 17 comes from R.layout.fragment_company_peers; 16/50 = 0.
      case 17: {
        if ("layout/fragment_company_peers_0".equals(tag)) {
          return new FragmentCompanyPeersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_peers is invalid. Received: " + tag);
      }
      // Index 18 comes from R.layout.fragment_company_recos; 17/50 = 0 keeps it in the first
      // block.
      case 18: {
        if ("layout/fragment_company_recos_0".equals(tag)) {
          return new FragmentCompanyRecosBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_recos is invalid. Received: " + tag);
      }
      // Index 19 comes from R.layout.fragment_company_shareholding, and 18/50 = 0.
      case 19: {
        if ("layout/fragment_company_shareholding_0".equals(tag)) {
          return new FragmentCompanyShareholdingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_shareholding is invalid. Received: " + tag);
      }
      // Index 20 comes from R.layout.fragment_company_technical, the last fragment_company_
      // layout; 19/50 = 0.
      case 20: {
        if ("layout/fragment_company_technical_0".equals(tag)) {
          return new FragmentCompanyTechnicalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_technical is invalid. Received: " + tag);
      }
      // Index 21 comes from R.layout.fragment_dialog_prime_deal; 20/50 = 0 routes it here.
      case 21: {
        if ("layout/fragment_dialog_prime_deal_0".equals(tag)) {
          return new FragmentDialogPrimeDealBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_prime_deal is invalid. Received: " + tag);
      }
      // Index 22 comes from R.layout.fragment_dnsmi, and 21/50 = 0. The binding is built only
      // after the tag check succeeds, so a wrong tag never reaches the constructor.
      case 22: {
        if ("layout/fragment_dnsmi_0".equals(tag)) {
          return new FragmentDnsmiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dnsmi is invalid. Received: " + tag);
      }
      // Index 23 comes from R.layout.fragment_google_play_subscription_plans; 22/50 = 0.
      case 23: {
        if ("layout/fragment_google_play_subscription_plans_0".equals(tag)) {
          return new FragmentGooglePlaySubscriptionPlansBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_google_play_subscription_plans is invalid. Received: " + tag);
      }
      // Index 24 comes from R.layout.fragment_new_company_detail, and 23/50 = 0.
      case 24: {
        if ("layout/fragment_new_company_detail_0".equals(tag)) {
          return new FragmentNewCompanyDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_company_detail is invalid. Received: " + tag);
      }
      // Index 25 comes from R.layout.fragment_payment_status; 24/50 = 0 routes it to this helper.
      case 25: {
        if ("layout/fragment_payment_status_0".equals(tag)) {
          return new FragmentPaymentStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_status is invalid. Received: " + tag);
      }
      // Index 26 comes from R.layout.fragment_plan_extension, and 25/50 = 0.
      case 26: {
        if ("layout/fragment_plan_extension_0".equals(tag)) {
          return new FragmentPlanExtensionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_extension is invalid. Received: " + tag);
      }
      // Index 27 comes from R.layout.fragment_plan_upgrade; 26/50 = 0. Its tag differs from the
      // plan_upgrade_ item layouts at indices 120 to 123, which live in the third helper.
      case 27: {
        if ("layout/fragment_plan_upgrade_0".equals(tag)) {
          return new FragmentPlanUpgradeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_upgrade is invalid. Received: " + tag);
      }
      // Index 28 comes from R.layout.fragment_podcast_player, and 27/50 = 0.
      case 28: {
        if ("layout/fragment_podcast_player_0".equals(tag)) {
          return new FragmentPodcastPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_podcast_player is invalid. Received: " + tag);
      }
      // Index 29 comes from R.layout.fragment_prime_googleplay_subscription; 28/50 = 0. It is a
      // separate layout from index 43, item_prime_google_play_subscription, with a different tag.
      case 29: {
        if ("layout/fragment_prime_googleplay_subscription_0".equals(tag)) {
          return new FragmentPrimeGoogleplaySubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prime_googleplay_subscription is invalid. Received: " + tag);
      }
      // Index 30 comes from R.layout.fragment_restore_purchase_login, and 29/50 = 0.
      case 30: {
        if ("layout/fragment_restore_purchase_login_0".equals(tag)) {
          return new FragmentRestorePurchaseLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restore_purchase_login is invalid. Received: " + tag);
      }
      // Index 31 comes from R.layout.fragment_select_payment; 30/50 = 0 routes it here.
      case 31: {
        if ("layout/fragment_select_payment_0".equals(tag)) {
          return new FragmentSelectPaymentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_payment is invalid. Received: " + tag);
      }
      // Index 32 comes from R.layout.fragment_story_page_new, and 31/50 = 0.
      case 32: {
        if ("layout/fragment_story_page_new_0".equals(tag)) {
          return new FragmentStoryPageNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_page_new is invalid. Received: " + tag);
      }
      // Index 33 comes from R.layout.fragment_subs_cancel_feedback; 32/50 = 0.
      case 33: {
        if ("layout/fragment_subs_cancel_feedback_0".equals(tag)) {
          return new FragmentSubsCancelFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subs_cancel_feedback is invalid. Received: " + tag);
      }
      // Index 34 comes from R.layout.fragment_subscription_plans, and 33/50 = 0. Its tag is not
      // the one index 23 accepts, although both names end in subscription_plans.
      case 34: {
        if ("layout/fragment_subscription_plans_0".equals(tag)) {
          return new FragmentSubscriptionPlansBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_plans is invalid. Received: " + tag);
      }
      // Index 35 comes from R.layout.fragment_trial_exhaust; 34/50 = 0.
      case 35: {
        if ("layout/fragment_trial_exhaust_0".equals(tag)) {
          return new FragmentTrialExhaustBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trial_exhaust is invalid. Received: " + tag);
      }
      // Index 36 comes from R.layout.fragment_upgrade_extension_login, and 35/50 = 0.
      case 36: {
        if ("layout/fragment_upgrade_extension_login_0".equals(tag)) {
          return new FragmentUpgradeExtensionLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upgrade_extension_login is invalid. Received: " + tag);
      }
      // Index 37 comes from R.layout.fragment_upgrade_status; 36/50 = 0 routes it here.
      case 37: {
        if ("layout/fragment_upgrade_status_0".equals(tag)) {
          return new FragmentUpgradeStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upgrade_status is invalid. Received: " + tag);
      }
      // Index 38 comes from R.layout.group_item_view_mng_and_decision, the middle of the three
      // mng_and_decision layouts at 3, 38 and 85; 37/50 = 0.
      case 38: {
        if ("layout/group_item_view_mng_and_decision_0".equals(tag)) {
          return new GroupItemViewMngAndDecisionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_item_view_mng_and_decision is invalid. Received: " + tag);
      }
      // Index 39 comes from R.layout.item_monthly_subs_trial_benefits, and 38/50 = 0.
      case 39: {
        if ("layout/item_monthly_subs_trial_benefits_0".equals(tag)) {
          return new ItemMonthlySubsTrialBenefitsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_monthly_subs_trial_benefits is invalid. Received: " + tag);
      }
      // Index 40 comes from R.layout.item_prime_deal_apply_code; 39/50 = 0.
      case 40: {
        if ("layout/item_prime_deal_apply_code_0".equals(tag)) {
          return new ItemPrimeDealApplyCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prime_deal_apply_code is invalid. Received: " + tag);
      }
      // Index 41 comes from R.layout.item_prime_deal_code_applied, and 40/50 = 0. A view tagged
      // for apply_code at index 40 fails here.
      case 41: {
        if ("layout/item_prime_deal_code_applied_0".equals(tag)) {
          return new ItemPrimeDealCodeAppliedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prime_deal_code_applied is invalid. Received: " + tag);
      }
      // Index 42 comes from R.layout.item_prime_gift_block_view; 41/50 = 0.
      case 42: {
        if ("layout/item_prime_gift_block_view_0".equals(tag)) {
          return new ItemPrimeGiftBlockViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prime_gift_block_view is invalid. Received: " + tag);
      }
      // Index 43 comes from R.layout.item_prime_google_play_subscription, and 42/50 = 0.
      case 43: {
        if ("layout/item_prime_google_play_subscription_0".equals(tag)) {
          return new ItemPrimeGooglePlaySubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prime_google_play_subscription is invalid. Received: " + tag);
      }
      // Index 44 comes from R.layout.item_prime_listing_top_category; 43/50 = 0 routes it to this
      // helper.
      case 44: {
        if ("layout/item_prime_listing_top_category_0".equals(tag)) {
          return new ItemPrimeListingTopCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prime_listing_top_category is invalid. Received: " + tag);
      }
      // Index 45 comes from R.layout.item_select_payment_cardview, and 44/50 = 0.
      case 45: {
        if ("layout/item_select_payment_cardview_0".equals(tag)) {
          return new ItemSelectPaymentCardviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_payment_cardview is invalid. Received: " + tag);
      }
      // Index 46 comes from R.layout.item_subs_free_trial_new; 45/50 = 0.
      case 46: {
        if ("layout/item_subs_free_trial_new_0".equals(tag)) {
          return new ItemSubsFreeTrialNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subs_free_trial_new is invalid. Received: " + tag);
      }
      // Index 47 comes from R.layout.item_subs_monthly_weekly_view, and 46/50 = 0.
      case 47: {
        if ("layout/item_subs_monthly_weekly_view_0".equals(tag)) {
          return new ItemSubsMonthlyWeeklyViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subs_monthly_weekly_view is invalid. Received: " + tag);
      }
      // Index 48 comes from R.layout.item_subs_trial_benefits_text; 47/50 = 0.
      case 48: {
        if ("layout/item_subs_trial_benefits_text_0".equals(tag)) {
          return new ItemSubsTrialBenefitsTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subs_trial_benefits_text is invalid. Received: " + tag);
      }
      // Index 49 comes from R.layout.item_subscription_bottom_part, and 48/50 = 0.
      case 49: {
        if ("layout/item_subscription_bottom_part_0".equals(tag)) {
          return new ItemSubscriptionBottomPartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_bottom_part is invalid. Received: " + tag);
      }
      // Index 50 comes from R.layout.item_subscription_deals_banner, the last index this helper
      // handles, since 49/50 = 0 while 50/50 = 1.
      case 50: {
        if ("layout/item_subscription_deals_banner_0".equals(tag)) {
          return new ItemSubscriptionDealsBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_deals_banner is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50. getDataBinder computes the helper from the index
    // itself, so it never passes such a value here.
    return null;
  }


    // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        // The case labels below carry no braces, yet nothing falls through, because every branch
        // ends in a return or a throw.
        switch(internalId) {
            // Index 51 comes from R.layout.item_subscription_free_trial_no; (51-1)/50 = 1 makes it
            // the first case of this helper.
            case 51 /* layout/item_subscription_free_trial_no_0 */ :
                if ("layout/item_subscription_free_trial_no_0".equals(tag)) {
                    return new ItemSubscriptionFreeTrialNoBindingImpl(component, view);
                }
                // No break follows, because this throw, like the return above it, leaves the
                // switch; without one of them, control would fall into the next case.
                throw new IllegalArgumentException("The tag for item_subscription_free_trial_no is invalid. Received: " + tag);
            // Index 52 comes from R.layout.item_subscription_free_trial_parent, and 51/50 = 1. A
            // tag for free_trial_no at index 51 does not pass here.
            case 52 /* layout/item_subscription_free_trial_parent_0 */ :
                if ("layout/item_subscription_free_trial_parent_0".equals(tag)) {
                    return new ItemSubscriptionFreeTrialParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_free_trial_parent is invalid. Received: " + tag);
            // Index 53 comes from R.layout.item_subscription_header_part; 52/50 = 1.
            case 53 /* layout/item_subscription_header_part_0 */ :
                if ("layout/item_subscription_header_part_0".equals(tag)) {
                    return new ItemSubscriptionHeaderPartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_header_part is invalid. Received: " + tag);
            // Index 54 comes from R.layout.item_subscription_native_bottom, and 53/50 = 1.
            case 54 /* layout/item_subscription_native_bottom_0 */ :
                if ("layout/item_subscription_native_bottom_0".equals(tag)) {
                    return new ItemSubscriptionNativeBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_native_bottom is invalid. Received: " + tag);
            // Index 55 comes from R.layout.item_subscription_native_plans; 54/50 = 1. Its tag and
            // that of native_plans_parent at index 56 differ only in the suffix, and equals tells
            // them apart.
            case 55 /* layout/item_subscription_native_plans_0 */ :
                if ("layout/item_subscription_native_plans_0".equals(tag)) {
                    return new ItemSubscriptionNativePlansBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_native_plans is invalid. Received: " + tag);
            // Index 56 comes from R.layout.item_subscription_native_plans_parent, and 55/50 = 1.
            case 56 /* layout/item_subscription_native_plans_parent_0 */ :
                if ("layout/item_subscription_native_plans_parent_0".equals(tag)) {
                    return new ItemSubscriptionNativePlansParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_native_plans_parent is invalid. Received: " + tag);
            // Index 57 comes from R.layout.item_subscription_offer; 56/50 = 1 routes it to this
            // helper.
            case 57 /* layout/item_subscription_offer_0 */ :
                if ("layout/item_subscription_offer_0".equals(tag)) {
                    return new ItemSubscriptionOfferBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_offer is invalid. Received: " + tag);
            // Index 58 comes from R.layout.item_subscription_restore_purchase, and 57/50 = 1.
            case 58 /* layout/item_subscription_restore_purchase_0 */ :
                if ("layout/item_subscription_restore_purchase_0".equals(tag)) {
                    return new ItemSubscriptionRestorePurchaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_restore_purchase is invalid. Received: " + tag);
            // Index 59 comes from R.layout.item_subscription_stock_reports_single_benefit; 58/50 =
            // 1.
            case 59 /* layout/item_subscription_stock_reports_single_benefit_0 */ :
                if ("layout/item_subscription_stock_reports_single_benefit_0".equals(tag)) {
                    return new ItemSubscriptionStockReportsSingleBenefitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_stock_reports_single_benefit is invalid. Received: " + tag);
            // Index 60 comes from R.layout.item_view_about_us_header_summary, and 59/50 = 1.
            case 60 /* layout/item_view_about_us_header_summary_0 */ :
                if ("layout/item_view_about_us_header_summary_0".equals(tag)) {
                    return new ItemViewAboutUsHeaderSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_about_us_header_summary is invalid. Received: " + tag);
            // Index 61 comes from R.layout.item_view_au_generic; 60/50 = 1.
            case 61 /* layout/item_view_au_generic_0 */ :
                if ("layout/item_view_au_generic_0".equals(tag)) {
                    return new ItemViewAuGenericBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_au_generic is invalid. Received: " + tag);
            // Index 62 comes from R.layout.item_view_buy_sell_signal, and 61/50 = 1. The accepted
            // string is the InnerLayoutIdLookup key for this layout.
            case 62 /* layout/item_view_buy_sell_signal_0 */ :
                if ("layout/item_view_buy_sell_signal_0".equals(tag)) {
                    return new ItemViewBuySellSignalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_buy_sell_signal is invalid. Received: " + tag);
            // Index 63 comes from R.layout.item_view_company_card_mrec_ad; 62/50 = 1.
            case 63 /* layout/item_view_company_card_mrec_ad_0 */ :
                if ("layout/item_view_company_card_mrec_ad_0".equals(tag)) {
                    return new ItemViewCompanyCardMrecAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_card_mrec_ad is invalid. Received: " + tag);
            // Index 64 comes from R.layout.item_view_company_mf, and 63/50 = 1. A tag for the
            // mf_header layout at index 65 fails here, because equals needs the whole string.
            case 64 /* layout/item_view_company_mf_0 */ :
                if ("layout/item_view_company_mf_0".equals(tag)) {
                    return new ItemViewCompanyMfBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_mf is invalid. Received: " + tag);
            // Index 65 comes from R.layout.item_view_company_mf_header; 64/50 = 1.
            case 65 /* layout/item_view_company_mf_header_0 */ :
                if ("layout/item_view_company_mf_header_0".equals(tag)) {
                    return new ItemViewCompanyMfHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_mf_header is invalid. Received: " + tag);
            // Index 66 comes from R.layout.item_view_company_mrec_ad, and 65/50 = 1. It is
            // distinct from card_mrec_ad at index 63.
            case 66 /* layout/item_view_company_mrec_ad_0 */ :
                if ("layout/item_view_company_mrec_ad_0".equals(tag)) {
                    return new ItemViewCompanyMrecAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_mrec_ad is invalid. Received: " + tag);
            // Index 67 comes from R.layout.item_view_company_peers_insights; 66/50 = 1.
            case 67 /* layout/item_view_company_peers_insights_0 */ :
                if ("layout/item_view_company_peers_insights_0".equals(tag)) {
                    return new ItemViewCompanyPeersInsightsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_peers_insights is invalid. Received: " + tag);
            // Index 68 comes from R.layout.item_view_company_peers_rp, and 67/50 = 1.
            case 68 /* layout/item_view_company_peers_rp_0 */ :
                if ("layout/item_view_company_peers_rp_0".equals(tag)) {
                    return new ItemViewCompanyPeersRpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_peers_rp is invalid. Received: " + tag);
            // Index 69 comes from R.layout.item_view_company_peers_sp; 68/50 = 1.
            case 69 /* layout/item_view_company_peers_sp_0 */ :
                if ("layout/item_view_company_peers_sp_0".equals(tag)) {
                    return new ItemViewCompanyPeersSpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_peers_sp is invalid. Received: " + tag);
            // Index 70 comes from R.layout.item_view_company_sh_qoq, and 69/50 = 1.
            case 70 /* layout/item_view_company_sh_qoq_0 */ :
                if ("layout/item_view_company_sh_qoq_0".equals(tag)) {
                    return new ItemViewCompanyShQoqBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_sh_qoq is invalid. Received: " + tag);
            // Index 71 comes from R.layout.item_view_company_sh_total; 70/50 = 1.
            case 71 /* layout/item_view_company_sh_total_0 */ :
                if ("layout/item_view_company_sh_total_0".equals(tag)) {
                    return new ItemViewCompanyShTotalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_sh_total is invalid. Received: " + tag);
            // Index 72 comes from R.layout.item_view_company_technical_atr, the first of four
            // technical_ layouts at 72 to 75; 71/50 = 1.
            case 72 /* layout/item_view_company_technical_atr_0 */ :
                if ("layout/item_view_company_technical_atr_0".equals(tag)) {
                    return new ItemViewCompanyTechnicalAtrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_technical_atr is invalid. Received: " + tag);
            // Index 73 comes from R.layout.item_view_company_technical_bss, and 72/50 = 1.
            case 73 /* layout/item_view_company_technical_bss_0 */ :
                if ("layout/item_view_company_technical_bss_0".equals(tag)) {
                    return new ItemViewCompanyTechnicalBssBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_technical_bss is invalid. Received: " + tag);
            // Index 74 comes from R.layout.item_view_company_technical_pa; 73/50 = 1.
            case 74 /* layout/item_view_company_technical_pa_0 */ :
                if ("layout/item_view_company_technical_pa_0".equals(tag)) {
                    return new ItemViewCompanyTechnicalPaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_technical_pa is invalid. Received: " + tag);
            // Index 75 comes from R.layout.item_view_company_technical_pl, and 74/50 = 1.
            case 75 /* layout/item_view_company_technical_pl_0 */ :
                if ("layout/item_view_company_technical_pl_0".equals(tag)) {
                    return new ItemViewCompanyTechnicalPlBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_technical_pl is invalid. Received: " + tag);
            // Index 76 comes from R.layout.item_view_company_top_ad; 75/50 = 1.
            case 76 /* layout/item_view_company_top_ad_0 */ :
                if ("layout/item_view_company_top_ad_0".equals(tag)) {
                    return new ItemViewCompanyTopAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_top_ad is invalid. Received: " + tag);
            // Index 77 comes from R.layout.item_view_company_widget, and 76/50 = 1.
            case 77 /* layout/item_view_company_widget_0 */ :
                if ("layout/item_view_company_widget_0".equals(tag)) {
                    return new ItemViewCompanyWidgetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_widget is invalid. Received: " + tag);
            // Index 78 comes from R.layout.item_view_contact_us; 77/50 = 1.
            case 78 /* layout/item_view_contact_us_0 */ :
                if ("layout/item_view_contact_us_0".equals(tag)) {
                    return new ItemViewContactUsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_contact_us is invalid. Received: " + tag);
            // Index 79 comes from R.layout.item_view_earning_forecast, and 78/50 = 1.
            case 79 /* layout/item_view_earning_forecast_0 */ :
                if ("layout/item_view_earning_forecast_0".equals(tag)) {
                    return new ItemViewEarningForecastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_earning_forecast is invalid. Received: " + tag);
            // Index 80 comes from R.layout.item_view_embed_big_image_news_list; 79/50 = 1. Its tag
            // is not the one index 81 accepts, which lacks big_.
            case 80 /* layout/item_view_embed_big_image_news_list_0 */ :
                if ("layout/item_view_embed_big_image_news_list_0".equals(tag)) {
                    return new ItemViewEmbedBigImageNewsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_embed_big_image_news_list is invalid. Received: " + tag);
            // Index 81 comes from R.layout.item_view_embed_image_news_list, and 80/50 = 1.
            case 81 /* layout/item_view_embed_image_news_list_0 */ :
                if ("layout/item_view_embed_image_news_list_0".equals(tag)) {
                    return new ItemViewEmbedImageNewsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_embed_image_news_list is invalid. Received: " + tag);
            // Index 82 comes from R.layout.item_view_financials_generic; 81/50 = 1.
            case 82 /* layout/item_view_financials_generic_0 */ :
                if ("layout/item_view_financials_generic_0".equals(tag)) {
                    return new ItemViewFinancialsGenericBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_financials_generic is invalid. Received: " + tag);
            // Index 83 comes from R.layout.item_view_forecast_overview, and 82/50 = 1.
            case 83 /* layout/item_view_forecast_overview_0 */ :
                if ("layout/item_view_forecast_overview_0".equals(tag)) {
                    return new ItemViewForecastOverviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_forecast_overview is invalid. Received: " + tag);
            // Index 84 comes from R.layout.item_view_header; 83/50 = 1. It is a separate layout
            // from item_view_overview_header at index 90.
            case 84 /* layout/item_view_header_0 */ :
                if ("layout/item_view_header_0".equals(tag)) {
                    return new ItemViewHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_header is invalid. Received: " + tag);
            // Index 85 comes from R.layout.item_view_mng_and_decision, the last of the three
            // mng_and_decision layouts, and 84/50 = 1.
            case 85 /* layout/item_view_mng_and_decision_0 */ :
                if ("layout/item_view_mng_and_decision_0".equals(tag)) {
                    return new ItemViewMngAndDecisionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_mng_and_decision is invalid. Received: " + tag);
            // Index 86 comes from R.layout.item_view_news_analysis; 85/50 = 1.
            case 86 /* layout/item_view_news_analysis_0 */ :
                if ("layout/item_view_news_analysis_0".equals(tag)) {
                    return new ItemViewNewsAnalysisBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_news_analysis is invalid. Received: " + tag);
            // Index 87 comes from R.layout.item_view_overview_about_us, the first of nine
            // item_view_overview_ layouts at 87 to 95, all here; 86/50 = 1.
            case 87 /* layout/item_view_overview_about_us_0 */ :
                if ("layout/item_view_overview_about_us_0".equals(tag)) {
                    return new ItemViewOverviewAboutUsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_about_us is invalid. Received: " + tag);
            // Index 88 comes from R.layout.item_view_overview_financial; 87/50 = 1.
            case 88 /* layout/item_view_overview_financial_0 */ :
                if ("layout/item_view_overview_financial_0".equals(tag)) {
                    return new ItemViewOverviewFinancialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_financial is invalid. Received: " + tag);
            // Index 89 comes from R.layout.item_view_overview_genric, and 88/50 = 1. The tag must
            // use the name exactly as spelled in the resource.
            case 89 /* layout/item_view_overview_genric_0 */ :
                if ("layout/item_view_overview_genric_0".equals(tag)) {
                    return new ItemViewOverviewGenricBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_genric is invalid. Received: " + tag);
            // Index 90 comes from R.layout.item_view_overview_header; 89/50 = 1.
            case 90 /* layout/item_view_overview_header_0 */ :
                if ("layout/item_view_overview_header_0".equals(tag)) {
                    return new ItemViewOverviewHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_header is invalid. Received: " + tag);
            // Index 91 comes from R.layout.item_view_overview_insights, and 90/50 = 1.
            case 91 /* layout/item_view_overview_insights_0 */ :
                if ("layout/item_view_overview_insights_0".equals(tag)) {
                    return new ItemViewOverviewInsightsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_insights is invalid. Received: " + tag);
            // Index 92 comes from R.layout.item_view_overview_key_metrics; 91/50 = 1.
            case 92 /* layout/item_view_overview_key_metrics_0 */ :
                if ("layout/item_view_overview_key_metrics_0".equals(tag)) {
                    return new ItemViewOverviewKeyMetricsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_key_metrics is invalid. Received: " + tag);
            // Index 93 comes from R.layout.item_view_overview_peers, and 92/50 = 1.
            case 93 /* layout/item_view_overview_peers_0 */ :
                if ("layout/item_view_overview_peers_0".equals(tag)) {
                    return new ItemViewOverviewPeersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_peers is invalid. Received: " + tag);
            // Index 94 comes from R.layout.item_view_overview_returns; 93/50 = 1.
            case 94 /* layout/item_view_overview_returns_0 */ :
                if ("layout/item_view_overview_returns_0".equals(tag)) {
                    return new ItemViewOverviewReturnsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_returns is invalid. Received: " + tag);
            // Index 95 comes from R.layout.item_view_overview_technical, and 94/50 = 1.
            case 95 /* layout/item_view_overview_technical_0 */ :
                if ("layout/item_view_overview_technical_0".equals(tag)) {
                    return new ItemViewOverviewTechnicalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_technical is invalid. Received: " + tag);
            // Index 96 comes from R.layout.item_view_pa_chart; 95/50 = 1.
            case 96 /* layout/item_view_pa_chart_0 */ :
                if ("layout/item_view_pa_chart_0".equals(tag)) {
                    return new ItemViewPaChartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_pa_chart is invalid. Received: " + tag);
            // Index 97 comes from R.layout.item_view_price_forecast, and 96/50 = 1.
            case 97 /* layout/item_view_price_forecast_0 */ :
                if ("layout/item_view_price_forecast_0".equals(tag)) {
                    return new ItemViewPriceForecastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_price_forecast is invalid. Received: " + tag);
            // Index 98 comes from R.layout.item_view_profit_and_loss; 97/50 = 1.
            case 98 /* layout/item_view_profit_and_loss_0 */ :
                if ("layout/item_view_profit_and_loss_0".equals(tag)) {
                    return new ItemViewProfitAndLossBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_profit_and_loss is invalid. Received: " + tag);
            // Index 99 comes from R.layout.item_view_recos, and 98/50 = 1. A tag for
            // recos_overview at index 100 does not match here.
            case 99 /* layout/item_view_recos_0 */ :
                if ("layout/item_view_recos_0".equals(tag)) {
                    return new ItemViewRecosBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_recos is invalid. Received: " + tag);
            // Index 100 comes from R.layout.item_view_recos_overview, the last case here, because
            // 99/50 = 1 while 100/50 = 2.
            case 100 /* layout/item_view_recos_overview_0 */ :
                if ("layout/item_view_recos_overview_0".equals(tag)) {
                    return new ItemViewRecosOverviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_recos_overview is invalid. Received: " + tag);
            }
        // Reached only for an index outside 51 to 100, which getDataBinder's (index - 1) / 50
        // routing never sends to this helper.
        return null;
    }

  /*
   * Maps layout ids to their generated binding implementations, validating each view tag.
   */

    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
            // The parameter is the same dense index the other helpers take; only its name differs,
            // and its range here is 101 to 150.
            switch(localizedLayoutId) {
                // Index 101 comes from R.layout.item_view_revenue_forecast; (101-1)/50 = 2 makes
                // it the first case of this third helper.
                case  101: {
                    if ("layout/item_view_revenue_forecast_0".equals(tag)) {
                        return new ItemViewRevenueForecastBindingImpl(component, view);
                    }
                    // A braced case that ends in a throw needs no break. The message names the
                    // expected layout and the tag that actually arrived.
                    throw new IllegalArgumentException("The tag for item_view_revenue_forecast is invalid. Received: " + tag);
                }
                // Index 102 comes from R.layout.item_view_sectional_feedback, and 101/50 = 2. It
                // differs from layout_sectional_feedback at index 113.
                case  102: {
                    if ("layout/item_view_sectional_feedback_0".equals(tag)) {
                        return new ItemViewSectionalFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_view_sectional_feedback is invalid. Received: " + tag);
                }
                // Index 103 comes from R.layout.item_writers_on_panel; 102/50 = 2. Its tag is not
                // the one for view_writers_on_panel at index 218.
                case  103: {
                    if ("layout/item_writers_on_panel_0".equals(tag)) {
                        return new ItemWritersOnPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_writers_on_panel is invalid. Received: " + tag);
                }
                // Index 104 comes from R.layout.layout_company_no_internet_connection, and 103/50
                // = 2.
                case  104: {
                    if ("layout/layout_company_no_internet_connection_0".equals(tag)) {
                        return new LayoutCompanyNoInternetConnectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_company_no_internet_connection is invalid. Received: " + tag);
                }
                // Index 105 comes from R.layout.layout_error_subs; 104/50 = 2. It is a separate
                // layout from subs_layout_error at index 131.
                case  105: {
                    if ("layout/layout_error_subs_0".equals(tag)) {
                        return new LayoutErrorSubsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_error_subs is invalid. Received: " + tag);
                }
                // Index 106 comes from R.layout.layout_esteemed_reader_unit, and 105/50 = 2.
                case  106: {
                    if ("layout/layout_esteemed_reader_unit_0".equals(tag)) {
                        return new LayoutEsteemedReaderUnitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_esteemed_reader_unit is invalid. Received: " + tag);
                }
                // Index 107 comes from R.layout.layout_forecast_table; 106/50 = 2.
                case  107: {
                    if ("layout/layout_forecast_table_0".equals(tag)) {
                        return new LayoutForecastTableBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_forecast_table is invalid. Received: " + tag);
                }
                // Index 108 comes from R.layout.layout_market_expert_widget, and 107/50 = 2.
                case  108: {
                    if ("layout/layout_market_expert_widget_0".equals(tag)) {
                        return new LayoutMarketExpertWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_market_expert_widget is invalid. Received: " + tag);
                }
                // Index 109 comes from R.layout.layout_no_data_available; 108/50 = 2.
                case  109: {
                    if ("layout/layout_no_data_available_0".equals(tag)) {
                        return new LayoutNoDataAvailableBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_data_available is invalid. Received: " + tag);
                }
                // Index 110 comes from R.layout.layout_overview_view_more, and 109/50 = 2.
                case  110: {
                    if ("layout/layout_overview_view_more_0".equals(tag)) {
                        return new LayoutOverviewViewMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_overview_view_more is invalid. Received: " + tag);
                }
                // Index 111 comes from R.layout.layout_prime_single_story_fragment; 110/50 = 2.
                // The tag for layout_single_story_fragment at index 114 does not pass here.
                case  111: {
                    if ("layout/layout_prime_single_story_fragment_0".equals(tag)) {
                        return new LayoutPrimeSingleStoryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_prime_single_story_fragment is invalid. Received: " + tag);
                }
                // Index 112 comes from R.layout.layout_progress_subs, and 111/50 = 2.
                case  112: {
                    if ("layout/layout_progress_subs_0".equals(tag)) {
                        return new LayoutProgressSubsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress_subs is invalid. Received: " + tag);
                }
                // Index 113 comes from R.layout.layout_sectional_feedback; 112/50 = 2.
                case  113: {
                    if ("layout/layout_sectional_feedback_0".equals(tag)) {
                        return new LayoutSectionalFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sectional_feedback is invalid. Received: " + tag);
                }
                // Index 114 comes from R.layout.layout_single_story_fragment, and 113/50 = 2.
                case  114: {
                    if ("layout/layout_single_story_fragment_0".equals(tag)) {
                        return new LayoutSingleStoryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_single_story_fragment is invalid. Received: " + tag);
                }
                // Index 115 comes from R.layout.layout_upgrade_extension_error; 114/50 = 2.
                case  115: {
                    if ("layout/layout_upgrade_extension_error_0".equals(tag)) {
                        return new LayoutUpgradeExtensionErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_upgrade_extension_error is invalid. Received: " + tag);
                }
                // Index 116 comes from R.layout.live_blog_item_view, and 115/50 = 2.
                case  116: {
                    if ("layout/live_blog_item_view_0".equals(tag)) {
                        return new LiveBlogItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_blog_item_view is invalid. Received: " + tag);
                }
                // Index 117 comes from R.layout.my_subscription_detail_layout; 116/50 = 2.
                case  117: {
                    if ("layout/my_subscription_detail_layout_0".equals(tag)) {
                        return new MySubscriptionDetailLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_subscription_detail_layout is invalid. Received: " + tag);
                }
                // Index 118 comes from R.layout.my_subscription_detail_listing, and 117/50 = 2.
                case  118: {
                    if ("layout/my_subscription_detail_listing_0".equals(tag)) {
                        return new MySubscriptionDetailListingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_subscription_detail_listing is invalid. Received: " + tag);
                }
                // Index 119 comes from R.layout.no_internet_layout_new; 118/50 = 2. It is distinct
                // from layout_company_no_internet_connection at index 104.
                case  119: {
                    if ("layout/no_internet_layout_new_0".equals(tag)) {
                        return new NoInternetLayoutNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for no_internet_layout_new is invalid. Received: " + tag);
                }
                // Index 120 comes from R.layout.plan_upgrade_benefits_view, the first of four
                // plan_upgrade_ layouts at 120 to 123; 119/50 = 2.
                case  120: {
                    if ("layout/plan_upgrade_benefits_view_0".equals(tag)) {
                        return new PlanUpgradeBenefitsViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_upgrade_benefits_view is invalid. Received: " + tag);
                }
                // Index 121 comes from R.layout.plan_upgrade_bottom_view, and 120/50 = 2.
                case  121: {
                    if ("layout/plan_upgrade_bottom_view_0".equals(tag)) {
                        return new PlanUpgradeBottomViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_upgrade_bottom_view is invalid. Received: " + tag);
                }
                // Index 122 comes from R.layout.plan_upgrade_details; 121/50 = 2.
                case  122: {
                    if ("layout/plan_upgrade_details_0".equals(tag)) {
                        return new PlanUpgradeDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_upgrade_details is invalid. Received: " + tag);
                }
                // Index 123 comes from R.layout.plan_upgrade_header_view, and 122/50 = 2.
                case  123: {
                    if ("layout/plan_upgrade_header_view_0".equals(tag)) {
                        return new PlanUpgradeHeaderViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_upgrade_header_view is invalid. Received: " + tag);
                }
                // Index 124 comes from R.layout.recents_reco_news; 123/50 = 2.
                case  124: {
                    if ("layout/recents_reco_news_0".equals(tag)) {
                        return new RecentsRecoNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recents_reco_news is invalid. Received: " + tag);
                }
                // Index 125 comes from R.layout.recos_table_row, and 124/50 = 2.
                case  125: {
                    if ("layout/recos_table_row_0".equals(tag)) {
                        return new RecosTableRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recos_table_row is invalid. Received: " + tag);
                }
                // Index 126 comes from R.layout.stock_report_fragment, the first of four
                // stock_report_ layouts at 126 to 129; 125/50 = 2.
                case  126: {
                    if ("layout/stock_report_fragment_0".equals(tag)) {
                        return new StockReportFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stock_report_fragment is invalid. Received: " + tag);
                }
                // Index 127 comes from R.layout.stock_report_pdf_error_fragment, and 126/50 = 2.
                case  127: {
                    if ("layout/stock_report_pdf_error_fragment_0".equals(tag)) {
                        return new StockReportPdfErrorFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stock_report_pdf_error_fragment is invalid. Received: " + tag);
                }
                // Index 128 comes from R.layout.stock_report_pdf_fragment; 127/50 = 2. A tag for
                // the pdf_error layout at index 127 fails here.
                case  128: {
                    if ("layout/stock_report_pdf_fragment_0".equals(tag)) {
                        return new StockReportPdfFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stock_report_pdf_fragment is invalid. Received: " + tag);
                }
                // Index 129 comes from R.layout.stock_report_search_fragment, and 128/50 = 2.
                case  129: {
                    if ("layout/stock_report_search_fragment_0".equals(tag)) {
                        return new StockReportSearchFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stock_report_search_fragment is invalid. Received: " + tag);
                }
                // Index 130 comes from R.layout.story_top_ad_item_view; 129/50 = 2.
                case  130: {
                    if ("layout/story_top_ad_item_view_0".equals(tag)) {
                        return new StoryTopAdItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for story_top_ad_item_view is invalid. Received: " + tag);
                }
                // Index 131 comes from R.layout.subs_layout_error, and 130/50 = 2.
                case  131: {
                    if ("layout/subs_layout_error_0".equals(tag)) {
                        return new SubsLayoutErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subs_layout_error is invalid. Received: " + tag);
                }
                // Index 132 comes from R.layout.top_news_placeholder_item_view; 131/50 = 2.
                case  132: {
                    if ("layout/top_news_placeholder_item_view_0".equals(tag)) {
                        return new TopNewsPlaceholderItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for top_news_placeholder_item_view is invalid. Received: " + tag);
                }
                // Index 133 comes from R.layout.view_around_the_web_grid_item, and 132/50 = 2. It
                // differs from view_item_story_around_the_web at index 142.
                case  133: {
                    if ("layout/view_around_the_web_grid_item_0".equals(tag)) {
                        return new ViewAroundTheWebGridItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_around_the_web_grid_item is invalid. Received: " + tag);
                }
                // Index 134 comes from R.layout.view_crypto_quiz_pager_single_item; 133/50 = 2.
                case  134: {
                    if ("layout/view_crypto_quiz_pager_single_item_0".equals(tag)) {
                        return new ViewCryptoQuizPagerSingleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_crypto_quiz_pager_single_item is invalid. Received: " + tag);
                }
                // Index 135 comes from R.layout.view_drop_cap_item_story_text, and 134/50 = 2. Its
                // tag is not the one for view_item_story_text at index 172.
                case  135: {
                    if ("layout/view_drop_cap_item_story_text_0".equals(tag)) {
                        return new ViewDropCapItemStoryTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_drop_cap_item_story_text is invalid. Received: " + tag);
                }
                // Index 136 comes from R.layout.view_gift_limit_prime_story; 135/50 = 2.
                case  136: {
                    if ("layout/view_gift_limit_prime_story_0".equals(tag)) {
                        return new ViewGiftLimitPrimeStoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_gift_limit_prime_story is invalid. Received: " + tag);
                }
                // Index 137 comes from R.layout.view_gift_prime_story_layout, and 136/50 = 2.
                case  137: {
                    if ("layout/view_gift_prime_story_layout_0".equals(tag)) {
                        return new ViewGiftPrimeStoryLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_gift_prime_story_layout is invalid. Received: " + tag);
                }
                // Index 138 comes from R.layout.view_home_prime_plus_big_image; 137/50 = 2. The
                // with_theme variant at index 139 has a longer tag, so neither can pass for the
                // other.
                case  138: {
                    if ("layout/view_home_prime_plus_big_image_0".equals(tag)) {
                        return new ViewHomePrimePlusBigImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_prime_plus_big_image is invalid. Received: " + tag);
                }
                // Index 139 comes from R.layout.view_home_prime_plus_big_image_with_theme, and
                // 138/50 = 2.
                case  139: {
                    if ("layout/view_home_prime_plus_big_image_with_theme_0".equals(tag)) {
                        return new ViewHomePrimePlusBigImageWithThemeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_prime_plus_big_image_with_theme is invalid. Received: " + tag);
                }
                // Index 140 comes from R.layout.view_home_prime_plus_header; 139/50 = 2.
                case  140: {
                    if ("layout/view_home_prime_plus_header_0".equals(tag)) {
                        return new ViewHomePrimePlusHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_prime_plus_header is invalid. Received: " + tag);
                }
                // Index 141 comes from R.layout.view_item_news, and 140/50 = 2.
                case  141: {
                    if ("layout/view_item_news_0".equals(tag)) {
                        return new ViewItemNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_news is invalid. Received: " + tag);
                }
                // Index 142 comes from R.layout.view_item_story_around_the_web; 141/50 = 2. It
                // starts the run of view_item_story_ layouts that continues into the fourth helper
                // up to index 178.
                case  142: {
                    if ("layout/view_item_story_around_the_web_0".equals(tag)) {
                        return new ViewItemStoryAroundTheWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_around_the_web is invalid. Received: " + tag);
                }
                // Index 143 comes from R.layout.view_item_story_col_ad, and 142/50 = 2.
                case  143: {
                    if ("layout/view_item_story_col_ad_0".equals(tag)) {
                        return new ViewItemStoryColAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_col_ad is invalid. Received: " + tag);
                }
                // Index 144 comes from R.layout.view_item_story_comment_new; 143/50 = 2.
                case  144: {
                    if ("layout/view_item_story_comment_new_0".equals(tag)) {
                        return new ViewItemStoryCommentNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_comment_new is invalid. Received: " + tag);
                }
                // Index 145 comes from R.layout.view_item_story_comment_single_item, and 144/50 =
                // 2.
                case  145: {
                    if ("layout/view_item_story_comment_single_item_0".equals(tag)) {
                        return new ViewItemStoryCommentSingleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_comment_single_item is invalid. Received: " + tag);
                }
                // Index 146 comes from R.layout.view_item_story_content_signin; 145/50 = 2.
                case  146: {
                    if ("layout/view_item_story_content_signin_0".equals(tag)) {
                        return new ViewItemStoryContentSigninBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_content_signin is invalid. Received: " + tag);
                }
                // Index 147 comes from R.layout.view_item_story_header, and 146/50 = 2. It differs
                // from view_prime_item_story_header_2 at index 193.
                case  147: {
                    if ("layout/view_item_story_header_0".equals(tag)) {
                        return new ViewItemStoryHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_header is invalid. Received: " + tag);
                }
                // Index 148 comes from R.layout.view_item_story_image; 147/50 = 2. It is distinct
                // from view_story_image_new at index 213.
                case  148: {
                    if ("layout/view_item_story_image_0".equals(tag)) {
                        return new ViewItemStoryImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_image is invalid. Received: " + tag);
                }
                // Index 149 comes from R.layout.view_item_story_instagram_frame, and 148/50 = 2.
                case  149: {
                    if ("layout/view_item_story_instagram_frame_0".equals(tag)) {
                        return new ViewItemStoryInstagramFrameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_instagram_frame is invalid. Received: " + tag);
                }
                // Index 150 comes from R.layout.view_item_story_mf_widget, the last case here
                // since 149/50 = 2. Its widget_item sibling at 151 falls to the next helper.
                case  150: {
                    if ("layout/view_item_story_mf_widget_0".equals(tag)) {
                        return new ViewItemStoryMfWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_mf_widget is invalid. Received: " + tag);
                }
            }
            // Reached only for an index outside 101 to 150. getDataBinder never routes such an
            // index to this helper.
            return null;
        }

  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // This switch handles indices 151 to 200, each of which gives 3 in getDataBinder's (index - 1)
    // / 50.
    switch(internalId) {
          // Index 151 comes from R.layout.view_item_story_mf_widget_item; (151-1)/50 = 3 places it
          // here rather than beside mf_widget at 150.
          case  151: {
            if ("layout/view_item_story_mf_widget_item_0".equals(tag)) {
              return new ViewItemStoryMfWidgetItemBindingImpl(component, view);
            }
            // A tag that does not equal the string above lands here, even when it belongs to
            // mf_widget, whose tag lacks the _item part.
            throw new IllegalArgumentException("The tag for view_item_story_mf_widget_item is invalid. Received: " + tag);
          }
          // Index 152 comes from R.layout.view_item_story_mobileframe, and 151/50 = 3.
          case  152: {
            if ("layout/view_item_story_mobileframe_0".equals(tag)) {
              return new ViewItemStoryMobileframeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_mobileframe is invalid. Received: " + tag);
          }
          // Index 153 comes from R.layout.view_item_story_more_from_partner; 152/50 = 3. It
          // differs from view_more_from_partner_grid_item at index 183.
          case  153: {
            if ("layout/view_item_story_more_from_partner_0".equals(tag)) {
              return new ViewItemStoryMoreFromPartnerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_more_from_partner is invalid. Received: " + tag);
          }
          // Index 154 comes from R.layout.view_item_story_mrec_ad, and 153/50 = 3.
          case  154: {
            if ("layout/view_item_story_mrec_ad_0".equals(tag)) {
              return new ViewItemStoryMrecAdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_mrec_ad is invalid. Received: " + tag);
          }
          // Index 155 comes from R.layout.view_item_story_outline_author; 154/50 = 3.
          case  155: {
            if ("layout/view_item_story_outline_author_0".equals(tag)) {
              return new ViewItemStoryOutlineAuthorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_outline_author is invalid. Received: " + tag);
          }
          // Index 156 comes from R.layout.view_item_story_outline_row, and 155/50 = 3. Its tag is
          // not the one for view_prime_item_story_outline_row at index 194.
          case  156: {
            if ("layout/view_item_story_outline_row_0".equals(tag)) {
              return new ViewItemStoryOutlineRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_outline_row is invalid. Received: " + tag);
          }
          // Index 157 comes from R.layout.view_item_story_podcast; 156/50 = 3.
          case  157: {
            if ("layout/view_item_story_podcast_0".equals(tag)) {
              return new ViewItemStoryPodcastBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_podcast is invalid. Received: " + tag);
          }
          // Index 158 comes from R.layout.view_item_story_prime_benefits, and 157/50 = 3.
          case  158: {
            if ("layout/view_item_story_prime_benefits_0".equals(tag)) {
              return new ViewItemStoryPrimeBenefitsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_benefits is invalid. Received: " + tag);
          }
          // Index 159 comes from R.layout.view_item_story_prime_block_logout_sale_view, the first
          // of four prime block layouts at 159 to 162; 158/50 = 3.
          case  159: {
            if ("layout/view_item_story_prime_block_logout_sale_view_0".equals(tag)) {
              return new ViewItemStoryPrimeBlockLogoutSaleViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_block_logout_sale_view is invalid. Received: " + tag);
          }
          // Index 160 comes from R.layout.view_item_story_prime_block_logout_view; 159/50 = 3. The
          // sale_view variant at 159 has its own tag.
          case  160: {
            if ("layout/view_item_story_prime_block_logout_view_0".equals(tag)) {
              return new ViewItemStoryPrimeBlockLogoutViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_block_logout_view is invalid. Received: " + tag);
          }
          // Index 161 comes from R.layout.view_item_story_prime_blocked_sale_view, and 160/50 = 3.
          case  161: {
            if ("layout/view_item_story_prime_blocked_sale_view_0".equals(tag)) {
              return new ViewItemStoryPrimeBlockedSaleViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_blocked_sale_view is invalid. Received: " + tag);
          }
          // Index 162 comes from R.layout.view_item_story_prime_blocked_view; 161/50 = 3.
          case  162: {
            if ("layout/view_item_story_prime_blocked_view_0".equals(tag)) {
              return new ViewItemStoryPrimeBlockedViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_blocked_view is invalid. Received: " + tag);
          }
          // Index 163 comes from R.layout.view_item_story_prime_widget, and 162/50 = 3. The pager
          // layouts at 164 and 165 extend the name and need their own tags.
          case  163: {
            if ("layout/view_item_story_prime_widget_0".equals(tag)) {
              return new ViewItemStoryPrimeWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_widget is invalid. Received: " + tag);
          }
          // Index 164 comes from R.layout.view_item_story_prime_widget_pager; 163/50 = 3.
          case  164: {
            if ("layout/view_item_story_prime_widget_pager_0".equals(tag)) {
              return new ViewItemStoryPrimeWidgetPagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_widget_pager is invalid. Received: " + tag);
          }
          // Index 165 comes from R.layout.view_item_story_prime_widget_pager_item, and 164/50 = 3.
          case  165: {
            if ("layout/view_item_story_prime_widget_pager_item_0".equals(tag)) {
              return new ViewItemStoryPrimeWidgetPagerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_prime_widget_pager_item is invalid. Received: " + tag);
          }
          // Index 166 comes from R.layout.view_item_story_read_more; 165/50 = 3.
          case  166: {
            if ("layout/view_item_story_read_more_0".equals(tag)) {
              return new ViewItemStoryReadMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_read_more is invalid. Received: " + tag);
          }
          // Index 167 comes from R.layout.view_item_story_related_news, and 166/50 = 3.
          case  167: {
            if ("layout/view_item_story_related_news_0".equals(tag)) {
              return new ViewItemStoryRelatedNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_related_news is invalid. Received: " + tag);
          }
          // Index 168 comes from R.layout.view_item_story_slide_embed; 167/50 = 3. It is not
          // interchangeable with slideshow_embed at index 169.
          case  168: {
            if ("layout/view_item_story_slide_embed_0".equals(tag)) {
              return new ViewItemStorySlideEmbedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_slide_embed is invalid. Received: " + tag);
          }
          // Index 169 comes from R.layout.view_item_story_slideshow_embed, and 168/50 = 3.
          case  169: {
            if ("layout/view_item_story_slideshow_embed_0".equals(tag)) {
              return new ViewItemStorySlideshowEmbedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_slideshow_embed is invalid. Received: " + tag);
          }
          // Index 170 comes from R.layout.view_item_story_stock_report_benefits; 169/50 = 3.
          case  170: {
            if ("layout/view_item_story_stock_report_benefits_0".equals(tag)) {
              return new ViewItemStoryStockReportBenefitsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_stock_report_benefits is invalid. Received: " + tag);
          }
          // Index 171 comes from R.layout.view_item_story_table, and 170/50 = 3.
          case  171: {
            if ("layout/view_item_story_table_0".equals(tag)) {
              return new ViewItemStoryTableBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_table is invalid. Received: " + tag);
          }
          // Index 172 comes from R.layout.view_item_story_text, the base of five text layouts at
          // 172 to 176; 171/50 = 3.
          case  172: {
            if ("layout/view_item_story_text_0".equals(tag)) {
              return new ViewItemStoryTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_text is invalid. Received: " + tag);
          }
          // Index 173 comes from R.layout.view_item_story_text_brandwire, and 172/50 = 3.
          case  173: {
            if ("layout/view_item_story_text_brandwire_0".equals(tag)) {
              return new ViewItemStoryTextBrandwireBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_text_brandwire is invalid. Received: " + tag);
          }
          // Index 174 comes from R.layout.view_item_story_text_quote; 173/50 = 3. The background
          // and bold variants at 175 and 176 need their own longer tags.
          case  174: {
            if ("layout/view_item_story_text_quote_0".equals(tag)) {
              return new ViewItemStoryTextQuoteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_text_quote is invalid. Received: " + tag);
          }
          // Index 175 comes from R.layout.view_item_story_text_quote_background, and 174/50 = 3.
          case  175: {
            if ("layout/view_item_story_text_quote_background_0".equals(tag)) {
              return new ViewItemStoryTextQuoteBackgroundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_text_quote_background is invalid. Received: " + tag);
          }
          // Index 176 comes from R.layout.view_item_story_text_quote_bold; 175/50 = 3.
          case  176: {
            if ("layout/view_item_story_text_quote_bold_0".equals(tag)) {
              return new ViewItemStoryTextQuoteBoldBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_text_quote_bold is invalid. Received: " + tag);
          }
          // Index 177 comes from R.layout.view_item_story_twitter, and 176/50 = 3.
          case  177: {
            if ("layout/view_item_story_twitter_0".equals(tag)) {
              return new ViewItemStoryTwitterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_twitter is invalid. Received: " + tag);
          }
          // Index 178 comes from R.layout.view_item_story_video, the last view_item_story_ layout;
          // 177/50 = 3.
          case  178: {
            if ("layout/view_item_story_video_0".equals(tag)) {
              return new ViewItemStoryVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_story_video is invalid. Received: " + tag);
          }
          // Index 179 comes from R.layout.view_item_top_news, the first of four view_item_top_news
          // layouts at 179 to 182, and 178/50 = 3.
          case  179: {
            if ("layout/view_item_top_news_0".equals(tag)) {
              return new ViewItemTopNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_top_news is invalid. Received: " + tag);
          }
          // Index 180 comes from R.layout.view_item_top_news_live_blog; 179/50 = 3. It is distinct
          // from live_blog_item_view at index 116.
          case  180: {
            if ("layout/view_item_top_news_live_blog_0".equals(tag)) {
              return new ViewItemTopNewsLiveBlogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_top_news_live_blog is invalid. Received: " + tag);
          }
          // Index 181 comes from R.layout.view_item_top_news_prime, and 180/50 = 3.
          case  181: {
            if ("layout/view_item_top_news_prime_0".equals(tag)) {
              return new ViewItemTopNewsPrimeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_top_news_prime is invalid. Received: " + tag);
          }
          // Index 182 comes from R.layout.view_item_top_news_prime_big_image; 181/50 = 3.
          case  182: {
            if ("layout/view_item_top_news_prime_big_image_0".equals(tag)) {
              return new ViewItemTopNewsPrimeBigImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_item_top_news_prime_big_image is invalid. Received: " + tag);
          }
          // Index 183 comes from R.layout.view_more_from_partner_grid_item, and 182/50 = 3.
          case  183: {
            if ("layout/view_more_from_partner_grid_item_0".equals(tag)) {
              return new ViewMoreFromPartnerGridItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_more_from_partner_grid_item is invalid. Received: " + tag);
          }
          // Index 184 comes from R.layout.view_overview_news; 183/50 = 3.
          case  184: {
            if ("layout/view_overview_news_0".equals(tag)) {
              return new ViewOverviewNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_overview_news is invalid. Received: " + tag);
          }
          // Index 185 comes from R.layout.view_prime_benefit_item, and 184/50 = 3. The
          // benefits_single_item layout at 186 has its own tag.
          case  185: {
            if ("layout/view_prime_benefit_item_0".equals(tag)) {
              return new ViewPrimeBenefitItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_benefit_item is invalid. Received: " + tag);
          }
          // Index 186 comes from R.layout.view_prime_benefits_single_item; 185/50 = 3.
          case  186: {
            if ("layout/view_prime_benefits_single_item_0".equals(tag)) {
              return new ViewPrimeBenefitsSingleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_benefits_single_item is invalid. Received: " + tag);
          }
          // Index 187 comes from R.layout.view_prime_cancel_button, and 186/50 = 3.
          case  187: {
            if ("layout/view_prime_cancel_button_0".equals(tag)) {
              return new ViewPrimeCancelButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_cancel_button is invalid. Received: " + tag);
          }
          // Index 188 comes from R.layout.view_prime_cancel_text; 187/50 = 3.
          case  188: {
            if ("layout/view_prime_cancel_text_0".equals(tag)) {
              return new ViewPrimeCancelTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_cancel_text is invalid. Received: " + tag);
          }
          // Index 189 comes from R.layout.view_prime_header_listen_widget, and 188/50 = 3.
          case  189: {
            if ("layout/view_prime_header_listen_widget_0".equals(tag)) {
              return new ViewPrimeHeaderListenWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_header_listen_widget is invalid. Received: " + tag);
          }
          // Index 190 comes from R.layout.view_prime_home_list_item_view; 189/50 = 3. Its tag is
          // not the one for the panache variant at 191.
          case  190: {
            if ("layout/view_prime_home_list_item_view_0".equals(tag)) {
              return new ViewPrimeHomeListItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_home_list_item_view is invalid. Received: " + tag);
          }
          // Index 191 comes from R.layout.view_prime_home_list_panache_item_view, and 190/50 = 3.
          case  191: {
            if ("layout/view_prime_home_list_panache_item_view_0".equals(tag)) {
              return new ViewPrimeHomeListPanacheItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_home_list_panache_item_view is invalid. Received: " + tag);
          }
          // Index 192 comes from R.layout.view_prime_item_listing_hero_outline_row; 191/50 = 3.
          case  192: {
            if ("layout/view_prime_item_listing_hero_outline_row_0".equals(tag)) {
              return new ViewPrimeItemListingHeroOutlineRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_item_listing_hero_outline_row is invalid. Received: " + tag);
          }
          // Index 193 comes from R.layout.view_prime_item_story_header_2, and 192/50 = 3. The
          // accepted tag ends in _2_0: the layout's own _2 followed by the usual _0.
          case  193: {
            if ("layout/view_prime_item_story_header_2_0".equals(tag)) {
              return new ViewPrimeItemStoryHeader2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_item_story_header_2 is invalid. Received: " + tag);
          }
          // Index 194 comes from R.layout.view_prime_item_story_outline_row; 193/50 = 3.
          case  194: {
            if ("layout/view_prime_item_story_outline_row_0".equals(tag)) {
              return new ViewPrimeItemStoryOutlineRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_item_story_outline_row is invalid. Received: " + tag);
          }
          // Index 195 comes from R.layout.view_prime_listing_card, and 194/50 = 3. The
          // bulleted_row layout at 196 extends this name with its own tag.
          case  195: {
            if ("layout/view_prime_listing_card_0".equals(tag)) {
              return new ViewPrimeListingCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_card is invalid. Received: " + tag);
          }
          // Index 196 comes from R.layout.view_prime_listing_card_story_outline_bulleted_row;
          // 195/50 = 3.
          case  196: {
            if ("layout/view_prime_listing_card_story_outline_bulleted_row_0".equals(tag)) {
              return new ViewPrimeListingCardStoryOutlineBulletedRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_card_story_outline_bulleted_row is invalid. Received: " + tag);
          }
          // Index 197 comes from R.layout.view_prime_listing_esteemed_readers, and 196/50 = 3. It
          // differs from layout_esteemed_reader_unit at index 106.
          case  197: {
            if ("layout/view_prime_listing_esteemed_readers_0".equals(tag)) {
              return new ViewPrimeListingEsteemedReadersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_esteemed_readers is invalid. Received: " + tag);
          }
          // Index 198 comes from
          // R.layout.view_prime_listing_section_header_item_left_aligned_view; 197/50 = 3.
          case  198: {
            if ("layout/view_prime_listing_section_header_item_left_aligned_view_0".equals(tag)) {
              return new ViewPrimeListingSectionHeaderItemLeftAlignedViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_section_header_item_left_aligned_view is invalid. Received: " + tag);
          }
          // Index 199 comes from R.layout.view_prime_listing_section_header_item_view, and 198/50
          // = 3. The left_aligned variant at 198 does not match here.
          case  199: {
            if ("layout/view_prime_listing_section_header_item_view_0".equals(tag)) {
              return new ViewPrimeListingSectionHeaderItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_section_header_item_view is invalid. Received: " + tag);
          }
          // Index 200 comes from R.layout.view_prime_listing_top_categories, the last case here
          // since 199/50 = 3 while 200/50 = 4.
          case  200: {
            if ("layout/view_prime_listing_top_categories_0".equals(tag)) {
              return new ViewPrimeListingTopCategoriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_prime_listing_top_categories is invalid. Received: " + tag);
          }
    }
    // Reached only for an index outside 151 to 200, which the dispatcher's arithmetic never passes
    // to this helper.
    return null;
  }



  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // This switch handles indices 201 to 218, the only part of the fifth block of 50 that is used.
    switch(localizedLayoutId) {
      // Index 201 comes from R.layout.view_prime_story_outline_with_author; (201-1)/50 = 4 makes
      // it the first case of this helper.
      case 201: {
        if ("layout/view_prime_story_outline_with_author_0".equals(tag)) {
          return new ViewPrimeStoryOutlineWithAuthorBindingImpl(bindingComponent, view);
        }
        // As in the other helpers, a tag that is not this exact string, such as one from the hero
        // story at 202, ends here with the received value in the message.
        throw new IllegalArgumentException("The tag for view_prime_story_outline_with_author is invalid. Received: " + tag);
      }
      // Index 202 comes from R.layout.view_prime_top_news_listing_hero_story, and 201/50 = 4.
      case 202: {
        if ("layout/view_prime_top_news_listing_hero_story_0".equals(tag)) {
          return new ViewPrimeTopNewsListingHeroStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_prime_top_news_listing_hero_story is invalid. Received: " + tag);
      }
      // Index 203 comes from R.layout.view_prime_top_news_listing_normal_story; 202/50 = 4. The
      // with_theme variant at 204 has a longer tag.
      case 203: {
        if ("layout/view_prime_top_news_listing_normal_story_0".equals(tag)) {
          return new ViewPrimeTopNewsListingNormalStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_prime_top_news_listing_normal_story is invalid. Received: " + tag);
      }
      // Index 204 comes from R.layout.view_prime_top_news_listing_normal_story_with_theme, and
      // 203/50 = 4.
      case 204: {
        if ("layout/view_prime_top_news_listing_normal_story_with_theme_0".equals(tag)) {
          return new ViewPrimeTopNewsListingNormalStoryWithThemeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_prime_top_news_listing_normal_story_with_theme is invalid. Received: " + tag);
      }
      // Index 205 comes from R.layout.view_read_more_single_item; 204/50 = 4. It differs from
      // view_item_story_read_more at index 166.
      case 205: {
        if ("layout/view_read_more_single_item_0".equals(tag)) {
          return new ViewReadMoreSingleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_read_more_single_item is invalid. Received: " + tag);
      }
      // Index 206 comes from R.layout.view_stock_report_benefits_item, the first of seven
      // view_stock_report_ layouts at 206 to 212; 205/50 = 4.
      case 206: {
        if ("layout/view_stock_report_benefits_item_0".equals(tag)) {
          return new ViewStockReportBenefitsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_benefits_item is invalid. Received: " + tag);
      }
      // Index 207 comes from R.layout.view_stock_report_faq_item, and 206/50 = 4.
      case 207: {
        if ("layout/view_stock_report_faq_item_0".equals(tag)) {
          return new ViewStockReportFaqItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_faq_item is invalid. Received: " + tag);
      }
      // Index 208 comes from R.layout.view_stock_report_listing_header; 207/50 = 4.
      case 208: {
        if ("layout/view_stock_report_listing_header_0".equals(tag)) {
          return new ViewStockReportListingHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_listing_header is invalid. Received: " + tag);
      }
      // Index 209 comes from R.layout.view_stock_report_prime_block_item, and 208/50 = 4.
      case 209: {
        if ("layout/view_stock_report_prime_block_item_0".equals(tag)) {
          return new ViewStockReportPrimeBlockItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_prime_block_item is invalid. Received: " + tag);
      }
      // Index 210 comes from R.layout.view_stock_report_prime_features_item; 209/50 = 4.
      case 210: {
        if ("layout/view_stock_report_prime_features_item_0".equals(tag)) {
          return new ViewStockReportPrimeFeaturesItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_prime_features_item is invalid. Received: " + tag);
      }
      // Index 211 comes from R.layout.view_stock_report_single_benefit_item, and 210/50 = 4. It is
      // distinct from item_subscription_stock_reports_single_benefit at 59.
      case 211: {
        if ("layout/view_stock_report_single_benefit_item_0".equals(tag)) {
          return new ViewStockReportSingleBenefitItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_single_benefit_item is invalid. Received: " + tag);
      }
      // Index 212 comes from R.layout.view_stock_report_subscribed_benefits_item; 211/50 = 4.
      case 212: {
        if ("layout/view_stock_report_subscribed_benefits_item_0".equals(tag)) {
          return new ViewStockReportSubscribedBenefitsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stock_report_subscribed_benefits_item is invalid. Received: " + tag);
      }
      // Index 213 comes from R.layout.view_story_image_new, and 212/50 = 4.
      case 213: {
        if ("layout/view_story_image_new_0".equals(tag)) {
          return new ViewStoryImageNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_story_image_new is invalid. Received: " + tag);
      }
      // Index 214 comes from R.layout.view_story_related_company; 213/50 = 4.
      case 214: {
        if ("layout/view_story_related_company_0".equals(tag)) {
          return new ViewStoryRelatedCompanyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_story_related_company is invalid. Received: " + tag);
      }
      // Index 215 comes from R.layout.view_story_spotlight, and 214/50 = 4.
      case 215: {
        if ("layout/view_story_spotlight_0".equals(tag)) {
          return new ViewStorySpotlightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_story_spotlight is invalid. Received: " + tag);
      }
      // Index 216 comes from R.layout.view_story_trending_stock; 215/50 = 4.
      case 216: {
        if ("layout/view_story_trending_stock_0".equals(tag)) {
          return new ViewStoryTrendingStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_story_trending_stock is invalid. Received: " + tag);
      }
      // Index 217 comes from R.layout.view_tab_item_text, and 216/50 = 4. getLayoutId on its
      // accepted tag gives R.layout.view_tab_item_text, which converts back to 217.
      case 217: {
        if ("layout/view_tab_item_text_0".equals(tag)) {
          return new ViewTabItemTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_item_text is invalid. Received: " + tag);
      }
      // Index 218 comes from R.layout.view_writers_on_panel, the highest index in this mapper;
      // 217/50 = 4.
      case 218: {
        if ("layout/view_writers_on_panel_0".equals(tag)) {
          return new ViewWritersOnPanelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_writers_on_panel is invalid. Received: " + tag);
      }
      // Unlike the other helpers, this one returns null through a default label. It is reached
      // only for an index other than 201 to 218, which the dispatcher never sends here.
      default:
        return null;
    }
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the base adapters
   * library's DataBinderMapperImpl. No list or instance is kept between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. An unknown layout id returns null without reading
   * the tag; a known one with a null tag throws RuntimeException; a known one with a wrong tag
   * throws IllegalArgumentException from a helper. For example, R.layout.fragment_plan_upgrade
   * converts to index 27, (27-1)/50 = 0 selects internalGetViewDataBinding0, and that helper
   * builds FragmentPlanUpgradeBindingImpl only if the tag equals "layout/fragment_plan_upgrade_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an R.layout id it does not hold, such as a layout this
    // mapper has no binding for.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Indices start at 1, so this test separates layouts handled here from all others. Unknown
    // layouts skip the tag check entirely and fall to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the chosen helper compares that same object.
      final Object tag = view.getTag();
      // Rejecting a null tag here means the helpers only ever receive a non-null tag; this check
      // throws before any index routing happens.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled by helper methods in blocks of 50 ids each.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: index 1 gives 0 and index 50 gives 0, index 51 gives 1, 150 gives 2, 151
      // gives 3, 201 and 218 both give 4. The five branches cover 0 to 4, one for each helper's
      // range.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
      }
      // Indices 51 to 100 arrive here.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
      }
      // Indices 101 to 150 arrive here.
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
      }
      // Indices 151 to 200 arrive here.
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
      }
      // Indices 201 to 218 arrive here; no branch exists for a quotient above 4.
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for any layout missing from INTERNAL_LAYOUT_ID_LOOKUP, and for an index whose
    // quotient has no branch above. Every known index from 1 to 218 returns or throws before this
    // point.
    return null;
  }

  /**
   * Inverse of the helpers' tag checks: turns a tag string into its R.layout id, or 0 when the tag
   * is null or unknown. For example, "layout/view_tab_item_text_0" gives
   * R.layout.view_tab_item_text, which getDataBinder would then convert to index 217. The result
   * is the resource id, not the dense index.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that nested class's
    // initializer does not run for this call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static initializer, which
    // fills the map once; later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which maps to 0; otherwise the Integer is unboxed to the resource
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable id in InnerBrLookup. Ids 0 to 305 give names, e.g. 0 gives "_all"
   * and 305 gives "webUrl"; any other id, negative or 306 and up, gives null, because
   * SparseArray.get returns null for absent keys. The first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Multi-view overload. No branch here builds a binding, so it returns null for every input
   * unless it throws. It throws only when the layout is one this mapper knows and the first view
   * has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The conditions are ordered so that each guards the next: a null array is checked before its
    // length, and an empty array before views[0] is read. Only the first view's tag is examined.
    // An unknown layout passes without any tag check, because the lookup gives 0.
    if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      // Same message as the single-view overload uses for a missing tag.
      throw new RuntimeException("view must have a tag");
    }
    // Also returned for a known layout whose first view is tagged; this overload never calls the
    // helper methods.
    return null;
  }


  /**
   * Keeps the tag-to-resource map in a nested class so that, under Java's class initialization
   * rules, it is built only when getLayoutId first reads sKeys, not when DataBinderMapperImpl
   * itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 218 equals the number of entries. Its keys are exactly the strings the helper
     * methods compare tags against, so getLayoutId accepts precisely the tags getDataBinder does.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(218);

    static {
      // Entries follow the same order as INTERNAL_LAYOUT_ID_LOOKUP: this first one is the layout
      // whose index there is 1.
      sKeys.put("layout/activity_ob_plan_page_0", R.layout.activity_ob_plan_page);
      sKeys.put("layout/backfill_mrec_ad_story_0", R.layout.backfill_mrec_ad_story);
      // Each of the three mng_and_decision tags maps to its own resource id, so getLayoutId never
      // confuses them.
      sKeys.put("layout/child_item_view_mng_and_decision_0", R.layout.child_item_view_mng_and_decision);
      sKeys.put("layout/company_corporate_actions_group_item_0", R.layout.company_corporate_actions_group_item);
      sKeys.put("layout/company_corporate_actions_header_item_0", R.layout.company_corporate_actions_header_item);
      sKeys.put("layout/company_corporate_recent_item_0", R.layout.company_corporate_recent_item);
      sKeys.put("layout/fragment_cancel_subscription_0", R.layout.fragment_cancel_subscription);
      sKeys.put("layout/fragment_cancel_subscription_subs_0", R.layout.fragment_cancel_subscription_subs);
      sKeys.put("layout/fragment_cancel_subscription_success_0", R.layout.fragment_cancel_subscription_success);
      sKeys.put("layout/fragment_company_about_0", R.layout.fragment_company_about);
      sKeys.put("layout/fragment_company_corporate_actions_0", R.layout.fragment_company_corporate_actions);
      sKeys.put("layout/fragment_company_financials_0", R.layout.fragment_company_financials);
      sKeys.put("layout/fragment_company_forecast_0", R.layout.fragment_company_forecast);
      sKeys.put("layout/fragment_company_mf_0", R.layout.fragment_company_mf);
      sKeys.put("layout/fragment_company_news_0", R.layout.fragment_company_news);
      sKeys.put("layout/fragment_company_overview_0", R.layout.fragment_company_overview);
      sKeys.put("layout/fragment_company_peers_0", R.layout.fragment_company_peers);
      sKeys.put("layout/fragment_company_recos_0", R.layout.fragment_company_recos);
      sKeys.put("layout/fragment_company_shareholding_0", R.layout.fragment_company_shareholding);
      sKeys.put("layout/fragment_company_technical_0", R.layout.fragment_company_technical);
      sKeys.put("layout/fragment_dialog_prime_deal_0", R.layout.fragment_dialog_prime_deal);
      sKeys.put("layout/fragment_dnsmi_0", R.layout.fragment_dnsmi);
      sKeys.put("layout/fragment_google_play_subscription_plans_0", R.layout.fragment_google_play_subscription_plans);
      sKeys.put("layout/fragment_new_company_detail_0", R.layout.fragment_new_company_detail);
      sKeys.put("layout/fragment_payment_status_0", R.layout.fragment_payment_status);
      sKeys.put("layout/fragment_plan_extension_0", R.layout.fragment_plan_extension);
      sKeys.put("layout/fragment_plan_upgrade_0", R.layout.fragment_plan_upgrade);
      sKeys.put("layout/fragment_podcast_player_0", R.layout.fragment_podcast_player);
      sKeys.put("layout/fragment_prime_googleplay_subscription_0", R.layout.fragment_prime_googleplay_subscription);
      sKeys.put("layout/fragment_restore_purchase_login_0", R.layout.fragment_restore_purchase_login);
      sKeys.put("layout/fragment_select_payment_0", R.layout.fragment_select_payment);
      sKeys.put("layout/fragment_story_page_new_0", R.layout.fragment_story_page_new);
      sKeys.put("layout/fragment_subs_cancel_feedback_0", R.layout.fragment_subs_cancel_feedback);
      sKeys.put("layout/fragment_subscription_plans_0", R.layout.fragment_subscription_plans);
      sKeys.put("layout/fragment_trial_exhaust_0", R.layout.fragment_trial_exhaust);
      sKeys.put("layout/fragment_upgrade_extension_login_0", R.layout.fragment_upgrade_extension_login);
      sKeys.put("layout/fragment_upgrade_status_0", R.layout.fragment_upgrade_status);
      sKeys.put("layout/group_item_view_mng_and_decision_0", R.layout.group_item_view_mng_and_decision);
      sKeys.put("layout/item_monthly_subs_trial_benefits_0", R.layout.item_monthly_subs_trial_benefits);
      sKeys.put("layout/item_prime_deal_apply_code_0", R.layout.item_prime_deal_apply_code);
      sKeys.put("layout/item_prime_deal_code_applied_0", R.layout.item_prime_deal_code_applied);
      sKeys.put("layout/item_prime_gift_block_view_0", R.layout.item_prime_gift_block_view);
      sKeys.put("layout/item_prime_google_play_subscription_0", R.layout.item_prime_google_play_subscription);
      sKeys.put("layout/item_prime_listing_top_category_0", R.layout.item_prime_listing_top_category);
      sKeys.put("layout/item_select_payment_cardview_0", R.layout.item_select_payment_cardview);
      sKeys.put("layout/item_subs_free_trial_new_0", R.layout.item_subs_free_trial_new);
      sKeys.put("layout/item_subs_monthly_weekly_view_0", R.layout.item_subs_monthly_weekly_view);
      sKeys.put("layout/item_subs_trial_benefits_text_0", R.layout.item_subs_trial_benefits_text);
      sKeys.put("layout/item_subscription_bottom_part_0", R.layout.item_subscription_bottom_part);
      sKeys.put("layout/item_subscription_deals_banner_0", R.layout.item_subscription_deals_banner);
      // This is the layout at index 51, where the second helper's block begins; the map itself has
      // no blocks and is one flat table.
      sKeys.put("layout/item_subscription_free_trial_no_0", R.layout.item_subscription_free_trial_no);
      sKeys.put("layout/item_subscription_free_trial_parent_0", R.layout.item_subscription_free_trial_parent);
      sKeys.put("layout/item_subscription_header_part_0", R.layout.item_subscription_header_part);
      sKeys.put("layout/item_subscription_native_bottom_0", R.layout.item_subscription_native_bottom);
      sKeys.put("layout/item_subscription_native_plans_0", R.layout.item_subscription_native_plans);
      sKeys.put("layout/item_subscription_native_plans_parent_0", R.layout.item_subscription_native_plans_parent);
      sKeys.put("layout/item_subscription_offer_0", R.layout.item_subscription_offer);
      sKeys.put("layout/item_subscription_restore_purchase_0", R.layout.item_subscription_restore_purchase);
      sKeys.put("layout/item_subscription_stock_reports_single_benefit_0", R.layout.item_subscription_stock_reports_single_benefit);
      sKeys.put("layout/item_view_about_us_header_summary_0", R.layout.item_view_about_us_header_summary);
      sKeys.put("layout/item_view_au_generic_0", R.layout.item_view_au_generic);
      sKeys.put("layout/item_view_buy_sell_signal_0", R.layout.item_view_buy_sell_signal);
      sKeys.put("layout/item_view_company_card_mrec_ad_0", R.layout.item_view_company_card_mrec_ad);
      sKeys.put("layout/item_view_company_mf_0", R.layout.item_view_company_mf);
      sKeys.put("layout/item_view_company_mf_header_0", R.layout.item_view_company_mf_header);
      sKeys.put("layout/item_view_company_mrec_ad_0", R.layout.item_view_company_mrec_ad);
      sKeys.put("layout/item_view_company_peers_insights_0", R.layout.item_view_company_peers_insights);
      sKeys.put("layout/item_view_company_peers_rp_0", R.layout.item_view_company_peers_rp);
      sKeys.put("layout/item_view_company_peers_sp_0", R.layout.item_view_company_peers_sp);
      sKeys.put("layout/item_view_company_sh_qoq_0", R.layout.item_view_company_sh_qoq);
      sKeys.put("layout/item_view_company_sh_total_0", R.layout.item_view_company_sh_total);
      sKeys.put("layout/item_view_company_technical_atr_0", R.layout.item_view_company_technical_atr);
      sKeys.put("layout/item_view_company_technical_bss_0", R.layout.item_view_company_technical_bss);
      sKeys.put("layout/item_view_company_technical_pa_0", R.layout.item_view_company_technical_pa);
      sKeys.put("layout/item_view_company_technical_pl_0", R.layout.item_view_company_technical_pl);
      sKeys.put("layout/item_view_company_top_ad_0", R.layout.item_view_company_top_ad);
      sKeys.put("layout/item_view_company_widget_0", R.layout.item_view_company_widget);
      sKeys.put("layout/item_view_contact_us_0", R.layout.item_view_contact_us);
      sKeys.put("layout/item_view_earning_forecast_0", R.layout.item_view_earning_forecast);
      sKeys.put("layout/item_view_embed_big_image_news_list_0", R.layout.item_view_embed_big_image_news_list);
      sKeys.put("layout/item_view_embed_image_news_list_0", R.layout.item_view_embed_image_news_list);
      sKeys.put("layout/item_view_financials_generic_0", R.layout.item_view_financials_generic);
      sKeys.put("layout/item_view_forecast_overview_0", R.layout.item_view_forecast_overview);
      sKeys.put("layout/item_view_header_0", R.layout.item_view_header);
      sKeys.put("layout/item_view_mng_and_decision_0", R.layout.item_view_mng_and_decision);
      sKeys.put("layout/item_view_news_analysis_0", R.layout.item_view_news_analysis);
      sKeys.put("layout/item_view_overview_about_us_0", R.layout.item_view_overview_about_us);
      sKeys.put("layout/item_view_overview_financial_0", R.layout.item_view_overview_financial);
      sKeys.put("layout/item_view_overview_genric_0", R.layout.item_view_overview_genric);
      sKeys.put("layout/item_view_overview_header_0", R.layout.item_view_overview_header);
      sKeys.put("layout/item_view_overview_insights_0", R.layout.item_view_overview_insights);
      sKeys.put("layout/item_view_overview_key_metrics_0", R.layout.item_view_overview_key_metrics);
      sKeys.put("layout/item_view_overview_peers_0", R.layout.item_view_overview_peers);
      sKeys.put("layout/item_view_overview_returns_0", R.layout.item_view_overview_returns);
      sKeys.put("layout/item_view_overview_technical_0", R.layout.item_view_overview_technical);
      sKeys.put("layout/item_view_pa_chart_0", R.layout.item_view_pa_chart);
      sKeys.put("layout/item_view_price_forecast_0", R.layout.item_view_price_forecast);
      sKeys.put("layout/item_view_profit_and_loss_0", R.layout.item_view_profit_and_loss);
      sKeys.put("layout/item_view_recos_0", R.layout.item_view_recos);
      sKeys.put("layout/item_view_recos_overview_0", R.layout.item_view_recos_overview);
      sKeys.put("layout/item_view_revenue_forecast_0", R.layout.item_view_revenue_forecast);
      sKeys.put("layout/item_view_sectional_feedback_0", R.layout.item_view_sectional_feedback);
      sKeys.put("layout/item_writers_on_panel_0", R.layout.item_writers_on_panel);
      sKeys.put("layout/layout_company_no_internet_connection_0", R.layout.layout_company_no_internet_connection);
      sKeys.put("layout/layout_error_subs_0", R.layout.layout_error_subs);
      sKeys.put("layout/layout_esteemed_reader_unit_0", R.layout.layout_esteemed_reader_unit);
      sKeys.put("layout/layout_forecast_table_0", R.layout.layout_forecast_table);
      sKeys.put("layout/layout_market_expert_widget_0", R.layout.layout_market_expert_widget);
      sKeys.put("layout/layout_no_data_available_0", R.layout.layout_no_data_available);
      sKeys.put("layout/layout_overview_view_more_0", R.layout.layout_overview_view_more);
      sKeys.put("layout/layout_prime_single_story_fragment_0", R.layout.layout_prime_single_story_fragment);
      sKeys.put("layout/layout_progress_subs_0", R.layout.layout_progress_subs);
      sKeys.put("layout/layout_sectional_feedback_0", R.layout.layout_sectional_feedback);
      sKeys.put("layout/layout_single_story_fragment_0", R.layout.layout_single_story_fragment);
      sKeys.put("layout/layout_upgrade_extension_error_0", R.layout.layout_upgrade_extension_error);
      sKeys.put("layout/live_blog_item_view_0", R.layout.live_blog_item_view);
      sKeys.put("layout/my_subscription_detail_layout_0", R.layout.my_subscription_detail_layout);
      sKeys.put("layout/my_subscription_detail_listing_0", R.layout.my_subscription_detail_listing);
      sKeys.put("layout/no_internet_layout_new_0", R.layout.no_internet_layout_new);
      sKeys.put("layout/plan_upgrade_benefits_view_0", R.layout.plan_upgrade_benefits_view);
      sKeys.put("layout/plan_upgrade_bottom_view_0", R.layout.plan_upgrade_bottom_view);
      sKeys.put("layout/plan_upgrade_details_0", R.layout.plan_upgrade_details);
      sKeys.put("layout/plan_upgrade_header_view_0", R.layout.plan_upgrade_header_view);
      sKeys.put("layout/recents_reco_news_0", R.layout.recents_reco_news);
      sKeys.put("layout/recos_table_row_0", R.layout.recos_table_row);
      sKeys.put("layout/stock_report_fragment_0", R.layout.stock_report_fragment);
      sKeys.put("layout/stock_report_pdf_error_fragment_0", R.layout.stock_report_pdf_error_fragment);
      sKeys.put("layout/stock_report_pdf_fragment_0", R.layout.stock_report_pdf_fragment);
      sKeys.put("layout/stock_report_search_fragment_0", R.layout.stock_report_search_fragment);
      sKeys.put("layout/story_top_ad_item_view_0", R.layout.story_top_ad_item_view);
      sKeys.put("layout/subs_layout_error_0", R.layout.subs_layout_error);
      sKeys.put("layout/top_news_placeholder_item_view_0", R.layout.top_news_placeholder_item_view);
      sKeys.put("layout/view_around_the_web_grid_item_0", R.layout.view_around_the_web_grid_item);
      sKeys.put("layout/view_crypto_quiz_pager_single_item_0", R.layout.view_crypto_quiz_pager_single_item);
      sKeys.put("layout/view_drop_cap_item_story_text_0", R.layout.view_drop_cap_item_story_text);
      sKeys.put("layout/view_gift_limit_prime_story_0", R.layout.view_gift_limit_prime_story);
      sKeys.put("layout/view_gift_prime_story_layout_0", R.layout.view_gift_prime_story_layout);
      sKeys.put("layout/view_home_prime_plus_big_image_0", R.layout.view_home_prime_plus_big_image);
      sKeys.put("layout/view_home_prime_plus_big_image_with_theme_0", R.layout.view_home_prime_plus_big_image_with_theme);
      sKeys.put("layout/view_home_prime_plus_header_0", R.layout.view_home_prime_plus_header);
      sKeys.put("layout/view_item_news_0", R.layout.view_item_news);
      sKeys.put("layout/view_item_story_around_the_web_0", R.layout.view_item_story_around_the_web);
      sKeys.put("layout/view_item_story_col_ad_0", R.layout.view_item_story_col_ad);
      sKeys.put("layout/view_item_story_comment_new_0", R.layout.view_item_story_comment_new);
      sKeys.put("layout/view_item_story_comment_single_item_0", R.layout.view_item_story_comment_single_item);
      sKeys.put("layout/view_item_story_content_signin_0", R.layout.view_item_story_content_signin);
      sKeys.put("layout/view_item_story_header_0", R.layout.view_item_story_header);
      sKeys.put("layout/view_item_story_image_0", R.layout.view_item_story_image);
      sKeys.put("layout/view_item_story_instagram_frame_0", R.layout.view_item_story_instagram_frame);
      sKeys.put("layout/view_item_story_mf_widget_0", R.layout.view_item_story_mf_widget);
      sKeys.put("layout/view_item_story_mf_widget_item_0", R.layout.view_item_story_mf_widget_item);
      sKeys.put("layout/view_item_story_mobileframe_0", R.layout.view_item_story_mobileframe);
      sKeys.put("layout/view_item_story_more_from_partner_0", R.layout.view_item_story_more_from_partner);
      sKeys.put("layout/view_item_story_mrec_ad_0", R.layout.view_item_story_mrec_ad);
      sKeys.put("layout/view_item_story_outline_author_0", R.layout.view_item_story_outline_author);
      sKeys.put("layout/view_item_story_outline_row_0", R.layout.view_item_story_outline_row);
      sKeys.put("layout/view_item_story_podcast_0", R.layout.view_item_story_podcast);
      sKeys.put("layout/view_item_story_prime_benefits_0", R.layout.view_item_story_prime_benefits);
      sKeys.put("layout/view_item_story_prime_block_logout_sale_view_0", R.layout.view_item_story_prime_block_logout_sale_view);
      sKeys.put("layout/view_item_story_prime_block_logout_view_0", R.layout.view_item_story_prime_block_logout_view);
      sKeys.put("layout/view_item_story_prime_blocked_sale_view_0", R.layout.view_item_story_prime_blocked_sale_view);
      sKeys.put("layout/view_item_story_prime_blocked_view_0", R.layout.view_item_story_prime_blocked_view);
      sKeys.put("layout/view_item_story_prime_widget_0", R.layout.view_item_story_prime_widget);
      sKeys.put("layout/view_item_story_prime_widget_pager_0", R.layout.view_item_story_prime_widget_pager);
      sKeys.put("layout/view_item_story_prime_widget_pager_item_0", R.layout.view_item_story_prime_widget_pager_item);
      sKeys.put("layout/view_item_story_read_more_0", R.layout.view_item_story_read_more);
      sKeys.put("layout/view_item_story_related_news_0", R.layout.view_item_story_related_news);
      sKeys.put("layout/view_item_story_slide_embed_0", R.layout.view_item_story_slide_embed);
      sKeys.put("layout/view_item_story_slideshow_embed_0", R.layout.view_item_story_slideshow_embed);
      sKeys.put("layout/view_item_story_stock_report_benefits_0", R.layout.view_item_story_stock_report_benefits);
      sKeys.put("layout/view_item_story_table_0", R.layout.view_item_story_table);
      sKeys.put("layout/view_item_story_text_0", R.layout.view_item_story_text);
      sKeys.put("layout/view_item_story_text_brandwire_0", R.layout.view_item_story_text_brandwire);
      sKeys.put("layout/view_item_story_text_quote_0", R.layout.view_item_story_text_quote);
      sKeys.put("layout/view_item_story_text_quote_background_0", R.layout.view_item_story_text_quote_background);
      sKeys.put("layout/view_item_story_text_quote_bold_0", R.layout.view_item_story_text_quote_bold);
      sKeys.put("layout/view_item_story_twitter_0", R.layout.view_item_story_twitter);
      sKeys.put("layout/view_item_story_video_0", R.layout.view_item_story_video);
      sKeys.put("layout/view_item_top_news_0", R.layout.view_item_top_news);
      sKeys.put("layout/view_item_top_news_live_blog_0", R.layout.view_item_top_news_live_blog);
      sKeys.put("layout/view_item_top_news_prime_0", R.layout.view_item_top_news_prime);
      sKeys.put("layout/view_item_top_news_prime_big_image_0", R.layout.view_item_top_news_prime_big_image);
      sKeys.put("layout/view_more_from_partner_grid_item_0", R.layout.view_more_from_partner_grid_item);
      sKeys.put("layout/view_overview_news_0", R.layout.view_overview_news);
      sKeys.put("layout/view_prime_benefit_item_0", R.layout.view_prime_benefit_item);
      sKeys.put("layout/view_prime_benefits_single_item_0", R.layout.view_prime_benefits_single_item);
      sKeys.put("layout/view_prime_cancel_button_0", R.layout.view_prime_cancel_button);
      sKeys.put("layout/view_prime_cancel_text_0", R.layout.view_prime_cancel_text);
      sKeys.put("layout/view_prime_header_listen_widget_0", R.layout.view_prime_header_listen_widget);
      sKeys.put("layout/view_prime_home_list_item_view_0", R.layout.view_prime_home_list_item_view);
      sKeys.put("layout/view_prime_home_list_panache_item_view_0", R.layout.view_prime_home_list_panache_item_view);
      sKeys.put("layout/view_prime_item_listing_hero_outline_row_0", R.layout.view_prime_item_listing_hero_outline_row);
      // The key holds the layout's own _2 followed by the _0 suffix every tag here ends with, and
      // it maps to R.layout.view_prime_item_story_header_2.
      sKeys.put("layout/view_prime_item_story_header_2_0", R.layout.view_prime_item_story_header_2);
      sKeys.put("layout/view_prime_item_story_outline_row_0", R.layout.view_prime_item_story_outline_row);
      sKeys.put("layout/view_prime_listing_card_0", R.layout.view_prime_listing_card);
      sKeys.put("layout/view_prime_listing_card_story_outline_bulleted_row_0", R.layout.view_prime_listing_card_story_outline_bulleted_row);
      sKeys.put("layout/view_prime_listing_esteemed_readers_0", R.layout.view_prime_listing_esteemed_readers);
      sKeys.put("layout/view_prime_listing_section_header_item_left_aligned_view_0", R.layout.view_prime_listing_section_header_item_left_aligned_view);
      sKeys.put("layout/view_prime_listing_section_header_item_view_0", R.layout.view_prime_listing_section_header_item_view);
      sKeys.put("layout/view_prime_listing_top_categories_0", R.layout.view_prime_listing_top_categories);
      sKeys.put("layout/view_prime_story_outline_with_author_0", R.layout.view_prime_story_outline_with_author);
      sKeys.put("layout/view_prime_top_news_listing_hero_story_0", R.layout.view_prime_top_news_listing_hero_story);
      sKeys.put("layout/view_prime_top_news_listing_normal_story_0", R.layout.view_prime_top_news_listing_normal_story);
      sKeys.put("layout/view_prime_top_news_listing_normal_story_with_theme_0", R.layout.view_prime_top_news_listing_normal_story_with_theme);
      sKeys.put("layout/view_read_more_single_item_0", R.layout.view_read_more_single_item);
      sKeys.put("layout/view_stock_report_benefits_item_0", R.layout.view_stock_report_benefits_item);
      sKeys.put("layout/view_stock_report_faq_item_0", R.layout.view_stock_report_faq_item);
      sKeys.put("layout/view_stock_report_listing_header_0", R.layout.view_stock_report_listing_header);
      sKeys.put("layout/view_stock_report_prime_block_item_0", R.layout.view_stock_report_prime_block_item);
      sKeys.put("layout/view_stock_report_prime_features_item_0", R.layout.view_stock_report_prime_features_item);
      sKeys.put("layout/view_stock_report_single_benefit_item_0", R.layout.view_stock_report_single_benefit_item);
      sKeys.put("layout/view_stock_report_subscribed_benefits_item_0", R.layout.view_stock_report_subscribed_benefits_item);
      sKeys.put("layout/view_story_image_new_0", R.layout.view_story_image_new);
      sKeys.put("layout/view_story_related_company_0", R.layout.view_story_related_company);
      sKeys.put("layout/view_story_spotlight_0", R.layout.view_story_spotlight);
      sKeys.put("layout/view_story_trending_stock_0", R.layout.view_story_trending_stock);
      sKeys.put("layout/view_tab_item_text_0", R.layout.view_tab_item_text);
      // Last entry, for the layout at index 218. A tag not among these keys, including one with a
      // different suffix, makes getLayoutId return 0.
      sKeys.put("layout/view_writers_on_panel_0", R.layout.view_writers_on_panel);
    }
  }


    // Maps binding variable ids to their variable names.
    private static class InnerBrLookup {
        /**
         * Capacity 306 matches the keys 0 through 305 put below, one name per id with no gaps.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(306);

        static {
            // Id 0 maps to "_all". The names run in character-code order, and '_' sorts before any
            // lowercase letter, which places this entry first.
            sKeys.put(0, "_all");
            sKeys.put(1, "about");
            sKeys.put(2, "activity");
            // "adFree" comes before "adapter" because uppercase 'F' has a lower character code
            // than lowercase 'a'; the id order follows that comparison.
            sKeys.put(3, "adFree");
            sKeys.put(4, "adapter");
            sKeys.put(5, "agency");
            sKeys.put(6, "audioText");
            sKeys.put(7, "authorAgencyName");
            sKeys.put(8, "authorDesc");
            sKeys.put(9, "authorName");
            sKeys.put(10, "autoRenewDate");
            sKeys.put(11, "autoRenewPlanName");
            sKeys.put(12, "autoRenewPrice");
            sKeys.put(13, "bannerUrl");
            sKeys.put(14, "benefits");
            sKeys.put(15, "benefitsHeader");
            sKeys.put(16, "blackText");
            sKeys.put(17, "blockedStoryContent");
            sKeys.put(18, "blueText");
            sKeys.put(19, "brand");
            sKeys.put(20, "bwdr");
            sKeys.put(21, "cancelClickListener");
            sKeys.put(22, "cancelSubscriptionFeed");
            sKeys.put(23, "cancellationFragment1");
            sKeys.put(24, "cancellationRefundText");
            sKeys.put(25, "caption");
            sKeys.put(26, "captionVisibility");
            sKeys.put(27, "category");
            sKeys.put(28, "categoryName");
            sKeys.put(29, "checkedPosition");
            sKeys.put(30, "clickListener");
            sKeys.put(31, "clickText");
            sKeys.put(32, "coinswitchUrl");
            sKeys.put(33, "commentCount");
            sKeys.put(34, "commentListItem");
            sKeys.put(35, "companyName");
            sKeys.put(36, "continueReadingListener");
            sKeys.put(37, "cryptoHeadline");
            sKeys.put(38, "cryptoPagerTitle");
            sKeys.put(39, "ctaText");
            sKeys.put(40, "currentPlanDuration");
            sKeys.put(41, "currentPlanDurationUnit");
            sKeys.put(42, "currentPlanExpiry");
            sKeys.put(43, "currentPlanName");
            sKeys.put(44, "currentPlanPrice");
            sKeys.put(45, "date");
            sKeys.put(46, "dateLine");
            sKeys.put(47, "dealCode");
            sKeys.put(48, "dealCodeAppliedMessage");
            sKeys.put(49, "dealDialogClosed");
            sKeys.put(50, "dealDialogInstance");
            sKeys.put(51, "desc");
            sKeys.put(52, "description");
            sKeys.put(53, "descriptionMsg");
            sKeys.put(54, "designation");
            sKeys.put(55, "dialogDismissListener");
            sKeys.put(56, "dimension");
            sKeys.put(57, "discountHeader");
            sKeys.put(58, "discountSubHeader");
            sKeys.put(59, "discounts");
            sKeys.put(60, "dnsmiCcpaCheckboxCheckedValue");
            sKeys.put(61, "dnsmiCcpaCheckboxText");
            sKeys.put(62, "dnsmiCcpaText");
            sKeys.put(63, "docubayBenefits1");
            sKeys.put(64, "docubayBenefits2");
            sKeys.put(65, "docubayText");
            sKeys.put(66, "duration");
            sKeys.put(67, "durationLeft");
            // "eMail" sits between "durationLeft" and "earningForecastError" because uppercase 'M'
            // sorts before lowercase 'a'.
            sKeys.put(68, "eMail");
            sKeys.put(69, "earningForecastError");
            sKeys.put(70, "earningHighlightsError");
            sKeys.put(71, "emailid");
            sKeys.put(72, "embedImageType");
            sKeys.put(73, "errorMsg");
            sKeys.put(74, "errorString");
            sKeys.put(75, "errorText");
            sKeys.put(76, "errorType");
            sKeys.put(77, "etpaystatusCode");
            sKeys.put(78, "expirePlan");
            sKeys.put(79, "expiryDate");
            sKeys.put(80, "extensionData");
            sKeys.put(81, "faqText");
            sKeys.put(82, "featureImgUrl");
            sKeys.put(83, "featureText");
            sKeys.put(84, "fetchStatus");
            sKeys.put(85, "firstName");
            sKeys.put(86, "footerText");
            sKeys.put(87, "fragment");
            sKeys.put(88, "gaDimension");
            sKeys.put(89, "gaLabel");
            sKeys.put(90, "gaObj");
            sKeys.put(91, "giftingData");
            sKeys.put(92, "giftingMsgHint");
            sKeys.put(93, "googlePlayOrderNowClickListener");
            // "headLine" (94) and "headline" (99) are different names with different ids, and
            // convertBrIdToString returns each exactly as stored.
            sKeys.put(94, "headLine");
            sKeys.put(95, "header");
            sKeys.put(96, "headerMessage");
            sKeys.put(97, "headerText");
            sKeys.put(98, "heading");
            sKeys.put(99, "headline");
            sKeys.put(100, "highlightText");
            // "imageURL" (101) and "imageUrl" (102) are separate ids; lookups are case-sensitive,
            // and 'R' sorts before 'r'.
            sKeys.put(101, "imageURL");
            sKeys.put(102, "imageUrl");
            sKeys.put(103, "imgUrl");
            sKeys.put(104, "isAdFreeUser");
            sKeys.put(105, "isAdLoaded");
            sKeys.put(106, "isBgGrey");
            sKeys.put(107, "isBlackTheme");
            sKeys.put(108, "isCarouselView");
            sKeys.put(109, "isContinueWithEmail");
            sKeys.put(110, "isDateLineAvailable");
            sKeys.put(111, "isDeeplink");
            sKeys.put(112, "isDurationVisible");
            sKeys.put(113, "isETPaySubsRecurringMode");
            sKeys.put(114, "isForExtension");
            sKeys.put(115, "isFreeRead");
            sKeys.put(116, "isFromDeepLink");
            sKeys.put(117, "isInTrialPeriod");
            sKeys.put(118, "isLive");
            sKeys.put(119, "isMarketsTheme");
            sKeys.put(120, "isNestedScrollingEnabled");
            sKeys.put(121, "isPrime");
            sKeys.put(122, "isPrimeDealApplied");
            sKeys.put(123, "isPrimeDealEnabled");
            sKeys.put(124, "isPrimePlus");
            sKeys.put(125, "isPrimeUser");
            sKeys.put(126, "isRecurring");
            sKeys.put(127, "isRefresh");
            sKeys.put(128, "isRestoreDone");
            sKeys.put(129, "isSelected");
            sKeys.put(130, "isTrial");
            sKeys.put(131, "isUpgradeSuccess");
            sKeys.put(132, "isWritersOnPanel");
            sKeys.put(133, "isZeroComments");
            // "isplaying" follows "isZeroComments" because lowercase 'p' has a higher character
            // code than uppercase 'Z'.
            sKeys.put(134, "isplaying");
            sKeys.put(135, "itemDecoration");
            sKeys.put(136, "itemGaLabel");
            sKeys.put(137, "itemSelectionListener");
            sKeys.put(138, "itemSize");
            sKeys.put(139, "layoutManager");
            sKeys.put(140, "listType");
            sKeys.put(141, "listen");
            sKeys.put(142, "marketExpert");
            sKeys.put(143, "memberText");
            sKeys.put(144, "messageConfig");
            sKeys.put(145, "minRead");
            sKeys.put(146, "minsRead");
            sKeys.put(147, "moreOffersAvailable");
            sKeys.put(148, "mutualFundScheme");
            sKeys.put(149, "mutualFundSchemesObject");
            sKeys.put(150, "name");
            sKeys.put(151, "newExpiryDate");
            sKeys.put(152, "newsClickListener");
            sKeys.put(153, "newsImageUrl");
            sKeys.put(154, "newsItem");
            sKeys.put(155, "newsItem1");
            sKeys.put(156, "newsItem2");
            sKeys.put(157, "newsItem3");
            sKeys.put(158, "newsItem4");
            sKeys.put(159, "newsText");
            sKeys.put(160, "noData");
            sKeys.put(161, "onAPICreation");
            sKeys.put(162, "onDealDialogClosed");
            sKeys.put(163, "orderNowClickListener");
            sKeys.put(164, "outlineHeading");
            sKeys.put(165, "pagerPosition");
            sKeys.put(166, "payableAmount");
            sKeys.put(167, "paymentAmount");
            sKeys.put(168, "paymentDesc");
            sKeys.put(169, "paymentDescLine3");
            sKeys.put(170, "paymentExtraDesc");
            sKeys.put(171, "paymentType");
            sKeys.put(172, "pbPrimeDealCode");
            sKeys.put(173, "planUpgradeFeed");
            sKeys.put(174, "playStatusText");
            sKeys.put(175, "playingStatusText");
            sKeys.put(176, "podcastItemViewListener");
            sKeys.put(177, "podcastPlayable");
            sKeys.put(178, "position");
            sKeys.put(179, "priceChartError");
            sKeys.put(180, "priceForecastError");
            sKeys.put(181, "priceHighlightsError");
            sKeys.put(182, "primeGaDimensions");
            sKeys.put(183, "primeSingleNewsData");
            sKeys.put(184, "primeSubscriptionGaDimension");
            sKeys.put(185, "primeWidgetItems");
            sKeys.put(186, "progressBar");
            sKeys.put(187, "publishTime");
            sKeys.put(188, "purpose");
            sKeys.put(189, "readLeadSucceedText");
            sKeys.put(190, "readMoreObject");
            sKeys.put(191, "readTimeWithAuthorNameText");
            sKeys.put(192, "recoErrorType");
            sKeys.put(193, "refMembershipEnable");
            sKeys.put(194, "refreshCTAGaObj");
            sKeys.put(195, "refreshMembershipClickText");
            sKeys.put(196, "refreshMembershipText");
            sKeys.put(197, "refundAmount");
            sKeys.put(198, "relatedNewsHeaderName");
            sKeys.put(199, "relatedVideo");
            sKeys.put(200, "reportHeader");
            sKeys.put(201, "retryClickListener");
            sKeys.put(202, "retryHandler");
            sKeys.put(203, "revenueForecastError");
            sKeys.put(204, "revenueHighlightsError");
            sKeys.put(205, "rewardText");
            sKeys.put(206, "rewardType");
            sKeys.put(207, "saleCTA");
            sKeys.put(208, "saleHeader");
            sKeys.put(209, "saleSubHeader");
            sKeys.put(210, "sampleReportId");
            sKeys.put(211, "searchGaLabel");
            sKeys.put(212, "sectionDesc");
            sKeys.put(213, "sectionHeading");
            sKeys.put(214, "sectionName");
            sKeys.put(215, "selectedPeriod");
            sKeys.put(216, "selectedPlan");
            sKeys.put(217, "selectedReturnPeriod");
            sKeys.put(218, "selectionListener");
            sKeys.put(219, "sensexNiftyItem");
            sKeys.put(220, "show");
            sKeys.put(221, "showApplyDealCode");
            sKeys.put(222, "showBookProgress");
            sKeys.put(223, "showChartError");
            sKeys.put(224, "showContainer");
            sKeys.put(225, "showDealCodeCancel");
            sKeys.put(226, "showGifting");
            sKeys.put(227, "showOnlyErrorMessage");
            sKeys.put(228, "showPodcast");
            sKeys.put(229, "showPodcastTiming");
            sKeys.put(230, "showProgressBar");
            sKeys.put(231, "showRestore");
            sKeys.put(232, "showSeperator");
            sKeys.put(233, "signInGaObj");
            sKeys.put(234, "signInGiftText");
            sKeys.put(235, "signInText");
            sKeys.put(236, "signInToReadText");
            sKeys.put(237, "signUpText");
            sKeys.put(238, "skuDetails");
            sKeys.put(239, "slideImgUrl");
            sKeys.put(240, "slideShareUrl");
            sKeys.put(241, "slideShowDateTime");
            sKeys.put(242, "slideShowItems");
            sKeys.put(243, "slideShowShareUrl");
            sKeys.put(244, "slideShowTitle");
            sKeys.put(245, "slideTitle");
            sKeys.put(246, "spotlightHl");
            sKeys.put(247, "spotlightImgUrl");
            sKeys.put(248, "spotlightInnerText");
            sKeys.put(249, "startYourTrial");
            sKeys.put(250, "status");
            sKeys.put(251, "stockReportClickListener");
            sKeys.put(252, "stockReportsData");
            sKeys.put(253, "storyCaption");
            sKeys.put(254, "storyCaptionStatus");
            sKeys.put(255, "storyCaptionVar");
            sKeys.put(256, "storyCountText");
            sKeys.put(257, "storyHeadline");
            sKeys.put(258, "storyHeadlineVar");
            sKeys.put(259, "storyItemClickListener");
            sKeys.put(260, "storyOutlines");
            sKeys.put(261, "storySection1");
            sKeys.put(262, "storySection2");
            sKeys.put(263, "subFooterText");
            sKeys.put(264, "subHeader");
            sKeys.put(265, "subTitle");
            sKeys.put(266, "subscribeClickListener");
            sKeys.put(267, "subscription");
            sKeys.put(268, "subscriptionClickListener");
            sKeys.put(269, "subscriptionFragment");
            sKeys.put(270, "subscriptionPlan");
            sKeys.put(271, "subscriptionPlanList");
            sKeys.put(272, "subscriptionPlanName");
            sKeys.put(273, "subscriptionPlans");
            sKeys.put(274, "subscriptionPrice");
            // A separate name from "subscriptionClickListener" at 268, so each id returns its own
            // string unchanged.
            sKeys.put(275, "subsriptionClickListener");
            sKeys.put(276, "summaryText");
            sKeys.put(277, "syftGaDimension");
            sKeys.put(278, "syftGaLabel");
            sKeys.put(279, "synopsis");
            sKeys.put(280, "tabLayoutVisibility");
            sKeys.put(281, "text");
            sKeys.put(282, "timesPrimeText");
            sKeys.put(283, "title");
            sKeys.put(284, "tncText");
            sKeys.put(285, "tncUrl");
            sKeys.put(286, "totalCount");
            sKeys.put(287, "totalGiftAllowed");
            sKeys.put(288, "totalPrimeWidgetItems");
            sKeys.put(289, "totalRecords");
            sKeys.put(290, "trialDate");
            sKeys.put(291, "type");
            sKeys.put(292, "upgradeDetails");
            sKeys.put(293, "upgradeErrorMsg");
            sKeys.put(294, "upgradePrice");
            sKeys.put(295, "url");
            sKeys.put(296, "user");
            sKeys.put(297, "userNameBenefit");
            sKeys.put(298, "value");
            sKeys.put(299, "verifyDealCodeObj");
            sKeys.put(300, "viewAllText");
            sKeys.put(301, "viewPager");
            sKeys.put(302, "viewPlanText");
            sKeys.put(303, "viewPlansText");
            // "webURL" (304) and "webUrl" (305) differ only in case and keep distinct ids.
            sKeys.put(304, "webURL");
            // Highest id stored. convertBrIdToString(306) finds no entry and returns null.
            sKeys.put(305, "webUrl");
        }
    }
}
