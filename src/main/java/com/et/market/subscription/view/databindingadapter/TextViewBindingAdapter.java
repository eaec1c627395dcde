package com.et.market.subscription.view.databindingadapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.databinding.ItemMonthlySubsTrialBenefitsBinding;
import com.et.market.databinding.ItemSubsTrialBenefitsTextBinding;
import com.et.market.subscription.common.MessageUtil;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.PrimePlanExtensionFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.util.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;

/**
 * This class contains the custom binding adapters
 * to be used with text view
 */
public class TextViewBindingAdapter {

    /*
     * This method appends the description after the title
     */
    public static void bindAdFreeETPAYSuccessReminders(TextView textView, String titleText,
                                             String subTitleText, boolean bindingVariable, String payTextHeading) {
        // When bindingVariable is true the text is title plus subtitle; otherwise it is
        // payTextHeading followed by the quoted 'My Subscriptions' label with a two-colour span
        // layout.
        if(bindingVariable) {
            // An empty title yields an empty string, so the view is cleared and no spans are set.
            String allText = TextUtils.isEmpty(titleText) ? "" : (titleText + " " + subTitleText);

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(allText);

            // Spans are added only when both the combined text and the subtitle are non-empty;
            // otherwise the plain combined text is shown.
            if (!TextUtils.isEmpty(allText) && !TextUtils.isEmpty(subTitleText)) {
                // robotBoldTypefile holds the HindVadodara-Regular asset and robotRegularTypefile
                // holds HindVadodara-Bold, so the whole text starts in the Regular face and the
                // later span switches the subtitle to the Bold face.
                Typeface robotBoldTypefile = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/HindVadodara-Regular.ttf");
                Typeface robotRegularTypefile = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/HindVadodara-Bold.ttf");

                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0,
                        allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), 0, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The subtitle range starts one past the title to skip the joining space. Title
                // "Paid" and subtitle "Thanks" give "Paid Thanks" (length 11): black and Regular
                // on 0..11, Bold on 5..11.
                stringBuilder.setSpan(new CustomTypefaceSpan("", robotRegularTypefile), (titleText.length() + 1), allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(stringBuilder);
        }else{
            // Heading "Go to" gives "Go to 'My Subscriptions'" (length 24). Below, black covers
            // 0..6 (heading plus space), and the blue span runs from 7 to 23, so both quote
            // characters keep the view's own colour.
            String allText = (payTextHeading + " " + "'My Subscriptions'");

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(allText);

            // allText always contains the label, so only an empty heading skips the spans.
            if (!TextUtils.isEmpty(allText) && !TextUtils.isEmpty(payTextHeading)) {
                Typeface robotBoldTypefile = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/HindVadodara-Regular.ttf");

                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0,
                        (payTextHeading.length() + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The start offset payTextHeading.length()+2 jumps past the space and opening
                // quote. The end allText.length()-1 stops before the closing quote.
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2b6dad")), (payTextHeading.length() + 2),
                        (allText.length()-1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), 0, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(stringBuilder);
        }
    }

    /*
    * This method appends the description after the title
    */
    public static void bindAdFreeETPAYSuccessRemindersWithEmail(TextView textView, String titleText,
                                                       String subTitleText, boolean bindingVariable, String payTextHeading,String version,boolean wtsapp_active) {
        // Three layouts are chosen here. A success with version other than "1.0" and wtsapp_active
        // shows title and subtitle. Any other success shows only the title. The failure branch
        // shows payTextHeading followed by the subtitle.
        if(bindingVariable) {

            // The version check is on the literal, so a null version counts as not "1.0".
            if(!"1.0".equalsIgnoreCase(version) && wtsapp_active) {
                String allText = TextUtils.isEmpty(titleText) ? "" : (titleText + " " + subTitleText);

                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(allText);

                if (!TextUtils.isEmpty(allText) && !TextUtils.isEmpty(subTitleText)) {
                    Typeface robotBoldTypefile = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/HindVadodara-Regular.ttf");
                    Typeface robotRegularTypefile = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/HindVadodara-Bold.ttf");

                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0,
                            allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), 0, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Title "Done" and subtitle "Sent" give "Done Sent". The Regular asset spans
                    // 0..9, and the Bold asset spans 5..9 over the subtitle.
                    stringBuilder.setSpan(new CustomTypefaceSpan("", robotRegularTypefile), (titleText.length() + 1), allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(stringBuilder);
            }else{


                // Only the title is used here; subTitleText and payTextHeading are ignored on this
                // path.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(titleText);

                // An empty title leaves the builder unstyled, and the view still receives it.
                if (!TextUtils.isEmpty(titleText)) {
                    Typeface robotBoldTypefile = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/HindVadodara-Regular.ttf");

                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0,
                            titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), 0, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(stringBuilder);
            }
        }else{
            // Same shape as the success text, but payTextHeading takes the title's place, and the
            // Bold asset starts one character past the heading.
            String allText = (payTextHeading + " " + subTitleText);

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(allText);

            if (!TextUtils.isEmpty(allText) && !TextUtils.isEmpty(subTitleText)) {
                Typeface robotBoldTypefile = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/HindVadodara-Regular.ttf");
                Typeface robotRegularTypefile = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/HindVadodara-Bold.ttf");

                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0,
                        allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), 0, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new CustomTypefaceSpan("", robotRegularTypefile), (payTextHeading.length() + 1), allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(stringBuilder);
        }
    }

    /**
     * A cancelled plan reads "<cancellation_effective> <date>.", and an active one reads
     * "<cancellation_effective_subscription> <plan>". An empty date or plan leaves only the
     * resource text and its trailing space or period.
     */
    public static void bindAdfreeCancelText(TextView textView, String validTillDate, boolean isCancelled, String planName) {
        String infoTitel = "";
        if (isCancelled) {
            infoTitel = textView.getResources().getString(R.string.cancellation_effective) + " " +
                    (TextUtils.isEmpty(validTillDate) ? "" : validTillDate) + ".";
        } else {
            infoTitel = textView.getResources().getString(R.string.cancellation_effective_subscription) + " " +
                    (TextUtils.isEmpty(planName) ? "" : planName);
        }
        textView.setText(infoTitel);
    }

    /**
     * Prefix "Plan", value "12" and key "months" give "Plan, 12 months". The prefix (0..4) is
     * black and bold, and the regular face runs from 5 to the end. The comma at index 4 gets no
     * typeface span.
     */
    public static void bindAppendText(TextView tv, String value, String key, String prefixText) {
        // The ", " separator is added only with a non-empty prefix, so without one the text starts
        // directly with value.
        String allText = (TextUtils.isEmpty(prefixText) ? "" : prefixText) +
                (TextUtils.isEmpty(prefixText) ? "" : ", ") +
                value + " " + (TextUtils.isEmpty(key) ? "" : key);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(allText);


        // Both fonts are loaded even when only the bold one is used in the no-prefix branch.
        Typeface robotBoldTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Bold.ttf");
        Typeface robotRegularTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Regular.ttf");

        if (!TextUtils.isEmpty(prefixText)) {

            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0,
                    prefixText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), 0, prefixText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new CustomTypefaceSpan("", robotRegularTypefile), (prefixText.length() + 1), allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), 0, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(stringBuilder);
    }

    /**
     * Null or empty parts are replaced by "" before joining, so offsets below never hit a null and
     * the two single spaces are always present.
     */
    public static void bindMultipleTextsWithColors(TextView tv, String value, String redColorString, String key, int symbolColor) {

        if(TextUtils.isEmpty(value)){
            value = "";
        }

        if(TextUtils.isEmpty(key)){
            key = "";
        }
        if(TextUtils.isEmpty(redColorString)){
            redColorString = "";
        }
        // Value "10", redColorString "%" and key "off" give "10 % off" (length 8).
        String allText = (value) +" "+(redColorString) +" "+(key);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(allText);
        Typeface robotBoldTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Bold.ttf");
        Typeface robotRegularTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Regular.ttf");

        // The theme colour covers the whole text first, so anything outside the highlighted range
        // keeps it.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(),
                        R.color.color_000000_e4e4e4)),
                0, allText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The highlighted range runs from value.length()+1 to allText.length()-key.length(), which
        // is redColorString plus the space before the key. In the "10 % off" example this is 3..5
        // ("% "). It is added after the theme-colour span, so it is the one drawn on the overlap.
        stringBuilder.setSpan(new ForegroundColorSpan(symbolColor),
                (value.length() + 1), (allText.length()-key.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.setSpan(new CustomTypefaceSpan("", robotRegularTypefile), 0, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The bold face uses the same range as the highlight colour, over a regular face on the
        // whole string.
        stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), (value.length() + 1), (allText.length()-key.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(stringBuilder);
    }

    public static void bindTextsWithColors(TextView tv, String value, String key, int symbolColor) {

        if (TextUtils.isEmpty(key)) {
            key = "";
        }
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // key comes first here and is drawn in symbolColor and bold; value follows in the theme
        // color. With no separator, key "+" and value "5" give "+5".
        String allText = (key) + (value);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(allText);
        Typeface robotBoldTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Bold.ttf");
        Typeface robotRegularTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Regular.ttf");

        // Theme colour and regular face cover only the value part, from key.length() to the end.
        // With key "" the whole text is value-styled, and the key spans become empty ranges at 0.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(),
                        R.color.color_000000_e4e4e4)),
                (key.length()), allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.setSpan(new ForegroundColorSpan(symbolColor),
                0, (key.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.setSpan(new CustomTypefaceSpan("", robotRegularTypefile), (key.length()), allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), 0, (key.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(stringBuilder);
    }

    /**
     * Only status "S100" (any case) hides the view. Every other code, including null, shows it,
     * because equalsIgnoreCase on the literal returns false for null.
     */
    public static void bindVisibilityBasedOnStatusCode(TextView tv, String statusCode) {

        if ("S100".equalsIgnoreCase(statusCode)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
    }

    public static void bindReplacePrice(TextView tv, String currentPrice, String mainPrice, String replacedText) {
        // Price priority is replacedText when non-empty and not "0" or "0.0", then mainPrice, then
        // 0. For example, replacedText "0", mainPrice "499.5" and currentPrice "Pay" show "Pay
        // ₹500", since Math.round rounds the half up. Text that is not numeric makes parseDouble
        // throw NumberFormatException.
        String price = "₹" + Math.round(!TextUtils.isEmpty(replacedText) && !replacedText.equalsIgnoreCase("0") && !replacedText.equalsIgnoreCase("0.0") ? Double.parseDouble(replacedText) : !TextUtils.isEmpty(mainPrice) ? Double.parseDouble(mainPrice) : 0);
        tv.setText(currentPrice + " " + price);
    }

    public static void bindReplaceText(TextView tv, String priceText, String toReplace, String replaceWith) {
        // String.replace swaps every occurrence of toReplace. An empty replaceWith leaves
        // priceText unchanged.
        tv.setText(!TextUtils.isEmpty(replaceWith) ? priceText.replace(toReplace, replaceWith) : priceText);
    }

    /**
     * The two substitutions run in order on the same string. The date one sends datetoReplaceWith
     * through SubscriptionUtil.convertDateToFormat with the flag true before inserting it.
     */
    public static void bindReplaceTexts(TextView tv, String priceText, String toReplace, String replaceWith, String toReplaceDate, String datetoReplaceWith) {
        String replacedDate = priceText;

        if (!TextUtils.isEmpty(replaceWith)) {
            replacedDate = replacedDate.replace(toReplace, replaceWith);
        }
        if (!TextUtils.isEmpty(datetoReplaceWith)) {
            replacedDate = replacedDate.replace(toReplaceDate,
                    SubscriptionUtil.convertDateToFormat(datetoReplaceWith,true));
        }

        tv.setText(replacedDate);
    }


    /**
     * An empty priceText leaves the view's current text untouched.
     */
    public static void bindReplaceTextsForAmount(TextView tv, String priceText, String toReplaceAmount, String mainPrice, String replaceWithAmount, String toReplace, String replaceWith) {

        if (!TextUtils.isEmpty(priceText)) {
            String replacedDate = priceText;

            // The amount follows the same priority as bindReplacePrice: replaceWithAmount unless
            // empty, "0" or "0.0", else mainPrice. When both are unusable the placeholder stays in
            // the text.
            if (!TextUtils.isEmpty(replaceWithAmount) && !replaceWithAmount.equalsIgnoreCase("0") && !replaceWithAmount.equalsIgnoreCase("0.0")) {
                // A space is put before the rupee sign, so "Pay{amt}" with amount "1198.6" and
                // placeholder "{amt}" becomes "Pay ₹1199".
                replacedDate = replacedDate.replace(toReplaceAmount, " " + "₹" + Math.round(Double.parseDouble(replaceWithAmount)));
            } else if (!TextUtils.isEmpty(mainPrice)) {
                replacedDate = replacedDate.replace(toReplaceAmount, " " + "₹" + Math.round(Double.parseDouble(mainPrice)));
            }
            if (!TextUtils.isEmpty(replaceWith)) {
                replacedDate = replacedDate.replace(toReplace, replaceWith);
            }

            tv.setText(replacedDate);
        }
    }

    /**
     * Builds at most two rows for the trial and benefits layouts: the trial text first (unless the
     * user is expired or can renew), then the benefits text.
     */
    private static ArrayList<String> getTrialAndBenefitsMsgList(String subsDuration, String trial_days) {
        ArrayList<String> messageList = new ArrayList<>();
        // The benefits text is read from MessageUtil on every call.
        String timesPrimeBenefitsText = MessageUtil.getTimesPrimeBenefitsText();
        // Benefits text is only shown for yearly plans
        boolean showBenefits = !TextUtils.isEmpty(subsDuration) && subsDuration.contains("Year")
                && !TextUtils.isEmpty(timesPrimeBenefitsText);
        String trialText;
        // trial_days is trimmed before parsing, so " 7 " gives "7 Days Trial", "1" gives "1 Day
        // Trial" and "0" gives "No Trial Period". A non-integer value makes Integer.parseInt
        // throw.
        if (!TextUtils.isEmpty(trial_days)) {
            String days = trial_days.trim();
            int final_days = Integer.parseInt(days);
            trialText = final_days == 0 ? "No Trial Period" : final_days == 1 ? days + " Day Trial" : days + " Days Trial";
        } else {
            // With no trial_days the trial row is the empty string, and it is still added to the
            // list when the user qualifies, so the list can hold a blank entry.
            trialText = "";
        }
        // Users who are expired or can renew don't get the trial message
        if (!SubscriptionManager.userExpiredOrCanRenewSubscription()) {
            // The trial row depends only on SubscriptionManager's static check, not on trial_days.
            messageList.add(trialText);
        }
        if (showBenefits) {
            messageList.add(timesPrimeBenefitsText);
        }
        return messageList;
    }

    /**
     * Each call inflates one item_subs_trial_benefits_text row per message and appends it after
     * any children the layout already holds. The layout is made visible first so the populated
     * case ends up shown.
     */
    public static void setTextSubscriptionTrialDays(LinearLayout linearLayout, String trial_days, String subsDuration) {
        linearLayout.setVisibility(View.VISIBLE);
        ArrayList<String> messageList = getTrialAndBenefitsMsgList(subsDuration, trial_days);

        if (messageList.size() > 0) {
            for (int i = 0; i < messageList.size(); i++) {
                //Dynamically add views
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()),
                        R.layout.item_subs_trial_benefits_text,
                        linearLayout, false);
                ((ItemSubsTrialBenefitsTextBinding) binding).setText(messageList.get(i));
                linearLayout.addView(binding.getRoot());
            }
        } else {
            // With an empty list, a blank 15sp TextView is added and the layout becomes INVISIBLE,
            // which keeps the space it takes in the parent.
            TextView tv = new TextView(linearLayout.getContext());
            tv.setTextSize(15);
            tv.setText("");

            linearLayout.addView(tv);

            linearLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Same flow as setTextSubscriptionTrialDays, but rows use the item_monthly_subs_trial_benefits
     * layout and its binding class.
     */
    public static void setSubscriptionTrialDaysInMonthlyPlan(LinearLayout linearLayout, String trial_days, String subsDuration) {
        linearLayout.setVisibility(View.VISIBLE);
        ArrayList<String> messageList = getTrialAndBenefitsMsgList(subsDuration, trial_days);

        if (messageList.size() > 0) {
            for (int i = 0; i < messageList.size(); i++) {
                //Dynamically add views
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()),
                        R.layout.item_monthly_subs_trial_benefits,
                        linearLayout, false);
                ((ItemMonthlySubsTrialBenefitsBinding) binding).setText(messageList.get(i));
                linearLayout.addView(binding.getRoot());
            }
        } else {
            TextView tv = new TextView(linearLayout.getContext());
            tv.setTextSize(15);
            tv.setText("");

            linearLayout.addView(tv);

            linearLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The intro path applies only to a content subscription with a non-empty introSavePercent. It
     * hides the view when isIntroductory is "DISCOUNT"; otherwise it shows introSavePercent
     * verbatim.
     */
    public static void setPlanSavePercentage(TextView tv, String savePercent, String isIntroductory, String introSavePercent, boolean contentSubscription) {

        if (contentSubscription && !TextUtils.isEmpty(introSavePercent)) {

            if ("DISCOUNT".equalsIgnoreCase(isIntroductory)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(introSavePercent);
            }
        } else {
            if (!TextUtils.isEmpty(savePercent)) {
                // On the regular path, "12.6" shows "(Save 13%)", while 0 or an empty value hides
                // the view.
                double per = Double.parseDouble(savePercent);

                if (per == 0) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("(Save " + Math.round(per) + "%)");
                }

            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Drives two views at once. In the introductory case, exactly one of tvSavePerBold and
     * tvRegSaveText is visible. Otherwise only tvSavePerBold is changed, and its colour and size
     * are reset at the end.
     */
    public static void setSavePercentNew(TextView tvSavePerBold, SubscriptionPlan subscriptionPlan, TextView tvRegSaveText, String savePercent, boolean isIntroductory, String subsPlan) {

        if (isIntroductory) {

            if(!TextUtils.isEmpty(savePercent)) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(savePercent);
                Typeface robotBonlTypefile = Typeface.createFromAsset(tvSavePerBold.getContext().getAssets(), "fonts/Montserrat-Bold.ttf");
                Typeface robotRegularTypefile = Typeface.createFromAsset(tvSavePerBold.getContext().getAssets(), "fonts/Montserrat-Regular.ttf");


                // A "DISCOUNT" plan gets 18sp, the subs_black_statusbar colour and the bold face.
                // Any other plan gets 11sp, color_ed1a3b and the regular face. Each span covers
                // the whole savePercent string.
                if (!TextUtils.isEmpty(subsPlan) && "DISCOUNT".equalsIgnoreCase(subsPlan)) {
                    tvSavePerBold.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    tvSavePerBold.setTextColor(tvSavePerBold.getResources().getColor(R.color.subs_black_statusbar));
                    stringBuilder.setSpan(new CustomTypefaceSpan("", robotBonlTypefile), 0, savePercent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    tvSavePerBold.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tvSavePerBold.setTextColor(tvSavePerBold.getResources().getColor(R.color.color_ed1a3b));
                    stringBuilder.setSpan(new CustomTypefaceSpan("", robotRegularTypefile), 0, savePercent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                tvSavePerBold.setVisibility(View.VISIBLE);
                tvRegSaveText.setVisibility(View.GONE);
                tvSavePerBold.setText(stringBuilder);
            }else {
                // An empty savePercent falls back to the regular save text view.
                tvRegSaveText.setVisibility(View.VISIBLE);
                tvSavePerBold.setVisibility(View.GONE);
            }

        } else {
            // While prime deals are active, a cashback amount takes precedence over the save
            // percentage.
            if (SubscriptionManager.getInstance().isPrimeDealsActive()) {
                String cashbackText = subscriptionPlan.getCashback();

                if (!TextUtils.isEmpty(cashbackText)) {
                    double per = Double.parseDouble(cashbackText);
                    tvSavePerBold.setVisibility(View.VISIBLE);
                    // Cashback "50" shows "Cashback₹50", with no space before the rupee sign.
                    tvSavePerBold.setText("Cashback" + "₹" + Math.round(per));
                } else {
                    String planSavePercent = subscriptionPlan.getSavePercent();
                    // An empty plan save percent leaves the view's visibility and text as they
                    // were.
                    if (!TextUtils.isEmpty(planSavePercent)) {
                        double per = Double.parseDouble(planSavePercent);
                        if (per == 0) {
                            tvSavePerBold.setVisibility(View.GONE);
                        } else {

                            tvSavePerBold.setVisibility(View.VISIBLE);
                            tvSavePerBold.setText("(Save " + Math.round(per) + "%)");
                        }
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                tvSavePerBold.setVisibility(View.INVISIBLE);
            }
            // This always runs on the non-introductory path, replacing the 18sp size or status-bar
            // colour an earlier introductory bind may have set on the same view.
            tvSavePerBold.setTextColor(Color.parseColor("#ED1A3B"));
            tvSavePerBold.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
    }

    /**
     * A non-zero percent shows as "(Save N%)" with N rounded. Zero or an empty value hides the
     * view.
     */
    public static void setSavePercentPlans(TextView tv, String savePercent) {
        if (!TextUtils.isEmpty(savePercent)) {
            tv.setVisibility(View.VISIBLE);
            double per = Double.parseDouble(savePercent);

            if (per == 0) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText("(Save " + Math.round(per) + "%)");
            }

        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * "249.5" shows "₹250". An empty value hides the view.
     */
    public static void setRoundedPlanPrice(TextView tv, String value) {
        if (!TextUtils.isEmpty(value)) {
            tv.setVisibility(View.VISIBLE);
            double val = Double.parseDouble(value);

            tv.setText("₹" + Math.round(val));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    //Set Final Price Card
    public static void setRoundedPlanPriceWithDealCodeNew(TextView tv, String value, boolean labelText, String rsSign) {
        // The struck-through, smaller, grey style is used only when labelText is true and rsSign
        // is "DISCOUNT". Every other case with a value shows the 18sp ExtraBold black price.
        if(labelText && "DISCOUNT".equalsIgnoreCase(rsSign)){
            if(!TextUtils.isEmpty(value)){
                Typeface robotRegularTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Regular.ttf");
                tv.setVisibility(View.VISIBLE);

                double val = Double.parseDouble(value);
                tv.setText("₹"+Math.round(val));
                // setPaintFlags replaces the whole flag set with the strike-through flag alone.
                tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                // setPadding takes pixels, so this top and right offset is not scaled by screen
                // density.
                tv.setPadding(0,10,5,0);
                tv.setTypeface(robotRegularTypefile);
                tv.setTextColor(tv.getResources().getColor(R.color.color_4a4a4a));
            }else{
                tv.setVisibility(View.GONE);
            }
        } else if(!TextUtils.isEmpty(value)){
            Typeface robotBoldTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-ExtraBold.ttf");
            tv.setVisibility(View.VISIBLE);
            double planValue = Double.parseDouble(value);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            tv.setTextColor(tv.getResources().getColor(R.color.color_000000));
            tv.setText("₹"+Math.round(planValue));
            tv.setTypeface(robotBoldTypefile);
        }else{
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * A payable amount of 0 or an empty one hides the view.
     */
    public static void setPlanBilledAMount(TextView tv, String payableAmount, String discountedAmount, boolean isContentSubscription) {
        if(!TextUtils.isEmpty(payableAmount)) {
            double amount = Double.parseDouble(payableAmount);
            if (amount == 0) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                // For a content subscription, a positive discounted amount is shown in place of
                // the payable one. Payable "999" with discounted "799.4" shows "Billed Amount -
                // ₹799".
                if (isContentSubscription && !TextUtils.isEmpty(discountedAmount)) {
                    if (Double.parseDouble(discountedAmount) > 0) {
                        tv.setText("Billed Amount - " + "₹" + Math.round(Double.parseDouble(discountedAmount)));
                    } else
                        tv.setText("Billed Amount - " + "₹" + Math.round(amount));
                } else
                    tv.setText("Billed Amount - " + "₹" + Math.round(amount));
            }
        } else
            tv.setVisibility(View.GONE);
    }

    public static void setPlanMonthlyPriceDiscount(TextView tv, String strikeThruDate, SubscriptionPlan subscriptionPlan) {
        // Only a "DISCOUNT" plan shows a struck-through per-period price. Which price is shown
        // follows the app-wide monthly/weekly view type.
        if ("DISCOUNT".equalsIgnoreCase(strikeThruDate)) {
            String planPrice = "";
            if (SubscriptionUtil.isPlanViewTypeMonthly()) {
                planPrice = subscriptionPlan.getMonthlyPrice();
            } else {
                planPrice = subscriptionPlan.getWeeklyPrice();
            }
            if(TextUtils.isEmpty(planPrice)) {
                tv.setVisibility(View.GONE);
            }else {
                tv.setVisibility(View.VISIBLE);
                tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The price string is shown as stored, without parsing or rounding.
                tv.setText("₹" + planPrice);
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * "Pro" shows "Pro Plan", and an empty value hides the view.
     */
    public static void setPlanShortNameForMonthlyView(TextView tv, String value) {
        if (!TextUtils.isEmpty(value)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(value + " " + "Plan");
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    public static void setRecurringAndNonRecurringText(TextView textView, String recurringText, String nonRecurringText, boolean isRecurring) {
        // Both texts must be non-empty; otherwise the view is left unchanged.
        if (!TextUtils.isEmpty(recurringText) && !TextUtils.isEmpty(nonRecurringText)) {
            if (isRecurring) {
                // With recurringText "Manage in" (length 9), the text is "Manage in 'My
                // Subscriptions'". Black covers 0..10, and blue runs from 11 to the end, so only
                // the opening quote keeps the view's own colour.
                String allText = recurringText + " 'My Subscriptions'";

                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(allText);

                if (!TextUtils.isEmpty(allText) && !TextUtils.isEmpty(nonRecurringText)) {
                    Typeface robotRegularTypefile = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/HindVadodara-Regular.ttf");

                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0,
                            (recurringText.length() + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2b6dad")), (recurringText.length() + 2),
                            allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new CustomTypefaceSpan("", robotRegularTypefile), 0, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(stringBuilder);
            } else {
                // For a non-recurring plan, nonRecurringText is shown plain, without spans.
                textView.setText(nonRecurringText);
            }
        }
    }

    public static void setExtensionMessage(TextView tv, PrimePlanExtensionFeed primePlanExtensionFeed) {

        // A null feed clears the text rather than leaving stale content.
        if (primePlanExtensionFeed == null) {
            tv.setText("");
            return;
        }

        boolean isRecurring = primePlanExtensionFeed.getRecurring();
        // isPrimePlan holds the feed's trial flag, and the branches below use it as the trial
        // case.
        boolean isPrimePlan = primePlanExtensionFeed.getTrial();
        String planName = primePlanExtensionFeed.getPlanShortName();
        String newDate = primePlanExtensionFeed.getNewExpireDate();
        // Dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown as "dd MMM, yyyy" through
        // SubscriptionUtil.
        newDate = SubscriptionUtil.convertDateToChangedFormat(newDate, "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy");

        // The plan price is rounded to a whole number and turned into a string for the %-style
        // templates.
        String price = "" + Math.round(primePlanExtensionFeed.getPlanPrice());

        // The recurring templates take plan name, new expiry date and price, in that order. The
        // non-recurring trial template takes only the extended trial end date. A non-recurring,
        // non-trial feed clears the text.
        if (isRecurring && isPrimePlan) {
            tv.setText(String.format(SubscriptionManager.getInstance().getMessageConnfigMap().get("extension_recurring_trial"), planName, newDate, price));
        } else if (isRecurring && !isPrimePlan) {
            tv.setText(String.format(SubscriptionManager.getInstance().getMessageConnfigMap().get("extension_recurring_non_trial"), planName, newDate, price));
        } else if (!isRecurring && isPrimePlan) {
            String date = primePlanExtensionFeed.getExtendedTrialEndDate();
            date = SubscriptionUtil.convertDateToChangedFormat(date, "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy");
            tv.setText(String.format(SubscriptionManager.getInstance().getMessageConnfigMap().get("extension_non-recurring_trial"), date));
        } else {
            tv.setText("");
        }
    }

    public static void setExtensionDays1(TextView tv, int extensionDays) {
        // The server-provided "EXTENSION_OFFER" template is used when present, with the day count
        // passed as a string. Otherwise the prime_extension_days resource is formatted with the
        // same argument.
        HashMap<String, String> extensionMessages = SubscriptionManager.getInstance().getMessageConnfigMap();
        if (extensionMessages != null && extensionMessages.containsKey("EXTENSION_OFFER")) {
            tv.setText(String.format(extensionMessages.get("EXTENSION_OFFER"), extensionDays + ""));
        } else
            tv.setText(tv.getContext().getString(R.string.prime_extension_days, extensionDays + ""));
    }

    public static void setExtensionDays(TextView tv, int extensionDays) {
        // Same fallback pattern as setExtensionDays1, keyed on "EXTENSION_HEADING", with the
        // try_prime_extension resource.
        HashMap<String, String> extensionMessages = SubscriptionManager.getInstance().getMessageConnfigMap();
        if (extensionMessages != null && extensionMessages.containsKey("EXTENSION_HEADING")) {
            tv.setText(String.format(extensionMessages.get("EXTENSION_HEADING"), extensionDays + ""));
        } else
            tv.setText(tv.getContext().getString(R.string.try_prime_extension, extensionDays + ""));
    }

    public static void setExtensionDates(TextView tv, String extensionDate) {
        // The input is reformatted from "yyyy-MM-dd HH:mm:ss" to "dd MMM, yyyy" before display.
        String expireDate = SubscriptionUtil.convertDateToChangedFormat(extensionDate, "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy");
        tv.setText(expireDate);
    }

    public static void setAdFreeTrialDays(TextView tv, String days) {
        // An empty value leaves the view untouched. Otherwise the trimmed count gives "No Free
        // Trial" for 0, "1 Day Free Trial" for 1 and "N Days Free Trial" above that.
        if (!TextUtils.isEmpty(days)) {

            days = days.trim();

            int final_days = Integer.parseInt(days);

            if (final_days == 0) {
                tv.setText("No Free Trial");
            } else if (final_days == 1)
                tv.setText(days + " Day Free Trial");
            else
                tv.setText(days + " Days Free Trial");
        }
    }

    public static void setAdFreePlanPrice(TextView tv, String value) {
        if (!TextUtils.isEmpty(value)) {
            tv.setVisibility(View.VISIBLE);
            double val = Double.parseDouble(value);

            // Unlike the other price helpers, this one puts a space after the rupee sign, so
            // "99.6" shows "₹ 100".
            tv.setText("₹ " + Math.round(val));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows "Save N%" without the parentheses used by the plan helpers. Zero or an empty value
     * hides the view.
     */
    public static void setAdFreePlanSavePercentage(TextView tv, String savePercent) {
        if (!TextUtils.isEmpty(savePercent)) {
            double per = Double.parseDouble(savePercent);

            if (per == 0) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText("Save " + Math.round(per) + "%");
            }

        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * A zero price hides the CTA. An empty price leaves both visibility and text unchanged.
     */
    public static void setUpgradePlanCTA(TextView tv, String buttonPrice) {
        if (!TextUtils.isEmpty(buttonPrice)) {
            double val = Double.parseDouble(buttonPrice);

            if (val == 0) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText("Upgrade for " + "₹" + Math.round(val));
            }
        }
    }

    /**
     * Shown only when both amount and validUuptoData are present. amount.intValue() truncates, so
     * 499.9 shows as ₹499.
     */
    public static void setUpgradeCurrentPlan(TextView view, Double amount, Integer zeeSubValue, String validUuptoData) {
        if (amount != null && validUuptoData != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(zeeSubValue + " " + MessageUtil.changeToCamelCaseText(validUuptoData) + " at ₹" + amount.intValue());
        } else{
            view.setVisibility(View.GONE);
        }
    }

    public static void setUpgradeCurrentPlanExpiry(TextView view, String validUpToDate) {
        // The flag false selects SubscriptionUtil's alternate date format, as in the other upgrade
        // date helpers.
        String convertDate = SubscriptionUtil.convertDateToFormat(validUpToDate, false);
        view.setText(convertDate);
    }

    /**
     * month 3.0 and price 199.9 show "+3 months for ₹199 per month", both truncated by intValue.
     */
    public static void setUpgradeExtraDaysAndPrice(TextView view, Double month, Double price) {
        if (month != null && price != null) {
            view.setVisibility(View.VISIBLE);
            view.setText("+" + month.intValue() + " months for " + "₹" + price.intValue() + " per month");
        } else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * price 1499.7 shows "Pay ₹1499"; a null price hides the view.
     */
    public static void setUpgradePayableAmount(TextView view, Double price) {
        if (price != null) {
            view.setVisibility(View.VISIBLE);
            view.setText("Pay ₹" + price.intValue());
        } else{
            view.setVisibility(View.GONE);
        }
    }

    public static void setUpgradePlanAUtoRenewDetails(TextView view, Double price, String zeesubautorenewDate,
                                                      String planName, Boolean isEligibleToShow, Double ineligibleprice) {
        // The view is shown only when the offer is eligible, the price is non-null and non-zero,
        // and the plan name and renew date are both non-empty.
        if (isEligibleToShow && price != null && price != 0 && !TextUtils.isEmpty(planName) && !TextUtils.isEmpty(zeesubautorenewDate)) {
            view.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            HashMap<String, String> messageMap = SubscriptionManager.getInstance().getMessageConnfigMap();
            // The instruction text comes from the "UPGRADE_PLAN_CARD_INSTRUCTIONS" config entry,
            // falling back to the built-in sentence. Both are followed by the rounded ineligible
            // price, for example 1199.5 gives "₹1200".
            if(messageMap!=null && !TextUtils.isEmpty(messageMap.get("UPGRADE_PLAN_CARD_INSTRUCTIONS"))) {
                stringBuilder.append(messageMap.get("UPGRADE_PLAN_CARD_INSTRUCTIONS"));
            }else {
                stringBuilder.append("By accepting this offer, you agree to update standing instructions on your card and your card will be debited for ");
            }
            stringBuilder.append("₹" + Math.round(ineligibleprice));
            // A blank line separates the card-instruction paragraph from the auto-renew paragraph.
            stringBuilder.append("\n\n");
            if(messageMap!=null && !TextUtils.isEmpty(messageMap.get("UPGRADE_PLAN_AUTO_RENEW_TEXT"))) {
                // The "UPGRADE_PLAN_AUTO_RENEW_TEXT" template receives plan name, formatted renew
                // date and rounded price, in that order.
                stringBuilder.append(String.format(messageMap.get("UPGRADE_PLAN_AUTO_RENEW_TEXT"), planName, SubscriptionUtil.convertDateToFormat(zeesubautorenewDate, false), Math.round(price)));
            }else{
                stringBuilder.append("Your upgraded " + planName + " will auto renew on " + SubscriptionUtil.convertDateToFormat(zeesubautorenewDate, false) + " at ₹" + Math.round(price) + ". Cancel anytime");
            }
            view.setText(stringBuilder);

        } else{
            view.setVisibility(View.GONE);
        }
    }

    public static void setUpgradeNewExpiry(TextView view, String todaysDate) {
        // The date is converted with the same false-flag format as setUpgradeCurrentPlanExpiry.
        String convertDate = SubscriptionUtil.convertDateToFormat(todaysDate, false);
        view.setText(convertDate);
    }

    public static void setUpgradeFromToDetails(TextView view, String from, String to) {
        // Both ends are required; "Basic" and "Pro" show "Basic To Pro".
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(from + " To " + to);
        }
    }

    public static void setUpgradeNewPlan(TextView view, Integer from, String to) {
        if (TextUtils.isEmpty(to) || from == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The count is printed as-is, followed by the unit text after
            // MessageUtil.changeToCamelCaseText.
            view.setText(from + " " + MessageUtil.changeToCamelCaseText(to));
        }
    }

    public static void setUpgradeSuccessExpiry(TextView view, String date,Boolean isEligibleToExtendedPlan, Boolean isExtensionFlag) {
        String message = "";
        // The success message needs both a non-empty date and eligibility. isExtensionFlag only
        // picks between the extension and upgrade wording. Any other case shows the apology text.
        if (!TextUtils.isEmpty(date) && isEligibleToExtendedPlan) {
            message += isExtensionFlag? "Congratulations your extension has been successfully activated.\nYour membership valid till "+date
                    :"Congratulations your upgrade offer has been successfully activated.\nYour membership valid till "+date;
        } else {
            message += "Sorry, your request could not be completed";
        }
        view.setText(message);
    }

    public static void setEmailPaymentDesc(TextView tv, String v) {

        // The fixed prefix is 41 characters long, and the span offsets below are hard-coded to it.
        String allText = "Details have been shared on your email - "+v;

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(allText);

        Typeface robotRegularTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/HindVadodara-Regular.ttf");
        Typeface robotBoldTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/HindVadodara-Bold.ttf");

        if (!TextUtils.isEmpty(v)) {

            // The Regular span covers 0..40, up to and including the dash. Index 40 is the space,
            // which gets no span. The Bold span starts at 41, the first character of v, so a
            // 5-character v is bold over 41..46.
            int start = 0,boldtstart = 41;

            stringBuilder.setSpan(new CustomTypefaceSpan("", robotRegularTypefile), start, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), boldtstart, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // With an empty v the view's text is not changed at all.
            tv.setText(stringBuilder);
        }

    }

    public static void setTextStyle(TextView tv, int x) {
        Typeface tf = tv.getTypeface();
        // Any x other than 0 means bold. The current typeface is passed in so the font family is
        // kept and only the style changes.
        tv.setTypeface(tf, x == 0 ? Typeface.NORMAL : Typeface.BOLD);
    }

    public static void setTextAutoDeduct(TextView textView, String price) {
        // "349.5" shows "₹350 will be auto deducted after free trial."; an empty price leaves the
        // view unchanged.
        if (!TextUtils.isEmpty(price)) {
            double val = Double.parseDouble(price);
            textView.setText("₹" + Math.round(val) + " will be auto deducted after free trial.");
        }
    }


    //Set Strike through text
    public static void setTextWithStrikeThrough(TextView tv, String value) {
        // An empty value leaves both text and paint flags unchanged. Otherwise the rounded price
        // is shown struck through.
        if (!TextUtils.isEmpty(value)) {
            double planValue = Double.parseDouble(value);

            tv.setText("₹"+Math.round(planValue));
            tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public static void setAlignParentLeft(View view, boolean isSet) {
        // The view's current layout params are copied into new RelativeLayout params, which keeps
        // its width and height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getLayoutParams());
        // Only the ALIGN_PARENT_BOTTOM rule is added, and only when isSet is true. With false,
        // nothing is applied and the view keeps its existing params.
        if (isSet) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(params);
        }
    }

    /**
     * A null drawable leaves that side of the TextView without a drawable.
     */
    public static void setCompoundDrawableCompat(TextView textView, Drawable start, Drawable end, Drawable top, Drawable bottom) {
        // Arguments are passed positionally as left, top, right, bottom, so start is drawn on the
        // left and end on the right.
        textView.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
    }

    public static void setPreComputedText(AppCompatTextView textView, SpannableString text, Integer textSize) {
        // The text size is applied before the metrics params are read below, so the precomputed
        // text matches the view's paint. setTextFuture rejects text computed with params that
        // differ from the view's at measure time.
        if (textSize != null) {
            textView.setTextSize(textSize);
        }
        if (!TextUtils.isEmpty(text)) {
            // Texts longer than 200 characters are laid out through a PrecomputedTextCompat
            // future, with a null executor so the library's default is used. Shorter ones are set
            // directly.
            if (text.length() > 200) {
                Future<PrecomputedTextCompat> precomputedText = PrecomputedTextCompat.getTextFuture(text, TextViewCompat.getTextMetricsParams(textView), null);
                textView.setTextFuture(precomputedText);

            } else {
                textView.setText(text);
            }
        }

    }

    public static void setHTMLText(AppCompatTextView textView, String html) {
        if (!TextUtils.isEmpty(html)) {
            // Below 200 characters of HTML source the parsed text is set directly. Longer input is
            // parsed and then precomputed against the view's current metrics params.
            if (html.length() < 200) {
                textView.setText(Html.fromHtml(html));
            } else {
                Future<PrecomputedTextCompat> precomputedText = PrecomputedTextCompat.getTextFuture(Html.fromHtml(html), TextViewCompat.getTextMetricsParams(textView), null);
                textView.setTextFuture(precomputedText);

            }
        }
    }

    public static void setMonthlyWeeklyPrice(TextView tv, SubscriptionPlan subscriptionPlan, boolean isUpgradePlan) {

        String planPrice = "";
        String weeklyPlanPrice = "";

        // On an upgrade, the discounted monthly and weekly prices replace the regular ones when
        // present.
        if (isUpgradePlan && !TextUtils.isEmpty(subscriptionPlan.getDiscountedMonthlyPrice())) {
            planPrice = subscriptionPlan.getDiscountedMonthlyPrice();
        } else {
            planPrice = subscriptionPlan.getMonthlyPrice();
        }

        if (isUpgradePlan && !TextUtils.isEmpty(subscriptionPlan.getDiscountedWeeklyPrice())) {
            weeklyPlanPrice = subscriptionPlan.getDiscountedWeeklyPrice();
        } else {
            weeklyPlanPrice = subscriptionPlan.getWeeklyPrice();
        }
        Typeface robotBoldTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Bold.ttf");
        Typeface robotRegularTypefile = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Regular.ttf");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String unit = SubscriptionUtil.isPlanViewTypeMonthly() ? "/month" : "/week";
        // The monthly/weekly view type picks both the price and the unit suffix.
        planPrice = SubscriptionUtil.isPlanViewTypeMonthly() ? planPrice : weeklyPlanPrice;
        if (!TextUtils.isEmpty(planPrice)) {

            tv.setVisibility(View.VISIBLE);
            stringBuilder.append("₹");
            stringBuilder.append(planPrice);
            stringBuilder.append(unit);

            // Price "199" in monthly view gives "₹199/month" (length 10). The bold face covers
            // 0..4 ("₹199"), and the regular face at 0.67 size covers 4..10 ("/month").
            stringBuilder.setSpan(new CustomTypefaceSpan("", robotBoldTypefile), 0, (planPrice.length() + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new CustomTypefaceSpan("", robotRegularTypefile), (planPrice.length() + 1), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            stringBuilder.setSpan(new RelativeSizeSpan(0.67f), (planPrice.length() + 1), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(stringBuilder);
        } else {
            // With no price for the current view type, the plan's plain price string is shown with
            // no unit and no spans.
            tv.setText(subscriptionPlan.getPrice());
        }
    }

}
