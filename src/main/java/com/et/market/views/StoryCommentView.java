/*
 * Renders a story's comments as rows of this vertical layout. loadComments queues a feed request,
 * and on a usable response the first data entry's top-comment list goes to bindDetail, which
 * groups replies under their parent and adds one row per top-level comment. Parent and plain
 * comments use the container layout, whose nested area holds reply rows, while PreC items use the
 * sub-comment layout. bindDetails and getSubCommentView fill the text, image and date fields and
 * hide most of those left empty. Rows are only appended, so each successful load adds to whatever
 * the layout already holds.
 */
package com.et.market.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.custom.control.CustomImageView;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.StoryCommentItemsNew;
import com.et.market.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class StoryCommentView extends LinearLayout{

    /**
     * Fonts are applied with the application instance, not the context passed to the constructor;
     * only the inflater comes from that context.
     */
    protected Context  mContext = ETMarketApplication.getInstance();
    protected LayoutInflater mInflater;

    public StoryCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Splits the flat comment list into rows. Items whose TimesC is "1" are collected first,
     * each under the ReC item before it, because a parent's replies must be complete before it
     * is rendered.
     */
    private void bindDetail(ArrayList<StoryCommentItemsNew.StoryCommentItem> items) {
        // Maps a parent's index in items to its replies. parent keeps the last ReC index, and a
        // plain or PreC item does not reset it, so in [A ReC, B TimesC, D plain, C TimesC] both B
        // and C land under index 0. A TimesC item seen while parent is still -1 is gathered
        // nowhere, and unless it is also flagged PreC the second pass skips it, so it is not
        // shown.
        HashMap<Integer, ArrayList<StoryCommentItemsNew.StoryCommentItem>> repliesItem = new HashMap<>();
        int parent = -1;
        for( int i=0; i<items.size(); i++ ){
            if( !TextUtils.isEmpty(items.get(i).getReC()) && "1".equalsIgnoreCase(items.get(i).getReC() )){
                parent = i;
                repliesItem.put(parent, new ArrayList<StoryCommentItemsNew.StoryCommentItem>());
            }
            // An item flagged TimesC "1" is a reply. It is gathered here and later skipped in the
            // main pass, so it only appears nested under the ReC parent it follows.
            else if( parent >= 0 && !TextUtils.isEmpty(items.get(i).getTimesC()) && "1".equalsIgnoreCase(items.get(i).getTimesC() )){
                repliesItem.get(parent).add(items.get(i));
            }
        }
        // The second pass keeps list order for top-level rows, and the ReC check comes before PreC
        // and TimesC, so an item flagged with several of them is treated as a parent.
        for( int i=0; i<items.size(); i++ ){
            if( !TextUtils.isEmpty(items.get(i).getReC()) && "1".equalsIgnoreCase(items.get(i).getReC() )){
                // Each ReC item gets only the replies that follow it.
                addView(getCommentItemView( items.get(i), repliesItem.get(i)));
            }
            else if(!TextUtils.isEmpty(items.get(i).getPreC()) && "1".equalsIgnoreCase(items.get(i).getPreC() )){
                addView(getSubCommentView(items.get(i)));
            }
            else if( !TextUtils.isEmpty(items.get(i).getTimesC()) && "1".equalsIgnoreCase(items.get(i).getTimesC() )){
                continue;
            }
            else{
                // Plain items get a container row with no replies, so its nested area is hidden.
                addView(getCommentItemView( items.get(i), null));
            }
        }
    }
    /**
     * Fills a container row. An empty title leaves the title view at whatever visibility the
     * layout gives it, while an empty image, detail or date is hidden. The detail goes into the
     * ExpandableTextView as plain text; txtDescription, found by expandable_text, only has its
     * font and visibility set here.
     */
    private void bindDetails(StoryCommentItemsNew.StoryCommentItem item, View view) {
        if (item == null) {
            return;
        }

        CustomImageView imgComment = (CustomImageView) view.findViewById(R.id.imgComment);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        TextView txtDescription = (TextView) view.findViewById(R.id.expandable_text);
        TextView txtDate = (TextView) view.findViewById(R.id.txtDate);
        View readMoreOption = view.findViewById(R.id.expand_text_view);
        ExpandableTextView expTv = (ExpandableTextView) readMoreOption.findViewById(R.id.expand_text_view);
        expTv.setText(item.getCommentDetail());
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, txtTitle);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, txtDescription);
        if (!TextUtils.isEmpty(item.getCommentTitle())) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(item.getCommentTitle());
        }
        if(!TextUtils.isEmpty(item.getCommentImage()))
        {
            imgComment.bindImage(item.getCommentImage());
            imgComment.setVisibility(View.VISIBLE);
        }else{
            imgComment.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getCommentDetail()))
            txtDescription.setVisibility(View.VISIBLE);
        else
            txtDescription.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(item.getCommentDate()))
        {
            txtDate.setVisibility(View.VISIBLE);
            txtDate.setText(item.getCommentDate());
        }
        else
        {
            txtDate.setVisibility(View.GONE);
        }
    }
    private View getCommentItemView(StoryCommentItemsNew.StoryCommentItem item, ArrayList<StoryCommentItemsNew.StoryCommentItem> replies) {
        // Inflated without a parent, so the root's layout attributes are not applied. Replies are
        // built by calling this method again with null replies, which keeps nesting at one level,
        // and they are added before bindDetails fills the parent's own fields.
        View view = mInflater.inflate(R.layout.story_comments_container_view, null, false);
        LinearLayout llSubCommentContainer = (LinearLayout) view.findViewById(R.id.llSubCommentContainer);
        if( replies != null && replies.size() > 0 ){
            llSubCommentContainer.setVisibility(VISIBLE);
            for (int i = 0; i < replies.size(); i++) {
                llSubCommentContainer.addView(getCommentItemView(replies.get(i), null));
            }
        }else{
            llSubCommentContainer.setVisibility(GONE);
        }
        bindDetails(item, view);
        return view;
    }
    private View getSubCommentView(StoryCommentItemsNew.StoryCommentItem item) {
        // Inflated against this layout for its layout parameters but not attached, since
        // bindDetail adds it. Unlike container rows, the detail here is parsed as HTML, and an
        // empty detail leaves the description untouched rather than hidden.
        View view = mInflater.inflate(R.layout.story_page_subcomment_item_view, this, false);

        CustomImageView imgSubCommentImage = (CustomImageView) view.findViewById(R.id.imgSubCommentImage);
        TextView txtsubcommentTitle = (TextView) view.findViewById(R.id.txtsubcommentTitle);
        TextView txtSubCommentDate = (TextView) view.findViewById(R.id.txtSubCommentDate);
        TextView txtDescription = (TextView) view.findViewById(R.id.txtDescription);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, txtsubcommentTitle);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, txtSubCommentDate);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, txtDescription);

        if (!TextUtils.isEmpty(item.getCommentDetail())) {
            txtDescription.setText(Html.fromHtml(item.getCommentDetail()));
        }
        if (!TextUtils.isEmpty(item.getCommentTitle())) {
            txtsubcommentTitle.setVisibility(View.VISIBLE);
            txtsubcommentTitle.setText(item.getCommentTitle());
        }
        if(!TextUtils.isEmpty(item.getCommentImage()))
        {
            imgSubCommentImage.bindImage(item.getCommentImage());
            imgSubCommentImage.setVisibility(View.VISIBLE);
        }else{
            imgSubCommentImage.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.getCommentDate()))
        {
            txtSubCommentDate.setVisibility(View.VISIBLE);
            txtSubCommentDate.setText(item.getCommentDate());
        }
        else
        {
            txtSubCommentDate.setVisibility(View.GONE);
        }

        return view;
    }
    public void loadComments(String commentUrl) {
        // Only a StoryCommentItemsNew whose first data entry has a non-empty top-comment list is
        // bound; any other response, and any error, leaves the view as it is.
        FeedParams feedParams = new FeedParams(commentUrl, StoryCommentItemsNew.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof StoryCommentItemsNew) {
                    StoryCommentItemsNew commentItems = (StoryCommentItemsNew) response;
                    if (commentItems.getData() != null && commentItems.getData().size() > 0 && commentItems.getData().get(0) != null && commentItems.getData().get(0).getTopComment() != null && commentItems.getData().get(0).getTopComment().size() > 0 )
                        bindDetail(commentItems.getData().get(0).getTopComment());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedParams);
    }
}
