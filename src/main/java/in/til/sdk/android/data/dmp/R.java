package in.til.sdk.android.data.dmp;

public final class R {

    public static final class attr {
        public static final int adSize = 2130968623;
        public static final int adSizes = 2130968624;
        public static final int adUnitId = 2130968625;
        public static final int allowShortcuts = 2130968632;
        public static final int buttonSize = 2130968736;
        public static final int circleCrop = 2130968799;
        public static final int colorScheme = 2130968861;
        public static final int contentProviderUri = 2130968907;
        public static final int corpusId = 2130968926;
        public static final int corpusVersion = 2130968927;
        public static final int defaultIntentAction = 2130968953;
        public static final int defaultIntentActivity = 2130968954;
        public static final int defaultIntentData = 2130968955;
        public static final int documentMaxAgeSecs = 2130968978;
        public static final int featureType = 2130969056;
        public static final int imageAspectRatio = 2130969143;
        public static final int imageAspectRatioAdjust = 2130969144;
        public static final int indexPrefixes = 2130969153;
        public static final int inputEnabled = 2130969160;
        public static final int noIndex = 2130969461;
        public static final int paramName = 2130969488;
        public static final int paramValue = 2130969489;
        public static final int perAccountTemplate = 2130969500;
        public static final int schemaOrgProperty = 2130969557;
        public static final int schemaOrgType = 2130969558;
        public static final int scopeUris = 2130969559;
        public static final int searchEnabled = 2130969563;
        public static final int searchLabel = 2130969566;
        public static final int sectionContent = 2130969568;
        public static final int sectionFormat = 2130969569;
        public static final int sectionId = 2130969570;
        public static final int sectionType = 2130969571;
        public static final int sectionWeight = 2130969572;
        public static final int semanticallySearchable = 2130969580;
        public static final int settingsDescription = 2130969592;
        public static final int sourceClass = 2130969642;
        public static final int subsectionSeparator = 2130969677;
        public static final int toAddressesSection = 2130969809;
        public static final int trimmable = 2130969846;
        public static final int userInputSection = 2130969867;
        public static final int userInputTag = 2130969868;
        public static final int userInputValue = 2130969869;

        private attr() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131886747;
        public static final int common_google_play_services_enable_text = 2131886748;
        public static final int common_google_play_services_enable_title = 2131886749;
        public static final int common_google_play_services_install_button = 2131886750;
        public static final int common_google_play_services_install_text = 2131886751;
        public static final int common_google_play_services_install_title = 2131886752;
        public static final int common_google_play_services_notification_ticker = 2131886754;
        public static final int common_google_play_services_unknown_issue = 2131886755;
        public static final int common_google_play_services_unsupported_text = 2131886756;
        public static final int common_google_play_services_update_button = 2131886757;
        public static final int common_google_play_services_update_text = 2131886758;
        public static final int common_google_play_services_update_title = 2131886759;
        public static final int common_google_play_services_updating_text = 2131886760;
        public static final int common_google_play_services_wear_update_text = 2131886761;
        public static final int common_open_on_phone = 2131886762;
        public static final int common_signin_button_text = 2131886763;
        public static final int common_signin_button_text_long = 2131886764;
        public static final int fcm_fallback_notification_channel_label = 2131886949;
        public static final int gcm_fallback_notification_channel_label = 2131887007;
        public static final int s1 = 2131887457;
        public static final int s2 = 2131887458;
        public static final int s3 = 2131887459;
        public static final int s4 = 2131887460;
        public static final int s5 = 2131887461;
        public static final int s6 = 2131887462;
        public static final int s7 = 2131887463;

        private string() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230979;
        public static final int common_google_signin_btn_icon_dark = 2131230980;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230981;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230982;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230983;
        public static final int common_google_signin_btn_icon_disabled = 2131230984;
        public static final int common_google_signin_btn_icon_light = 2131230985;
        public static final int common_google_signin_btn_icon_light_focused = 2131230986;
        public static final int common_google_signin_btn_icon_light_normal = 2131230987;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230988;
        public static final int common_google_signin_btn_text_dark = 2131230989;
        public static final int common_google_signin_btn_text_dark_focused = 2131230990;
        public static final int common_google_signin_btn_text_dark_normal = 2131230991;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230992;
        public static final int common_google_signin_btn_text_disabled = 2131230993;
        public static final int common_google_signin_btn_text_light = 2131230994;
        public static final int common_google_signin_btn_text_light_focused = 2131230995;
        public static final int common_google_signin_btn_text_light_normal = 2131230996;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230997;
        public static final int googleg_disabled_color_18 = 2131231083;
        public static final int googleg_standard_color_18 = 2131231084;
        public static final int ic_plusone_medium_off_client = 2131231303;
        public static final int ic_plusone_small_off_client = 2131231304;
        public static final int ic_plusone_standard_off_client = 2131231305;
        public static final int ic_plusone_tall_off_client = 2131231306;

        private drawable() {
        }
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int Corpus_contentProviderUri = 0;
        public static final int Corpus_corpusId = 1;
        public static final int Corpus_corpusVersion = 2;
        public static final int Corpus_documentMaxAgeSecs = 3;
        public static final int Corpus_perAccountTemplate = 4;
        public static final int Corpus_schemaOrgType = 5;
        public static final int Corpus_semanticallySearchable = 6;
        public static final int Corpus_trimmable = 7;
        public static final int FeatureParam_paramName = 0;
        public static final int FeatureParam_paramValue = 1;
        public static final int GlobalSearchCorpus_allowShortcuts = 0;
        public static final int GlobalSearchSection_sectionContent = 0;
        public static final int GlobalSearchSection_sectionType = 1;
        public static final int GlobalSearch_defaultIntentAction = 0;
        public static final int GlobalSearch_defaultIntentActivity = 1;
        public static final int GlobalSearch_defaultIntentData = 2;
        public static final int GlobalSearch_searchEnabled = 3;
        public static final int GlobalSearch_searchLabel = 4;
        public static final int GlobalSearch_settingsDescription = 5;
        public static final int IMECorpus_inputEnabled = 0;
        public static final int IMECorpus_sourceClass = 1;
        public static final int IMECorpus_toAddressesSection = 2;
        public static final int IMECorpus_userInputSection = 3;
        public static final int IMECorpus_userInputTag = 4;
        public static final int IMECorpus_userInputValue = 5;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SectionFeature_featureType = 0;
        public static final int Section_indexPrefixes = 0;
        public static final int Section_noIndex = 1;
        public static final int Section_schemaOrgProperty = 2;
        public static final int Section_sectionFormat = 3;
        public static final int Section_sectionId = 4;
        public static final int Section_sectionWeight = 5;
        public static final int Section_subsectionSeparator = 6;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] Corpus = {R.attr.contentProviderUri, R.attr.corpusId, R.attr.corpusVersion, R.attr.documentMaxAgeSecs, R.attr.perAccountTemplate, R.attr.schemaOrgType, R.attr.semanticallySearchable, R.attr.trimmable};
        public static final int[] FeatureParam = {R.attr.paramName, R.attr.paramValue};
        public static final int[] GlobalSearch = {R.attr.defaultIntentAction, R.attr.defaultIntentActivity, R.attr.defaultIntentData, R.attr.searchEnabled, R.attr.searchLabel, R.attr.settingsDescription};
        public static final int[] GlobalSearchCorpus = {R.attr.allowShortcuts};
        public static final int[] GlobalSearchSection = {R.attr.sectionContent, R.attr.sectionType};
        public static final int[] IMECorpus = {R.attr.inputEnabled, R.attr.sourceClass, R.attr.toAddressesSection, R.attr.userInputSection, R.attr.userInputTag, R.attr.userInputValue};
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int[] Section = {R.attr.indexPrefixes, R.attr.noIndex, R.attr.schemaOrgProperty, R.attr.sectionFormat, R.attr.sectionId, R.attr.sectionWeight, R.attr.subsectionSeparator};
        public static final int[] SectionFeature = {R.attr.featureType};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};

        private styleable() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131100029;
        public static final int common_google_signin_btn_text_dark_default = 2131100030;
        public static final int common_google_signin_btn_text_dark_disabled = 2131100031;
        public static final int common_google_signin_btn_text_dark_focused = 2131100032;
        public static final int common_google_signin_btn_text_dark_pressed = 2131100033;
        public static final int common_google_signin_btn_text_light = 2131100034;
        public static final int common_google_signin_btn_text_light_default = 2131100035;
        public static final int common_google_signin_btn_text_light_disabled = 2131100036;
        public static final int common_google_signin_btn_text_light_focused = 2131100037;
        public static final int common_google_signin_btn_text_light_pressed = 2131100038;
        public static final int common_google_signin_btn_tint = 2131100039;

        private color() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131492897;

        private integer() {
        }
    }

    public static final class id {
        public static final int ad_container = 2131427500;
        public static final int ad_image_view = 2131427505;
        public static final int adjust_height = 2131427580;
        public static final int adjust_width = 2131427581;
        public static final int auto = 2131427650;
        public static final int button = 2131427766;
        public static final int center = 2131427810;
        public static final int contact = 2131427933;
        public static final int dark = 2131428004;
        public static final int date = 2131428011;
        public static final int demote_common_words = 2131428051;
        public static final int demote_rfc822_hostnames = 2131428052;
        public static final int email = 2131428191;
        public static final int html = 2131428538;
        public static final int icon_only = 2131428545;
        public static final int icon_uri = 2131428546;
        public static final int index_entity_types = 2131428601;
        public static final int instant_message = 2131428634;
        public static final int intent_action = 2131428635;
        public static final int intent_activity = 2131428636;
        public static final int intent_data = 2131428637;
        public static final int intent_data_id = 2131428638;
        public static final int intent_extra_data = 2131428639;
        public static final int large_icon_uri = 2131428709;
        public static final int light = 2131428783;
        public static final int match_global_nicknames = 2131428976;
        public static final int match_parent = 2131428977;
        public static final int none = 2131429168;
        public static final int normal = 2131429169;
        public static final int omnibox_title_section = 2131429212;
        public static final int omnibox_url_section = 2131429213;
        public static final int plain = 2131429340;
        public static final int progressBar = 2131429442;
        public static final int radio = 2131429475;
        public static final int rfc822 = 2131429580;
        public static final int slide = 2131429803;
        public static final int standard = 2131429881;
        public static final int text = 2131430100;
        public static final int text1 = 2131430101;
        public static final int text2 = 2131430102;
        public static final int textTitle = 2131430111;
        public static final int thing_proto = 2131430197;
        public static final int toolbar = 2131430252;
        public static final int url = 2131430579;
        public static final int wide = 2131430793;
        public static final int wrap_content = 2131430798;

        private id() {
        }
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131952135;

        private style() {
        }
    }

    private R() {
    }
}
