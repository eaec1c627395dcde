/*
 * Binds one paywall row from a content string. The fixed texts come from string resources, and the
 * call to action depends on whether the user's membership has expired. The restore-purchase texts
 * come from the root feed, with resource strings as fallbacks. Three analytics payloads are bound
 * as well: subscription-flow dimensions for the item, a sign-in click object and a restore click
 * object. Clicks go through the listener kept by BaseStoryItemView.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;

import com.et.market.R;
import com.et.market.analytics.GADimensions;
import com.et.market.analytics.GaModel;
import com.et.market.databinding.ViewItemStoryPrimeBlockedViewBinding;
import com.et.market.feed.RootFeedManager;
import com.et.market.helper.PrimeHelper;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseRecyclerItemView;

/**
 * The paywall under the first part of a prime story for a reader without a subscription: the
 * blurred start of the story, the subscribe call, sign-in for members and restore purchase. The
 * rest of the story is not shown (the story page adds this view instead of it).
 */
public class PrimeBlockStoryItemView extends BaseStoryItemView {

    public PrimeBlockStoryItemView(Context context, NewsItemNew nin) {
        super(context, nin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_prime_blocked_view;
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object object, BaseRecyclerItemView.ThisViewHolder holder) {
        // The bound object must be the blocked text as a String; any other type throws
        // ClassCastException here.
        String content = (String) object;
        ViewItemStoryPrimeBlockedViewBinding binding = (ViewItemStoryPrimeBlockedViewBinding) holder.getBinding();
        binding.setBlockedStoryContent(content);
        binding.setMemberText(getResources().getString(R.string.block_story_account_msg));
        binding.setSignInText(getResources().getString(R.string.block_story_already_subscriber_signin));
        binding.setHeader(getResources().getString(R.string.blocker_header_text));
        binding.setSubHeader(getResources().getString(R.string.blocker_sub_header_text));
        // Expired members are shown START_YOUR_MEMBERSHIP, and everyone else is shown the trial
        // text.
        if (PrimeHelper.getInstance().isUserExpired()) {
            binding.setStartYourTrial(getResources().getString(R.string.START_YOUR_MEMBERSHIP));
        } else {
            binding.setStartYourTrial(getResources().getString(R.string.block_story_free_user_start_trial));
        }
        binding.setPrimeGaDimensions(GADimensions.getPrimeSubscriptionFlowGaDimensions(newsItem));
        binding.setGaLabel("Article Box");
        // The listener is read at bind time, so setStoryItemClickListener must be called before
        // the row is bound.
        binding.setClickListener(getStoryItemClickListener());
        binding.setSignInGaObj(getSignInClickGaObj());

        // The restore flag and texts are read from the RootFeedManager singleton on every bind.
        binding.setRefMembershipEnable(RootFeedManager.getInstance().isRefreshPrimeMembershipEnabled());
        String refMemText = RootFeedManager.getInstance().getPrimeRefreshMembershipText();
        // A null or empty feed text falls back to the resource string; for example, a feed value
        // of "" shows block_story_account_msg.
        binding.setRefreshMembershipText(!TextUtils.isEmpty(refMemText) ? refMemText
                : getResources().getString(R.string.block_story_account_msg));
        String refClickText = RootFeedManager.getInstance().getPrimeRefreshMembershipClickText();
        binding.setRefreshMembershipClickText(!TextUtils.isEmpty(refClickText) ? refClickText
                : getResources().getString(R.string.restore_purchase));
        binding.setRefreshCTAGaObj(getRefreshGaObj());
    }

    private GaModel getSignInClickGaObj() {
        GaModel ga = new GaModel();
        ga.setGaCategory("ET Login");
        ga.setGaAction("Sign in");
        ga.setGaLabel("Article Box");
        ga.setGaDimension(GADimensions.getLoginFlowGADimension("Article Box", "ArticleShow"));
        return ga;
    }

    /**
     * A null item, or one that is neither prime nor prime plus, gets an empty GaModel rather than
     * null, so the binding always receives an object.
     */
    private GaModel getRefreshGaObj() {
        GaModel ga = new GaModel();
        if (newsItem != null && (newsItem.isPrimeArticle() || newsItem.isPrimePlusArticle())) {
            // Prime plus is checked first, so "Restore Purchase Clicked - Prime" is used for
            // prime-plus items and "Restore Purchase Clicked - Premium" for plain prime ones.
            ga.setGaCategory(newsItem.isPrimePlusArticle() ? "Restore Purchase Clicked - Prime" : "Restore Purchase Clicked - Premium");
            ga.setGaAction("Blocker View Shown");
            ga.setGaLabel(Utils.getLabelForPrimeUser());
            ga.setGaDimension(getGaDimensionForWidget());
        }
        return ga;
    }
}
