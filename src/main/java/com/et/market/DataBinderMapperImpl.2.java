package com.et.market;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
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

/**
 * Binding mapper for this module. Each layout id handled here is tied to exactly one tag string
 * and one generated binding class. A new layout needs all three kept in step: the case number, the
 * tag literal and the constructor call. Otherwise the wrong binding class is built, or every
 * inflation of that layout throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 1 to 50 and their view to the matching generated binding class, validating
   * the layout tag for each supported layout. Returns null for any other layout id.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through to the next one
    // or to the null return below. Case numbers must stay unique and must equal the layout ids the
    // caller passes in. Two layouts sharing an id would make one of them unreachable.
    switch(layoutId) {
      // Id 1 is the only activity layout in this range. The check is the same as for fragments and
      // items: the tag must carry the "layout/" prefix and the "_0" suffix exactly. A bare
      // "activity_ob_plan_page_0" or "layout/activity_ob_plan_page" fails and throws.
      case 1: {
        // The comparison calls equals on the literal, not on the tag. A null tag therefore gives
        // false and leads to the IllegalArgumentException below, not a NullPointerException. A tag
        // that is not a String also compares false, because String.equals only matches another
        // String.
        if ("layout/activity_ob_plan_page_0".equals(tag)) {
          // A new binding instance is built on every call. Nothing here caches or reuses bindings,
          // so two calls with the same view give two separate objects.
          return new ActivityObPlanPageBindingImpl(bindingComponent, view);
        }
        // The message names the expected layout and appends the received tag through string
        // concatenation. A null tag therefore reads "Received: null", which tells a missing tag
        // apart from a wrong one.
        throw new IllegalArgumentException("The tag for activity_ob_plan_page is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/backfill_mrec_ad_story_0".equals(tag)) {
          return new BackfillMrecAdStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for backfill_mrec_ad_story is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/child_item_view_mng_and_decision_0".equals(tag)) {
          return new ChildItemViewMngAndDecisionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for child_item_view_mng_and_decision is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/company_corporate_actions_group_item_0".equals(tag)) {
          return new CompanyCorporateActionsGroupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for company_corporate_actions_group_item is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/company_corporate_actions_header_item_0".equals(tag)) {
          return new CompanyCorporateActionsHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for company_corporate_actions_header_item is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/company_corporate_recent_item_0".equals(tag)) {
          return new CompanyCorporateRecentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for company_corporate_recent_item is invalid. Received: " + tag);
      }
      // Ids 7, 8 and 9 share the prefix "fragment_cancel_subscription". The match is whole-string,
      // so a view tagged "layout/fragment_cancel_subscription_subs_0" under id 7 throws here
      // rather than binding as id 8. Each id accepts only its own full tag.
      case 7: {
        if ("layout/fragment_cancel_subscription_0".equals(tag)) {
          return new FragmentCancelSubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/fragment_cancel_subscription_subs_0".equals(tag)) {
          return new FragmentCancelSubscriptionSubsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription_subs is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/fragment_cancel_subscription_success_0".equals(tag)) {
          return new FragmentCancelSubscriptionSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription_success is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/fragment_company_about_0".equals(tag)) {
          return new FragmentCompanyAboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_about is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/fragment_company_corporate_actions_0".equals(tag)) {
          return new FragmentCompanyCorporateActionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_corporate_actions is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/fragment_company_financials_0".equals(tag)) {
          return new FragmentCompanyFinancialsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_financials is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/fragment_company_forecast_0".equals(tag)) {
          return new FragmentCompanyForecastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_forecast is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/fragment_company_mf_0".equals(tag)) {
          return new FragmentCompanyMfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_mf is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/fragment_company_news_0".equals(tag)) {
          return new FragmentCompanyNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_news is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/fragment_company_overview_0".equals(tag)) {
          return new FragmentCompanyOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_overview is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/fragment_company_peers_0".equals(tag)) {
          return new FragmentCompanyPeersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_peers is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/fragment_company_recos_0".equals(tag)) {
          return new FragmentCompanyRecosBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_recos is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/fragment_company_shareholding_0".equals(tag)) {
          return new FragmentCompanyShareholdingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_shareholding is invalid. Received: " + tag);
      }
      // Ids 10 to 20 are the company detail sub-screens, listed in alphabetical order of layout
      // name. The numbering follows that sort, so inserting a layout in the middle shifts every
      // later id. All later case numbers must then be renumbered to match the ids the caller uses.
      case 20: {
        if ("layout/fragment_company_technical_0".equals(tag)) {
          return new FragmentCompanyTechnicalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_technical is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/fragment_dialog_prime_deal_0".equals(tag)) {
          return new FragmentDialogPrimeDealBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_prime_deal is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/fragment_dnsmi_0".equals(tag)) {
          return new FragmentDnsmiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dnsmi is invalid. Received: " + tag);
      }
      // Ids 23 and 29 both concern Google Play subscription screens. They are separate layouts
      // with distinct tags ("google_play" versus "googleplay") and distinct binding classes, so
      // neither tag is accepted under the other id.
      case 23: {
        if ("layout/fragment_google_play_subscription_plans_0".equals(tag)) {
          return new FragmentGooglePlaySubscriptionPlansBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_google_play_subscription_plans is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/fragment_new_company_detail_0".equals(tag)) {
          return new FragmentNewCompanyDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_company_detail is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/fragment_payment_status_0".equals(tag)) {
          return new FragmentPaymentStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_status is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/fragment_plan_extension_0".equals(tag)) {
          return new FragmentPlanExtensionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_extension is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_plan_upgrade_0".equals(tag)) {
          return new FragmentPlanUpgradeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_upgrade is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_podcast_player_0".equals(tag)) {
          return new FragmentPodcastPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_podcast_player is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_prime_googleplay_subscription_0".equals(tag)) {
          return new FragmentPrimeGoogleplaySubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prime_googleplay_subscription is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_restore_purchase_login_0".equals(tag)) {
          return new FragmentRestorePurchaseLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restore_purchase_login is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_select_payment_0".equals(tag)) {
          return new FragmentSelectPaymentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_payment is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_story_page_new_0".equals(tag)) {
          return new FragmentStoryPageNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_page_new is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_subs_cancel_feedback_0".equals(tag)) {
          return new FragmentSubsCancelFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subs_cancel_feedback is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_subscription_plans_0".equals(tag)) {
          return new FragmentSubscriptionPlansBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_plans is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_trial_exhaust_0".equals(tag)) {
          return new FragmentTrialExhaustBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trial_exhaust is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_upgrade_extension_login_0".equals(tag)) {
          return new FragmentUpgradeExtensionLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upgrade_extension_login is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_upgrade_status_0".equals(tag)) {
          return new FragmentUpgradeStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upgrade_status is invalid. Received: " + tag);
      }
      // Ids 3 and 38 are the child and group rows of the same view family. They stay far apart in
      // numbering because ids follow layout-name order, not grouping by screen.
      case 38: {
        if ("layout/group_item_view_mng_and_decision_0".equals(tag)) {
          return new GroupItemViewMngAndDecisionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_item_view_mng_and_decision is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/item_monthly_subs_trial_benefits_0".equals(tag)) {
          return new ItemMonthlySubsTrialBenefitsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_monthly_subs_trial_benefits is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/item_prime_deal_apply_code_0".equals(tag)) {
          return new ItemPrimeDealApplyCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prime_deal_apply_code is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/item_prime_deal_code_applied_0".equals(tag)) {
          return new ItemPrimeDealCodeAppliedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prime_deal_code_applied is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/item_prime_gift_block_view_0".equals(tag)) {
          return new ItemPrimeGiftBlockViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prime_gift_block_view is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/item_prime_google_play_subscription_0".equals(tag)) {
          return new ItemPrimeGooglePlaySubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prime_google_play_subscription is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/item_prime_listing_top_category_0".equals(tag)) {
          return new ItemPrimeListingTopCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prime_listing_top_category is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/item_select_payment_cardview_0".equals(tag)) {
          return new ItemSelectPaymentCardviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_payment_cardview is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/item_subs_free_trial_new_0".equals(tag)) {
          return new ItemSubsFreeTrialNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subs_free_trial_new is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/item_subs_monthly_weekly_view_0".equals(tag)) {
          return new ItemSubsMonthlyWeeklyViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subs_monthly_weekly_view is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/item_subs_trial_benefits_text_0".equals(tag)) {
          return new ItemSubsTrialBenefitsTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subs_trial_benefits_text is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_subscription_bottom_part_0".equals(tag)) {
          return new ItemSubscriptionBottomPartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_bottom_part is invalid. Received: " + tag);
      }
      // Id 50 is the highest id this method handles. Any larger id skips every case and reaches
      // the null return.
      case 50: {
        if ("layout/item_subscription_deals_banner_0".equals(tag)) {
          return new ItemSubscriptionDealsBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_deals_banner is invalid. Received: " + tag);
      }
    }
    // Null is returned only for ids outside 1 to 50, including 0 and negative values. It is never
    // returned for a known id with a bad tag, which throws instead. Callers must be ready for a
    // null binding when they pass an id this range does not cover.
    return null;
  }

}
