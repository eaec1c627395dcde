/*
 * Turns taps on article-page views into navigation: it swaps fragments on the hosting
 * BaseActivity, starts activities, opens Chrome custom tabs or sends a share chooser. The article
 * (newsItem), navigation control and section item come from the constructor. updateNewsItem can
 * replace the article, and the image, comment and video handlers read whatever item is current.
 * Many handlers cast the view's context to BaseActivity or FragmentActivity, so the views must
 * live inside such an activity. On the subscription path, orderNow checks the plan and hands it to
 * startSubscriptionFlow, which logs analytics and then either opens checkout or sends the user to
 * login. The share handlers take the image bitmap (a GIF frame via extractBitmap), write it to the
 * cache directory and attach it through FileProvider.
 */
package com.et.market.article.listener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.activities.VideoViewActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.GADimensions;
import com.et.market.analytics.GaModel;
import com.et.market.analytics.SurvicateHelper;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.article.view.itemview.BaseStoryItemView;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.CommentFragmentNew;
import com.et.market.fragments.ImageDetailFragmentNew;
import com.et.market.fragments.ShowCaseFragment;
import com.et.market.fragments.StockReportFragment;
import com.et.market.fragments.TopicPageFragmentNew;
import com.et.market.helper.PrimeHelper;
import com.et.market.helper.SubscriptionHelper;
import com.et.market.interfaces.OnTokenFetchListener;
import com.et.market.managers.Interfaces;
import com.et.market.models.CompanySensexNiftyModel;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;
import com.et.market.models.PodcastPlayable;
import com.et.market.models.ReadMoreObject;
import com.et.market.models.RelatedVideos;
import com.et.market.models.SectionItem;
import com.et.market.models.prime.Token;
import com.et.market.subscription.common.MessageUtil;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.pojo.SubscriptionPlan;
import com.et.market.util.Utils;
import com.et.market.views.ViewPagerWrapContent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * One instance is built per article with its context objects; its public methods are click entry
 * points that take the tapped View as the source of the Context.
 */
public class StoryItemClickListener {

    /**
     * Passed on to the fragments and video intents opened from here. companyItemClick also writes
     * the clicked company into it, so that data stays on this object for later clicks.
     */
    NavigationControl navigationControl;
    /**
     * Replaced by updateNewsItem. The image caption and subject, the comment page and the video
     * share URL all read the current value at click time.
     */
    private NewsItemNew newsItem;
    /**
     * Given to the image detail and topic pages. The slideshow branch of onHeaderItemClick builds
     * its own local SectionItem instead.
     */
    private SectionItem sectionItem;
    private SubscriptionPlan selectedPlan;

    /**
     * The arguments are stored as given. No null checks are made here; onImageItemClick copes with
     * a null newsItem, but most other handlers that read it do not.
     */
    public StoryItemClickListener(NewsItemNew newsItem, NavigationControl navigationControl, SectionItem sectionItem) {
        this.newsItem = newsItem;
        this.navigationControl = navigationControl;
        this.sectionItem = sectionItem;
    }


    // Reads the first available frame of a GIF through Glide's private frame loader.
    private Bitmap extractBitmap(GifDrawable d) {
        // Any failure in this block returns null: a missing private field (NoSuchFieldException),
        // a failed cast or a null state. The share handlers then send without an image.
        try {
            Drawable.ConstantState state = d.getConstantState();
            // Reads the private "frameLoader" field of the drawable's constant state by
            // reflection, since Glide exposes no public accessor for it. setAccessible is needed
            // before get.
            Field frameLoaderField = state.getClass().getDeclaredField("frameLoader");
            frameLoaderField.setAccessible(true);
            Object frameLoader = frameLoaderField.get(state);

            // The same reflection step inside the frame loader yields the GifDecoder that holds
            // the decoded frames.
            Field gifDecoderField = frameLoader.getClass().getDeclaredField("gifDecoder");
            gifDecoderField.setAccessible(true);
            GifDecoder gifDecoder = (GifDecoder) gifDecoderField.get(frameLoader);

            // Tries at most getFrameCount() times. Each pass calls advance before getNextFrame and
            // returns the first non-null frame, so a GIF with 0 frames skips the loop and returns
            // null.
            for (int i = 0; i < gifDecoder.getFrameCount(); i++) {
                gifDecoder.advance();
                final Bitmap bitmap = gifDecoder.getNextFrame();
                if (null != bitmap) {
                    return bitmap;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Only LoginActivity is launched. The result arrives in the host activity's onActivityResult
     * under request code 9001, the same code openLoginPage uses. The context must be a
     * FragmentActivity or the cast throws.
     */
    private void openLoginPageWithSelectedPlan(Context context, boolean isAnnual, com.et.market.subscription.model.pojo.SubscriptionPlan selectedPlan, String gaEventCategory) {
        Intent intent = new Intent(context, LoginActivity.class);
        ((FragmentActivity) context).startActivityForResult(intent, 9001);
    }

    /**
     * A null plan does nothing. Otherwise two analytics events are sent and the login state picks
     * the branch. Logged-in users go to the subscription web view and also trigger a Survicate
     * event; other users get the same events under a "Non Loggedin" category and are sent to
     * login.
     */
    private void startSubscriptionFlow(View v, boolean isAnnual, com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan) {
        if (subscriptionPlan != null) {
            String planMode = "Paywall - Credit Card";
            Map<Integer, String> planMap = GADimensions.getPrimeSubscriptionFlowGaDimensions(newsItem);
            // The label is "Paywall - " plus MessageUtil's plan label. The same string goes to
            // analytics and to launchSubscriptionWebView, so checkout receives the label it was
            // tracked with.
            String orderNowValue = "Paywall - " + MessageUtil.getGaLabelAndDimension(subscriptionPlan, isAnnual, false);
            if(Utils.isUserLoggedIn()) {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Prime - Checkout PayU - Loggedin", "Plan Selected", orderNowValue,planMap);
                // The payment-mode label depends only on isAnnual: true sends "Paywall - Credit
                // Card" and false sends "Paywall - Others".
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Prime - Checkout PayU - Loggedin", "Payment Mode Selected", !isAnnual ? "Paywall - Others" : planMode,planMap);
               SurvicateHelper.INSTANCE.sendEvent("Plan Selected");
                SubscriptionHelper.launchSubscriptionWebView(v.getContext(), subscriptionPlan, isAnnual, planMap,orderNowValue);
            }
            else
            {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Prime - Checkout PayU - Non Loggedin", "Plan Selected", orderNowValue,planMap);
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Prime - Checkout PayU - Non Loggedin", "Payment Mode Selected", !isAnnual ? "Paywall - Others" : planMode,planMap);
                openLoginPageWithSelectedPlan(v.getContext(), isAnnual, subscriptionPlan, "Prime - Checkout PayU - Non Loggedin");
            }
        }
    }

    /**
     * gaModel is not read here.
     */
    public void companyItemClick(View v, CompanySensexNiftyModel.SensexNiftyItem selectedItem, GaModel gaModel) {
        // The company page opens only when the item is non-null and has a non-empty segment.
        if (selectedItem != null && !TextUtils.isEmpty(selectedItem.getSegment())) {
            NewCompanyDetailFragment fragment = new NewCompanyDetailFragment();
            // The selected company and its id are written into the shared navigationControl before
            // it goes to the fragment. Without a navigation control the fragment still opens, set
            // up only through setCompanyId.
            if (navigationControl != null) {
                navigationControl.setBusinessObject(selectedItem);
                navigationControl.setBusinessObjectId(selectedItem.getCompanyid());

                // An existing parent section is kept; only an empty or null one is defaulted to
                // "article".
                if (TextUtils.isEmpty(navigationControl.getParentSection())) {
                    navigationControl.setParentSection("article");
                }
                fragment.setNavigationControl(navigationControl);
            }
            fragment.setCompanyId(selectedItem.getCompanyid(), selectedItem.getCompanyName());
            ((BaseActivity) v.getContext()).changeFragment(fragment);
        }
    }

    /**
     * Toggles a mutual-fund block using state kept in the view tag under
     * mf_contextual_close_open_status. That tag must hold an Integer before the first click,
     * because a missing tag would fail when cast and unboxed to int.
     */
    public void expandCollapseMutualFundWidget(View v, TextView txtMFStatusView, ImageView imageViewMFStatusView, LinearLayout mfContextualContainer) {
        int openCloseStatus = (int) v.getTag(R.id.mf_contextual_close_open_status);
        // 0 = collapsed, 1 = expanded
        if (openCloseStatus == 0) {
            // Starts at index 1 so child 0, the row that is always visible, is never hidden. With
            // 4 children, children 1 to 3 are shown, and the else branch hides the same range.
            for (int i = 1; i < mfContextualContainer.getChildCount(); i++) {
                View childView = mfContextualContainer.getChildAt(i);
                childView.setVisibility(View.VISIBLE);
            }
            txtMFStatusView.setText(v.getContext().getResources().getString(R.string.close));
            imageViewMFStatusView.setImageResource(R.drawable.ic_arrow_up_red);
            // Writing the new state back into the tag is what lets the next click take the other
            // branch.
            v.setTag(R.id.mf_contextual_close_open_status, 1);
        } else {
            for (int i = 1; i < mfContextualContainer.getChildCount(); i++) {
                View childView = mfContextualContainer.getChildAt(i);
                childView.setVisibility(View.GONE);
            }
            imageViewMFStatusView.setImageResource(R.drawable.ic_triangle_down_red);
            txtMFStatusView.setText(v.getContext().getResources().getString(R.string.load_more));
            v.setTag(R.id.mf_contextual_close_open_status, 0);
        }
    }

    public void mutualFundInvestNowClick(View v, MutualFundSchemesObject.MutualFundSchemeObject mutualFundSchemeObject) {
    }

    /**
     * Chooses by the item's type, ignoring case. "video" starts VideoViewActivity with the detail
     * feed URL and "slideshow" opens ShowCaseFragment. Anything else, including a null type
     * (equalsIgnoreCase(null) is false), opens the thumbnail in the image detail page. Each branch
     * does nothing when its URL is empty.
     */
    public void onHeaderItemClick(View view, RelatedVideos relatedVideos) {
        if ("video".equalsIgnoreCase(relatedVideos.getType())) {
            String videoUrl = relatedVideos.getDetailFeed();
            if (!TextUtils.isEmpty(videoUrl)) {
                Intent videoIntent = new Intent(view.getContext(), VideoViewActivity.class);
                videoIntent.putExtra("VideoDetailUrl", videoUrl);
                videoIntent.putExtra("SlikePageTemplate", "News");
                videoIntent.putExtra("navigationIntent", this.navigationControl);
                view.getContext().startActivity(videoIntent);
            }
        } else if ("slideshow".equalsIgnoreCase(relatedVideos.getType())) {
            String slideShowUrl = relatedVideos.getDetailFeed();
            if (!TextUtils.isEmpty(slideShowUrl)) {
                BaseFragment fragment = new ShowCaseFragment();
                // This local SectionItem hides the field. The slideshow page gets a new item named
                // after the headline, with template "Slide" and the feed URL as default URL, not
                // the article's section.
                SectionItem sectionItem = new SectionItem();
                sectionItem.setName(relatedVideos.getHeadline());
                sectionItem.setDefaultName(relatedVideos.getHeadline());
                sectionItem.setTemplateName("Slide");
                sectionItem.setDefaultUrl(slideShowUrl);
                fragment.setSectionItem(sectionItem);
                ((BaseActivity) view.getContext()).changeFragment(fragment);
            }
        } else {
            String imageUrl = relatedVideos.getThumb();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageDetailFragmentNew imageDetailFragment = new ImageDetailFragmentNew();
                Bundle bundle = new Bundle();
                // Caption and subject come from the held article, not from relatedVideos. The
                // field sectionItem is passed through unchanged.
                bundle.putString("image_caption", newsItem.getCaption());
                bundle.putString("image_subject", newsItem.getHl());
                imageDetailFragment.setSectionItem(sectionItem);
                imageDetailFragment.setImageUrlForDetail(imageUrl);
                imageDetailFragment.setArguments(bundle);
                ((BaseActivity) view.getContext()).changeFragment(imageDetailFragment);
            }
        }
    }

    /**
     * Opens the given image full-screen. The subject falls back to "" when there is no article or
     * its headline is empty, so this handler works with a null newsItem.
     */
    public void onImageItemClick(View view, String imageUrl) {
        ImageDetailFragmentNew imageDetailFragment = new ImageDetailFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString("image_subject", newsItem != null && !TextUtils.isEmpty(newsItem.getHl()) ? newsItem.getHl() : "");
        imageDetailFragment.setImageUrlForDetail(imageUrl);
        imageDetailFragment.setArguments(bundle);
        ((BaseActivity) view.getContext()).changeFragment(imageDetailFragment);
    }

    /**
     * Only partner items whose template is "web" (any case) and that have a non-empty wu URL open
     * in a custom tab. Other templates are ignored.
     */
    public void onPartnersItemClick(View v, NewsItemNew partnersNewsItem, GaModel gaModel) {
            String contentType = partnersNewsItem.getTemplate();
            if ("web".equalsIgnoreCase(contentType)) {
                if (!TextUtils.isEmpty(partnersNewsItem.getWu())) {
                    Utils.openChromeCustomTabs(v.getContext(), partnersNewsItem.getWu());
                }
        }
    }


    /**
     * Builds one ACTION_SEND with the article text and, where possible, the displayed image. Only
     * BitmapDrawable and Glide GifDrawable give a bitmap; any other drawable, or none, leaves
     * bitmap null and the share goes out as text only.
     */
    public void onShareImageClick(View view, ImageView articleImage, String articleShareUrl, String section, String articleTitle) {
        Bitmap bitmap = null;
        Drawable drawable = articleImage.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = extractBitmap((GifDrawable) drawable);
        }
        Uri imageURI = null;
        if (bitmap != null) {
            // The file name is fixed in the app's cache directory, so each share overwrites the
            // previous image.
            File file = new File(view.getContext().getCacheDir(), "image.png");
            try {
                OutputStream fOut = new BufferedOutputStream(new FileOutputStream(file));
                // PNG is lossless, so Android ignores the quality value of 60.
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, fOut);
                fOut.close();
                // The authority must match a FileProvider the app declares. If the file cannot be
                // resolved, getUriForFile throws, the catch prints it and imageURI stays null.
                imageURI = FileProvider.getUriForFile(view.getContext(),
                        "com.et.market.fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("image/*");
        String sectionTitle = "";
        // The section prefix is added only when a section is given. Section "Markets", title "T"
        // and URL "U" give "Markets / T\n\nU" before Utils.getFooterShareText processes it.
        if (!TextUtils.isEmpty(section)) {
            sectionTitle = section + " / ";
        }
        String shareText = sectionTitle + articleTitle + "\n\n" + articleShareUrl;
        intent.putExtra(Intent.EXTRA_TEXT, Utils.getFooterShareText(shareText, true));
        if (imageURI != null) {
            // The read-permission flag lets the receiving app open the content URI. It is added
            // only when a URI was made.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, imageURI);
        }

        view.getContext().startActivity(Intent.createChooser(intent, "SHARE"));

    }

    /**
     * Same approach as onShareImageClick but with text/plain, no section prefix, and the title
     * also sent as EXTRA_SUBJECT.
     */
    public void onShareImageClickSlideShow(View view, ImageView articleImage, String articleShareUrl, String articleTitle) {
        Bitmap bitmap = null;
        Drawable drawable = articleImage.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = extractBitmap((GifDrawable) drawable);
        }


        File file = new File(view.getContext().getCacheDir(), "image.png");
        Uri imageURI = null;
        // The bitmap is not checked before compress. Any exception here, including one from a null
        // bitmap or an unresolvable file, is printed and leaves imageURI null, so the chooser
        // still opens with text only.
        try {
            OutputStream fOut = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, fOut);
            fOut.close();
            imageURI = FileProvider.getUriForFile(view.getContext(),
                    "com.et.market.fileprovider", file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String shareText = articleTitle + "\n\n" + articleShareUrl;
        intent.putExtra(Intent.EXTRA_TEXT, Utils.getFooterShareText(shareText, true));
        intent.putExtra(Intent.EXTRA_SUBJECT, articleTitle);
        if (imageURI != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, imageURI);
        }
        view.getContext().startActivity(Intent.createChooser(intent, "SHARE"));

    }

    /**
     * An empty URL is ignored; otherwise the spotlight link opens in a Chrome custom tab.
     */
    public void onSpotlightItemClick(View view, String spotlightUrl, GaModel gaModel) {
        if (!TextUtils.isEmpty(spotlightUrl)) {
            ((BaseActivity) view.getContext()).getCurrentFragment();
            Utils.openChromeCustomTabs(view.getContext(), spotlightUrl);
        }
    }

    /**
     * Opens the article page for the clicked item; a null item does nothing. The last two
     * parameters are not read.
     */
    public void onStoryItemClick(View view, NewsItemNew newsItem, String gaEventLabel, Map<Integer, String> primeAndPositionLabel) {
        NewStoryPageFragment fragment = new NewStoryPageFragment();
        if (newsItem != null) {
            fragment.setNavigationControl(navigationControl);
            fragment.setClickedNewsItemId(newsItem.getId());
            fragment.setNewsItem(newsItem, false);
            // Prime is checked first, so an item flagged both prime and prime-plus is marked only
            // as prime.
            if (newsItem.isPrimeArticle()) {
                fragment.setClickedItemPrime(true);
            } else if (newsItem.isPrimePlusArticle()) {
                fragment.setClickedItemPrimePlus(true);
            }
            ((BaseActivity) view.getContext()).changeFragment(fragment);
        }
    }

    /**
     * Same setup as the other overload, but the page opens only when gaModel is non-null.
     */
    public void onStoryItemClick(View view, NewsItemNew newsItem, GaModel gaModel) {
        NewStoryPageFragment fragment = new NewStoryPageFragment();
        if (newsItem != null) {
            fragment.setNavigationControl(navigationControl);
            fragment.setClickedNewsItemId(newsItem.getId());
            fragment.setNewsItem(newsItem, false);
            if (newsItem.isPrimeArticle()) {
                fragment.setClickedItemPrime(true);
            } else if (newsItem.isPrimePlusArticle()) {
                fragment.setClickedItemPrimePlus(true);
            }
            if (gaModel != null) {
                ((BaseActivity) view.getContext()).changeFragment(fragment);
            }
        }
    }

    /**
     * Launches login for result with request code 9001, then tracks gaModel. The tracking runs
     * after startActivityForResult returns.
     */
    public void openLoginPage(View view, GaModel gaModel) {
        Intent intent = new Intent(view.getContext(), LoginActivity.class);
        ((FragmentActivity) view.getContext()).startActivityForResult(intent, 9001);
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaModel);
    }

    public void openMutualFundDetail(View v, MutualFundSchemesObject.MutualFundSchemeObject mutualFundSchemeObject) {

        if (!TextUtils.isEmpty(mutualFundSchemeObject.getSchemeId())) {
            mutualFundSchemeObject.getNameOfScheme();
        }
    }

    /**
     * The two fixed codes and the plusOrPrime choice are passed straight to SubscriptionHelper
     * along with the position labels.
     */
    public void openPrimePlanPage(View v, String plusOrPrime, Map<Integer, String> primeAndPositionLabel) {
        SubscriptionHelper.launchSubscription(v.getContext(), "ETPR", "ETPAY", plusOrPrime, primeAndPositionLabel);
    }

    public void openPrimePlanPageWithDynamicDealCode(View v, String plusOrPrime, Map<Integer, String> primeAndPositionLabel) {
        // A deal code saved in preferences is put on the SubscriptionManager singleton before
        // launch. If none is saved, the manager keeps whatever deal code it already holds.
        String defaultDealCode = SubscriptionManager.getDynamicOfferDealCodeFromPref(v.getContext());
        if (!TextUtils.isEmpty(defaultDealCode))
            SubscriptionManager.getInstance().setDealCode(defaultDealCode);
        SubscriptionHelper.launchSubscription(v.getContext(), "ETPR", "ETPAY", plusOrPrime, primeAndPositionLabel);
    }

    /**
     * Sends a fixed analytics event with no dimensions and opens the stock reports page. The label
     * map is not sent.
     */
    public void openStockReportsPage(View v, Map<Integer, String> primeAndPositionLabel) {
        Context context = v.getContext();
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Android Articleshow Clicks", "SRplusExploreMore", "SRplusExploreMore", null);
        StockReportFragment fragment = new StockReportFragment();
        ((BaseActivity) context).changeFragment(fragment);
    }

    /**
     * v must be a TextView, since its label becomes the plan's CTA value. A null plan or an empty
     * plan code shows an error snackbar and goes no further.
     */
    public void orderNow(View v, boolean isAnnual, com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan) {
        String buttonText = ((TextView) v).getText().toString();
        if (subscriptionPlan != null && !TextUtils.isEmpty(subscriptionPlan.getPlanCode())) {
            subscriptionPlan.setCtaValue(buttonText);
            startSubscriptionFlow(v, isAnnual, subscriptionPlan);
        } else {
            SubscriptionUtil.showMessageSnackbar("Oops! Something went wrong.Please try again?", v);
        }
    }

    /**
     * Tracks the tap, then forces a fresh token fetch. The callback is asynchronous and checks the
     * fragment current when it runs, so if the user has left the article page by then nothing is
     * refreshed.
     */
    public void refreshMembership(View v, GaModel gaModel) {
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaModel);
        PrimeHelper.getInstance().forceFetchPrimeToken(new OnTokenFetchListener() {
            @Override
            public void onTokenFetchSuccess(Token token) {
                BaseFragment currentFragment = ((BaseActivity) v.getContext()).getCurrentFragment();
                if (currentFragment != null && currentFragment instanceof NewStoryPageFragment) {
                    NewStoryPageFragment articleFragment = (NewStoryPageFragment) currentFragment;
                    articleFragment.refreshStoryPage();
                    // After the page reloads, an unsubscribed user sees a toast with the
                    // restore-purchase message; a subscribed user has the activity's login info
                    // updated.
                    if (!PrimeHelper.getInstance().isUserSubscribed()) {
                        Toast.makeText(v.getContext(), v.getResources().getString(R.string.article_block_restore_purchase_text_msg), Toast.LENGTH_LONG).show();
                    } else {
                        ((BaseActivity) v.getContext()).updateLoginInfo();
                    }
                }
            }

            @Override
            public void onTokenFetchFailure(Throwable t) {

            }
        });
    }

    /**
     * Delegates to onShareImageClickSlideShow. fileName is not passed on, so the cached file is
     * always image.png.
     */
    public void shareSlideShow(View v, String articleUrl, String fileName, ImageView slideShowImage, String articleTitle) {
        onShareImageClickSlideShow(v, slideShowImage, articleUrl, articleTitle);
    }

    /**
     * Steps one page back with animation, stopping at page 0.
     */
    public void slideLeftClick(View v, ViewPagerWrapContent listViewpager, GaModel gaModel) {
        if (listViewpager.getCurrentItem() == 0) {
            return;
        }
        listViewpager.setCurrentItem(listViewpager.getCurrentItem() - 1, true);
    }

    /**
     * Steps one page forward, stopping at the last index. With totalItemsCount 5, current page 4
     * returns without moving and page 3 moves to 4.
     */
    public void slideRightClick(View v, ViewPagerWrapContent listViewpager, int totalItemsCount, GaModel gaModel) {
        if (listViewpager.getCurrentItem() == totalItemsCount - 1) {
            return;
        }
        listViewpager.setCurrentItem(listViewpager.getCurrentItem() + 1, true);
    }

    /**
     * Later handlers that read newsItem (image caption, comments, video share URL) use this value
     * from the next click onward.
     */
    public void updateNewsItem(NewsItemNew newsItem) {
        this.newsItem = newsItem;
    }

    /**
     * The comment page gets the shared navigation control and the current article. The tap is
     * tracked before the fragment is swapped in.
     */
    public void viewAllComments(View v, GaModel gaModel) {
        Context context = v.getContext();
        BaseFragment fragment = new CommentFragmentNew();
        if (fragment instanceof CommentFragmentNew) {
            ((CommentFragmentNew) fragment).setNavigationControl(navigationControl);
            ((CommentFragmentNew) fragment).setNewsItem(newsItem);
        }
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaModel);
        ((BaseActivity) context).changeFragment(fragment);
    }

    /**
     * A null object does nothing. Otherwise a topic page opens that searches for the object's text
     * within the held section.
     */
    public void viewReadMoreTopics(View v, ReadMoreObject readMoreObject, GaModel gaModel) {
        if (readMoreObject != null) {
            BaseFragment tpfn = new TopicPageFragmentNew();
            ((TopicPageFragmentNew) tpfn).setSectionItem(sectionItem);
            ((TopicPageFragmentNew) tpfn).setQuery(readMoreObject.getText());
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaModel);
            ((BaseActivity) v.getContext()).changeFragment(tpfn);
        }

    }

    /**
     * The tag string is parsed by BaseStoryItemView.getAtrribute: "type" picks the player, and an
     * empty tag or type does nothing. Offline users get a snackbar. Types other than kaltura,
     * youtube and mp4 (any case) do nothing.
     */
    public void onVideoItemClick(View v, String tag) {

        if (!TextUtils.isEmpty(tag)) {
            String type = BaseStoryItemView.getAtrribute(tag, "type");
            if (!TextUtils.isEmpty(type)) {
                Context context = v.getContext();
                if (Utils.hasInternetAccess(v.getContext())) {
                    if (type.equalsIgnoreCase("kaltura")) {
                        // Kaltura items take the video id from the "src" attribute, while mp4 and
                        // youtube read "id". Both in-app branches use the held article's wu as the
                        // share URL.
                        String videoId = BaseStoryItemView.getAtrribute(tag, "src");
                        String imageUrl = BaseStoryItemView.getAtrribute(tag, "thumburl");
                        String shareUrl = newsItem.getWu();
                        newsItem.getHl();

                        Intent videoIntent = new Intent(context, VideoViewActivity.class);
                        videoIntent.putExtra("navigationIntent", navigationControl);
                        videoIntent.putExtra("SlikeIDVideo", videoId);
                        videoIntent.putExtra("SlikeShareUrl", shareUrl);
                        videoIntent.putExtra("SlikePosterImage", imageUrl);
                        videoIntent.putExtra("SlikePageTemplate", "News");
                        context.startActivity(videoIntent);
                    } else if (type.equalsIgnoreCase("youtube")) {
                        String videoId = BaseStoryItemView.getAtrribute(tag, "id");
                        String videoUrl = "https://www.youtube.com/watch?v=<id>";
                        videoUrl = videoUrl.replace("<id>", videoId);
                        Utils.openChromeCustomTabs(context, videoUrl);
                    } else if (type.equalsIgnoreCase("mp4")) {
                        String videoId = BaseStoryItemView.getAtrribute(tag, "id");
                        String imageUrl = BaseStoryItemView.getAtrribute(tag, "thumburl");
                        String shareUrl = newsItem.getWu();
                        newsItem.getHl();
                        Intent videoIntent = new Intent(context, VideoViewActivity.class);
                        videoIntent.putExtra("navigationIntent", navigationControl);
                        videoIntent.putExtra("SlikeIDVideo", videoId);
                        videoIntent.putExtra("SlikeShareUrl", shareUrl);
                        videoIntent.putExtra("SlikePosterImage", imageUrl);
                        videoIntent.putExtra("SlikePageTemplate", "News");
                        context.startActivity(videoIntent);
                    }
                } else
                    ((BaseActivity) context).showSnackBar("Seems you are offline. Please check your network connection.");
            }
        }
    }

    public void openPodcastDetailAndPlay(View v, PodcastPlayable podcastPlayable) {
    }

    /**
     * Playback is handed to the listener with the item's audio id; a null listener does nothing.
     */
    public void podcastPlayPauseClick(View v, PodcastPlayable podcastPlayable, Interfaces.HomePodcastItemViewListener listener) {
        if (listener != null) {
            listener.loadMedia(podcastPlayable.getAudioId());
        }

    }
}
