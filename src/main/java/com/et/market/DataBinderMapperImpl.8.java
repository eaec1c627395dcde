package com.et.market;

import android.util.SparseArray;
import androidx.databinding.DataBinderMapper;

/**
 * Binding mapper for this module. The only part here is the id-to-name table, kept in a nested
 * holder class so it is filled once, on first use of that class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps binding variable ids to their variable names.
    private static class InnerBrLookup {
        /**
         * Capacity 306 matches the 306 entries below (ids 0 to 305), so the array never has to
         * grow while the static block runs. If names are added, raise this number too, or the
         * array will reallocate during startup.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(306);

        static {
            // Id 0 is the data binding catch-all id "_all". A change notification for id 0 means
            // every property may have changed. Keep it at 0 and never assign that id to a real
            // variable.
            sKeys.put(0, "_all");
            // Ids run densely from 0 upward, with names in case-sensitive character order ("eMail"
            // sorts before "earningForecastError" because 'M' comes before 'a'). Inserting a name
            // shifts every later id by one. The ids here must stay in step with the ids the
            // bindings actually use, or lookups return the wrong name. Puts are made in ascending
            // key order, so each one appends to the end of the SparseArray instead of shifting
            // stored entries. A repeated key would silently overwrite the earlier name, so every
            // id must appear exactly once.
            sKeys.put(1, "about");
            sKeys.put(2, "activity");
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
            // "imageURL" and "imageUrl" are separate variables with separate ids, because names
            // are case-sensitive. The uppercase form sorts first. Do not merge them here unless
            // both are merged everywhere they are bound.
            sKeys.put(87, "fragment");
            sKeys.put(88, "gaDimension");
            sKeys.put(89, "gaLabel");
            sKeys.put(90, "gaObj");
            sKeys.put(91, "giftingData");
            sKeys.put(92, "giftingMsgHint");
            sKeys.put(93, "googlePlayOrderNowClickListener");
            sKeys.put(94, "headLine");
            sKeys.put(95, "header");
            sKeys.put(96, "headerMessage");
            sKeys.put(97, "headerText");
            sKeys.put(98, "heading");
            sKeys.put(99, "headline");
            sKeys.put(100, "highlightText");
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
            // "minRead" and "minsRead" are two distinct variables. Each keeps its own id, so
            // renaming one does not affect the other.
            sKeys.put(131, "isUpgradeSuccess");
            sKeys.put(132, "isWritersOnPanel");
            sKeys.put(133, "isZeroComments");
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
            // "playStatusText" and "playingStatusText" are both registered. Removing either one
            // renumbers every later entry.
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
            // Names are stored exactly as spelled where they are declared. Correcting the spelling
            // here alone would break the id-to-name match.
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
            // Like the image URL pair, "webURL" and "webUrl" are distinct keys, with the uppercase
            // form sorting first.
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
            sKeys.put(304, "webURL");
            // Highest id, 305. This is one less than the initial capacity. A lookup of any id
            // outside 0 to 305 finds no entry, and SparseArray.get returns null for it.
            sKeys.put(305, "webUrl");
        }
    }

}
