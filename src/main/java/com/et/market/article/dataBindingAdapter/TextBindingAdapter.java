/*
 * Static helpers that put values onto views. They take strings, counts, flags and model objects
 * and apply them to TextViews, LinearLayouts, RecyclerViews, a StarView and a chip input. Most of
 * them build a Spannable from two or more pieces, then mark ranges by character offsets with
 * colours, fonts or clickable spans. Other methods inflate one data-binding row per item into a
 * container, or switch visibility by subscription, login or region state read from singletons.
 * Clickable spans and chip checks call back into StoryItemClickListener, StockReportClickListener,
 * AnalyticsTracker or Utils when they fire.
 */
package com.et.market.article.dataBindingAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.adapters.StockReportAdapter;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.article.models.GiftingData;
import com.et.market.databinding.ViewItemStoryOutlineRowBinding;
import com.et.market.databinding.ViewPrimeItemListingHeroOutlineRowBinding;
import com.et.market.databinding.ViewPrimeItemStoryOutlineRowBinding;
import com.et.market.databinding.ViewPrimeListingCardStoryOutlineBulletedRowBinding;
import com.et.market.databinding.ViewStockReportSingleBenefitItemBinding;
import com.et.market.feed.RootFeedManager;
import com.et.market.helper.PrimeHelper;
import com.et.market.interfaces.StockReportClickListener;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.StockReportFeed;
import com.et.market.models.StockReportSectionData;
import com.et.market.util.CustomTypefaceSpan;
import com.et.market.util.Utils;
import com.et.market.views.StarView;
import com.tylersuehr.chips.ChipsInputLayout;
import com.tylersuehr.chips.Chip;
import com.tylersuehr.chips.ChipDataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and takes the target view first and the values to apply after it, so no
 * instance is ever created.
 */
public class TextBindingAdapter {

    /**
     * Colours the first text as plain and the second as an underlined clickable link. Nothing is
     * concatenated between the two parts, so the link spans start one character into secondText,
     * past the space the caller leaves at its start: with "Have an account?" and " Sign in" the
     * link covers "Sign in". An empty secondText gets no link. When either text is null the view
     * is left untouched.
     */
    public static void bindColoredText(TextView view, String firstText, String secondText) {

        if (firstText != null && secondText!=null) {
            String joinThreeCitiesText = firstText +
                    secondText;
            Spannable wordToSpan = new SpannableString(joinThreeCitiesText);
            // Apply ForegroundColorSpan to SpannableString
            wordToSpan.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.color_1876d3)),
                    Math.min(firstText.length() + 1, wordToSpan.length()),
                    wordToSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            wordToSpan.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.color_000000_FFFFFF)), 0,
                    firstText.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // Underline the clickable span
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View view) {

                }
            };

            wordToSpan.setSpan(clickableSpan, Math.min(firstText.length() + 1, wordToSpan.length()),
                    wordToSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // LinkMovementMethod is what passes touches on to ClickableSpan.onClick; without it
            // the link is drawn underlined but taps do nothing.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(wordToSpan);
        }
    }

    public static void bindPrimeRefreshMembershipText(TextView view, String firstText, String secondText, StoryItemClickListener pageListener, boolean primeTextVisibility, GaModel toRefreshMembership) {

        // Both the caller's flag and a logged-in user are needed; if either is missing, the view
        // is set to GONE and its earlier text is not replaced.
        if(primeTextVisibility && Utils.isUserLoggedIn()) {
            view.setVisibility(View.VISIBLE);
            // A single space is inserted between the parts, so offset firstText.length()+1 is
            // exactly where secondText starts: "Ab" and "Cd" give "Ab Cd", and the red link covers
            // 3..5, "Cd".
            String joinThreeCitiesText = firstText +
                    " " +
                    secondText;
            Spannable wordToSpan = new SpannableString(joinThreeCitiesText);
            // Apply ForegroundColorSpan to SpannableString
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.color_ed193b_b0162f)),
                    firstText.length() +
                            1,
                    wordToSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.color_000000_e4e4e4)), 0,
                    firstText.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // Underline the clickable span
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View view) {
                    // Runs when the link is tapped, not at bind time, so the listener and GA model
                    // captured here are the ones from the latest bind of this view.
                    pageListener.refreshMembership(view, toRefreshMembership);
                }
            };

            wordToSpan.setSpan(clickableSpan, firstText.length() +
                            1,
                    wordToSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(wordToSpan);
        }
        else
            view.setVisibility(View.GONE);
    }

    public static void bindSignInNowPrimeText(TextView view, String firstText, String secondText, StoryItemClickListener signInNowPageListener,GaModel signInNowGaModel) {

        // Unlike bindColoredText there is no null check, and a space is always inserted between
        // the two parts, so the link starts exactly at secondText.
        String joinThreeCitiesText = firstText +
                " " +
                secondText;
        Spannable wordToSpan = new SpannableString(joinThreeCitiesText);
        // Apply ForegroundColorSpan to SpannableString
        wordToSpan.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.color_000000_FFFFFF)),
                firstText.length() +
                        1,
                wordToSpan.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        wordToSpan.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.color_000000_FFFFFF)), 0,
                firstText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Underline the clickable span
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                signInNowPageListener.openLoginPage(view, signInNowGaModel);
            }
        };

        wordToSpan.setSpan(clickableSpan, firstText.length() +
                        1,
                wordToSpan.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(wordToSpan);
    }



    /**
     * Maps a timeframe tab index to one return field: 0 is 1 month, 1 is 3 months, 2 is 6 months,
     * 3 is 1 year, 4 is 3 years, 5 is 5 years. Any other index falls back to 1 month.
     */
    private static String getPeriodChange(MutualFundSchemesObject.MutualFundSchemeObject item, int mTimeFrameUiPosition)
    {
        String periodValue;
        // -1 is treated as the 3-year tab, so a caller with no selection gets getR3Year().
        if(mTimeFrameUiPosition == -1)
            mTimeFrameUiPosition = 4;
        switch (mTimeFrameUiPosition) {
            case 0:
                periodValue =item.getR1Month();
                break;
            case 1:
                periodValue =item.getR3Month();
                break;
            case 2:
                periodValue =item.getR6Month();
                break;
            case 3:
                periodValue =item.getR1Year();
                break;

            case 4:
                periodValue =item.getR3Year();
                break;
            case 5:
                periodValue =item.getR5Year();
                break;
            default:
                periodValue =item.getR1Month();
                break;
        }
        return periodValue;
    }


    /**
     * With both names the text reads like "MARKETS - STOCKS". If only the section is set, it is
     * shown in upper case without spans. If the section is empty, the view is hidden even when a
     * subsection is present.
     */
    public static void setSectionName(TextView textView, String articleSectionName, String articleSectionSubSection) {

        if (!TextUtils.isEmpty(articleSectionSubSection) && !TextUtils.isEmpty(articleSectionName)) {

            String sectionPrefix = articleSectionName.toUpperCase() +
                    " - ";
            String joinThreeCitiesText = sectionPrefix +
                    articleSectionSubSection.toUpperCase();
            Spannable wordToSpan = new SpannableString(joinThreeCitiesText);
            // Apply ForegroundColorSpan to SpannableString
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.color_ea2227)), 0,
                    sectionPrefix.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.color_article_header)),
                    sectionPrefix.length(),
                    wordToSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            textView.setVisibility(View.VISIBLE);
            textView.setText(wordToSpan);
        } else if (!TextUtils.isEmpty(articleSectionName)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(articleSectionName.toUpperCase());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes text such as "-2.5 (-0.4%)". If either value is empty the view is left unchanged.
     */
    public static void setChangedColorText(TextView textView, String per, String changed) {
        if (!TextUtils.isEmpty(changed) && !TextUtils.isEmpty(per)) {
            String setFormattedString= changed+" ("+per+"%)";

            try {
                // Red is chosen only when both values are negative and black only when both are
                // zero. Mixed signs such as changed "1.2" with per "-0.3" fall through to green.
                if(Float.parseFloat(per)==0 && Float.parseFloat(changed)==0) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_000000));
                } else if(Float.parseFloat(per)<0 && Float.parseFloat(changed)<0) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_da2337));
                }else {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_009060));
                }
            }catch (Exception e){
            }
            textView.setText(setFormattedString);
        }
    }

    /**
     * The view is only used for its Context; all chip setup happens in handleEditText.
     */
    public static void setChipProperty(View view, ChipsInputLayout chipsInputLayout) {
        handleEditText(chipsInputLayout,view.getContext());
    }

    public static void setAuthorNameinQuote(TextView textView, String authorName, String postName) {

        // With "A" and "B" the text becomes "-A, B". Without a post name it becomes "-A " with a
        // trailing space. An empty author name hides the view whatever the post name is.
        if(!TextUtils.isEmpty(authorName)) {
            authorName = "-" + authorName;
            if(!TextUtils.isEmpty(postName))
                authorName +=  ", ";
            else
                authorName +=  " ";
            String temp_intro_transcript_info = authorName + (postName != null ? postName : "");
            Typeface authorTypeface = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/Faustina-MediumItalic.ttf");
            Typeface authorInfoTypeface = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/Faustina-MediumItalic.ttf");

            Spannable wordtoSpan = new SpannableString(temp_intro_transcript_info);

            // The end offset authorName.length()-1 leaves out the last separator character: in
            // "-A, B", authorName is "-A, " (4 chars) and the span covers 0..3, "-A,".
            wordtoSpan.setSpan(new CustomTypefaceSpan("", authorTypeface), 0, authorName.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // True only when postName is non-empty, because otherwise the full text equals
            // authorName and there is nothing left to style.
            if (authorName.length() < temp_intro_transcript_info.length()) {

                wordtoSpan.setSpan(new CustomTypefaceSpan("", authorInfoTypeface), authorName.length()    ,
                        temp_intro_transcript_info.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(wordtoSpan);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void setBgColor(View view, String setBgColor) {
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse. Nothing here catches that.
        view.setBackgroundColor(Color.parseColor(setBgColor));
    }

    public static void setTextColor(TextView view, String setTextColor) {
        view.setTextColor(Color.parseColor(setTextColor));
    }

    /**
     * Both int arguments are passed straight to setTextColor(int), so they must be resolved colour
     * values, not resource ids.
     */
    public static void setTextColorPrimeListing(TextView view, boolean isPrime, int defaultTextColor, int isPrimeTextColor) {
        if(!isPrime) {
            view.setTextColor(defaultTextColor);
        } else {
            view.setTextColor(isPrimeTextColor);
        }
    }

    public static void setBriefLabelText(TextView view, Boolean isBriefAudioStoryPlaying, String briefButtonLabel) {
        // Unboxes the Boolean, so a null value throws NullPointerException here.
        if(!isBriefAudioStoryPlaying) {
            view.setText(briefButtonLabel);
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ear_phone, 0, 0, 0);
        } else {
            view.setText("Listening...");
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_blue_icon, 0, 0, 0);
        }

    }

    public static void setStartTrialButtonText(TextView view, String noData) {
        // The checks run in order: a subscribed user hides the button, an expired user is offered
        // membership, and everyone else is offered the free trial. Expiry is only consulted when
        // not subscribed.
        if(PrimeHelper.getInstance().isUserSubscribed()){
            view.setVisibility(View.GONE);
        } else if(PrimeHelper.getInstance().isUserExpired()){
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.start_your_membership);
        }
        else {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.start_free_trial);
        }
    }

    /**
     * Same order of checks as setStartTrialButtonText, but the wrapping layout is hidden or shown
     * while the label goes on the TextView. When the user is subscribed the label is not touched.
     */
    public static void setStartTrialButtonTextAndContainer(TextView view, String noData, LinearLayout visibilityLayTimesPrime) {
        if(PrimeHelper.getInstance().isUserSubscribed()){
            visibilityLayTimesPrime.setVisibility(View.GONE);
        } else if(PrimeHelper.getInstance().isUserExpired()){
            visibilityLayTimesPrime.setVisibility(View.VISIBLE);
            view.setText(R.string.start_your_membership);
        }
        else {
            visibilityLayTimesPrime.setVisibility(View.VISIBLE);
            view.setText(R.string.start_free_trial);
        }
    }

    public static void setSlideCount(TextView textView, int mListSize, int selectedPosition) {
        // Shows a 1-based position: index 2 of 5 gives "3 of 5". An index at or past the size
        // takes the else branch, so 5 of 5 gives "6 of 5".
        if(selectedPosition< mListSize)
            textView.setText((selectedPosition + 1) + " of " + mListSize);
        else
            textView.setText((mListSize + 1) + " of " + mListSize);
    }

    public static void setSlideCaption(TextView textView, String slideCaption) {
        // An empty caption leaves whatever text the view already had; it does not clear it.
        if(!TextUtils.isEmpty(slideCaption))
            textView.setText(Html.fromHtml(slideCaption));

    }

    public static void setPrimeStoryOutlinesListing(LinearLayout outlineParent, ArrayList<String> outlines, String paragraph) {
        // Clearing first means rebinding a recycled container never stacks rows from an earlier
        // bind.
        outlineParent.removeAllViews();
        if (outlines!=null && outlines.size()>0) {
            outlineParent.setVisibility(View.VISIBLE);
            // Every entry gets a bullet row, empty strings included, unlike setStoryOutlines,
            // which skips empty items.
            for (String item:outlines) {
                ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(outlineParent.getContext()), R.layout.view_prime_listing_card_story_outline_bulleted_row, outlineParent, false);
                ((ViewPrimeListingCardStoryOutlineBulletedRowBinding) inflate).setHighlightText(item);
                outlineParent.addView(inflate.getRoot());
            }
        } else if (!TextUtils.isEmpty(paragraph)) {
            outlineParent.setVisibility(View.VISIBLE);
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(outlineParent.getContext()), R.layout.view_prime_item_listing_hero_outline_row, outlineParent, false);
            ((ViewPrimeItemListingHeroOutlineRowBinding) inflate).setHighlightText(paragraph);
            outlineParent.addView(inflate.getRoot());
        } else {
            outlineParent.setVisibility(View.GONE);
        }
    }

    public static void setStoryOutlines(LinearLayout outlineParent, ArrayList<String> outlines, String paragraph, boolean isPrime) {
        if (outlines!=null && outlines.size()>0) {
            outlineParent.setVisibility(View.VISIBLE);
            // Old rows are cleared on both the list path and the paragraph path, so a rebind never
            // keeps rows from an earlier bind.
            outlineParent.removeAllViews();
            for (String item:outlines) {
                // Empty items are skipped. A list made only of empty strings therefore leaves the
                // container VISIBLE with no rows.
                if(!TextUtils.isEmpty(item)) {
                    ViewDataBinding inflate;
                    // isPrime picks the row layout and its binding class. The cast has to match
                    // the layout just inflated.
                    if(isPrime) {
                        inflate = DataBindingUtil.inflate(LayoutInflater.from(outlineParent.getContext()), R.layout.view_prime_item_story_outline_row, outlineParent, false);
                        ((ViewPrimeItemStoryOutlineRowBinding) inflate).setHighlightText(item);
                    }
                    else {
                        inflate = DataBindingUtil.inflate(LayoutInflater.from(outlineParent.getContext()), R.layout.view_item_story_outline_row, outlineParent, false);
                        ((ViewItemStoryOutlineRowBinding) inflate).setHighlightText(item);
                    }
                    outlineParent.addView(inflate.getRoot());
                }
            }

        } else {
            outlineParent.removeAllViews();
            if (!TextUtils.isEmpty(paragraph)) {
                outlineParent.setVisibility(View.VISIBLE);
                ViewDataBinding inflate;
                if(isPrime) {
                    inflate = DataBindingUtil.inflate(LayoutInflater.from(outlineParent.getContext()), R.layout.view_prime_item_story_outline_row, outlineParent, false);
                    ((ViewPrimeItemStoryOutlineRowBinding) inflate).setHighlightText(paragraph);
                }
                else {
                    inflate = DataBindingUtil.inflate(LayoutInflater.from(outlineParent.getContext()), R.layout.view_item_story_outline_row, outlineParent, false);
                    ((ViewItemStoryOutlineRowBinding) inflate).setHighlightText(paragraph);
                }

                outlineParent.addView(inflate.getRoot());
            } else {
                outlineParent.setVisibility(View.GONE);
            }
        }
    }

    public static void setMFBuyClientInvestNow(TextView investButton, ArrayList<MutualFundSchemesObject.MutualFundSchemeObject.MFBuyClientList> data) {
        // The region check comes first, so EU users never see the button whatever the data holds.
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if(RootFeedManager.getInstance().isLocationFromEU()){
            investButton.setVisibility(View.INVISIBLE);
        }
        else if(data!=null && data.size()>0) {
            // Only the first broker entry is used. The button appears only when that entry has a
            // buy URL, and it takes its label from getButtontext().
            if(!TextUtils.isEmpty(data.get(0).getBuyNowUrl())){
                investButton.setVisibility(View.VISIBLE);
                investButton.setText(data.get(0).getButtontext());
            }
            else {
                investButton.setVisibility(View.INVISIBLE);
            }
        } else{
            investButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Picks the return for the selected tab through getPeriodChange, then shows it as a percentage
     * with an arrow and colour by its sign. An empty value shows "N.A" in black.
     */
    public static void setMFReturnSizeValue(TextView view, MutualFundSchemesObject.MutualFundSchemeObject fundReturnSize, int timeFrameUiPositionType) {
        String fundSizePeriod = getPeriodChange(fundReturnSize,timeFrameUiPositionType);
        if (!TextUtils.isEmpty(fundSizePeriod)) {
            // Starts as positive and is cleared only by a parsed negative value. Text that fails
            // to parse shows "N.A" but keeps this true, so it gets the green up arrow. Zero also
            // counts as positive.
            boolean periodPriceChangeIsPositive = true;
            try {
                if (Float.parseFloat(fundSizePeriod) < 0)
                    periodPriceChangeIsPositive = false;
                // Utils.round is called with 2, and "%" is appended, so "12.3456" is shown in the
                // form "12.35%".
                view.setText(String.valueOf(Utils.round(Float.parseFloat(fundSizePeriod), 2))+"%");
            }catch (Exception e){
                view.setText("N.A");
            }
            if (periodPriceChangeIsPositive) {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_green_small, 0, 0, 0);
                // Padding between arrow and text differs by branch: 4 for the up arrow and 2 for
                // the down arrow.
                view.setCompoundDrawablePadding(4);
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.positive_text_color_009b2c));
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_red_small, 0, 0, 0);
                view.setCompoundDrawablePadding(2);
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.negative_text_color));
            }
        }

        else {
            view.setText("N.A");
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
        }
    }


    public static void setMFStarValue(StarView rs, String starValue) {
        // An empty value leaves the StarView with whatever it showed before.
        if (!TextUtils.isEmpty(starValue)) {
            rs.setValues(starValue);
        }

    }

    /**
     * With both values the text reads like "4 min read, <date line>", bold before the comma and
     * regular after it. A date line alone is shown plain. Without a date line the view is hidden,
     * even when minsRead is set.
     */
    public static void setMinsReadAndDateLine(TextView textView, String minsRead, String dateLine) {

        if(!TextUtils.isEmpty(minsRead) && !TextUtils.isEmpty(dateLine)) {
            textView.setVisibility(View.VISIBLE);
            String minsReadPrefix = minsRead + ", ";
            String temp_intro_transcript_info = minsReadPrefix + dateLine;
            Typeface authorTypeface = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/Montserrat-Bold.ttf");
            Typeface authorInfoTypeface = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/Montserrat-Regular.ttf");
            Spannable wordtoSpan = new SpannableString(temp_intro_transcript_info);
            // "4 min read, " has 12 characters. The bold span covers 0..11, through the comma, and
            // the regular span starts at 12, so the space between them gets neither font.
            wordtoSpan.setSpan(new CustomTypefaceSpan("", authorTypeface), 0, minsReadPrefix.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            wordtoSpan.setSpan(new CustomTypefaceSpan("", authorInfoTypeface), minsReadPrefix.length() ,
                    temp_intro_transcript_info.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(wordtoSpan);
        } else if(!TextUtils.isEmpty(dateLine)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(dateLine);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Displays a rupee amount in crores, such as "1234.567" shown as "₹ 1234.57 Cr". Non-numeric
     * input shows "N.A".
     */
    public static void setFundSizeValue(TextView view, String fundSize) {
        // An empty or null fund size hides the view; otherwise the view is made visible before
        // parsing, so a bad number still shows as "N.A".
        if (!TextUtils.isEmpty(fundSize)) {
            view.setVisibility(View.VISIBLE);
            try {
                String setFundSizeValue="\u20b9 "+String.valueOf(Utils.round(Float.parseFloat(fundSize), 2))+" Cr";
                view.setText(setFundSizeValue);
            }catch (Exception e){
                view.setText("N.A");
            }
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * This overload is picked when the argument is a long; it formats the value through
     * Utils.parseCommentTime. The int overload below builds the "N COMMENTS ON THIS STORY" line.
     */
    public static void setCommentCount(TextView view, long commentCount) {
        view.setText(Utils.parseCommentTime(commentCount));
    }

    /**
     * The view is cast to TextView, so any other view type throws ClassCastException. Empty text
     * or text containing "select" or "Select" is shown as "--".
     */
    public static void setAnser(View view, String setAnser) {
        if(TextUtils.isEmpty(setAnser) || setAnser.contains("select") || setAnser.contains("Select")){
            ((TextView)view).setText("--");
        }
        else {
            ((TextView)view).setText(setAnser);
        }
    }

    public static void setCommentCount(TextView noOfComments, int storyCount) {
        // Zero hides the view. Exactly 1 uses the singular form, and every other value, negative
        // ones included, uses "COMMENTS".
        if (storyCount == 0)
            noOfComments.setVisibility(View.GONE);
        else {
            noOfComments.setVisibility(View.VISIBLE);
            String noOfCommentsNew;
            if(storyCount == 1)
                noOfCommentsNew = storyCount + " COMMENT ";
            else
                noOfCommentsNew = storyCount + " COMMENTS ";
            String numOfComments = noOfCommentsNew + "ON THIS STORY";
            Spannable wordtoSpan = new SpannableString(numOfComments);
            Typeface commentCountTypeface = Typeface.createFromAsset(noOfComments.getContext().getAssets(), "fonts/Montserrat-ExtraBold.ttf");
            Typeface storyCommentOnTypeface = Typeface.createFromAsset(noOfComments.getContext().getAssets(), "fonts/Montserrat-SemiBold.ttf");

            // For "1 COMMENT " (10 chars) the extra-bold span covers 0..9, "1 COMMENT", and the
            // semi-bold span starts at 10, "ON THIS STORY". The space at 9 is left out.
            wordtoSpan.setSpan(new CustomTypefaceSpan("", commentCountTypeface), 0, noOfCommentsNew.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            wordtoSpan.setSpan(new CustomTypefaceSpan("", storyCommentOnTypeface), noOfCommentsNew.length(),
                    numOfComments.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            noOfComments.setText(wordtoSpan);
        }
    }

    public static void setGiftStoriesCount(TextView giftStoryCount, GiftingData data) {
        if(data!= null) {
            // isDigitsOnly rejects signs, decimals and spaces before parseInt runs, so "-1" or
            // "2.0" hides the view instead of being parsed.
            if (!TextUtils.isEmpty(data.getTotalGiftRemaining()) && TextUtils.isDigitsOnly(data.getTotalGiftRemaining())) {
                giftStoryCount.setVisibility(View.VISIBLE);
                int val = Integer.parseInt(data.getTotalGiftRemaining());
                // Exactly one gives the singular "story". Zero and every other count use
                // "stories", so "You can gift 0 more stories" is shown rather than hiding the
                // view.
                if (val == 1)
                    giftStoryCount.setText("You can gift " + val + " more story");
                else
                    giftStoryCount.setText("You can gift " + val + " more stories");
            } else
                giftStoryCount.setVisibility(View.GONE);
        } else
            giftStoryCount.setVisibility(View.GONE);
    }

    public static void setGiftStoriesExhaustedCount(TextView giftStoryCount, GiftingData data) {
        if(data!= null) {
            if(!TextUtils.isEmpty(data.getTotalGiftRemaining()) && TextUtils.isDigitsOnly(data.getTotalGiftRemaining())
                    && !TextUtils.isEmpty(data.getTotalGiftAllowed()) && TextUtils.isDigitsOnly(data.getTotalGiftAllowed())) {
                // The count already gifted is allowed minus remaining: allowed "5" and remaining
                // "3" give 2, shown as "( 2 stories already gifted )". A result of 0 hides the
                // view.
                int val = Integer.parseInt(data.getTotalGiftAllowed()) - Integer.parseInt(data.getTotalGiftRemaining());
                if(val == 0)
                    giftStoryCount.setVisibility(View.GONE);
                else if (val == 1) {
                    giftStoryCount.setVisibility(View.VISIBLE);
                    giftStoryCount.setText("( " + val + " story already gifted )");
                }
                else {
                    giftStoryCount.setVisibility(View.VISIBLE);
                    giftStoryCount.setText("( "+val+" stories already gifted )");
                }
            } else
                giftStoryCount.setVisibility(View.GONE);
        } else
            giftStoryCount.setVisibility(View.GONE);
    }

    /**
     * The HTML is rendered as given, and LinkMovementMethod lets its links handle taps. Nothing
     * checks the text for null or empty first.
     */
    public static void setHtmlClickable(TextView htmlText, String text) {
        htmlText.setText(Html.fromHtml(text));
        htmlText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setStockReportsData(LinearLayout container, List<StockReportSectionData> data) {
        // Rows are cleared and rebuilt only when there is data. A null or empty list keeps the
        // previous rows and visibility.
        if(data!=null && data.size()>0) {
            container.removeAllViews();
            for (StockReportSectionData item : data) {
                ViewStockReportSingleBenefitItemBinding inflate;
                inflate = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.view_stock_report_single_benefit_item, container, false);
                inflate.setImgUrl(item.getImgUrl());
                inflate.setTitle(item.getTitle());
                inflate.setSubTitle(item.getSubTitle());
                container.addView(inflate.getRoot());
            }
        }
    }

    public static void setStockReportsData(RecyclerView recyclerView,
                                           StockReportFeed feed,
                                           StockReportClickListener listener) {
        // A new adapter is made on each bind that has sections. A null feed, or a feed without
        // sections, keeps the adapter already set.
        if (feed != null && feed.getSections() != null && feed.getSections().size() > 0) {
            StockReportAdapter adapter = new StockReportAdapter(feed.getSections(), listener);
            recyclerView.setAdapter(adapter);
        }
    }

    public static void setStockReportsHeaderCTA(TextView textView,
                                                StockReportClickListener listener) {
        // The subscription check runs when the view is tapped, not at bind time. A user who
        // subscribes after binding is sent to search, not the plan page.
        textView.setOnClickListener(view -> {
            if(PrimeHelper.getInstance().isUserSubscribed()) {
                listener.openStockReportSearch(textView, "Stock Reports Landing page");
            }
            else {
                listener.openPlanPage(textView, "Stock Report Benefit Page SYFT", "Stock Reports Landing page");
            }
        });
    }

    public static void setStockReportViewPlanText(TextView noOfComments, String numOfComments) {
        String noOfCommentsNew = "Stock Reports ";

        String noOfCommentsNew4000 = "Access 4000+ ";

        Typeface commentCountTypeface = Typeface.createFromAsset(noOfComments.getContext().getAssets(), "fonts/Montserrat-Regular.ttf");
        Typeface storyCommentOnTypeface = Typeface.createFromAsset(noOfComments.getContext().getAssets(), "fonts/Montserrat-Bold.ttf");
        Typeface boldTypeface = Typeface.createFromAsset(noOfComments.getContext().getAssets(), "fonts/Montserrat-ExtraBold.ttf");

        // The text is fixed at "Access 4000+ Stock Reports with ET Prime" (40 chars), and the
        // second argument is overwritten here. The spans below mark regular 0..12 "Access 4000+",
        // bold 13..26 "Stock Reports", regular 27..31 "with", and extra-bold red 32..40 "ET
        // Prime". The single spaces at 12, 26 and 31 get no span.
        numOfComments = noOfCommentsNew4000 + noOfCommentsNew + "with " + "ET Prime";
        Spannable wordtoSpan = new SpannableString(numOfComments);

        wordtoSpan.setSpan(new CustomTypefaceSpan("", commentCountTypeface), 0, noOfCommentsNew4000.length() - 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        wordtoSpan.setSpan(new CustomTypefaceSpan("", commentCountTypeface), noOfCommentsNew4000.length() + noOfCommentsNew.length(),
                noOfCommentsNew4000.length()+ noOfCommentsNew.length() + "with".length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        wordtoSpan.setSpan(new CustomTypefaceSpan("", storyCommentOnTypeface), noOfCommentsNew4000.length(),
                noOfCommentsNew4000.length() + noOfCommentsNew.length() - 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        wordtoSpan.setSpan(new CustomTypefaceSpan("", boldTypeface),
                noOfCommentsNew4000.length() + noOfCommentsNew.length() + "with".length() + 1,
                numOfComments.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        wordtoSpan.setSpan(new ForegroundColorSpan(noOfComments.getContext().getResources().getColor(R.color.color_ed193b_b0162f)),
                noOfCommentsNew4000.length() + noOfCommentsNew.length() + "with".length() + 1,
                numOfComments.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        noOfComments.setText(wordtoSpan);
    }


    public static void setStockReportsFAQ(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            CharSequence sequence = Html.fromHtml(text);

            // A SpannableStringBuilder is used so each URLSpan can be swapped for a click handler
            // in place. Html.fromHtml's result is not changed by this.
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            int end = sequence.length();
            // Only URLSpans from the parsed HTML are collected; the array is taken before the
            // loop, so removing spans inside makeLinkClickableWithGA does not upset it.
            URLSpan[] urls = strBuilder.getSpans(0, end, URLSpan.class);
            for (URLSpan span : urls) {
                makeLinkClickableWithGA(textView.getContext(), strBuilder, span);
            }
            textView.setText(strBuilder);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags. The start, end and
     * flags are read first, because they are lost once the span is removed.
     */
    protected static void makeLinkClickableWithGA(Context context, SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // Nothing happens for an empty URL. Otherwise the FAQ click is logged before the
                // page opens, so it is sent even if opening fails.
                if(span != null && !TextUtils.isEmpty(span.getURL())) {
                    String fullUrl = span.getURL();
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Stock Report - Proposition Page", "Click FAQ","FAQ", null);
                    // The context is cast to BaseActivity; a TextView whose context is some other
                    // type throws ClassCastException here on tap.
                    Utils.openChromeCustomTabs((BaseActivity)context, fullUrl );
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Starts LoginActivity with request code 9001, so the result comes back to that activity's
     * onActivityResult. The view's context must be a FragmentActivity or the cast throws.
     */
    private static void openLoginPage(View view){
        Intent intent = new Intent((FragmentActivity) view.getContext(), LoginActivity.class);
        ((FragmentActivity) view.getContext()).startActivityForResult(intent, 9001);
    }





    private static void handleEditText(final ChipsInputLayout chipsInputLayout, final Context context) {
        // Sets the email-address variation for the input field, then the validator that
        // validateChip uses in handleLastAddedChip. After that it registers the observer that runs
        // the check on each change.
        chipsInputLayout.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Each chip must be a valid email address
        chipsInputLayout.setChipValidator(new CustomChipValidator());
        // Re-check the last added chip whenever the chips change
        chipsInputLayout.addChangeObserver(new ChipDataSource.ChangeObserver() {
            @Override
            public void onChipDataSourceChanged() {
                // Runs after every change to the chip data, removals included, so the checks below
                // always see the current last chip.
                handleLastAddedChip(chipsInputLayout, context);
            }
        });
    }

    /**
     * Runs two checks on each change. More than 10 chips triggers a toast and removal of the last
     * entry from the returned list. Otherwise the newest chip must pass CustomChipValidator, or it
     * is removed and its title goes back into the text field.
     */
    private static void handleLastAddedChip(ChipsInputLayout chipsInputLayout, final Context context) {
        List<? extends Chip> selectedChips = chipsInputLayout.getSelectedChips();
        // Only the count limit is applied past 10 chips; the newest chip is not checked for a
        // valid email in that case.
        if(selectedChips.size() > 10) {
            Toast.makeText(context, context.getString(R.string.msg_gift_10_email_limit), Toast.LENGTH_LONG).show();
            selectedChips.remove(selectedChips.size()-1);
        } else if(selectedChips.size() > 0) {
            // The chip at the highest position is taken as the one just added. An empty selection
            // skips every check.
            Chip selectedChip = chipsInputLayout.getSelectedChipByPosition(selectedChips.size() - 1);
            if(!chipsInputLayout.validateChip(selectedChip)) {
                Toast.makeText(context, context.getString(R.string.msg_enter_valid_email), Toast.LENGTH_LONG).show();
                selectedChips.remove(selectedChip);
                try {
                    // Put the rejected text back into the layout's input field
                    Field field =  ChipsInputLayout.class.getDeclaredField("d");
                    field.setAccessible(true);
                    EditText editText = (EditText) field.get(chipsInputLayout);
                    editText.setText(selectedChip.getTitle());
                    // Puts the cursor after the restored text so the user can keep editing the
                    // address.
                    editText.setSelection(editText.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Passes or rejects a chip only by its title, using Utils.isValidEmailForGifting.
     * handleEditText installs it, and handleLastAddedChip calls it through validateChip.
     */
    private static class CustomChipValidator implements ChipsInputLayout.ChipValidator {
        @Override
        public boolean validate(Chip chip) {
            return Utils.isValidEmailForGifting(chip.getTitle());
        }
    }
}
