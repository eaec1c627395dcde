package com.et.market;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Holds the table that turns a layout resource ID into a small internal index, one entry per
 * layout this mapper handles. The keys are the R.layout values of this package, so they change
 * whenever resources are rebuilt, while the indices are fixed by the put calls below. A lookup
 * that needs a binding for a layout resolves it through this table first. The table is filled
 * once, in the static initializer, when the class is first loaded, and the JVM finishes that
 * initialization before any other thread can use the class. A SparseIntArray maps int to int
 * without boxing either side, which a HashMap<Integer, Integer> would need. The initial capacity
 * of 218 matches the number of put calls, so the backing arrays never have to grow while the table
 * is filled. The capacity is only a starting size, though, and a larger number of entries would
 * still fit by growing the arrays.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource IDs to the internal layout indices used by this mapper.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(218);

    static {
        // Indices start at 1, not 0, because SparseIntArray.get(key) returns 0 for a key that is
        // absent. That makes 0 the "layout not mapped" result, so no real layout may ever be given
        // index 0. For example, get(R.layout.activity_ob_plan_page) returns 1, while a resource ID
        // missing from this table returns 0. The calls are ordered by layout name, but lookup does
        // not depend on that order. SparseIntArray keeps its keys sorted by resource ID and
        // binary-searches them, so an ID that lands in the middle of the table shifts the later
        // entries up. That shifting is a linear cost per put, which is negligible for 218 entries
        // run once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ob_plan_page, 1);
        // Each put must use a distinct layout key. Putting an existing key again replaces its
        // index silently rather than adding a second entry, so one of the two layouts would lose
        // its mapping.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backfill_mrec_ad_story, 2);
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
        // The indices run without gaps, each one greater than the previous call's, 1 through 218.
        // Code that uses an index as a position or a case label depends on each number naming
        // exactly one layout. Renumbering an entry here without changing what relies on that
        // number would pair a layout with the wrong binding.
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_deals_banner, 50);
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_recos_overview, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_revenue_forecast, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_sectional_feedback, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_writers_on_panel, 103);
        // Layouts whose names differ only by prefix, such as the two no-internet layouts, are
        // separate resources with separate IDs. Each therefore needs its own entry and its own
        // index.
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_mf_widget, 150);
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_item_story_header_2, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_item_story_outline_row, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_card, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_card_story_outline_bulleted_row, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_esteemed_readers, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_section_header_item_left_aligned_view, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_section_header_item_view, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prime_listing_top_categories, 200);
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
        // This is the last entry, and its index, 218, equals both the number of entries and the
        // initial capacity. A new layout goes in as a new put with the next unused index, 219.
        // Raise the capacity to match so the table is still filled without growing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_writers_on_panel, 218);
    }
}
