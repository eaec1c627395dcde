/*
 * Binding adapters that turn a SubscriptionPlan and related feeds into the subscription settings
 * screen. They show the plan name with a trial suffix, status and payment mode with a capital
 * first letter, a status colour and icon, the amount with a currency symbol, purchase or validity
 * dates, a voucher note and the upgrade list. The cancel adapter makes its TextView clickable only
 * for ETPAY plans that are neither cancelled nor expired. A tap logs analytics, then either sets
 * up a Survicate survey whose close or completion opens the cancellation page, or opens that page
 * at once when no survey event name comes back.
 */
package com.et.market.subscription.view.databindingadapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.PrimePlanUpgradeFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.SubscriptionVoucher;
import com.survicate.surveys.Survey;
import com.survicate.surveys.SurveyListener;
import com.survicate.surveys.Surveys;

import e.h.a.b.a.PrimePlanUpgradeAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;

public class SubscriptionSettingsBindingAdapter {
    @BindingAdapter(value = {"setProduct"})
    public static void setPlanName(TextView tv, SubscriptionPlan subscriptionPlan) {
        if(subscriptionPlan == null) {
            return;
        }
        String planName;
                // A product name, when present, comes first and is joined to the plan name with
                // one space.
                if(subscriptionPlan.getProductName() != null){
                    planName = subscriptionPlan.getProductName().concat(" ").concat(subscriptionPlan.getName());
                } else {
                    planName = subscriptionPlan.getName();
                }
        // The trial flag is a string compared case-insensitively with "true", which adds the "
        // (Trial)" suffix.
        if("true".equalsIgnoreCase(subscriptionPlan.getTrial())) {
            tv.setText(planName + " (Trial)");
        }else {
            tv.setText(planName);
        }
    }

    @BindingAdapter(value = {"setSubscriptionStatus"})
    public static void setSubscription(TextView tv, SubscriptionPlan subscriptionPlan) {
        if(subscriptionPlan == null || tv == null)
            return;
        String status = subscriptionPlan.getSubscriptionStatus();
        // Only the first character is upper-cased and the rest is kept, so "active" becomes
        // "Active"; a null or empty status is set as it is.
        if(!TextUtils.isEmpty(status)) {
            status = status.substring(0, 1).toUpperCase() + status.substring(1);
        }
        tv.setText(status);
        // The colour compares the raw status case-insensitively, and any status other than these
        // three leaves the current text colour.
        if("active".equalsIgnoreCase(subscriptionPlan.getSubscriptionStatus())) {
            tv.setTextColor(Color.parseColor("#41af85"));
        } else
        if("cancelled".equalsIgnoreCase(subscriptionPlan.getSubscriptionStatus())) {
            tv.setTextColor(Color.parseColor("#ed1a3b"));
        } else
        if("expired".equalsIgnoreCase(subscriptionPlan.getSubscriptionStatus())) {
            tv.setTextColor(Color.parseColor("#ff8b00"));
        }
    }

    @BindingAdapter(value = {"setSubscriptionAmount"})
    public static void setSubscriptionAmount(TextView tv, SubscriptionPlan subscriptionPlan) {
        if(subscriptionPlan == null || tv == null)
            return;
        String amt = subscriptionPlan.getFinalBillingAmount();
        String currencyCode = subscriptionPlan.getCurrency();

        // Currency.getInstance needs an ISO 4217 code and throws IllegalArgumentException for an
        // unknown one; the symbol is the one for the default locale, followed by a space and the
        // amount.
        if(!TextUtils.isEmpty(amt) && !TextUtils.isEmpty(currencyCode)) {
            Currency mCurrency = Currency.getInstance(currencyCode);

            String currencySymbol = mCurrency.getSymbol();
            amt = currencySymbol+ " " + amt;
        }
        // If either the amount or the currency is empty, the amount is shown as it is, with no
        // symbol.
        tv.setText(amt);
    }

    @BindingAdapter(value = {"setPlanDateFormate","setStringDateFormate"})
    public static void setSubscriptionDateFormat(TextView tv, String date, String isPurchased) {
        if(TextUtils.isEmpty(date) || tv == null)
            return;

        StringBuilder mSBuilder = new StringBuilder();
        // Input must match yyyy-MM-dd HH:mm:ss; a parse failure leaves milSec at 0, and then the
        // text is not set.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null; long milSec = 0;
        try {
            date1 = df.parse(date);
            milSec = date1.getTime();
        } catch (ParseException e) {
        }

        if(milSec != 0) {
            // isPurchased is a string flag: "true" picks the purchased prefix and anything else
            // picks the validity prefix.
            if("true".equalsIgnoreCase(isPurchased)) {
                mSBuilder.append("Purchased On - ");
            } else {
                mSBuilder.append("Valid Till - ");
            }
            // The output has the full weekday, two-digit day, short month and year, with names
            // from the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMM, yyyy");
            String formattedDate = dateFormat.format(date1);
            mSBuilder.append(formattedDate);
            // Only an exact "false" adds the midnight suffix, so a null or other value gets the
            // validity prefix with no suffix.
            if("false".equalsIgnoreCase(isPurchased)){
                mSBuilder.append(" (midnight)");
            }
            tv.setText(mSBuilder.toString());
        }
    }

    @BindingAdapter(value = {"setPaymentMode"})
    public static void setSubscriptionPaymentMode(TextView tv, SubscriptionPlan subscriptionPlan) {
        if(subscriptionPlan == null || tv == null)
            return;
        // The payment mode gets the same first-letter capitalisation as the status text.
        String status = subscriptionPlan.getPaymentMode();
        if(!TextUtils.isEmpty(status)) {
            status = status.substring(0, 1).toUpperCase() + status.substring(1);
        }
        tv.setText(status);
    }

    @BindingAdapter(value = {"setSubscriptionStatusImage"})
    public static void setSubscriptionStatusImage(ImageView iv, SubscriptionPlan subscriptionPlan) {
        if(subscriptionPlan == null || iv == null)
            return;
        // The icon follows the same three case-insensitive status checks as the text colour; any
        // other status keeps the current image.
        if("active".equalsIgnoreCase(subscriptionPlan.getSubscriptionStatus())) {
            iv.setImageResource(R.drawable.ic_subs_status_tick);
        } else
        if("cancelled".equalsIgnoreCase(subscriptionPlan.getSubscriptionStatus())) {
            iv.setImageResource(R.drawable.ic_tick_inside_cross);
        } else
        if("expired".equalsIgnoreCase(subscriptionPlan.getSubscriptionStatus())) {
            iv.setImageResource(R.drawable.ic_subs_status_expired);
        }
    }

    @BindingAdapter(value = {"setSubscriptionCancelVisibility"})
    public static void setSubscriptionCancelVisibility(TextView tv, SubscriptionPlan subscription) {
        if(subscription == null || tv == null)
            return;
        String status = subscription.getSubscriptionStatus();

        // Cancellation is offered only when the status is neither cancelled nor expired and the
        // payment mode is neither PLAYSTORE nor offline; of those plans, only ETPAY turns the link
        // on.
        if(!"cancelled".equalsIgnoreCase(status)
                && !"expired".equalsIgnoreCase(status)
                && !"PLAYSTORE".equalsIgnoreCase(subscription.getPaymentMode())
                && !"offline".equalsIgnoreCase(subscription.getPaymentMode())) {
            if("ETPAY".equalsIgnoreCase(subscription.getPaymentMode())) {
                SubscriptionUtil.getRoundedAmountFromDoubleString(subscription.getFinalBillingAmount());
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.subs_color_2b6dad));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        (AnalyticsTracker.getInstance()).trackEventsForGaAndSeldeLix("Cancellation Flow", "Initiate Cancellation", SubscriptionManager.getLabelForCancellationFlow(subscription, "", ""), true, null);
                        // The trial flag and the context decide which survey event name
                        // SubscriptionUtil returns, and an empty name skips the survey.
                        boolean isTrialPlan = "true".equalsIgnoreCase(subscription.getTrial());
                        String event = SubscriptionUtil.getSurvicateEventName(view.getContext(), isTrialPlan);
                        // This label has no survey id; it is reused for the survey-launched event
                        // and for opening the cancellation page.
                        String cancellationLabel = SubscriptionManager.getLabelForCancellationFlow(subscription, "", "");
                        if (!TextUtils.isEmpty(event)) {
                            // The event name and the listener are both set through static Surveys
                            // calls, and the page opens only from the listener's close or
                            // completion callbacks.
                            Surveys.setEventName(event);
                            Surveys.setSurveyListener(new SurveyListener() {
                                @Override
                                public void onQuestionAnswered(String s, long l, Survey survey) {
                                    super.onQuestionAnswered(s, l, survey);
                                }
                                @Override
                                public void onSurveyClosed(String cancelId) {
                                    super.onSurveyClosed(cancelId);
                                    // The close and completion events are labelled with the
                                    // survey's id, and the page then opens with that id and the
                                    // label computed before the survey.
                                    String label = SubscriptionManager.getLabelForCancellationFlow(subscription, cancelId, "");
                                    (AnalyticsTracker.getInstance()).trackEventsForGaAndSeldeLix("Cancellation Flow", "Survey Button Skip", label, true, null);
                                    SubscriptionManager.launchSubscriptionCancellationPage(tv.getContext(), subscription, cancelId, cancellationLabel);
                                }
                                @Override
                                public void onSurveyCompleted(String cancelId) {
                                    super.onSurveyCompleted(cancelId);
                                    String label = SubscriptionManager.getLabelForCancellationFlow(subscription, cancelId, "");
                                    (AnalyticsTracker.getInstance()).trackEventsForGaAndSeldeLix("Cancellation Flow", "Survey Completed", label, true, null);
                                    // Cancellation opens when the survey completes and also when
                                    // the survey is closed after logging a skip.
                                    SubscriptionManager.launchSubscriptionCancellationPage(tv.getContext(), subscription, cancelId, cancellationLabel);
                                }
                                @Override
                                public void onSurveyDisplayed(String cancelId) {
                                    super.onSurveyDisplayed(cancelId);
                                    (AnalyticsTracker.getInstance()).trackEventsForGaAndSeldeLix("Cancellation Flow", "Survey Launched", cancellationLabel, true, null);
                                }
                            });

                        } else {
                            // With no survey event name, the page opens straight away with a null
                            // survey id.
                            SubscriptionManager.launchSubscriptionCancellationPage(tv.getContext(), subscription, null, cancellationLabel);
                        }

                    }
                });
            } else {
                // The link is greyed and its listener removed, so a click listener set on an
                // earlier bind no longer fires.
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.color_cecece_656565));
                tv.setOnClickListener(null);
            }
        } else {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.color_cecece_656565));
            tv.setOnClickListener(null);
        }
    }

    /**
     * Parses the date, adds one calendar day and formats the result like the validity line; null,
     * empty or unparsable input returns an empty string. Calendar carries the day over, so the
     * last day of a month moves to the first of the next.
     */
    private static String addOneDayToFormat(String inputDate){
        StringBuilder mSBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(inputDate)){
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long milSec = 0;
            try {
                milSec = df.parse(inputDate).getTime();
            } catch (ParseException e){ }
            // The Calendar is built even after a failed parse, but the milSec check below throws
            // that result away.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(milSec);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            if(milSec != 0) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMM, yyyy");
                String formattedDate = dateFormat.format(cal.getTime());
                mSBuilder.append(formattedDate);
            }
        }
        return mSBuilder.toString();
    }

    @BindingAdapter(value = {"setVoucherDetails", "setVoucherGS"})
    public static void setVoucherDetails(TextView tv, SubscriptionVoucher obj, String gStartD) {
        // A null voucher hides the view and returns before any text is built.
        if(obj == null || tv == null) {
            tv.setVisibility(View.GONE);
            return;
        }
        // The sentence joins duration and unit with " - ", the creation date from
        // SubscriptionUtil, and gStartD moved one day on; an empty gStartD leaves that date blank
        // in the sentence.
        String plan = obj.getPlanDuration() + " - " + obj.getPlanDurationUnit();
        String text1 = " duration has been added on " + SubscriptionUtil.convertDateToFormat(obj.getCreatedOn(), true) + ".";
        String text2 = " This plan will be auto-activated from " + addOneDayToFormat(gStartD) + " upon expiration of your current plan.";
        tv.setVisibility(View.VISIBLE);
        tv.setText("Your next subscription plan of "+ plan + text1 + text2);
    }

    @BindingAdapter(value = {"setPrimePlanUpgradeFragAdapter", "setClickListener", "setPrimeOfferType"})
    public static void setPrimePlanUpgradeFragment(RecyclerView recyclerView, PrimePlanUpgradeFeed mPrimePlanUpgradeFeed, View.OnClickListener mClickListener, boolean isOfferPrime) {
        // A null feed or a null or empty offered-plans list leaves the RecyclerView's adapter as
        // it is; otherwise each call replaces the adapter with a new one built from the feed,
        // listener and offer flag.
        if(mPrimePlanUpgradeFeed == null || mPrimePlanUpgradeFeed.getOfferedPlansDetail() == null || mPrimePlanUpgradeFeed.getOfferedPlansDetail().size() <= 0) {
            return;
        }
        PrimePlanUpgradeAdapter mPrimePlanUpgradeAdapter = new PrimePlanUpgradeAdapter(mPrimePlanUpgradeFeed, mClickListener, isOfferPrime);
        recyclerView.setAdapter(mPrimePlanUpgradeAdapter);
    }
}
