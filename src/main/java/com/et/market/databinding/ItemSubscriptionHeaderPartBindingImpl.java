/*
 * Binds the header layout's values to its views. A message map supplies the label texts for three
 * text views, and a separate string fills a fourth view. Setters and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes a snapshot of
 * those bits, clears them, and updates only the views whose inputs changed. Bit 0x4 means a full
 * refresh: it is set by invalidateAll at the end of construction and selects every block,
 * including the two drawables that depend on no variable. Changing entries inside the same map
 * sets no bit, so the map must be passed to the setter again.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class ItemSubscriptionHeaderPartBindingImpl extends ItemSubscriptionHeaderPartBinding {

    /**
     * No layouts are included here, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only minimal_ads_iv is found by its id, and it goes into slot 6 of the seven-slot
        // bindings array that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.minimal_ads_iv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.et.fonts.MontserratMediumTextView mboundView1;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView2;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView3;

    public ItemSubscriptionHeaderPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 7 sizes the bindings array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionHeaderPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields as follows: 5 is minimalAds, 6 is minimalAdsIv and 4 is
        // minimalAdsOffer. The local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.et.fonts.MontserratRegularTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the bound views are cleared once the views have been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.et.fonts.MontserratMediumTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratRegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratRegularTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.minimalAds.setTag(null);
        this.minimalAdsOffer.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so that the first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the initial all-ones value with
                // only 0x4. That single bit still selects every block, because the masks 0x5, 0x6
                // and 0x4 all contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever variable set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 144 and 189 match the ones each setter passes to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException on the
        // cast.
        if (144 == variableId) {
            setMessageConfig((java.util.HashMap<java.lang.String, java.lang.String>) variable);
        }
        else if (189 == variableId) {
            setReadLeadSucceedText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageConfig(@Nullable java.util.HashMap<java.lang.String, java.lang.String> MessageConfig) {
        this.mMessageConfig = MessageConfig;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a concurrent pass cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setReadLeadSucceedText(@Nullable java.lang.String ReadLeadSucceedText) {
        this.mReadLeadSucceedText = ReadLeadSucceedText;
        synchronized(this) {
            // Bit 0x2 selects only the block for mboundView1, not the map-driven views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind, which fits the local field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them together means that a setter called during this
            // pass sets bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageConfigInsightRichStories = null;
        java.lang.String messageConfigMinimalAdsWorthRs = null;
        java.lang.String messageConfigMinimalAds = null;
        java.lang.String messageConfigMinimalAdsOffer = null;
        java.lang.String messageConfigInsightRichStoriesText = null;
        java.lang.String messageConfigAccessStoriesCount = null;
        java.lang.String messageConfigAccessStoriesSubscriptionText = null;
        java.lang.String messageConfigAccess = null;
        java.lang.String messageConfigExperienceEconomictimescomWith = null;
        // Reading the fields into locals once gives the whole pass one consistent set of values.
        java.util.HashMap<java.lang.String, java.lang.String> messageConfig = mMessageConfig;
        java.lang.String readLeadSucceedText = mReadLeadSucceedText;

        // The mask 0x5 matches a messageConfig change (0x1) or a full refresh (0x4). For example,
        // after only setMessageConfig the flags are 0x1: this block and the one at 254 run, and
        // the blocks at 250 and 261 are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null map leaves all nine strings null, and a key missing from the map also
                // gives null. Either way, the adapters below receive null for that text.
                if (messageConfig != null) {
                    // read messageConfig.get("insight_rich_stories")
                    messageConfigInsightRichStories = messageConfig.get("insight_rich_stories");
                    // read messageConfig.get("minimal_ads")
                    messageConfigMinimalAds = messageConfig.get("minimal_ads");
                    // read messageConfig.get("insight_rich_stories_text")
                    messageConfigInsightRichStoriesText = messageConfig.get("insight_rich_stories_text");
                    // read messageConfig.get("access_stories_count")
                    messageConfigAccessStoriesCount = messageConfig.get("access_stories_count");
                    // read messageConfig.get("access_stories_subscription_text")
                    messageConfigAccessStoriesSubscriptionText = messageConfig.get("access_stories_subscription_text");
                    // read messageConfig.get("access")
                    messageConfigAccess = messageConfig.get("access");
                    // read messageConfig.get("experience_economictimescom_with")
                    messageConfigExperienceEconomictimescomWith = messageConfig.get("experience_economictimescom_with");
                    // read messageConfig.get("minimal_ads_worth_rs")
                    messageConfigMinimalAdsWorthRs = messageConfig.get("minimal_ads_worth_rs");
                    // read messageConfig.get("minimal_ads_offer")
                    messageConfigMinimalAdsOffer = messageConfig.get("minimal_ads_offer");
                }
        }

        // The mask 0x6 matches a readLeadSucceedText change or a full refresh. Flags of 0x2 rebind
        // mboundView1 alone.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, readLeadSucceedText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The color resource is resolved against the view on each pass in which this block
            // runs.
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.bindTextsWithColors(this.mboundView2, messageConfigInsightRichStoriesText, messageConfigInsightRichStories, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, R.color.color_000000_ffffff));
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.bindMultipleTextsWithColors(this.mboundView3, messageConfigAccess, messageConfigAccessStoriesCount, messageConfigAccessStoriesSubscriptionText, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, R.color.color_000000_ffffff));
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.bindMultipleTextsWithColors(this.minimalAds, messageConfigExperienceEconomictimescomWith, messageConfigMinimalAds, messageConfigMinimalAdsWorthRs, androidx.databinding.ViewDataBinding.getColorFromResource(minimalAds, R.color.color_000000_ffffff));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minimalAdsOffer, messageConfigMinimalAdsOffer);
        }
        // The drawables depend on no variable, so they are loaded only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setCompoundDrawableCompat(this.mboundView2, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_insight_rich_stories), null, null, null);
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setCompoundDrawableCompat(this.mboundView3, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_reading_experience_subscription), null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageConfig
        flag 1 (0x2L): readLeadSucceedText
        flag 2 (0x4L): null
    flag mapping end*/
}
