/*
 * Binding adapters for the subscription cancellation screen. The reasons feed is serialised with
 * Gson and parsed back as a JSONObject. Each field other than statusCode becomes a tinted
 * RadioButton whose text is the field value and whose tag is the field name. The other adapters
 * build a validity line from a free-trial flag and a value. They also build an email line whose
 * fixed intro and address are drawn in regular and bold fonts loaded from assets.
 */
package com.et.market.subscription.view.databindingadapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.et.market.R;
import com.et.market.subscription.common.SubscriptionConstant;
import com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed;
import com.et.market.util.CustomTypefaceSpan;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionCancellationBinding {

    @BindingAdapter(value = {"setCancelSubscriptionReasons"})
    public static void onCancelSubscriptionReasonsBinding(RadioGroup mRadioGroup, CancelReasonSubscriptionFeed cancelReasonSubscriptionFeed){

        if(cancelReasonSubscriptionFeed == null){
            return;
        }
        // The JSON round trip turns the feed's fields into keys that can be iterated without
        // naming each one; Gson leaves out null fields by default, so an absent reason gets no
        // button.
        Gson gson = new Gson();
        String json = gson.toJson(cancelReasonSubscriptionFeed);

        JSONObject json1 = null;
        try {
            json1 = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If parsing failed, json1 is still null and no buttons are added.
        if(json1 != null){
            Iterator keys = json1.keys();
            int count = 0;
            // Buttons are added in the order the JSONObject's key iterator returns the keys.
            while(keys.hasNext()) {
                // A button is created for every key, but only keys other than statusCode are added
                // to the group.
                RadioButton button = new RadioButton(mRadioGroup.getContext());
                String currentKey = (String)keys.next();
                if (!currentKey.equalsIgnoreCase("statusCode")) {
                    try {
                        button.setText( json1.getString(currentKey));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Ids count up from 0 across added buttons only, so the first reason gets 0
                    // and the skipped statusCode key uses no id; the tag keeps the field name.
                    button.setId(count++);
                    button.setTag(currentKey);

                    // The minus sign on state_checked matches the unchecked state, so unchecked
                    // buttons are tinted DKGRAY and checked ones rgb(237, 26, 59).
                    int[][] states = new int[][]{
                            new int[]{-android.R.attr.state_checked}, //unchecked
                            new int[]{android.R.attr.state_checked}  //checked
                    };

                    int[] colors = new int[]{
                            Color.DKGRAY,
                            Color.rgb(237, 26, 59)
                    };

                    // The tint is applied only on API 21 and above, where setButtonTintList
                    // exists.
                    ColorStateList colorStateList = new ColorStateList(states, colors);
                    // Check for Android version
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Set the radio button colors
                        button.setButtonTintList(colorStateList);// Set the color tint list
                    }

                    // setTextSize with a bare float uses sp units.
                    button.setTextSize(14);
                    mRadioGroup.addView(button);
                }
            }
        }
    }

    @BindingAdapter(value = {"setCancellationSubscriptionValidity", "setIsFreeTrial", "setSubscriptionPeriod"})
    public static void onCancelSubscriptionValidity(TextView tv, String value, boolean isFreeTrial, String period){
        // A free trial uses the string resource and other plans use the constant; value follows
        // after one space.
        if(isFreeTrial){
            tv.setText(tv.getContext().getString(R.string.free_trial_cancellation) + " " + value);
        } else {
            tv.setText(SubscriptionConstant.access_till_cancel_subscription + " " + value);
        }
    }

    @BindingAdapter(value = {"setCancelSubscriptionEmail"})
    public static void onCancelSubscriptionEmail(TextView tv, String value){
        // The text is the constant intro, a newline, then the email value.
        String subTitleMainWithBrTag = SubscriptionConstant.email_cancel_subscription + "\n" + value;
        SpannableStringBuilder str = new SpannableStringBuilder(subTitleMainWithBrTag);
        Typeface font = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Regular.ttf");
        Typeface fontBold =  Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/Montserrat-Bold.ttf");

        // A null or empty value leaves the view's text unchanged. With a 20-character intro and a
        // 10-character value, the full text is 31 characters: the regular font covers 0 to 19 and
        // the bold covers 20 to 31, starting at the newline.
        if(!TextUtils.isEmpty(value)) {
            str.setSpan(new CustomTypefaceSpan("", font), 0, SubscriptionConstant.email_cancel_subscription.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new CustomTypefaceSpan("", fontBold), SubscriptionConstant.email_cancel_subscription.length(), subTitleMainWithBrTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(str);
        }
    }

    @BindingAdapter(value = {"setCancelSubscriptionEmailAdfree"})
    public static void onCancelSubscriptionEmailForAdfree(TextView tv, String value){
        // Builds the same intro-newline-value text and spans as onCancelSubscriptionEmail, but
        // with the HindVadodara fonts.
        String subTitleMainWithBrTag = SubscriptionConstant.email_cancel_subscription + "\n" + value;
        SpannableStringBuilder str = new SpannableStringBuilder(subTitleMainWithBrTag);
        Typeface font = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/HindVadodara-Regular.ttf");
        Typeface fontBold =  Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/HindVadodara-Bold.ttf");

        if(!TextUtils.isEmpty(value)) {
            str.setSpan(new CustomTypefaceSpan("", font), 0, SubscriptionConstant.email_cancel_subscription.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new CustomTypefaceSpan("", fontBold), SubscriptionConstant.email_cancel_subscription.length(), subTitleMainWithBrTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(str);
        }
    }
}
