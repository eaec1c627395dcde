/*
 * Loads header and footer banner ads through LibAdManager and puts the returned view into a
 * container the caller supplies. It also answers, one ad type at a time, whether ads stay on for a
 * subscribed user. Both serve paths first need a non-empty ad URL and the matching RootFeedManager
 * switch; if either is missing, the container is emptied and hidden. The footer path tags the
 * container with fromWhere and attaches the loaded ad only if that tag still equals the hashCode
 * of the activity's current fragment. The swap is animated through animateView on newer platforms,
 * or through view animations otherwise. While a footer ad shows, a 56 dp bottom margin on
 * layoutForMargin keeps room for it, and removeAd sets that margin back to 0.
 */
package com.et.market.managers;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.DailyBriefFragment;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.LandScapeWebViewFragment;
import com.et.market.fragments.TabbedFragment;
import com.et.market.helper.PrimeHelper;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.util.Utils;

public class AdManagerNew {

    private static final String LOG_TAG = AdManagerNew.class.getName();
    private static final boolean IS_AD_TOAST_ENABLED = false;

    private static final boolean IS_AD_LOGS_ENABLED = false;

    public static final boolean IS_AD_ENABLED = true;

    /**
     * Single shared instance, created by getInstance on its first call and returned by every later
     * call.
     */
    private static AdManagerNew mAdManager = null;

    public static AdManagerNew getInstance() {
        if (mAdManager == null) {
            mAdManager = new AdManagerNew();
        }
        return mAdManager;
    }

    public void serveTopAd(final Context context, final String finalTopAdUrl,
                           final ViewGroup parent, OnAdSuccessListener
                                   onAdSuccessListener) {
        // Passes the app-wide keyword from Utils as the custom keyword.
        serveTopAd(context, finalTopAdUrl, Utils.getAdKeyWord(), parent, onAdSuccessListener);
    }

    public void serveTopAd(final Context context, final String finalTopAdUrl, String customKeyword, final ViewGroup parent,
                           final OnAdSuccessListener onAdSuccessListener) {

        // A null or empty custom keyword falls back to Utils.getAdKeyWord(), so the ad request
        // always carries a keyword.
        final String keywordNNN = TextUtils.isEmpty(customKeyword) ? Utils.getAdKeyWord() :
                customKeyword;

        // Both conditions are needed: an empty URL or a header switch that is off in the root feed
        // goes to the else branch, which hides the container.
        if (!TextUtils.isEmpty(finalTopAdUrl) && RootFeedManager.getInstance().isHeaderAdEnabled()) {

            log("Top Ad Url -> " + finalTopAdUrl);

            LibAdManager.getInstance().loadAd(context, finalTopAdUrl, keywordNNN, new
                    LibAdManager.AdManagerListener() {

                @Override
                public void AdLoaded(View adView) {

                    // The listener is told of success before the ad view is attached to parent.
                    if (onAdSuccessListener != null) {
                        onAdSuccessListener.onSuccess();
                    }
                    if (parent != null) {
                        // Clearing first keeps only one ad view inside parent when serveTopAd runs
                        // again for the same container.
                        parent.removeAllViews();
                        parent.setVisibility(View.VISIBLE);
                        parent.addView(adView);
                    }
                }

                @Override
                public void AdFailed(int error) {
                    // On failure only the listener hears of it. The parent's children and
                    // visibility stay as they were, so an ad shown earlier remains visible.
                    if (onAdSuccessListener != null) {
                        onAdSuccessListener.onFailure();
                    }
                }
            }, RootFeedManager.getInstance().getHeaderFooterAdSizes(context));

        } else {

            // Collapses the header slot so it takes no space when no ad can be requested.
            parent.removeAllViews();
            parent.setVisibility(View.GONE);
        }

    }

    public void serveFooterAd(final Context context, final String finalFooterAdUrl,
                              final ViewGroup parent, final int fromWhere,
                              final FrameLayout layoutForMargin) {
        serveFooterAd(context, finalFooterAdUrl, Utils.getAdKeyWord(), parent, fromWhere,
                layoutForMargin);
    }

    /**
     * Loads a footer ad for the fragment identified by fromWhere, which is compared with fragment
     * hashCode() values later on. The ad is shown only while that fragment is current and the
     * screen is not a suppressed landscape, daily-brief or prime view; in every other case the
     * slot is removed.
     */
    public void serveFooterAd(final Context context, final String finalFooterAdUrl, final String KeywordNNN,
                              final ViewGroup parent, final int fromWhere,
                              final FrameLayout layoutForMargin) {

        // fromWhere is boxed to an Integer tag. Every later check compares it by equals against
        // the current fragment's hashCode(), so callers must pass that hashCode for the ad to
        // appear.
        parent.setTag(R.id.ad_tag, fromWhere);

        if (!TextUtils.isEmpty(finalFooterAdUrl) && RootFeedManager.getInstance().isFooterAdEnabled()) {

            LibAdManager.getInstance().loadAd(context, finalFooterAdUrl, KeywordNNN, new
                    LibAdManager.AdManagerListener() {

                @Override
                public void AdFailed(int e) {
                    // A failed load hides the slot and gives back the 56 dp margin.
                    removeAd(parent, layoutForMargin);

                }

                @Override
                public void AdLoaded(final View adView) {

                    // Assumes context is a BaseActivity; any other Context makes this cast throw
                    // when the ad arrives.
                    BaseFragment currentFragment = ((BaseActivity) context).getCurrentFragment();

                    // The fragment is read when the load finishes, not when the request was made.
                    // A user who moved to one of these screens in the meantime gets no footer.
                    if (currentFragment instanceof LandScapeWebViewFragment || currentFragment instanceof DailyBriefFragment) {
                        removeAd(parent, layoutForMargin);
                        return;
                    }
                    if (currentFragment instanceof HomeFragmentNew && ((HomeFragmentNew) currentFragment).isDailyBriefOrPrimeView()) {
                        removeAd(parent, layoutForMargin);
                        return;
                    }
                    if (currentFragment instanceof TabbedFragment && ((TabbedFragment) currentFragment).isPrimeView()) {
                        removeAd(parent, layoutForMargin);
                        return;
                    }

                    if (parent != null && (((BaseActivity) context).getCurrentFragment() != null)) {


                        // Stale-load guard. If fragment A requested with fromWhere equal to
                        // A.hashCode() and B is now current, the Integers differ and nothing is
                        // attached. The slot is also left unchanged in that case.
                        if (parent.getTag(R.id.ad_tag).equals(((BaseActivity) context).getCurrentFragment().hashCode())) {

                            // Reserves 56 dp under the content so the footer does not cover it.
                            updateBottomMargin(layoutForMargin, 56);
                            parent.setVisibility(View.VISIBLE);
                            parent.clearAnimation();
                            // A measured height above 10 px means the slot already holds a
                            // laid-out ad, so the new one is swapped in with remove set to true.
                            // Otherwise the ad appears for the first time with remove set to
                            // false.
                            if (parent.getMeasuredHeight() > 10) {
                                // The check is strictly greater, so API 11 itself still takes the
                                // view-animation branch.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                    animateView(context, adView, 400, true, parent);
                                } else {
                                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.shrink_to_middle);
                                    animation.setAnimationListener(new Animation.AnimationListener() {

                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            // The current fragment is checked again after the
                                            // shrink because the user may have navigated away
                                            // while it ran. The old ad is removed either way.
                                            parent.removeAllViews();
                                            if (parent.getTag(R.id.ad_tag).equals(((BaseActivity) context).getCurrentFragment().hashCode())) {
                                                parent.addView(adView);
                                                Animation anim = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
                                                parent.startAnimation(anim);
                                            }
                                        }
                                    });
                                    parent.startAnimation(animation);
                                }

                            } else {

                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                    animateView(context, adView, 400, false, parent);
                                } else {
                                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
                                    parent.removeAllViews();
                                    // Same current-fragment guard as above, applied before the
                                    // first ad is shown without any shrink.
                                    if (parent.getTag(R.id.ad_tag).equals(((BaseActivity) context).getCurrentFragment().hashCode())) {
                                        parent.addView(adView);
                                        parent.startAnimation(animation);
                                    }

                                }

                            }
                        }
                    }
                }
            }, RootFeedManager.getInstance().getHeaderFooterAdSizes(context));

        } else {

            removeAd(parent, layoutForMargin);

        }
    }

    /**
     * Hides the ad slot, empties it, and sets the sibling layout's bottom margin back to 0.
     */
    public void removeAd(ViewGroup parent, FrameLayout layoutForMargin) {
        updateBottomMargin(layoutForMargin, 0);
        parent.removeAllViews();
        parent.setVisibility(View.GONE);
    }

    private void updateBottomMargin(FrameLayout layout, int marginDp) {

        // The cast needs layout to sit inside a LinearLayout; any other parent's LayoutParams
        // throw a ClassCastException.
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) layout.getLayoutParams();

        // The dp value is converted to pixels against the layout's own context, so 56 dp scales
        // with screen density.
        params.bottomMargin = Utils.convertDpToPixelInt(marginDp, layout.getContext());

        layout.setLayoutParams(params);
    }

    /**
     * Attaches adView to container, if the container's tag still matches the current fragment, and
     * plays the flipping-in animator followed by the flipping-out animator, each lasting time
     * milliseconds. When remove is true, the view is detached and re-attached between the two,
     * again only if the fragment still matches.
     */
    public void animateView(final Context context, final View adView, int time, boolean
            remove, final ViewGroup
                                    container) {

        // Clears any earlier ad before the fragment check, so a mismatch leaves the container
        // empty.
        container.removeAllViews();

        if (((BaseActivity) context).getCurrentFragment() != null) {
            if (container.getTag(R.id.ad_tag).equals(((BaseActivity) context).getCurrentFragment().hashCode())) {
                container.addView(adView);


                // The cast requires the animator resource to inflate to a single ObjectAnimator
                // and not to a set.
                final ObjectAnimator animator1 = ((ObjectAnimator) AnimatorInflater
                        .loadAnimator(context, R.animator.ad_flipping_in));
                animator1.setTarget(adView);
                animator1.setDuration(time);

                final ObjectAnimator animator2 = ((ObjectAnimator) AnimatorInflater
                        .loadAnimator(context, R.animator.ad_flipping_out));
                animator2.setTarget(adView);
                animator2.setDuration(time);

                final AnimatorSet firstAnimation = new AnimatorSet();
                ObjectAnimator fadeOut1 = ObjectAnimator.ofFloat(adView, "alpha", 1f, 0.2f)
                        .setDuration(time);

                firstAnimation.play(animator1);

                final AnimatorSet secondAnimation = new AnimatorSet();
                ObjectAnimator fadeIn2 = ObjectAnimator.ofFloat(adView, "alpha", 1f).setDuration
                        (time);

                secondAnimation.play(animator2);

                // The second animation starts only from this end callback, so the two flips run
                // one after the other and never overlap.
                firstAnimation.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (remove) {
                            container.removeAllViews();
                            // Re-checks the current fragment because the user may have navigated
                            // during the first flip's time milliseconds.
                            if (((BaseActivity) context).getCurrentFragment() != null) {
                                if (container.getTag(R.id.ad_tag).equals(((BaseActivity) context).getCurrentFragment().hashCode())) {
                                    container.addView(adView);
                                }
                            }
                        }
                        secondAnimation.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                firstAnimation.start();
            }
        }
    }

    /**
     * Returns false only when the prime ad configuration exists, the user is subscribed, and the
     * flag equals "0" ignoring case. A missing configuration, an unsubscribed user, or a null or
     * other flag value leaves the ad enabled. The seven methods below follow the same pattern,
     * each reading its own flag.
     */
    public boolean slikeAdEnabledForPrimeUser() {

        if (RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration() != null
                && (PrimeHelper.getInstance().isUserSubscribed())) {
            return !"0".equalsIgnoreCase(RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration().getSlikeVideoAds());
        } else {
            // For prime non-user return ad enabled value
            return true;
        }

    }

    /**
     * Same rule, read from the Colombia ad flag.
     */
    public boolean colombiaAdEnabledForPrimeUser() {

        if (RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration() != null
                && (PrimeHelper.getInstance().isUserSubscribed())) {
            return !"0".equalsIgnoreCase(RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration().getColombiaAd());
        } else {
            // For prime non-user return ad enabled value
            return true;
        }

    }

    /**
     * Same rule, read from the Colombia rail flag.
     */
    public boolean colombiaAdRailAdEnabledForPrimeUser() {

        if (RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration() != null
                && (PrimeHelper.getInstance().isUserSubscribed())) {
            return !"0".equalsIgnoreCase(RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration().getColombiaAdRail());
        } else {
            // For prime non-user return ad enabled value
            return true;
        }

    }

    /**
     * Same rule, read from the CTN video flag.
     */
    public boolean ctnVideoAdEnabledForPrimeUser() {

        if (RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration() != null
                && (PrimeHelper.getInstance().isUserSubscribed())) {
            return !"0".equalsIgnoreCase(RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration().getCtnVideoAd());
        } else {
            // For prime non-user return ad enabled value
            return true;
        }

    }

    /**
     * Same rule, read from the CTN video autoplay flag.
     */
    public boolean ctnVideoAdAutoPlayEnabledForPrimeUser() {

        if (RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration() != null
                && (PrimeHelper.getInstance().isUserSubscribed())) {
            return !"0".equalsIgnoreCase(RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration().getCtnVideoAutoPlayAd());
        } else {
            // For prime non-user return ad enabled value
            return true;
        }

    }

    /**
     * Same rule, read from the interstitial flag.
     */
    public boolean interstitialAdEnabledForPrimeUser() {

        if (RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration() != null
                && (PrimeHelper.getInstance().isUserSubscribed())) {
            return !"0".equalsIgnoreCase(RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration().getInterstitialAd());
        } else {
            // For prime non-user return ad enabled value
            return true;
        }

    }

    /**
     * Same rule, read from the header ad flag.
     */
    public boolean headerAdEnabledForPrimeUser() {

        if (RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration() != null
                && (PrimeHelper.getInstance().isUserSubscribed())) {
            return !"0".equalsIgnoreCase(RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration().getHeaderAd());
        } else {
            // For prime non-user return ad enabled value
            return true;
        }

    }

    /**
     * Same rule, read from the MREC flag.
     */
    public boolean mrecAdEnabledForPrimeUser() {

        if (RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration() != null
                && (PrimeHelper.getInstance().isUserSubscribed())) {
            return !"0".equalsIgnoreCase(RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration().getMrecAd());
        } else {
            // For prime non-user return ad enabled value
            return true;
        }

    }

    /**
     * Same rule, read from the footer ad flag.
     */
    public boolean footerAdEnabledForPrimeUser() {

        if (RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration() != null
                && (PrimeHelper.getInstance().isUserSubscribed())) {
            return !"0".equalsIgnoreCase(RootFeedManager.getInstance().getAdFeedItems().getPrimeUserAdConfiguration().getFooterAd());
        } else {
            // For prime non-user return ad enabled value
            return true;
        }

    }

    private void log(String msg) {
    }
}
