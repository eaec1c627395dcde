package com.et.market;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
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

/**
 * Maps a numeric layout id and the tag on that layout's root view to the generated binding class
 * for that layout. The shown method covers ids 51 to 100 only. In each case the id, the tag
 * literal and the binding class must all name the same layout, or a view that is otherwise correct
 * will be rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        // Every case either returns a new binding or throws, so nothing falls through from one
        // case to the next. An id with no case here leaves the switch and reaches the null return.
        // The caller has to read that null as "not handled by this range", not as a failed tag
        // check.
        switch(internalId) {
            // Java rejects a duplicate case label, so two layouts cannot share an id in this
            // switch. A new layout in this range needs its own unused id and its own case.
            case 51 /* layout/item_subscription_free_trial_no_0 */ :
                // The literal is the receiver of equals, so a null tag fails the check instead of
                // raising a NullPointerException. Matching is exact, including the "layout/"
                // prefix and the "_0" suffix. A root tagged with any other suffix for the same
                // layout falls through to the throw below.
                if ("layout/item_subscription_free_trial_no_0".equals(tag)) {
                    // This point is reached only after the tag matched, so the binding constructor
                    // never runs on a view tagged for another layout. Each call builds a new
                    // binding object; nothing here keeps or reuses it.
                    return new ItemSubscriptionFreeTrialNoBindingImpl(component, view);
                }
                // Throwing here, instead of returning null, keeps a known id with a wrong or
                // missing tag apart from an unknown id. The message uses the layout name without
                // its prefix and suffix and appends the tag as received. String concatenation
                // prints a null tag as "null", so the message still builds.
                throw new IllegalArgumentException("The tag for item_subscription_free_trial_no is invalid. Received: " + tag);
            case 52 /* layout/item_subscription_free_trial_parent_0 */ :
                if ("layout/item_subscription_free_trial_parent_0".equals(tag)) {
                    return new ItemSubscriptionFreeTrialParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_free_trial_parent is invalid. Received: " + tag);
            case 53 /* layout/item_subscription_header_part_0 */ :
                if ("layout/item_subscription_header_part_0".equals(tag)) {
                    return new ItemSubscriptionHeaderPartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_header_part is invalid. Received: " + tag);
            case 54 /* layout/item_subscription_native_bottom_0 */ :
                if ("layout/item_subscription_native_bottom_0".equals(tag)) {
                    return new ItemSubscriptionNativeBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_native_bottom is invalid. Received: " + tag);
            case 55 /* layout/item_subscription_native_plans_0 */ :
                // This tag is a leading part of the tag checked in case 56. Because equals is used
                // and not startsWith, a view tagged for the parent layout never matches here and
                // never gets this binding class.
                if ("layout/item_subscription_native_plans_0".equals(tag)) {
                    return new ItemSubscriptionNativePlansBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_native_plans is invalid. Received: " + tag);
            case 56 /* layout/item_subscription_native_plans_parent_0 */ :
                // The tag differs from case 55's only by the "_parent" part. The pair stays
                // distinct as long as both literals keep their exact current spelling.
                if ("layout/item_subscription_native_plans_parent_0".equals(tag)) {
                    return new ItemSubscriptionNativePlansParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_native_plans_parent is invalid. Received: " + tag);
            case 57 /* layout/item_subscription_offer_0 */ :
                if ("layout/item_subscription_offer_0".equals(tag)) {
                    return new ItemSubscriptionOfferBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_offer is invalid. Received: " + tag);
            case 58 /* layout/item_subscription_restore_purchase_0 */ :
                if ("layout/item_subscription_restore_purchase_0".equals(tag)) {
                    return new ItemSubscriptionRestorePurchaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_restore_purchase is invalid. Received: " + tag);
            case 59 /* layout/item_subscription_stock_reports_single_benefit_0 */ :
                if ("layout/item_subscription_stock_reports_single_benefit_0".equals(tag)) {
                    return new ItemSubscriptionStockReportsSingleBenefitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_stock_reports_single_benefit is invalid. Received: " + tag);
            case 60 /* layout/item_view_about_us_header_summary_0 */ :
                if ("layout/item_view_about_us_header_summary_0".equals(tag)) {
                    return new ItemViewAboutUsHeaderSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_about_us_header_summary is invalid. Received: " + tag);
            case 61 /* layout/item_view_au_generic_0 */ :
                if ("layout/item_view_au_generic_0".equals(tag)) {
                    return new ItemViewAuGenericBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_au_generic is invalid. Received: " + tag);
            case 62 /* layout/item_view_buy_sell_signal_0 */ :
                if ("layout/item_view_buy_sell_signal_0".equals(tag)) {
                    return new ItemViewBuySellSignalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_buy_sell_signal is invalid. Received: " + tag);
            case 63 /* layout/item_view_company_card_mrec_ad_0 */ :
                if ("layout/item_view_company_card_mrec_ad_0".equals(tag)) {
                    return new ItemViewCompanyCardMrecAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_card_mrec_ad is invalid. Received: " + tag);
            case 64 /* layout/item_view_company_mf_0 */ :
                if ("layout/item_view_company_mf_0".equals(tag)) {
                    return new ItemViewCompanyMfBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_mf is invalid. Received: " + tag);
            case 65 /* layout/item_view_company_mf_header_0 */ :
                // This case and case 64 share the "item_view_company_mf" stem. Only the full
                // string decides which binding is built, so shortening either literal would make
                // one case reject views meant for it.
                if ("layout/item_view_company_mf_header_0".equals(tag)) {
                    return new ItemViewCompanyMfHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_mf_header is invalid. Received: " + tag);
            case 66 /* layout/item_view_company_mrec_ad_0 */ :
                if ("layout/item_view_company_mrec_ad_0".equals(tag)) {
                    return new ItemViewCompanyMrecAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_mrec_ad is invalid. Received: " + tag);
            case 67 /* layout/item_view_company_peers_insights_0 */ :
                if ("layout/item_view_company_peers_insights_0".equals(tag)) {
                    return new ItemViewCompanyPeersInsightsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_peers_insights is invalid. Received: " + tag);
            case 68 /* layout/item_view_company_peers_rp_0 */ :
                if ("layout/item_view_company_peers_rp_0".equals(tag)) {
                    return new ItemViewCompanyPeersRpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_peers_rp is invalid. Received: " + tag);
            case 69 /* layout/item_view_company_peers_sp_0 */ :
                if ("layout/item_view_company_peers_sp_0".equals(tag)) {
                    return new ItemViewCompanyPeersSpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_peers_sp is invalid. Received: " + tag);
            case 70 /* layout/item_view_company_sh_qoq_0 */ :
                if ("layout/item_view_company_sh_qoq_0".equals(tag)) {
                    return new ItemViewCompanyShQoqBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_sh_qoq is invalid. Received: " + tag);
            case 71 /* layout/item_view_company_sh_total_0 */ :
                if ("layout/item_view_company_sh_total_0".equals(tag)) {
                    return new ItemViewCompanyShTotalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_sh_total is invalid. Received: " + tag);
            case 72 /* layout/item_view_company_technical_atr_0 */ :
                if ("layout/item_view_company_technical_atr_0".equals(tag)) {
                    return new ItemViewCompanyTechnicalAtrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_technical_atr is invalid. Received: " + tag);
            case 73 /* layout/item_view_company_technical_bss_0 */ :
                if ("layout/item_view_company_technical_bss_0".equals(tag)) {
                    return new ItemViewCompanyTechnicalBssBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_technical_bss is invalid. Received: " + tag);
            case 74 /* layout/item_view_company_technical_pa_0 */ :
                if ("layout/item_view_company_technical_pa_0".equals(tag)) {
                    return new ItemViewCompanyTechnicalPaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_technical_pa is invalid. Received: " + tag);
            case 75 /* layout/item_view_company_technical_pl_0 */ :
                if ("layout/item_view_company_technical_pl_0".equals(tag)) {
                    return new ItemViewCompanyTechnicalPlBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_technical_pl is invalid. Received: " + tag);
            case 76 /* layout/item_view_company_top_ad_0 */ :
                if ("layout/item_view_company_top_ad_0".equals(tag)) {
                    return new ItemViewCompanyTopAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_top_ad is invalid. Received: " + tag);
            case 77 /* layout/item_view_company_widget_0 */ :
                if ("layout/item_view_company_widget_0".equals(tag)) {
                    return new ItemViewCompanyWidgetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_company_widget is invalid. Received: " + tag);
            case 78 /* layout/item_view_contact_us_0 */ :
                if ("layout/item_view_contact_us_0".equals(tag)) {
                    return new ItemViewContactUsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_contact_us is invalid. Received: " + tag);
            case 79 /* layout/item_view_earning_forecast_0 */ :
                if ("layout/item_view_earning_forecast_0".equals(tag)) {
                    return new ItemViewEarningForecastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_earning_forecast is invalid. Received: " + tag);
            case 80 /* layout/item_view_embed_big_image_news_list_0 */ :
                // The tag contains "image_news_list", which is also the tail of case 81's tag.
                // Exact comparison keeps the big-image layout from matching case 81 and the other
                // way round.
                if ("layout/item_view_embed_big_image_news_list_0".equals(tag)) {
                    return new ItemViewEmbedBigImageNewsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_embed_big_image_news_list is invalid. Received: " + tag);
            case 81 /* layout/item_view_embed_image_news_list_0 */ :
                if ("layout/item_view_embed_image_news_list_0".equals(tag)) {
                    return new ItemViewEmbedImageNewsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_embed_image_news_list is invalid. Received: " + tag);
            case 82 /* layout/item_view_financials_generic_0 */ :
                if ("layout/item_view_financials_generic_0".equals(tag)) {
                    return new ItemViewFinancialsGenericBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_financials_generic is invalid. Received: " + tag);
            case 83 /* layout/item_view_forecast_overview_0 */ :
                if ("layout/item_view_forecast_overview_0".equals(tag)) {
                    return new ItemViewForecastOverviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_forecast_overview is invalid. Received: " + tag);
            case 84 /* layout/item_view_header_0 */ :
                // Cases 65 and 90 also end in "header_0". Only this exact string selects the plain
                // header binding.
                if ("layout/item_view_header_0".equals(tag)) {
                    return new ItemViewHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_header is invalid. Received: " + tag);
            case 85 /* layout/item_view_mng_and_decision_0 */ :
                if ("layout/item_view_mng_and_decision_0".equals(tag)) {
                    return new ItemViewMngAndDecisionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_mng_and_decision is invalid. Received: " + tag);
            case 86 /* layout/item_view_news_analysis_0 */ :
                if ("layout/item_view_news_analysis_0".equals(tag)) {
                    return new ItemViewNewsAnalysisBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_news_analysis is invalid. Received: " + tag);
            case 87 /* layout/item_view_overview_about_us_0 */ :
                if ("layout/item_view_overview_about_us_0".equals(tag)) {
                    return new ItemViewOverviewAboutUsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_about_us is invalid. Received: " + tag);
            case 88 /* layout/item_view_overview_financial_0 */ :
                if ("layout/item_view_overview_financial_0".equals(tag)) {
                    return new ItemViewOverviewFinancialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_financial is invalid. Received: " + tag);
            case 89 /* layout/item_view_overview_genric_0 */ :
                // The layout name is spelled "genric" in the tag literal, the message and the
                // binding class name. The literal is compared character for character against the
                // tag on the inflated root. If the layout is renamed without changing this
                // literal, every view of it will throw here.
                if ("layout/item_view_overview_genric_0".equals(tag)) {
                    return new ItemViewOverviewGenricBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_genric is invalid. Received: " + tag);
            case 90 /* layout/item_view_overview_header_0 */ :
                if ("layout/item_view_overview_header_0".equals(tag)) {
                    return new ItemViewOverviewHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_header is invalid. Received: " + tag);
            case 91 /* layout/item_view_overview_insights_0 */ :
                if ("layout/item_view_overview_insights_0".equals(tag)) {
                    return new ItemViewOverviewInsightsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_insights is invalid. Received: " + tag);
            case 92 /* layout/item_view_overview_key_metrics_0 */ :
                if ("layout/item_view_overview_key_metrics_0".equals(tag)) {
                    return new ItemViewOverviewKeyMetricsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_key_metrics is invalid. Received: " + tag);
            case 93 /* layout/item_view_overview_peers_0 */ :
                if ("layout/item_view_overview_peers_0".equals(tag)) {
                    return new ItemViewOverviewPeersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_peers is invalid. Received: " + tag);
            case 94 /* layout/item_view_overview_returns_0 */ :
                if ("layout/item_view_overview_returns_0".equals(tag)) {
                    return new ItemViewOverviewReturnsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_returns is invalid. Received: " + tag);
            case 95 /* layout/item_view_overview_technical_0 */ :
                if ("layout/item_view_overview_technical_0".equals(tag)) {
                    return new ItemViewOverviewTechnicalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_overview_technical is invalid. Received: " + tag);
            case 96 /* layout/item_view_pa_chart_0 */ :
                if ("layout/item_view_pa_chart_0".equals(tag)) {
                    return new ItemViewPaChartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_pa_chart is invalid. Received: " + tag);
            case 97 /* layout/item_view_price_forecast_0 */ :
                if ("layout/item_view_price_forecast_0".equals(tag)) {
                    return new ItemViewPriceForecastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_price_forecast is invalid. Received: " + tag);
            case 98 /* layout/item_view_profit_and_loss_0 */ :
                if ("layout/item_view_profit_and_loss_0".equals(tag)) {
                    return new ItemViewProfitAndLossBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_profit_and_loss is invalid. Received: " + tag);
            case 99 /* layout/item_view_recos_0 */ :
                // This tag is a leading part of the tag in case 100. Exact matching keeps a view
                // tagged for the overview layout from being bound with the plain recos binding.
                if ("layout/item_view_recos_0".equals(tag)) {
                    return new ItemViewRecosBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_recos is invalid. Received: " + tag);
            case 100 /* layout/item_view_recos_overview_0 */ :
                // This is the highest id handled here. Any id above it skips the switch entirely
                // and gets the null return below.
                if ("layout/item_view_recos_overview_0".equals(tag)) {
                    return new ItemViewRecosOverviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_recos_overview is invalid. Received: " + tag);
            }
        // This is reached only for ids outside 51 to 100. A matching id never gets here, because
        // its case either returned a binding or threw on a bad tag.
        return null;
    }

}
