/*
 * Turns a verified deal code and a subscription plan into the texts, visibility states and
 * tracking labels of a plan page. The recurring-status predicates read the deal's recurring
 * status. The CTA1 helpers show their views only when that status is RECURRING or ALL, and the
 * CTA2 helpers only when it is NONRECURRING or ALL. The plan-matching methods walk the deal's plan
 * list by case-insensitive plan code and copy or read the fields of the matching entry. The public
 * binding methods dispatch on the reward's category and type to private setters, which fetch a
 * template from the message config and replace its placeholders with formatted prices, dates and
 * day counts.
 */
package com.et.market.subscription.common;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.subscription.model.pojo.RewardDetails;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;

/**
 * Holds no fields of its own and every method is static, so each result depends only on the
 * arguments and on what SubscriptionManager and SubscriptionUtil return at call time.
 */
public class MessageUtil {
    /**
     * Lower-cases the whole text and then upper-cases only its first character, so "CASHBACK"
     * becomes "Cashback" and "cAsH bAcK" becomes "Cash back". Null or empty input yields an empty
     * string rather than null.
     */
    public static String changeToCamelCaseText(String text) {
        if (!TextUtils.isEmpty(text)) {
            text = text.toLowerCase();
            char firstLetter = Character.toUpperCase(text.charAt(0));
            return firstLetter + text.substring(1);
        } else {
            return "";
        }
    }

    /**
     * True when the deal's recurring status equals RECURRING or ALL, ignoring case. A null deal,
     * null deal details or an empty status gives false. The CTA1 setters and the CTA1 sub-heading
     * use this to decide whether their view is shown at all.
     */
    public static boolean recurringStatus(VerifyDealCode verifyDealCodeData) {
        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {
            if (!TextUtils.isEmpty(verifyDealCodeData.getDealDetails().getRecurringStatus())) {
                if (verifyDealCodeData.getDealDetails().getRecurringStatus().equalsIgnoreCase("RECURRING") ||
                        verifyDealCodeData.getDealDetails().getRecurringStatus().equalsIgnoreCase("ALL")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Narrower than recurringStatus: a status of ALL gives false here, and only RECURRING gives
     * true.
     */
    public static boolean recurringStatusOnly(VerifyDealCode verifyDealCodeData) {
        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {
            if (!TextUtils.isEmpty(verifyDealCodeData.getDealDetails().getRecurringStatus())) {
                if (verifyDealCodeData.getDealDetails().getRecurringStatus().equalsIgnoreCase("RECURRING")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mirror of recurringStatus for the second slot: NONRECURRING or ALL, in any case, gives true.
     * The CTA2 setters and the CTA2 sub-heading are shown only when this holds.
     */
    public static boolean nonRecurringStatus(VerifyDealCode verifyDealCodeData) {
        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {
            if (!TextUtils.isEmpty(verifyDealCodeData.getDealDetails().getRecurringStatus())) {
                if (verifyDealCodeData.getDealDetails().getRecurringStatus().equalsIgnoreCase("NONRECURRING") ||
                        verifyDealCodeData.getDealDetails().getRecurringStatus().equalsIgnoreCase("ALL")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only NONRECURRING counts, so a status of ALL returns false. The CTA2 sub-heading uses this
     * to tell a deal with only the non-recurring option from one that offers both.
     */
    public static boolean nonRecurringStatusOnly(VerifyDealCode verifyDealCodeData) {
        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {
            if (!TextUtils.isEmpty(verifyDealCodeData.getDealDetails().getRecurringStatus())) {
                if (verifyDealCodeData.getDealDetails().getRecurringStatus().equalsIgnoreCase("NONRECURRING")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only for a status of ALL. When it is true, the CTA1 setters pick their
     * NON_RECURRING-named template keys; when it is false, they pick the RECURRING-named ones.
     */
    private static boolean statusAll(VerifyDealCode verifyDealCodeData) {
        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {
            if (!TextUtils.isEmpty(verifyDealCodeData.getDealDetails().getRecurringStatus())) {
                if (verifyDealCodeData.getDealDetails().getRecurringStatus().equalsIgnoreCase("ALL")) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Returns the deal's plan entry whose code matches the given plan's code, ignoring case, or
     * null when none matches. It does not check the deal, its details or the plan list for null,
     * so callers must pass a deal that has all three.
     */
    private static SubscriptionPlan getPlan(SubscriptionPlan subscriptionPlan, VerifyDealCode verifyDealCodeData) {
        SubscriptionPlan selectedPlan = null;

        //the last plan with a matching plan code wins
        for (SubscriptionPlan plan : verifyDealCodeData.getDealDetails().getPlanDetails()) {
            if (plan.getPlanCode().equalsIgnoreCase(subscriptionPlan.getPlanCode())) {
                selectedPlan = plan;
            }
        }
        return selectedPlan;
    }

    /**
     * Looks up the reward details of the deal's entry that has the same plan code. Returns null
     * when the deal or its details are null, when nothing matches, or when the matching entry has
     * none. With duplicate codes, the last match wins because the loop does not stop early.
     */
    public static RewardDetails getRewardDetails(SubscriptionPlan subscriptionPlan, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = null;

        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {
            //if plan found then get reward details from it
            for (SubscriptionPlan plan : verifyDealCodeData.getDealDetails().getPlanDetails()) {
                if (plan.getPlanCode().equalsIgnoreCase(subscriptionPlan.getPlanCode())) {
                    rewardDetails = plan.getRewardDetails();
                }
            }
        }
        return rewardDetails;
    }

    /**
     * Copies the deal's fields for the matching plan code onto the passed plan in place and
     * returns that same object, so the caller's own reference sees the change. When nothing
     * matches, or the deal or its plan list is null or empty, the plan is returned as it was, so
     * deal fields set by an earlier call remain.
     */
    public static SubscriptionPlan updatePlanDetails(SubscriptionPlan subscriptionPlan, VerifyDealCode verifyDealCodeData) {
        SubscriptionPlan selectedPlan = null;

        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {
            if (verifyDealCodeData.getDealDetails().getPlanDetails() != null
                    && verifyDealCodeData.getDealDetails().getPlanDetails().size() > 0) {
                //if plan found then get reward details from it and update the plan reward details
                for (SubscriptionPlan plan : verifyDealCodeData.getDealDetails().getPlanDetails()) {
                    if (plan.getPlanCode().equalsIgnoreCase(subscriptionPlan.getPlanCode())) {
                        selectedPlan = plan;
                        subscriptionPlan.setRewardDetails(selectedPlan.getRewardDetails());
                        subscriptionPlan.setDealAmount(selectedPlan.getDealAmount());
                        subscriptionPlan.setDealAppliedMsg(selectedPlan.getDealAppliedMsg());
                        subscriptionPlan.setDealBenefit(selectedPlan.getDealBenefit());
                        subscriptionPlan.setReceivedAfterDay(selectedPlan.getReceivedAfterDay());
                        // The deal code is taken from the deal details rather than from the plan
                        // entry, so every matched plan receives the same code.
                        subscriptionPlan.setDealCode(verifyDealCodeData.getDealDetails().getDealCode());
                    }
                }
            }
        }
        return subscriptionPlan;
    }


    /**
     * Does the same copy as updatePlanDetails, and also copies a discounted monthly or weekly
     * price. That price is copied only for a DISCOUNT reward that has a non-empty price of that
     * kind, and only when SubscriptionUtil reports the matching view type. For example, a DISCOUNT
     * entry with only a monthly price while the view is weekly leaves both discounted prices on
     * the plan untouched.
     */
    public static SubscriptionPlan updatePlanDetailsForMonthlyView(SubscriptionPlan subscriptionPlan, VerifyDealCode verifyDealCodeData) {
        SubscriptionPlan selectedPlan = null;

        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {
            if (verifyDealCodeData.getDealDetails().getPlanDetails() != null
                    && verifyDealCodeData.getDealDetails().getPlanDetails().size() > 0) {
                //if plan found then get reward details from it and update the plan reward details
                for (SubscriptionPlan plan : verifyDealCodeData.getDealDetails().getPlanDetails()) {
                    if (plan.getPlanCode().equalsIgnoreCase(subscriptionPlan.getPlanCode())) {
                        selectedPlan = plan;
                        subscriptionPlan.setRewardDetails(selectedPlan.getRewardDetails());
                        subscriptionPlan.setDealAmount(selectedPlan.getDealAmount());
                        // Decided from the matching entry's reward details, which were just copied
                        // onto the plan. A null reward therefore means no discounted price is
                        // copied.
                        boolean rewardPriceCategory = checkIfRewardTypeDiscount(selectedPlan.getRewardDetails());
                        if (rewardPriceCategory && !TextUtils.isEmpty(selectedPlan.getDiscountedMonthlyPrice()) && SubscriptionUtil.isPlanViewTypeMonthly()) {
                            subscriptionPlan.setDiscountedMonthlyPrice(selectedPlan.getDiscountedMonthlyPrice());
                        }
                        if (rewardPriceCategory && !TextUtils.isEmpty(selectedPlan.getDiscountedWeeklyPrice()) && SubscriptionUtil.isPlanViewTypeWeekly()) {
                            subscriptionPlan.setDiscountedWeeklyPrice(selectedPlan.getDiscountedWeeklyPrice());
                        }
                        subscriptionPlan.setDealAppliedMsg(selectedPlan.getDealAppliedMsg());
                        subscriptionPlan.setDealBenefit(selectedPlan.getDealBenefit());
                        subscriptionPlan.setReceivedAfterDay(selectedPlan.getReceivedAfterDay());
                        subscriptionPlan.setDealCode(verifyDealCodeData.getDealDetails().getDealCode());
                    }
                }
            }
        }
        return subscriptionPlan;
    }

    /**
     * Case-insensitive check on the reward type. The literal is the receiver, so a null type gives
     * false instead of a call on null.
     */
    private static boolean checkIfRewardTypeDiscount(RewardDetails rewardDetails) {
        if (rewardDetails != null) {
            return "DISCOUNT".equalsIgnoreCase(rewardDetails.getRewardType());

        } else {
            return false;
        }
    }

    /**
     * Returns an empty string when the message config map is null, so callers can test the result
     * with TextUtils.isEmpty and fall back to a string resource. Otherwise the result is whatever
     * SubscriptionUtil finds for the key.
     */
    public static String getCreditCardOnlySubText() {
        if (SubscriptionManager.getInstance().getMessageConnfigMap() != null) {
            return getTextValue("CREDIT_CARD_ONLY");
        } else {
            return "";
        }
    }

    /**
     * Uses the same null-map guard as getCreditCardOnlySubText, with its own config key.
     */
    public static String getTimesPrimeBenefitsText() {
        if (SubscriptionManager.getInstance().getMessageConnfigMap() != null) {
            return getTextValue("benefit_timesprime");
        } else {
            return "";
        }
    }

    public static String getNetBankingUPIDebitCardText() {
        if (SubscriptionManager.getInstance().getMessageConnfigMap() != null) {
            return getTextValue("NETBANKING_UPI_DEBIT_CARD_OPTION");
        } else {
            return "";
        }
    }

    /**
     * The CTA2 sub-heading uses this value as its starting text when it is non-empty.
     */
    public static String getPayUsingNetBankingText() {
        if (SubscriptionManager.getInstance().getMessageConnfigMap() != null) {
            return getTextValue("PAY_USING_NETBANKING");
        } else {
            return "";
        }
    }

    /**
     * Dispatches on the plan's own reward details. PRICE with DISCOUNT, PRICE with CASHBACK, and
     * THIRD_PARTY_COUPON with COUPON, compared ignoring case, each choose the matching CTA1
     * setter. Any other pair, an empty category or a null reward leaves the text view untouched.
     * The category is tested for emptiness before the comparisons, but a non-empty category still
     * needs a non-null reward type.
     */
    public static void getMessageForPlanPageBindingCTA1(SubscriptionPlan selectedPlan, boolean freeTrialAvailable, TextView textView, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = selectedPlan.getRewardDetails();

        if (rewardDetails != null) {
            String rewardCategory = rewardDetails.getRewardCategory();
            String rewardType = rewardDetails.getRewardType();

            if (!TextUtils.isEmpty(rewardCategory)) {
                if (rewardCategory.equalsIgnoreCase("PRICE")
                        && rewardType.equalsIgnoreCase("DISCOUNT")) {
                    setMessageForInstantDiscountCTA1(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
                } else if (rewardCategory.equalsIgnoreCase("PRICE")
                        && rewardType.equalsIgnoreCase("CASHBACK")) {
                    setMessageForCashbackCTA1(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
                } else if (rewardCategory.equalsIgnoreCase("THIRD_PARTY_COUPON")
                        && rewardType.equalsIgnoreCase("COUPON")) {
                    setMessageForOtherRewardsCTA1(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
                }
            }
        }
    }

    /**
     * Performs the same dispatch for the CTA1 message line, without the empty-category test, so
     * both category and type must be non-null whenever reward details exist.
     */
    public static void getMessageForPlanPageBindingCTA1Msg(SubscriptionPlan selectedPlan, boolean freeTrialAvailable, TextView textView, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = selectedPlan.getRewardDetails();

        if (rewardDetails != null) {
            String rewardCategory = rewardDetails.getRewardCategory();
            String rewardType = rewardDetails.getRewardType();

            if (rewardCategory.equalsIgnoreCase("PRICE")
                    && rewardType.equalsIgnoreCase("DISCOUNT")) {
                setMessageForInstantDiscountCTA1Msg(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
            } else if (rewardCategory.equalsIgnoreCase("PRICE")
                    && rewardType.equalsIgnoreCase("CASHBACK")) {
                setMessageForCashbackCTA1Msg(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
            } else if (rewardCategory.equalsIgnoreCase("THIRD_PARTY_COUPON")
                    && rewardType.equalsIgnoreCase("COUPON")) {
                setMessageForOtherRewardsCTA1Msg(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
            }
        }
    }

    /**
     * Shows the CTA1 sub-heading layout only for a RECURRING or ALL deal and hides it otherwise; a
     * null reward changes nothing. The text is the config's CREDIT_CARD_ONLY value, or the
     * credit_card_only resource when the config has none. For each of the three known reward
     * pairs, having no free trial while the status is ALL hides just the text view, and the layout
     * stays visible.
     */
    public static void getMessageForPlanPageBindingCTA1SubHeading(SubscriptionPlan selectedPlan, boolean freeTrialAvailable,
                                                                  LinearLayout layout, TextView textView, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = selectedPlan.getRewardDetails();


        if (rewardDetails != null) {
            String rewardCategory = rewardDetails.getRewardCategory();
            String rewardType = rewardDetails.getRewardType();
            if (recurringStatus(verifyDealCodeData)) {
                layout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                Resources resources = textView.getContext().getResources();

                String msg = resources.getString(R.string.credit_card_only);
                //checking text availability for this msg in message config
                if (!TextUtils.isEmpty(getCreditCardOnlySubText())) {
                    msg = getCreditCardOnlySubText();
                }

                if (rewardCategory.equalsIgnoreCase("PRICE")
                        && rewardType.equalsIgnoreCase("DISCOUNT")) {
                    //hide the text when there is no trial and the status is ALL
                    if (!freeTrialAvailable && statusAll(verifyDealCodeData)) {
                        textView.setVisibility(View.GONE);
                    }
                } else if (rewardCategory.equalsIgnoreCase("PRICE")
                        && rewardType.equalsIgnoreCase("CASHBACK")) {
                    //hide the text when there is no trial and the status is ALL
                    if (!freeTrialAvailable && statusAll(verifyDealCodeData)) {
                        textView.setVisibility(View.GONE);
                    }

                } else if (rewardCategory.equalsIgnoreCase("THIRD_PARTY_COUPON")
                        && rewardType.equalsIgnoreCase("COUPON")) {
                    //hide the text when there is no trial and the status is ALL
                    if (!freeTrialAvailable && statusAll(verifyDealCodeData)) {
                        textView.setVisibility(View.GONE);
                    }

                }
                // Set after the visibility choice and whatever that choice was, so a hidden view
                // still carries the current message.
                textView.setText(msg);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * CTA2 counterpart of the CTA1 dispatch, with no empty-category test. It routes the three
     * known reward pairs to the CTA2 setters, which show only for NONRECURRING or ALL deals.
     */
    public static void getMessageForPlanPageBindingCTA2(SubscriptionPlan selectedPlan, boolean freeTrialAvailable, TextView textView, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = selectedPlan.getRewardDetails();

        if (rewardDetails != null) {
            String rewardCategory = rewardDetails.getRewardCategory();
            String rewardType = rewardDetails.getRewardType();

            if (rewardCategory.equalsIgnoreCase("PRICE")
                    && rewardType.equalsIgnoreCase("DISCOUNT")) {
                setMessageForInstantDiscountCTA2(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
            } else if (rewardCategory.equalsIgnoreCase("PRICE")
                    && rewardType.equalsIgnoreCase("CASHBACK")) {
                setMessageForCashbackCTA2(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
            } else if (rewardCategory.equalsIgnoreCase("THIRD_PARTY_COUPON")
                    && rewardType.equalsIgnoreCase("COUPON")) {
                setMessageForOtherRewardsCTA2(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
            }
        }
    }

    /**
     * Uses the same pair-based routing for the CTA2 message line, so category and type must both
     * be non-null whenever reward details exist.
     */
    public static void getMessageForPlanPageBindingCTA2Msg(SubscriptionPlan selectedPlan, boolean freeTrialAvailable, TextView textView, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = selectedPlan.getRewardDetails();

        if (rewardDetails != null) {
            String rewardCategory = rewardDetails.getRewardCategory();
            String rewardType = rewardDetails.getRewardType();

            if (rewardCategory.equalsIgnoreCase("PRICE")
                    && rewardType.equalsIgnoreCase("DISCOUNT")) {
                setMessageForInstantDiscountCTA2Msg(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
            } else if (rewardCategory.equalsIgnoreCase("PRICE")
                    && rewardType.equalsIgnoreCase("CASHBACK")) {
                setMessageForCashbackCTA2Msg(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
            } else if (rewardCategory.equalsIgnoreCase("THIRD_PARTY_COUPON")
                    && rewardType.equalsIgnoreCase("COUPON")) {
                setMessageForOtherRewardsCTA2Msg(selectedPlan, freeTrialAvailable, textView, verifyDealCodeData);
            }
        }
    }

    /**
     * Shows the CTA2 sub-heading layout only for NONRECURRING or ALL deals. The message starts as
     * the config's PAY_USING_NETBANKING text, or the pay_using_netbanking resource when the config
     * has none. For any known reward pair without a free trial, the message becomes the
     * netbanking_upi_other_options resource. A DISCOUNT reward on a deal whose status is
     * NONRECURRING only then takes the manager's single-CTA discount sub-heading instead.
     */
    public static void getMessageForPlanPageBindingCTA2SubHeading(SubscriptionPlan selectedPlan, boolean freeTrialAvailable,
                                                                  LinearLayout layout, TextView textView, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = selectedPlan.getRewardDetails();

        if (rewardDetails != null) {
            String rewardCategory = rewardDetails.getRewardCategory();
            String rewardType = rewardDetails.getRewardType();
            // When true, the text view is set to GONE. Only the DISCOUNT branch on a
            // NONRECURRING-only deal sets it, and it sets it to true exactly when the single-CTA
            // sub-heading is empty.
            boolean isTextFound = false;

            //checking nonrecurring status
            if (nonRecurringStatus(verifyDealCodeData)) {
                layout.setVisibility(View.VISIBLE);
                Resources resources = textView.getContext().getResources();
                //default text if text not available from message config
                String msg = resources.getString(R.string.pay_using_netbanking);

                //checking text available for this msg in message config
                if (!TextUtils.isEmpty(getPayUsingNetBankingText())) {
                    msg = getPayUsingNetBankingText();
                }


                if (rewardCategory.equalsIgnoreCase("PRICE")
                        && rewardType.equalsIgnoreCase("DISCOUNT")) {
                    if (!freeTrialAvailable) {
                        // Example: with no free trial and a status of NONRECURRING, msg first
                        // becomes this resource and is then replaced by the single-CTA
                        // sub-heading. With a status of ALL, msg stays as this resource and the
                        // view remains visible.
                        msg = resources.getString(R.string.netbanking_upi_other_options);
                    }
                    //if only nonrecurring status then show the text
                    if (nonRecurringStatusOnly(verifyDealCodeData)) {
                        //show text from single cta subheading, hidden when it is empty
                        isTextFound = TextUtils.isEmpty(SubscriptionManager.getInstance().getSingleCTASubHeadingForDiscount());
                        msg = SubscriptionManager.getInstance().getSingleCTASubHeadingForDiscount();
                    }
                } else if (rewardCategory.equalsIgnoreCase("PRICE")
                        && rewardType.equalsIgnoreCase("CASHBACK")) {
                    if (!freeTrialAvailable) {
                        msg = resources.getString(R.string.netbanking_upi_other_options);
                    }

                } else if (rewardCategory.equalsIgnoreCase("THIRD_PARTY_COUPON")
                        && rewardType.equalsIgnoreCase("COUPON")) {
                    if (!freeTrialAvailable) {
                        msg = resources.getString(R.string.netbanking_upi_other_options);
                    }
                }
                // Visibility is set before the text, and the text is applied even when the view is
                // hidden.
                textView.setVisibility(isTextFound ? View.GONE : View.VISIBLE);
                textView.setText(msg);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    //Deal Code real values
    public static String getDealCodeValue(VerifyDealCode verifyDealCodeData) {
        // Returns the deal code from the deal details, or an empty string when the deal or its
        // details are null. A null code inside the details is passed through as is.
        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {
            return verifyDealCodeData.getDealDetails().getDealCode();
        }
        return "";
    }

    /**
     * Scans every deal plan whose code matches, ignoring case, and keeps the reward type of the
     * last match. If that match has no reward details, the result is empty. The result is also
     * empty when nothing matches or when the deal or its details are null.
     */
    public static String getRewardDetailType(SubscriptionPlan subscriptionPlan, VerifyDealCode verifyDealCodeData) {
        String tagText = "";
        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {

            //if plan found then get reward type from it, a match without reward details clears it
            for (SubscriptionPlan plans : verifyDealCodeData.getDealDetails().getPlanDetails()) {
                if (plans.getPlanCode().equalsIgnoreCase(subscriptionPlan.getPlanCode())) {
                    if (plans.getRewardDetails() != null) {
                        tagText = plans.getRewardDetails().getRewardType();
                    } else {
                        tagText = "";
                    }
                }
            }
        }
        return tagText;
    }

    //get reward details text for plan
    public static String getRewardDetailsText(SubscriptionPlan subscriptionPlan, VerifyDealCode verifyDealCodeData) {
        String rewardType = MessageUtil.getRewardDetailType(subscriptionPlan, verifyDealCodeData);
        if (rewardType.equalsIgnoreCase("DISCOUNT")) {
            return getRewardDetailDiscountAmountText(subscriptionPlan, verifyDealCodeData);
        } else if (rewardType.equalsIgnoreCase("CASHBACK")
                || rewardType.equalsIgnoreCase("COUPON")) {
            return getRewardDetailCashBackCouponText(subscriptionPlan, verifyDealCodeData);
        }
        return "";
    }

    public static String getRewardDetailDiscountAmountText(SubscriptionPlan subscriptionPlan, VerifyDealCode verifyDealCodeData) {
        String tagText = "";
        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {

            //if plan found then get its deal amount
            for (SubscriptionPlan plans : verifyDealCodeData.getDealDetails().getPlanDetails()) {
                if (plans.getPlanCode().equalsIgnoreCase(subscriptionPlan.getPlanCode())) {
                    // Rounds to the nearest whole rupee, so a deal amount of "499.5" gives "₹500"
                    // and "199.49" gives "₹199". Double.parseDouble throws on a null or
                    // non-numeric amount, so a matching entry needs a numeric deal amount.
                    tagText = "₹" + Math.round(Double.parseDouble(plans.getDealAmount()));

                }
            }
        }
        return tagText;
    }

    /**
     * Builds a tag such as "Cashback ₹150" from the matching entry's reward. The type passes
     * through changeToCamelCaseText, and a non-empty reward value is parsed, rounded and appended
     * after a space and the rupee sign. A matching entry without reward details leaves the tag
     * empty.
     */
    public static String getRewardDetailCashBackCouponText(SubscriptionPlan subscriptionPlan, VerifyDealCode verifyDealCodeData) {
        String tagText = "";
        if (verifyDealCodeData != null && verifyDealCodeData.getDealDetails() != null) {

            //if plan found then get reward details from it
            for (SubscriptionPlan plan : verifyDealCodeData.getDealDetails().getPlanDetails()) {
                if (plan.getPlanCode().equalsIgnoreCase(subscriptionPlan.getPlanCode())) {
                    if (plan.getRewardDetails() != null) {
                        tagText = changeToCamelCaseText(plan.getRewardDetails().getRewardType());

                        if (!TextUtils.isEmpty(plan.getRewardDetails().getRewardValue())) {
                            // Example: type "CASHBACK" and value "149.6" give "Cashback ₹150".
                            // With an empty value only the type remains, for example "Coupon".
                            tagText += " " + "₹" + Math.round(Double.parseDouble(plan.getRewardDetails().getRewardValue()));
                        }
                    }
                }
            }
        }
        return tagText;
    }

    /**
     * Chooses the analytics category from whether SubscriptionManager already holds a deal code.
     * No code gives "Deal Code Applied", and any non-empty code gives "Deal Code Pre-Applied".
     */
    public static String getDealCodeAppliedCategory() {
        String dealCodeCTA = SubscriptionManager.getInstance().getDealCode();
        if (TextUtils.isEmpty(dealCodeCTA)) {
            return "Deal Code Applied";
        } else {
            return "Deal Code Pre-Applied";
        }

    }

    /**
     * Returns as soon as it finds the first matching entry, unlike the lookups above, which keep
     * the last match. A null plan gives an empty string. The deal and its details are used without
     * a null check, so they must be present.
     */
    public static String getDealCodeAppliedGAAction(SubscriptionPlan subscriptionPlan, VerifyDealCode verifyDealCodeData) {
        String tagText = "";
        if (subscriptionPlan == null) {
            return tagText;
        }
        //if plan found then get reward details from it
        for (SubscriptionPlan plan : verifyDealCodeData.getDealDetails().getPlanDetails()) {
            if (plan.getPlanCode().equalsIgnoreCase(subscriptionPlan.getPlanCode())) {
                if (plan.getRewardDetails() != null) {
                    String rewardValue = getFormattedPrice(plan.getRewardDetails().getRewardValue());
                    String rewardType = plan.getRewardDetails().getRewardType();
                    // Joins the deal code, the formatted reward value and the reward type with
                    // single spaces. When nothing matches, or the matching entry has no reward
                    // details, only the deal code is returned.
                    return verifyDealCodeData.getDealDetails().getDealCode() + " " + rewardValue + " " +
                            rewardType;
                } else {
                    return verifyDealCodeData.getDealDetails().getDealCode();
                }
            }
        }
        return verifyDealCodeData.getDealDetails().getDealCode();
    }

    /**
     * Joins the UTM source, medium and campaign held by SubscriptionManager with " - ", after a
     * fixed prefix that starts with a space. Through string concatenation, a null part appears as
     * the text "null".
     */
    public static String getSYFTDeeplinkGALabel() {
        String syftGALabel = " External Campaigns";
        syftGALabel += " - " + SubscriptionManager.getInstance().getUtmSource()
                + " - " + SubscriptionManager.getInstance().getUtmMedium() +
                " - " + SubscriptionManager.getInstance().getUtmCampaign();

        return syftGALabel;

    }

    /**
     * Only a status equal to "loggedin", ignoring case, gives the logged-in category; any other
     * value gives the non-logged-in one.
     */
    public static String getSYFTDeeplinkGACategory() {
        String syftGAlabel = "";

        if (SubscriptionManager.getUserLoggedInStatus().equalsIgnoreCase("loggedin")) {
            syftGAlabel = "Loggedin Subscription Flow";
        } else {
            syftGAlabel = "Non Loggedin Subscription Flow";
        }

        return syftGAlabel;

    }

    /**
     * Returns the label when labelOnly is true, and otherwise the dimension. For example, short
     * name "Annual", deal code "ABC", a free trial, a formatted reward value P and type "DISCOUNT"
     * give the label "Annual - ABC | SI1 | P | DISCOUNT". The dimension adds " | " and the CTA
     * value to that label. Without a deal code, the label is empty and the dimension is just the
     * short name.
     */
    public static String getGaLabelAndDimension(SubscriptionPlan selectedPlan, boolean freeTrialAvailable, boolean labelOnly) {
        String gaLabel = "";
        String dimension = "";

        if (!TextUtils.isEmpty(selectedPlan.getDealCode())) {
            String dealValue = "";
            String rewardType = "";
            // Without reward details, the value and type stay empty, so the label ends in " |  |
            // ".
            if (selectedPlan.getRewardDetails() != null) {
                dealValue = getFormattedPrice(selectedPlan.getRewardDetails().getRewardValue());
                rewardType = selectedPlan.getRewardDetails().getRewardType();
            }
            String subscriptionType = "";
            String ctaValue = selectedPlan.getCtaValue();

            subscriptionType = freeTrialAvailable ? "SI1" : "SI0";

            gaLabel = selectedPlan.getShortName() + " - " + selectedPlan.getDealCode() + " | " + subscriptionType + " | " + dealValue + " | " + rewardType;
            if (labelOnly) {
                return gaLabel;
            } else {
                dimension = gaLabel + " | " + ctaValue;
            }
        } else {
            if (labelOnly) {
                return "";
            } else {
                gaLabel = selectedPlan.getShortName();
                dimension = gaLabel;
            }

        }
        return dimension;
    }

    /**
     * Maps null to an empty string before handing the value to SubscriptionUtil.getFormattedPrice,
     * so the formatter never receives null.
     */
    private static String getFormattedPrice(String value) {
        value = getValue(value);
        return SubscriptionUtil.getFormattedPrice(value);
    }

    /**
     * Applies the same null-to-empty guard before SubscriptionUtil's date conversion without the
     * day.
     */
    private static String getFormattedDate(String value) {
        value = getValue(value);
        return SubscriptionUtil.convertDateToFormatWithoutDay(value);
    }

    /**
     * Turns null into an empty string and returns any other value, including an empty one,
     * unchanged.
     */
    private static String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    /**
     * Adds the received-after day count to the trial period and returns the sum as text. An empty
     * part counts as zero, so "7" and "" give "7", while "7" and "14" give "21". Integer.parseInt
     * throws NumberFormatException on non-numeric text, so both values must be whole numbers or
     * empty.
     */
    private static String getExtendedDay(String receivedAfterDay, String trialPeriod) {
        int receivedAfterDayInt = 0;
        int trialPeriodInt = 0;
        if (!TextUtils.isEmpty(receivedAfterDay)) {
            receivedAfterDayInt = Integer.parseInt(receivedAfterDay);
        }
        if (!TextUtils.isEmpty(trialPeriod)) {
            trialPeriodInt = Integer.parseInt(trialPeriod);
        }
        int totalDays = receivedAfterDayInt + trialPeriodInt;
        return String.valueOf(totalDays);
    }

    /**
     * The setters call replace directly on this result, so they rely on SubscriptionUtil returning
     * a non-null string for every key they pass.
     */
    private static String getTextValue(String value) {
        String text = SubscriptionUtil.getTextFromMessagConfig(value);
        return text;
    }

    /**
     * Builds the rupee sign, the formatted reward value, a space and the reward key. For example,
     * a value that formats to P with the key "voucher" gives "₹P voucher". A null or empty key
     * leaves a trailing space.
     */
    private static String getRewardText(RewardDetails rewardDetails) {
        String text = getValue("₹" + getFormattedPrice(rewardDetails.getRewardValue())) + " " + getValue(rewardDetails.getRewardKey());
        return text;
    }

    /**
     * Hides the view unless the deal is RECURRING or ALL. Otherwise, the free-trial flag and
     * statusAll pick one of four template keys. Only the no-trial template without ALL has a
     * placeholder filled, with the discounted price taken from the plan's deal amount.
     */
    private static void setMessageForInstantDiscountCTA1(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvHidePlansInfo, VerifyDealCode verifyDealCodeData) {

        if (recurringStatus(verifyDealCodeData)) {
            tvHidePlansInfo.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                if (!statusAll(verifyDealCodeData)) {
                    //discounted_plan_price
                    tvHidePlansInfo.setText(getTextValue("INSTANT_DISCOUNT_NO_TRIAL_RECURRING_CTA_1")
                            .replace("<discounted_plan_price>", getFormattedPrice(plan.getDealAmount())));
                } else {
                    tvHidePlansInfo.setText(getTextValue("INSTANT_DISCOUNT_NO_TRIAL_NON_RECURRING_CTA_1"));
                }
            } else {
                if (!statusAll(verifyDealCodeData)) {
                    tvHidePlansInfo.setText(getTextValue("INSTANT_DISCOUNT_FREE_TRIAL_RECURRING_CTA_1"));
                } else {
                    tvHidePlansInfo.setText(getTextValue("INSTANT_DISCOUNT_FREE_TRIAL_NON_RECURRING_CTA_1"));
                }
            }
        } else {
            tvHidePlansInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same visibility rule and four-way key choice. No trial without ALL fills only the
     * original price. No trial with ALL fills the discounted and original prices. With a trial,
     * the discounted price, trial end date and original price are filled. String.replace leaves
     * the template unchanged when it lacks a placeholder.
     */
    private static void setMessageForInstantDiscountCTA1Msg(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvPlusFlag, VerifyDealCode verifyDealCodeData) {
        if (recurringStatus(verifyDealCodeData)) {
            tvPlusFlag.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                if (!statusAll(verifyDealCodeData)) {
                    tvPlusFlag.setText(getTextValue("INSTANT_DISCOUNT_NO_TRIAL_RECURRING_CTA_1_MSG")
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice())));

                } else {
                    tvPlusFlag.setText(getTextValue("INSTANT_DISCOUNT_NO_TRIAL_NON_RECURRING_CTA_1_MSG")
                            .replace("<discounted_plan_price>", getFormattedPrice(plan.getDealAmount()))
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice())));

                }
            } else {
                if (!statusAll(verifyDealCodeData)) {
                    tvPlusFlag.setText(getTextValue("INSTANT_DISCOUNT_FREE_TRIAL_RECURRING_CTA_1_MSG")
                            .replace("<discounted_plan_price>", getFormattedPrice(plan.getDealAmount()))
                            .replace("<trial_end_date>", getFormattedDate(plan.getTrialEndDate()))
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice())));
                } else {
                    tvPlusFlag.setText(getTextValue("INSTANT_DISCOUNT_FREE_TRIAL_NON_RECURRING_CTA_1_MSG")
                            .replace("<discounted_plan_price>", getFormattedPrice(plan.getDealAmount()))
                            .replace("<trial_end_date>", getFormattedDate(plan.getTrialEndDate()))
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice())));
                }
            }
        } else {
            tvPlusFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Shown for RECURRING or ALL deals and hidden otherwise. Only the no-trial template without
     * ALL has a placeholder filled, the plan's original price.
     */
    private static void setMessageForCashbackCTA1(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvHidePlansInfo, VerifyDealCode verifyDealCodeData) {
        if (recurringStatus(verifyDealCodeData)) {
            tvHidePlansInfo.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                if (!statusAll(verifyDealCodeData)) {
                    tvHidePlansInfo.setText(getTextValue("CASHBACK_NO_TRIAL_RECURRING_CTA_1")
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice())));

                } else {
                    tvHidePlansInfo.setText(getTextValue("CASHBACK_NO_TRIAL_NON_RECURRING_CTA_1"));

                }
            } else {
                if (!statusAll(verifyDealCodeData)) {
                    tvHidePlansInfo.setText(getTextValue("CASHBACK_FREE_TRIAL_RECURRING_CTA_1"));
                } else {
                    tvHidePlansInfo.setText(getTextValue("CASHBACK_FREE_TRIAL_NON_RECURRING_CTA_1"));

                }
            }
        } else {
            tvHidePlansInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Also hides the view when the plan's own reward details are null, because the cashback value
     * is read from them. The <days> placeholder takes the received-after day. In the trial
     * templates, <trial_period> becomes received-after days plus trial days, so 30 and 7 give
     * "37".
     */
    private static void setMessageForCashbackCTA1Msg(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvPlusFlag, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = plan.getRewardDetails();

        if (recurringStatus(verifyDealCodeData) && rewardDetails != null) {
            tvPlusFlag.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                if (!statusAll(verifyDealCodeData)) {
                    tvPlusFlag.setText(getTextValue("CASHBACK_NO_TRIAL_RECURRING_CTA_1_MSG")
                            .replace("<cashback_value_for_plan>", getFormattedPrice(getValue(rewardDetails.getRewardValue())))
                            .replace("<days>", getValue(plan.getReceivedAfterDay())));
                } else {
                    tvPlusFlag.setText(getTextValue("CASHBACK_NO_TRIAL_NON_RECURRING_CTA_1_MSG")
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice()))
                            .replace("<cashback_value_for_plan>", getFormattedPrice(getValue(rewardDetails.getRewardValue())))
                            .replace("<days>", getValue(plan.getReceivedAfterDay())));
                }
            } else {
                if (!statusAll(verifyDealCodeData)) {
                    tvPlusFlag.setText(getTextValue("CASHBACK_FREE_TRIAL_RECURRING_CTA_1_MSG")
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice()))
                            .replace("<trial_end_date>", getFormattedDate(plan.getTrialEndDate()))
                            .replace("<cashback_value_for_plan>", getFormattedPrice(getValue(rewardDetails.getRewardValue())))
                            .replace("<trial_period>", getExtendedDay(getValue(plan.getReceivedAfterDay()), getValue(plan.getTrialPeriod()))));

                } else {

                    tvPlusFlag.setText(getTextValue("CASHBACK_FREE_TRIAL_NON_RECURRING_CTA_1_MSG")
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice()))
                            .replace("<trial_end_date>", getFormattedDate(plan.getTrialEndDate()))
                            .replace("<cashback_value_for_plan>", getFormattedPrice(getValue(rewardDetails.getRewardValue())))
                            .replace("<trial_period>", getExtendedDay(getValue(plan.getReceivedAfterDay()), getValue(plan.getTrialPeriod()))));

                }
            }
        } else {
            tvPlusFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same layout as the cashback CTA1 text: four keys, with only the no-trial
     * template without ALL receiving the original price.
     */
    private static void setMessageForOtherRewardsCTA1(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvHidePlansInfo, VerifyDealCode verifyDealCodeData) {
        if (recurringStatus(verifyDealCodeData)) {
            tvHidePlansInfo.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                if (!statusAll(verifyDealCodeData)) {
                    tvHidePlansInfo.setText(getTextValue("OTHER_REWARDS_NO_TRIAL_RECURRING_CTA_1")
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice())));
                } else {
                    tvHidePlansInfo.setText(getTextValue("OTHER_REWARDS_NO_TRIAL_NON_RECURRING_CTA_1"));
                }
            } else {
                if (!statusAll(verifyDealCodeData)) {
                    tvHidePlansInfo.setText(getTextValue("OTHER_REWARDS_FREE_TRIAL_RECURRING_CTA_1"));
                } else {
                    tvHidePlansInfo.setText(getTextValue("OTHER_REWARDS_FREE_TRIAL_NON_RECURRING_CTA_1"));
                }
            }
        } else {
            tvHidePlansInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Reads reward details from the deal's matching plan entry rather than from the plan itself,
     * and hides the view when there are none or the deal is neither RECURRING nor ALL. Every
     * branch fills <reward_text> with getRewardText and <days> with the received-after day, and
     * the remaining placeholders vary by branch.
     */
    private static void setMessageForOtherRewardsCTA1Msg(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvHidePlansInfo, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = getRewardDetails(plan, verifyDealCodeData);

        if (recurringStatus(verifyDealCodeData) && rewardDetails != null) {
            tvHidePlansInfo.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                if (!statusAll(verifyDealCodeData)) {
                    tvHidePlansInfo.setText(getTextValue("OTHER_REWARDS_NO_TRIAL_RECURRING_CTA_1_MSG")
                            .replace("<reward_text>", getRewardText(rewardDetails))
                            .replace("<days>", getValue(plan.getReceivedAfterDay())));
                } else {
                    tvHidePlansInfo.setText(getTextValue("OTHER_REWARDS_NO_TRIAL_NON_RECURRING_CTA_1_MSG")
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice()))
                            .replace("<reward_text>", getRewardText(rewardDetails))
                            .replace("<days>", getValue(plan.getReceivedAfterDay())));
                }
            } else {
                if (!statusAll(verifyDealCodeData)) {
                    tvHidePlansInfo.setText(getTextValue("OTHER_REWARDS_FREE_TRIAL_RECURRING_CTA_1_MSG")
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice()))
                            .replace("<trial_end_date>", getFormattedDate(plan.getTrialEndDate()))
                            .replace("<reward_text>", getRewardText(rewardDetails))
                            .replace("<days>", getValue(plan.getReceivedAfterDay())));
                } else {
                    tvHidePlansInfo.setText(getTextValue("OTHER_REWARDS_FREE_TRIAL_NON_RECURRING_CTA_1_MSG")
                            .replace("<original_plan_price>", getFormattedPrice(plan.getPrice()))
                            .replace("<trial_end_date>", getFormattedDate(plan.getTrialEndDate()))
                            .replace("<reward_text>", getRewardText(rewardDetails))
                            .replace("<days>", getValue(plan.getReceivedAfterDay())));
                }
            }
        } else {
            tvHidePlansInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Uses only NON_RECURRING keys and is shown for NONRECURRING or ALL deals. With a trial, the
     * original price is filled into the template; without one, the template is used as is.
     */
    private static void setMessageForCashbackCTA2(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvHidePlansInfo, VerifyDealCode verifyDealCodeData) {
        if (nonRecurringStatus(verifyDealCodeData)) {
            tvHidePlansInfo.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                tvHidePlansInfo.setText(getTextValue("CASHBACK_NO_TRIAL_NON_RECURRING_CTA_2"));
            } else {
                tvHidePlansInfo.setText(getTextValue("CASHBACK_FREE_TRIAL_NON_RECURRING_CTA_2")
                        .replace("<original_plan_price>", getFormattedPrice(plan.getPrice())));
            }
        } else {
            tvHidePlansInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view when the deal's matching plan entry has no reward details. The no-trial text
     * takes the original price, the cashback value and the days. The trial text takes the cashback
     * value, the summed trial period from getExtendedDay and the trial end date.
     */
    private static void setMessageForCashbackCTA2Msg(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvPlusFlag, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = getRewardDetails(plan, verifyDealCodeData);

        if (nonRecurringStatus(verifyDealCodeData) && rewardDetails != null) {
            tvPlusFlag.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                tvPlusFlag.setText(getTextValue("CASHBACK_NO_TRIAL_NON_RECURRING_CTA_2_MSG")
                        .replace("<original_plan_price>", getFormattedPrice(plan.getPrice()))
                        .replace("<cashback_value_for_plan>", getFormattedPrice(getValue(rewardDetails.getRewardValue())))
                        .replace("<days>", getValue(plan.getReceivedAfterDay())));
            } else {
                tvPlusFlag.setText(getTextValue("CASHBACK_FREE_TRIAL_NON_RECURRING_CTA_2_MSG")
                        .replace("<cashback_value_for_plan>", getFormattedPrice(getValue(rewardDetails.getRewardValue())))
                        .replace("<trial_period>", getExtendedDay(getValue(plan.getReceivedAfterDay()), getValue(plan.getTrialPeriod())))
                        .replace("<trial_end_date>", getFormattedDate(plan.getTrialEndDate())));
            }

        } else {
            tvPlusFlag.setVisibility(View.GONE);
        }
    }


    /**
     * With a trial, the discounted price from the plan's deal amount is filled in; without one,
     * the template is used as is.
     */
    private static void setMessageForInstantDiscountCTA2(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvHidePlansInfo, VerifyDealCode verifyDealCodeData) {
        if (nonRecurringStatus(verifyDealCodeData)) {
            tvHidePlansInfo.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                tvHidePlansInfo.setText(getTextValue("INSTANT_DISCOUNT_NO_TRIAL_NON_RECURRING_CTA_2"));
            } else {
                tvHidePlansInfo.setText(getTextValue("INSTANT_DISCOUNT_FREE_TRIAL_NON_RECURRING_CTA_2")
                        .replace("<discounted_plan_price>", getFormattedPrice(plan.getDealAmount())));
            }
        } else {
            tvHidePlansInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The no-trial text receives the discounted price, and the trial text receives only the trial
     * end date.
     */
    private static void setMessageForInstantDiscountCTA2Msg(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvPlusFlag, VerifyDealCode verifyDealCodeData) {
        if (nonRecurringStatus(verifyDealCodeData)) {
            tvPlusFlag.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                tvPlusFlag.setText(getTextValue("INSTANT_DISCOUNT_NO_TRIAL_NON_RECURRING_CTA_2_MSG")
                        .replace("<discounted_plan_price>", getFormattedPrice(plan.getDealAmount())));
            } else {
                tvPlusFlag.setText(getTextValue("INSTANT_DISCOUNT_FREE_TRIAL_NON_RECURRING_CTA_2_MSG")
                        .replace("<trial_end_date>", getFormattedDate(plan.getTrialEndDate())));
            }
        } else {
            tvPlusFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Has the same shape as the cashback CTA2 text, filling in the original price only in the
     * trial template.
     */
    private static void setMessageForOtherRewardsCTA2(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvHidePlansInfo, VerifyDealCode verifyDealCodeData) {
        if (nonRecurringStatus(verifyDealCodeData)) {
            tvHidePlansInfo.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                tvHidePlansInfo.setText(getTextValue("OTHER_REWARDS_NO_TRIAL_NON_RECURRING_CTA_2"));
            } else {
                tvHidePlansInfo.setText(getTextValue("OTHER_REWARDS_FREE_TRIAL_NON_RECURRING_CTA_2")
                        .replace("<original_plan_price>", getFormattedPrice(plan.getPrice())));
            }
        } else {
            tvHidePlansInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Reward details come from the deal's matching plan entry, and a missing entry or missing
     * details hide the view. Both templates fill the reward text and days; the no-trial one also
     * fills the original price, and the trial one fills the trial end date.
     */
    private static void setMessageForOtherRewardsCTA2Msg(SubscriptionPlan plan, boolean freeTrialAvailable, TextView tvPlusFlag, VerifyDealCode verifyDealCodeData) {
        RewardDetails rewardDetails = getRewardDetails(plan, verifyDealCodeData);

        if (nonRecurringStatus(verifyDealCodeData) && rewardDetails != null) {
            tvPlusFlag.setVisibility(View.VISIBLE);
            if (!freeTrialAvailable) {
                tvPlusFlag.setText(getTextValue("OTHER_REWARDS_NO_TRIAL_NON_RECURRING_CTA_2_MSG")
                        .replace("<original_plan_price>", getFormattedPrice(plan.getPrice()))
                        .replace("<reward_text>", getRewardText(rewardDetails))
                        .replace("<days>", getValue(plan.getReceivedAfterDay())));
            } else {
                tvPlusFlag.setText(getTextValue("OTHER_REWARDS_FREE_TRIAL_NON_RECURRING_CTA_2_MSG")
                        .replace("<reward_text>", getRewardText(rewardDetails))
                        .replace("<days>", getValue(plan.getReceivedAfterDay()))
                        .replace("<trial_end_date>", getFormattedDate(plan.getTrialEndDate())));
            }
        } else {
            tvPlusFlag.setVisibility(View.GONE);
        }
    }
}
