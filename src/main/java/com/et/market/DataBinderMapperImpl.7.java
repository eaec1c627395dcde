package com.et.market;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The map lives in a nested holder class rather than in the outer class, so it is not built when
   * DataBinderMapperImpl itself loads. The JVM initializes InnerLayoutIdLookup, and runs its
   * static block exactly once, on the first access to sKeys. Class initialization completes before
   * any thread can read the field, so every reader sees the fully filled map. Nothing outside the
   * static block writes to it in this file. Writing to it from elsewhere would lose that
   * guarantee, because HashMap has no locking of its own.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 218 matches the number of put calls below. HashMap rounds a requested capacity up to a
     * power of two, so the table starts with 256 slots. With the default load factor of 0.75, it
     * holds 192 entries before growing, so adding the 218th layout key triggers one resize to 512
     * slots while the static block runs. When layouts are added or removed, keep this number in
     * step with the count of puts so the sizing stays predictable.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(218);

    static {
      // Each key is the tag that data binding places on the root view of a layout. It is built
      // from the "layout/" folder, the file name and the suffix "_0". For example,
      // activity_ob_plan_page.xml gives "layout/activity_ob_plan_page_0". The value is that
      // layout's generated id in R.layout. The compiler checks only the R.layout field, not the
      // string. If a layout file is renamed, the R.layout reference fails to compile until it is
      // updated, but a stale key string still compiles. A tag lookup for the new name would then
      // get null from HashMap.get instead of an id. A mistyped key behaves the same way. Keys must
      // be unique, since a second put with the same string silently replaces the first id. Entries
      // are listed alphabetically only to ease reading; HashMap ignores insertion order, so a new
      // line can go anywhere in the block.
      sKeys.put("layout/activity_ob_plan_page_0", R.layout.activity_ob_plan_page);
      sKeys.put("layout/backfill_mrec_ad_story_0", R.layout.backfill_mrec_ad_story);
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
      // The key spells the name exactly as the layout file and the R.layout field do. Correcting
      // the spelling here alone would make the string differ from the tag on the inflated view, so
      // the lookup would return null.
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
      // The "_0" suffix is appended after the whole file name, even when the name already ends in
      // a digit. So view_prime_item_story_header_2.xml becomes
      // "layout/view_prime_item_story_header_2_0", not "layout/view_prime_item_story_header_2".
      // When writing a key by hand, copy the file name exactly as it is and then add "_0".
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
      // This is the 218th and last entry, which is the figure passed to the HashMap constructor
      // above. Any layout that uses data binding but has no line in this block gets no id when its
      // tag is looked up.
      sKeys.put("layout/view_writers_on_panel_0", R.layout.view_writers_on_panel);
    }
  }
}
