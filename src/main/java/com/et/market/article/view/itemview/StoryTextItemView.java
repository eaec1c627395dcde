/*
 * Renders a story paragraph given as HTML and routes taps on its links into the app. setViewData
 * applies the reader's font size preference, then setTextViewHTML converts the HTML with
 * HtmlTagHandler. Each link span is then handed to makeLinkClickable, which replaces it with a
 * bold typeface span and a ClickableSpan over the same range. On a tap, a link to the premium
 * domain's news pages is rewritten as a prime article deep link, and one partner domain also logs
 * an analytics event. Every tapped link is then passed, with the shared mNavigationControl, to
 * DeepLinkingManagerNew.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.util.CustomTypefaceSpan;
import com.et.market.databinding.ViewItemStoryTextBinding;
import com.et.market.managers.DeepLinkingManagerNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseRecyclerItemView;
import com.ixbevan.services.Util;

public class StoryTextItemView extends BaseStoryItemView {
    public StoryTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoryTextItemView(Context context, NewsItemNew nin) {
        super(context,nin);
    }

    @Override
    protected int getLayoutId() {
         return R.layout.view_item_story_text;
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder holder) {
       ViewItemStoryTextBinding binding = (ViewItemStoryTextBinding) holder.getBinding();
       String htmlString = (String)data;
       // The fontSize preference defaults to 1. A value of 0 gives 18, 2 gives 22, and any other
       // value gives 20, all in scaled pixels.
       int fontsize = Util.getIntPrefrences(mContext, "fontSize",
                1);
        if (fontsize == 2) {
            binding.htmlTexview.setTextSize(22);
        } else if (fontsize == 0) {
            binding.htmlTexview.setTextSize(18);
        } else {
            binding.htmlTexview.setTextSize(20);
        }

       setTextViewHTML(binding.htmlTexview,htmlString);
    }

    protected void setTextViewHTML(AppCompatTextView textView, String html) {
        // Null or empty HTML sets empty text, so a recycled view does not keep showing its
        // previous paragraph.
        if (!TextUtils.isEmpty(html)) {
            // wrap in a custom tag so HtmlTagHandler receives the content
            html = "<prince>" + html + "</prince>";

            CharSequence sequence = Html.fromHtml(html, null, new HtmlTagHandler(getResources().getColor(R.color.color_ebf5ff)));
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            // Spans are taken from the editable copy so they can be replaced there. The array is
            // collected before the loop, so spans added inside the loop are not visited.
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            for (final URLSpan span : urls) {
                makeLinkClickable(strBuilder, span);
            }
            // LinkMovementMethod is what delivers taps to ClickableSpan. Without it, links would
            // show but do nothing when tapped.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(strBuilder);
        } else {
            textView.setText("");
        }
    }

    protected void makeLinkClickable(SpannableStringBuilder strBuilder,
                                     final URLSpan span) {
        // Start, end and flags are read before anything changes, so the new spans cover exactly
        // the range of the URLSpan they replace.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (span != null && !TextUtils.isEmpty(span.getURL())) {
                    String url = span.getURL();
                    String deepLink = "";
                    if (Utils.parseUrlForDomain(url).contains("partner.example")) {
                        // track clicks on links to this domain
                        String currentItem = newsItem.getCatname() + " | " + newsItem.getWu();
                        String scrLabel = "Click | Android APP";
                        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Y-Axis NRI Links",
                                scrLabel, currentItem, null);
                    }

                    // The navigation control is created on the first tap and reused afterwards.
                    // Each tap marks it as an internal deep link from the article section.
                    if (mNavigationControl == null)
                        mNavigationControl = new NavigationControl();
                    mNavigationControl.setIsInternalDeeplink(true);
                    mNavigationControl.setParentSection("deeplink/article");
                    // For URLs outside the premium news pattern, this returns the URL unchanged.
                    deepLink = getPrimeArticleShowDeeplinkFromWebUrl(url);
                    Intent intent = new Intent();
                    // Deep links and web URLs are used as they are. Anything else is treated as a
                    // path and prefixed with the app scheme and "://".
                    if (Utils.checkUrlStartsWithDeeplink(deepLink) || Utils.isWebUrl(deepLink)) {
                        intent.setData(Uri.parse(deepLink));
                    } else {
                        intent.setData(Uri.parse("etmarketandroidapp".concat("://").concat(deepLink)));
                    }
                    DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(getContext(), intent, mNavigationControl);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true); // set to false to remove underline.
            }
        };

        // The typeface is loaded from assets on every call, so once for each link.
        Typeface tf = Typeface.createFromAsset(ETMarketApplication.getInstance().getAssets(),
                "fonts/Faustina-Bold.ttf");
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", tf);
        strBuilder.setSpan(typefaceSpan,
                start,
                end,
                flags);
        strBuilder.setSpan(clickable, start, end, flags);
        // The original URLSpan is removed so a tap reaches only the custom ClickableSpan and not
        // the default URL handling.
        strBuilder.removeSpan(span);
    }

    /**
     * Maps a premium-domain web URL whose path contains /news/ to a prime articleshow deep link,
     * using the third element of the split path as the story id. For the path /news/123/title,
     * split gives "", "news", "123", "title", so the id is 123. Any other URL, or any exception
     * while parsing, returns url unchanged.
     */
    private String getPrimeArticleShowDeeplinkFromWebUrl(String url){
        try{
            if(Utils.isWebUrl(url)&& Utils.parseUrlForDomain(url).contains("premium.news-portal.example")){
                String storyId = "";
                String urlPath = Utils.parseUrlForPath(url);
                if(urlPath.contains("/news/")){
                    String[] splittedUrlPath = urlPath.split("/");
                    if(splittedUrlPath.length>0) {
                        storyId = splittedUrlPath[2];
                        String deeplinkWebUrl = "etmarketandroidapp://prime/articleshow/"+storyId;
                       return deeplinkWebUrl;
                    }
                }
            }
        }catch(Exception e){
            // fall back to the original url
        }
      return url;
    }
}
