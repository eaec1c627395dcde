/*
 * Fills the views of a subscription plan page from plan data, applied deal codes and the user's
 * subscription status, using static helpers that each take the target view first. The price and
 * call-to-action setters first run MessageUtil.updatePlanDetails to apply any deal code. They then
 * branch: a selected plan with reward details lets MessageUtil write the text, and otherwise the
 * text is built from price and trial period, with users who are expired or can renew getting their
 * own wording. The plan-row builders inflate bound layouts into a LinearLayout, giving each row
 * its index, the selected index, the shared click listener and the adapter. When a deal code is
 * set, the row builder also moves the selection, pushes the selected plan back to
 * SubscriptionPlansAdapter and refreshes its bottom deal-code row. The remaining helpers attach
 * RecyclerView adapters, toggle visibility, set selection backgrounds, and configure a WebView, a
 * Glide image and a text watcher.
 */
package com.et.market.subscription.view.databindingadapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.et.market.R;
import com.et.market.subscription.common.MessageUtil;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed;
import com.et.market.subscription.model.feed.SubscriptionDiscounts;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment;
import com.et.market.subscription.view.fragment.listener.SubcriptionWebClient;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;
import com.et.market.subscription.view.listadapters.SubscriptionOffersAdapter;
import com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter;
import com.et.market.subscription.view.listadapters.SubscriptionPrimeGooglePlayNativeAdapter;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; every method is static and works only on its arguments plus static
 * calls into SubscriptionManager, MessageUtil and SubscriptionUtil.
 */
public class SubscriptionPlanBindingAdapter {

    /**
     * Sets the cancel or refund note for one plan. Recurring-only plans hide it, and a selected
     * plan carrying reward details gets its text from MessageUtil. Otherwise the text is built
     * from the deal-adjusted price and trial period.
     */
    public static void setCancelSubsMessage(TextView textView, SubscriptionPlan subscriptionPlan, boolean isChecked, VerifyDealCode verifyDealCode) {

        // The deal code is applied before any branch reads price, trial or reward details, while
        // the recurring-only test just below still reads the unadjusted plan.
        SubscriptionPlan subscriptionPlanTemp = MessageUtil.updatePlanDetails(subscriptionPlan, verifyDealCode);

        // The literal is the receiver, so a null flag simply fails the test instead of throwing.
        if ("1".equalsIgnoreCase(subscriptionPlan.getRecurringOnlyPlan())) {
            textView.setVisibility(View.GONE);
            return;
        }
        // The if/else below has no braces: the inner else belongs to the status test, and the
        // later else pairs with this outer test. The flag given to MessageUtil is false for
        // expired or renewable users and true for everyone else.
        if (isChecked && subscriptionPlanTemp.getRewardDetails() != null)
            if (SubscriptionManager.userExpiredOrCanRenewSubscription())
                MessageUtil.getMessageForPlanPageBindingCTA2Msg(subscriptionPlanTemp, false, textView, verifyDealCode);
            else
                MessageUtil.getMessageForPlanPageBindingCTA2Msg(subscriptionPlanTemp, true, textView, verifyDealCode);
        else {
            String price = subscriptionPlanTemp.getPrice();

            Resources res = textView.getContext().getResources();
            if (SubscriptionManager.userExpiredOrCanRenewSubscription())
                if (!TextUtils.isEmpty(price)) {
                    textView.setVisibility(View.VISIBLE);
                    // Math.round drops the decimals, so "299.6" becomes 300; a non-numeric price
                    // throws NumberFormatException here. This branch inserts the bare number,
                    // while the trial-zero branch below prefixes the rupee sign.
                    double priceDouble = Double.parseDouble(price);
                    textView.setText(String.format(res.getString(R.string.cancel_expired_user), "" + Math.round(priceDouble)));

                } else textView.setVisibility(View.GONE);

            else if (!TextUtils.isEmpty(price)) {
                double priceDouble = Double.parseDouble(price);
                // The trial period must be a numeric string, or NumberFormatException is thrown.
                // Zero means no trial and shows the charge message; any other value shows the
                // fixed full-refund sentence.
                int trialPeriod = Integer.parseInt(subscriptionPlanTemp.getTrialPeriod());
                if (trialPeriod == 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(String.format(res.getString(R.string.cancel_expired_user), "" + "\u20B9" + Math.round(priceDouble)));

                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("Cancel within trial period to get full refund.");
                }
            } else
                textView.setVisibility(View.GONE);

        }
    }

    /**
     * Rebuilds the container with one bound row per Play Billing SKU. Each row gets its trial
     * label, plan name, price, own index, the selected index, the click listener and the native
     * adapter.
     */
    public static void setNativePlanList(LinearLayout view, SubscriptionClickListener clickListener, ArrayList<SkuDetails> subscriptionPlan, int selectPlan, SubscriptionPrimeGooglePlayNativeAdapter googleNativeAdapter) {
        // A null or empty list returns before removeAllViews, so rows from an earlier call stay on
        // screen.
        if (CollectionUtils.isEmpty(subscriptionPlan))
            return;
        view.removeAllViews();
        for (int index = 0; index < subscriptionPlan.size(); index++) {
            SkuDetails skuDetail = subscriptionPlan.get(index);
            // The inflated row is not attached here; it is added with addView only after its
            // variables are set.
            ViewDataBinding itemNativePlanBinding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.item_subscription_native_plans, view, false);
            // Both period strings are upper-cased before SubscriptionUtil maps them, so its
            // lookups see upper-case input whatever case the SKU uses.
            String productType = SubscriptionUtil.getPlanName(skuDetail.getSubscriptionPeriod().toUpperCase());
            StringBuilder durationBuilder = new StringBuilder();
            String duration = SubscriptionUtil.getDuration(skuDetail.getFreeTrialPeriod().toUpperCase());

            String price = skuDetail.getPrice();
            // A non-empty duration d becomes d followed by " Trial"; an empty one becomes "No
            // Trial Period".
            if (!TextUtils.isEmpty(duration)) {
                durationBuilder.append(duration);
                durationBuilder.append(" Trial");
            } else
                durationBuilder.append("No Trial Period");

            Log.d("subs","durationBuilder :: "+durationBuilder.toString());
            Log.d("subs","skuDetail :: "+skuDetail.getTitle()+"json :: "+skuDetail.getOriginalJson());

            // These are binding variable ids that the row layout must declare; setVariable returns
            // false and drops the value for an id the layout lacks.
            itemNativePlanBinding.setVariable(66, durationBuilder.toString());
            itemNativePlanBinding.setVariable(137, clickListener);
            itemNativePlanBinding.setVariable(4, googleNativeAdapter);
            itemNativePlanBinding.setVariable(29, selectPlan);
            itemNativePlanBinding.setVariable(178, index);
            itemNativePlanBinding.setVariable(272, productType);
            itemNativePlanBinding.setVariable(274, price);


            // Only the selected row gets this variable set to true; the others are left at the
            // layout's own value, which is sound because every row is freshly inflated.
            if (index == selectPlan) {
                itemNativePlanBinding.setVariable(129, true);

            }
            // Applies the bound values immediately instead of on the next frame, so the row holds
            // its text when it is added.
            itemNativePlanBinding.executePendingBindings();
            view.addView(itemNativePlanBinding.getRoot());


        }
    }

    /**
     * Sets the continue-button label for one plan from the deal-adjusted plan and the user's
     * status.
     */
    public static void setContinueWithAmount(TextView textView, SubscriptionPlan subscriptionPlan, boolean selectPlan, VerifyDealCode verifyDealCode) {
        SubscriptionPlan subscriptionPlanTemp = MessageUtil.updatePlanDetails(subscriptionPlan, verifyDealCode);

        // For a selected rewarded plan, the flag passed to MessageUtil is true only for a user who
        // is not expired or renewable and whose trial period is above zero.
        if (selectPlan && subscriptionPlanTemp.getRewardDetails() != null) {
            if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
                MessageUtil.getMessageForPlanPageBindingCTA1(subscriptionPlanTemp, false, textView, verifyDealCode);
            } else {
                int trialPeriod = Integer.parseInt(subscriptionPlanTemp.getTrialPeriod());
                if (trialPeriod > 0) {
                    MessageUtil.getMessageForPlanPageBindingCTA1(subscriptionPlanTemp, true, textView, verifyDealCode);
                } else {
                    MessageUtil.getMessageForPlanPageBindingCTA1(subscriptionPlanTemp, false, textView, verifyDealCode);
                }
            }
        } else {
            // Expired or renewable users get the fixed credit-card label whatever the price, even
            // an empty one.
            if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(textView.getContext().getResources().getString(R.string.pay_by_credit_card));
            } else {
                // Only this path needs a price; when it is empty the label is hidden.
                String price = subscriptionPlanTemp.getPrice();
                if (!TextUtils.isEmpty(price)) {
                    textView.setVisibility(View.VISIBLE);
                    Resources res = textView.getContext().getResources();
                    double priceDouble = Double.parseDouble(price);
                    int trialPeriod = Integer.parseInt(subscriptionPlanTemp.getTrialPeriod());
                    // The price is parsed even when a trial makes it unused, so bad input throws
                    // either way. For example, price "499.0" with trial "0" shows continue_with
                    // then ₹499, while trial "7" shows the fixed ₹1.
                    if (trialPeriod == 0)
                        textView.setText(res.getString(R.string.continue_with) + " " + "\u20B9" + Math.round(priceDouble));
                    else
                        textView.setText(res.getString(R.string.continue_with) + " " + "\u20B9" + "1");
                } else textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the sub-line under the continue label along the same branches as setContinueWithAmount.
     * A selected rewarded plan defers to MessageUtil, which also receives the offer container.
     * Expired users see nothing, and others see the credit-card-only text.
     */
    public static void setContinueWithAmountSubHeading(TextView textView, SubscriptionPlan subscriptionPlan, boolean selectPlan, VerifyDealCode verifyDealCode, LinearLayout offerContainerView) {
        SubscriptionPlan subscriptionPlanTemp = MessageUtil.updatePlanDetails(subscriptionPlan, verifyDealCode);

        if (selectPlan && subscriptionPlanTemp.getRewardDetails() != null) {
            if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
                MessageUtil.getMessageForPlanPageBindingCTA1SubHeading(subscriptionPlanTemp, false, offerContainerView, textView, verifyDealCode);
            } else {
                int trialPeriod = Integer.parseInt(subscriptionPlanTemp.getTrialPeriod());
                if (trialPeriod > 0) {
                    MessageUtil.getMessageForPlanPageBindingCTA1SubHeading(subscriptionPlanTemp, true, offerContainerView, textView, verifyDealCode);
                } else {
                    MessageUtil.getMessageForPlanPageBindingCTA1SubHeading(subscriptionPlanTemp, false, offerContainerView, textView, verifyDealCode);
                }
            }
        } else {
            if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
                textView.setVisibility(View.GONE);
            } else {
                String price = subscriptionPlanTemp.getPrice();
                if (!TextUtils.isEmpty(price)) {
                    textView.setVisibility(View.VISIBLE);
                    Resources res = textView.getContext().getResources();
                    // Configured text from MessageUtil wins; the resource string is only the
                    // fallback when it is null or empty.
                    String messageForPlanPayCredit = MessageUtil.getCreditCardOnlySubText();
                    if (!TextUtils.isEmpty(messageForPlanPayCredit))
                        textView.setText(messageForPlanPayCredit);
                    else
                        textView.setText(res.getString(R.string.credit_card_only));
                } else textView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Reads the plan exactly as given with no deal code applied, unlike the four-argument overload
     * further down, which adjusts the plan first.
     */
    public static void setCreditCardMandatoryText(TextView textView, SubscriptionPlan subscriptionPlan) {
        if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
            if (TextUtils.isEmpty(subscriptionPlan.getPrice()))
                textView.setVisibility(View.GONE);
            else {
                textView.setVisibility(View.VISIBLE);
                Resources res = textView.getContext().getResources();
                double priceDouble = Double.parseDouble(subscriptionPlan.getPrice());
                // The format gets one argument, the amount with a leading space and rupee sign:
                // price "499" yields " ₹499".
                textView.setText(String.format(res.getString(R.string.credit_card_mandatory_expired), " \u20B9" + Math.round(priceDouble)));
            }
        } else {
            if (!TextUtils.isEmpty(subscriptionPlan.getPrice())) {
                textView.setVisibility(View.VISIBLE);
                Resources res = textView.getContext().getResources();
                double priceDouble = Double.parseDouble(subscriptionPlan.getPrice());
                // A trial of zero uses the format with no date; otherwise a second argument
                // carries the trial end date as reformatted by SubscriptionUtil. A non-numeric
                // trial throws NumberFormatException.
                int trialPeridoInt = Integer.parseInt(subscriptionPlan.getTrialPeriod());
                if (trialPeridoInt == 0)
                    textView.setText(String.format(res.getString(R.string.credit_card_mandatory_no_date), " \u20B9" + Math.round(priceDouble)));
                else
                    textView.setText(String.format(res.getString(R.string.credit_card_mandatory), " \u20B9" + Math.round(priceDouble), SubscriptionUtil.convertDateToFormatWithoutDay(subscriptionPlan.getTrialEndDate())));
            } else textView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the subscribe-button label. Recurring-only plans hide it, a selected rewarded plan gets
     * MessageUtil text and a colour, and other plans get a fixed or price-based label.
     */
    public static void setSubscribeForAmount(TextView textView, SubscriptionPlan subscriptionPlan, boolean selectPlan, VerifyDealCode verifyDealCode) {
        SubscriptionPlan subscriptionPlanTemp = MessageUtil.updatePlanDetails(subscriptionPlan, verifyDealCode);

        if ("1".equalsIgnoreCase(subscriptionPlan.getRecurringOnlyPlan())) {
            textView.setVisibility(View.GONE);
            return;
        }
        // After MessageUtil writes the text, the colour is chosen from whether the deal is
        // non-recurring only.
        if (selectPlan && subscriptionPlanTemp.getRewardDetails() != null) {
            if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
                MessageUtil.getMessageForPlanPageBindingCTA2(subscriptionPlanTemp, false, textView, verifyDealCode);
            } else {
                MessageUtil.getMessageForPlanPageBindingCTA2(subscriptionPlanTemp, true, textView, verifyDealCode);
            }
            if (MessageUtil.nonRecurringStatusOnly(verifyDealCode))
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ffffff_ccffffff));
            else
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_000000_e7e5e5));

        } else {
            String price = subscriptionPlanTemp.getPrice();
            // Expired users see the other-options label even with an empty price; only the other
            // users need a price to show anything.
            if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(textView.getContext().getResources().getString(R.string.pay_by_other_options));
            } else if (!TextUtils.isEmpty(price)) {
                textView.setVisibility(View.VISIBLE);
                Resources res = textView.getContext().getResources();
                double priceDouble = Double.parseDouble(price);
                // Math.round rounds halves up, so price "149.5" shows subscribe_for followed by
                // ₹150.
                textView.setText(res.getString(R.string.subscribe_for) + " " + "\u20B9" + Math.round(priceDouble));
            } else textView.setVisibility(View.GONE);

        }
    }

    /**
     * Sets the text under the subscribe button and styles its container, following the same status
     * and reward branches as setSubscribeForAmount.
     */
    public static void setSubscribeForAmountSubHeading(TextView textView, SubscriptionPlan subscriptionPlan, boolean selectPlan, VerifyDealCode verifyDealCode, LinearLayout offerContainerView) {
        SubscriptionPlan subscriptionPlanTemp = MessageUtil.updatePlanDetails(subscriptionPlan, verifyDealCode);
        // Recurring-only plans hide the whole offer container, not just the text view.
        if ("1".equalsIgnoreCase(subscriptionPlan.getRecurringOnlyPlan())) {
            offerContainerView.setVisibility(View.GONE);
            return;
        }

        if (selectPlan && subscriptionPlanTemp.getRewardDetails() != null) {
            if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
                MessageUtil.getMessageForPlanPageBindingCTA2SubHeading(subscriptionPlanTemp, false, offerContainerView, textView, verifyDealCode);
            } else {
                MessageUtil.getMessageForPlanPageBindingCTA2SubHeading(subscriptionPlanTemp, true, offerContainerView, textView, verifyDealCode);
            }
            // The container background and the text colour are set as a pair from the same
            // non-recurring test.
            if (MessageUtil.nonRecurringStatusOnly(verifyDealCode)) {
                offerContainerView.setBackgroundResource(R.drawable.solid_bg_blue_rounded_4dp);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ffffff_ccffffff));

            } else {
                offerContainerView.setBackgroundResource(R.drawable.transparent_bg_black_rounded_4dp);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_000000_e7e5e5));
            }
        } else {
            // Re-shows the container in this path, because the recurring-only branch hides it and
            // the same views may have been bound before.
            offerContainerView.setVisibility(View.VISIBLE);
            String price = subscriptionPlanTemp.getPrice();
            if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
                textView.setVisibility(View.VISIBLE);
                Resources res = textView.getContext().getResources();
                String nbUPICC = MessageUtil.getNetBankingUPIDebitCardText();
                if (!TextUtils.isEmpty(nbUPICC))
                    textView.setText(nbUPICC);
                else
                    textView.setText(res.getString(R.string.netbanking_upi_other_options));

            } else if (!TextUtils.isEmpty(price)) {
                textView.setVisibility(View.VISIBLE);
                Resources res = textView.getContext().getResources();
                String finialMsgNB = MessageUtil.getPayUsingNetBankingText();
                String string;
                if (!TextUtils.isEmpty(finialMsgNB)) {
                    string = finialMsgNB;
                } else
                    string = res.getString(R.string.pay_using_netbanking);
                // Both configured strings are fetched before the choice; each falls back to its
                // resource string when empty.
                String nbUPICC = MessageUtil.getNetBankingUPIDebitCardText();
                int trialPeriod = Integer.parseInt(subscriptionPlanTemp.getTrialPeriod());
                // A trial of zero shows the net-banking/UPI text; any trial shows the
                // pay-using-netbanking text chosen above. Example: trial "0" with no configured
                // text gives netbanking_upi_other_options.
                textView.setText((trialPeriod == 0) ? (!TextUtils.isEmpty(nbUPICC) ? nbUPICC : res.getString(R.string.netbanking_upi_other_options)) : string);
            } else
                textView.setVisibility(View.GONE);
        }
    }

    /**
     * The list is cast to ArrayList for the adapter, so any other List implementation throws
     * ClassCastException. A null or empty list returns early and leaves any previous adapter and
     * layout manager in place.
     */
    public static void bindSubscription(RecyclerView recyclerView, List<SkuDetails> plans, com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener orderNowGooglePlayClickListener) {
        if (plans == null || plans.size() == 0) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new SubscriptionPrimeGooglePlayNativeAdapter((ArrayList<SkuDetails>) plans, orderNowGooglePlayClickListener));
    }

    /**
     * Shows the view only when the feed has at least one plan; a null feed or a null or empty plan
     * list hides it.
     */
    public static void setSubscribeNowVisibility(TextView textView, SubscriptionDetailsFeed subscriptionDetailsFeed) {
        if (subscriptionDetailsFeed != null && subscriptionDetailsFeed.getSubscriptionPlan() != null && subscriptionDetailsFeed.getSubscriptionPlan().size() > 0) {
            textView.setVisibility(View.VISIBLE);
        } else
            textView.setVisibility(View.GONE);
    }

    /**
     * A null or empty message hides the error view; any other text is shown as given.
     */
    public static void bindInputEditTextError(TextView textView, String mesasage) {
        if (TextUtils.isEmpty(mesasage))
            textView.setVisibility(View.GONE);
        else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mesasage);
        }
    }

    /**
     * Configures the WebView and loads the URL in one call. Initial scale 1 combined with overview
     * mode and a wide viewport opens the page zoomed out to its full width. Pinch zoom stays on
     * while the on-screen zoom buttons are hidden.
     */
    public static void bindSubscriptionWebView(WebView webView, String url) {
        webView.setWebViewClient(new SubcriptionWebClient());
        webView.setInitialScale(1);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Scrollbars draw over the content, and turning off fading keeps them visible.
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // All settings are applied before loadUrl, so the first load already uses them.
        webView.loadUrl(url);
    }

    /**
     * Shows SubscriptionUtil's applied-deal message for this deal code, or hides the view when
     * that message is empty.
     */
    public static void bindDealCodeSuccessAppliedMsg(TextView msgTextView, VerifyDealCode verifyDealCode) {
        String msg = SubscriptionUtil.getDealAppliedMessage(verifyDealCode);
        if (TextUtils.isEmpty(msg)) {
            msgTextView.setVisibility(View.GONE);
            return;
        }
        msgTextView.setVisibility(View.VISIBLE);
        msgTextView.setText(msg);
    }

    /**
     * Visible only when at least one discount exists; null or empty hides the label.
     */
    public static void setAvailableDealCodeVisibility(TextView availableDealCodeTextView, ArrayList<SubscriptionDiscounts> subscriptionDiscounts) {
        if (subscriptionDiscounts != null && subscriptionDiscounts.size() > 0) {
            availableDealCodeTextView.setVisibility(View.VISIBLE);
        } else
            availableDealCodeTextView.setVisibility(View.GONE);
    }

    /**
     * A null or empty offer list hides the RecyclerView. Otherwise each call installs a fresh
     * vertical layout manager and a new adapter, handing it the progress bar and both callbacks.
     */
    public static void bindDynamicOffers(RecyclerView recyclerView, ArrayList<SubscriptionDiscounts> subscriptionDiscounts, SubscriptionInterfaces.OnAPICreation onAPICreation, ProgressBar progressBar, SubscriptionClickListener clickListener) {
        if (subscriptionDiscounts == null || subscriptionDiscounts.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new SubscriptionOffersAdapter(subscriptionDiscounts, onAPICreation, progressBar, clickListener));
    }

    /**
     * The layout manager is replaced even when the feed is null; in that case the existing adapter
     * is left as it is.
     */
    public static void bindSubscriptions(RecyclerView recyclerView, SubscriptionDetailsFeed subscriptionDetailsFeed, PrimeETPaySubscriptionFragment primeETPaySubscriptionFragment, boolean islogin) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        if (subscriptionDetailsFeed != null)
            recyclerView.setAdapter(new SubscriptionPlansAdapter(subscriptionDetailsFeed, primeETPaySubscriptionFragment, islogin));
    }

    /**
     * Returns SubscriptionUtil's configured text for the code, or the fixed fallback when the code
     * or its text is empty.
     */
    private static String getErrorMessage(String errorCode) {
        if (!TextUtils.isEmpty(errorCode) && !TextUtils.isEmpty(SubscriptionUtil.getTextFromMessagConfig(errorCode)))
            return SubscriptionUtil.getTextFromMessagConfig(errorCode);
        return "Deal code not applicable";
    }

    /**
     * Handles plan rows in three ways. With the add-on view it updates the selection on existing
     * rows in place. With a deal code it rebuilds through the deal-code helper. Otherwise it
     * rebuilds the rows from the plans as given.
     */
    public static void setCheckBoxBgOnSelection(LinearLayout llCheckBoxContainer, ArrayList<SubscriptionPlan> subscriptionPlans, SubscriptionClickListener clickListener,
                                                SubscriptionPlansAdapter subscriptionPlanAdapter, int selectPlan, boolean show_AddOnCheckBoxView, boolean isCheckBoxNeedToVisible, VerifyDealCode verifyDealCode) {
        if (subscriptionPlans == null || subscriptionPlans.size() <= 0)
            return;

        // Assumes the container already holds one bound child per plan in the same order, as the
        // rebuild branches create it; a missing or unbound child ends in a NullPointerException.
        if (show_AddOnCheckBoxView) {
            for (int index = 0; index < subscriptionPlans.size(); index++) {
                View itemView = llCheckBoxContainer.getChildAt(index);
                ViewDataBinding binding = DataBindingUtil.getBinding(itemView);
                binding.setVariable(129, index == selectPlan);
                binding.executePendingBindings();
            }
        } else {
            // Any applied deal code takes the rebuild that adjusts prices and may move the
            // selection.
            if (verifyDealCode != null)
                handleCheckBoxIncaseOfDealCode(llCheckBoxContainer, subscriptionPlans, clickListener, subscriptionPlanAdapter, selectPlan, isCheckBoxNeedToVisible, verifyDealCode);
            else {
                llCheckBoxContainer.removeAllViews();
                // Monthly and weekly view types share one row layout; every other view type uses
                // the free-trial layout.
                boolean isPlanMonthly = SubscriptionUtil.isPlanViewTypeMonthly() || SubscriptionUtil.isPlanViewTypeWeekly();
                int layoutIdForMonthly = isPlanMonthly ? R.layout.item_subs_monthly_weekly_view : R.layout.item_subs_free_trial_new;
                int index = 0;
                for (SubscriptionPlan subscriptionPlan : subscriptionPlans) {
                    // Unlike the in-place path, no executePendingBindings is called, so these
                    // values are applied on the next frame.
                    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(llCheckBoxContainer.getContext()), layoutIdForMonthly, llCheckBoxContainer, false);
                    binding.setVariable(137, clickListener);
                    binding.setVariable(129, index == selectPlan);
                    binding.setVariable(178, index);
                    binding.setVariable(270, subscriptionPlan);
                    binding.setVariable(4, subscriptionPlanAdapter);
                    binding.setVariable(206, MessageUtil.getRewardDetailType(subscriptionPlan, verifyDealCode));
                    binding.setVariable(205, MessageUtil.getRewardDetailsText(subscriptionPlan, verifyDealCode));
                    binding.setVariable(122, isCheckBoxNeedToVisible);
                    llCheckBoxContainer.addView(binding.getRoot());
                    index++;
                }
            }
        }
    }

    /**
     * Rebuilds the plan rows with the deal code applied to each plan. The selection moves to the
     * plan carrying reward details, the adapter is told the chosen plan, and the bottom deal-code
     * row is refreshed.
     */
    private static void handleCheckBoxIncaseOfDealCode(LinearLayout calledBinding, ArrayList<SubscriptionPlan> subscriptionPlans,
                                                       SubscriptionClickListener clickListener, SubscriptionPlansAdapter subscriptionPlanAdapter, int selectPlan,
                                                       boolean isCheckBoxNeedToVisible, VerifyDealCode verifyDealCode) {

        RecyclerView recyclerView = subscriptionPlanAdapter.getRecyclerView();
        // the bottom deal code row moves down by one when the deals row is shown
        int dealCodePosition = 3;
        // Position 3 is kept only when the user is not ad-free and deals are active; either
        // exception drops it to 2.
        boolean isDealsActive = subscriptionPlanAdapter.checkDealsActive();
        if ((SubscriptionManager.isUserAdFree())) {
            dealCodePosition = 2;
        } else if (!isDealsActive) {
            dealCodePosition = 2;
        }
        // The holder is looked up before the container is cleared. It is null when that position
        // is not laid out, and the instanceof test at the end then skips the refresh.
        RecyclerView.ViewHolder bottomDealCodeHolder = recyclerView.findViewHolderForAdapterPosition(dealCodePosition);
        calledBinding.removeAllViews();
        ArrayList<SubscriptionPlan> discountSubscriptionPlans = new ArrayList<>();
        boolean isPlanTypeMonthly = SubscriptionUtil.isPlanViewTypeMonthly() || SubscriptionUtil.isPlanViewTypeWeekly();
        if (verifyDealCode != null) {
            for (int index = 0; index < subscriptionPlans.size(); index++) {
                SubscriptionPlan subscriptionPlan;
                // Monthly and weekly views use their own update method; the plan it returns is
                // what gets displayed and stored in the new list.
                if (isPlanTypeMonthly)
                    subscriptionPlan = MessageUtil.updatePlanDetailsForMonthlyView(subscriptionPlans.get(index), verifyDealCode);
                else
                    subscriptionPlan = MessageUtil.updatePlanDetails(subscriptionPlans.get(index), verifyDealCode);
                discountSubscriptionPlans.add(subscriptionPlan);

                // Each rewarded plan overwrites selectPlan, so the last one wins: rewards on plans
                // 0 and 2 select 2. With none, the caller's index stays.
                if (subscriptionPlan.getRewardDetails() != null)
                    selectPlan = index;
            }

        } else discountSubscriptionPlans = subscriptionPlans;

        int index = 0;
        // The layout is chosen from the same monthly/weekly test used for the plan update above.
        int layoutIdForMonthly = isPlanTypeMonthly ? R.layout.item_subs_monthly_weekly_view : R.layout.item_subs_free_trial_new;
        for (SubscriptionPlan subscriptionPlan : discountSubscriptionPlans) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(calledBinding.getContext()), layoutIdForMonthly, calledBinding, false);
            binding.setVariable(137, clickListener);
            binding.setVariable(129, index == selectPlan);
            binding.setVariable(178, index);
            binding.setVariable(270, subscriptionPlan);
            binding.setVariable(4, subscriptionPlanAdapter);
            binding.setVariable(206, MessageUtil.getRewardDetailType(subscriptionPlan, verifyDealCode));
            binding.setVariable(205, MessageUtil.getRewardDetailsText(subscriptionPlan, verifyDealCode));
            binding.setVariable(122, isCheckBoxNeedToVisible);
            calledBinding.addView(binding.getRoot());
            index++;
        }
        // selectPlan must index into the list, or IndexOutOfBoundsException is thrown; the adapter
        // receives the deal-adjusted plan, not the caller's original.
        subscriptionPlanAdapter.setSelectedPlan(discountSubscriptionPlans.get(selectPlan));

        // Only a SubscriptionBottomItemViewHolder found at the computed position is refreshed with
        // the deal code; any other holder, or none, is ignored.
        if (bottomDealCodeHolder instanceof SubscriptionPlansAdapter.SubscriptionBottomItemViewHolder) {
            ((SubscriptionPlansAdapter.SubscriptionBottomItemViewHolder) bottomDealCodeHolder).refreshData(verifyDealCode);
        }
    }

    /**
     * True gives the red-stroke card background; false gives the white card with a grey stroke.
     */
    public static void setContainerBackgroundOnSelection(LinearLayout linearLayout, boolean isFree) {
        if (isFree)
            linearLayout.setBackgroundResource(R.drawable.card_bg_with_red_stroke);
        else
            linearLayout.setBackgroundResource(R.drawable.card_bg_white_stroke_grey);
    }

    /**
     * True shows the filled blue ring as the check button; false shows the grey dot.
     */
    public static void setCheckBoxBgOnSelection(AppCompatCheckBox checkboxImg, boolean isFree) {
        if (isFree)
            checkboxImg.setButtonDrawable(R.drawable.ring_blue_dot_filled);
        else
            checkboxImg.setButtonDrawable(R.drawable.rounded_grey_dot);
    }

    /**
     * Same switch as the container version above, using the 4dp-corner red-stroke drawable for
     * true.
     */
    public static void setPlanContainerBgOnSelection(LinearLayout linearLayout, boolean isFree) {
        if (isFree)
            linearLayout.setBackgroundResource(R.drawable.card_bg_red_stroke_corners_4dp);
        else
            linearLayout.setBackgroundResource(R.drawable.card_bg_white_with_stroke);
    }

    /**
     * True gives the stroked card background; false gives the white stroked one.
     */
    public static void setCardBackgroundOnSelection(CardView cardView, boolean isFree) {
        if (isFree)
            cardView.setBackgroundResource(R.drawable.card_bg_with_stroke);

        else
            cardView.setBackgroundResource(R.drawable.card_bg_white_with_stroke);
    }

    /**
     * The Boolean is unboxed, so null throws NullPointerException. True puts a cross icon at the
     * end side with 4 pixels of padding; false only centres the text horizontally.
     */
    public static void setDealCodeCancelImage(TextView textView, Boolean isFree) {

        if (isFree) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_cross_white_bg_green, 0);
            textView.setCompoundDrawablePadding(4);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Shown only for a non-recommended deal while the stored preference reports more offers; the
     * label is dealCodeType, or the MORE_OFFERS_AVAILABLE resource when that is empty.
     */
    public static void setDealCodeMoreOffersVisibility(TextView textView, boolean isRecommendedDeal, String dealCodeType) {
        if (!isRecommendedDeal && SubscriptionManager.checkMoreOffersDealCodeFromPref(textView.getContext())) {
            textView.setText(TextUtils.isEmpty(dealCodeType) ? textView.getContext().getResources().getString(R.string.MORE_OFFERS_AVAILABLE) : dealCodeType);
            textView.setVisibility(View.VISIBLE);
        } else
            textView.setVisibility(View.GONE);
    }

    /**
     * Produces the same texts as the two-argument overload, but from the deal-adjusted plan. For a
     * selected rewarded plan, MessageUtil writes the text, with the flag false for expired or
     * renewable users.
     */
    public static void setCreditCardMandatoryText(TextView textView, SubscriptionPlan subscriptionPlan, boolean selectPlan, VerifyDealCode verifyDealCode) {
        SubscriptionPlan subscriptionPlanTemp = MessageUtil.updatePlanDetails(subscriptionPlan, verifyDealCode);

        if (selectPlan && subscriptionPlanTemp.getRewardDetails() != null) {

            if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
                MessageUtil.getMessageForPlanPageBindingCTA1Msg(subscriptionPlanTemp, false, textView, verifyDealCode);
            } else {
                MessageUtil.getMessageForPlanPageBindingCTA1Msg(subscriptionPlanTemp, true, textView, verifyDealCode);
            }

        } else {
            if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
                if (TextUtils.isEmpty(subscriptionPlanTemp.getPrice()))
                    textView.setVisibility(View.GONE);
                else {
                    textView.setVisibility(View.VISIBLE);
                    Resources res = textView.getContext().getResources();
                    double priceDouble = Double.parseDouble(subscriptionPlanTemp.getPrice());
                    textView.setText(String.format(res.getString(R.string.credit_card_mandatory_expired), " \u20B9" + Math.round(priceDouble)));
                }
            } else {
                if (!TextUtils.isEmpty(subscriptionPlanTemp.getPrice())) {
                    textView.setVisibility(View.VISIBLE);
                    Resources res = textView  .getContext().getResources();
                    double priceDouble = Double.parseDouble(subscriptionPlanTemp.getPrice());
                    // The trial period must parse as an integer here, as in every other trial
                    // check in this class.
                    int trialPeriodInt = Integer.parseInt(subscriptionPlanTemp.getTrialPeriod());
                    if (trialPeriodInt == 0)
                        textView.setText(String.format(res.getString(R.string.credit_card_mandatory_no_date), " \u20B9" + Math.round(priceDouble)));
                    else
                        textView.setText(String.format(res.getString(R.string.credit_card_mandatory), " \u20B9" + Math.round(priceDouble), SubscriptionUtil.convertDateToFormatWithoutDay(subscriptionPlanTemp.getTrialEndDate())));
                } else textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dimensions come as "width*height"; the asterisk is escaped because split takes a regex.
     * Example: "600*300" on a screen 1080 pixels wide gives a height of 300 / 600 × 1080 = 540,
     * with the width matching the parent.
     */
    public static void setPrimeDealImage(ImageView imageView, String mImageURL, String dimensions) {
        if (!TextUtils.isEmpty(mImageURL)) {
            if (!TextUtils.isEmpty(dimensions)) {
                String[] dimensionsArr = dimensions.split("\\*");
                if (dimensionsArr.length > 1) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((Activity) imageView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int width = metrics.widthPixels;
                    float height = Float.parseFloat(dimensionsArr[1]) / Float.parseFloat(dimensionsArr[0]) * width;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height);
                    imageView.setLayoutParams(layoutParams);
                    // The loading thumbnail serves as both placeholder and error image, and
                    // centerCrop fills the view at the computed size.
                    RequestOptions options = RequestOptions
                            .placeholderOf(R.drawable.ic_placeholder_loading_thumb)
                            .error(R.drawable.ic_placeholder_loading_thumb)
                            .centerCrop();
                    // applyDefaultRequestOptions sets these options as defaults on the
                    // RequestManager returned for this context, then the URL is loaded into the
                    // view.
                    Glide.with(imageView.getContext()).applyDefaultRequestOptions(options).load(mImageURL).into(imageView);

                }
            } else {
                // With no dimensions the view keeps its current layout size, and only the image is
                // loaded.
                RequestOptions options = RequestOptions
                        .placeholderOf(R.drawable.ic_placeholder_loading_thumb)
                        .error(R.drawable.ic_placeholder_loading_thumb)
                        .centerCrop();
                Glide.with(imageView.getContext()).applyDefaultRequestOptions(options).load(mImageURL).into(imageView);
            }

        }
    }

    /**
     * Each call adds another TextWatcher and earlier ones stay attached. The hint text shows only
     * while the field is empty and hides as soon as any character is present.
     */
    public static void setEditTextChangeListener(AppCompatEditText editText, VerifyDealCode mVerifiedDeal, TextView textView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The sequence is the whole current text, so a length of 0 means the field has
                // just been cleared.
                if (charSequence.length() > 0) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText("Please enter deal code");
                    textView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


}
