/*
 * Binds one comment record into a list row: author name, HTML-rendered text, a relative timestamp
 * and an avatar image. onCreateHolder builds a ThisViewHolder, which looks up the row's child
 * views and applies icons and fonts once, then stores it under a keyed tag on the row.
 * onGetViewCalled reads that tag into the shared mViewHolder field and then calls setViewData,
 * which must run after that assignment because it writes through mViewHolder. parseTime turns the
 * comment's epoch-millisecond time into the label shown in the timeline view.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommentListModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommentsItemViewNew extends BaseItemViewNew {

    /**
     * Layout inflated for each row; fixed in the constructor.
     */
    private int mLayoutId;
    /**
     * Holder of the row currently being bound; reassigned on every onGetViewCalled call, so it
     * only refers to the right row during that bind.
     */
    private ThisViewHolder mViewHolder;

    public CommentsItemViewNew(Context context) {
        super(context);
        mLayoutId = R.layout.view_item_comments;
    }

    /**
     * Returns how long ago the given time was, as display text.
     */
    private String parseTime(long timeInMilliseconds) {

        // The elapsed time is split into whole days, hours within the day and minutes within the
        // hour, and days are checked before hours and hours before minutes. Example: a difference
        // of 3 h 25 min gives diffDays 0, diffHours 3 and diffMinutes 25, so the result is "03"
        // followed by the hrs_ago string. Any exception leaves the result as the empty string.
        String time = "";
        try {
            Calendar calendar = Calendar.getInstance();
            long timeDifferenceMilliseconds = calendar.getTimeInMillis()
                    - timeInMilliseconds;
            // A time at or after the current device time (difference zero or negative) falls
            // through to the zero-minutes label.
            if (timeDifferenceMilliseconds > 0) {
                long diffMinutes = timeDifferenceMilliseconds / (60 * 1000)
                        % 60;
                long diffHours = timeDifferenceMilliseconds / (60 * 60 * 1000)
                        % 24;
                long diffDays = timeDifferenceMilliseconds / (24 * 60 * 60 * 1000);

                DecimalFormat cformat = new DecimalFormat("00");

                // A week or more shows the absolute date, and 1 to 6 days shows the weekday and
                // clock time, both in the device's default locale and time zone. Example: a
                // difference of 2 days 5 h gives diffDays 2 and the "EEE, hh:mm aa" form.
                if (diffDays >= 7) {
                    time = new SimpleDateFormat("dd MMM, yyyy")
                            .format(new Date(timeInMilliseconds)) + "";
                } else if (diffDays > 0) {
                    time = new SimpleDateFormat("EEE, hh:mm aa")
                            .format(new Date(timeInMilliseconds)) + "";
                } else if (diffHours > 1) {
                    time = cformat.format(diffHours) + mContext.getString(R.string.hrs_ago);
                } else if (diffHours > 0) {
                    time = cformat.format(diffHours) + mContext.getString(R.string.hr_ago);
                } else if (diffMinutes > 1) {
                    time = cformat.format(diffMinutes) + mContext.getString(R.string.mins_ago);
                } else if (diffMinutes > 0) {
                    time = cformat.format(diffMinutes) + mContext.getString(R.string.min_ago);
                } else {
                    time = mContext.getString(R.string.zero_min_ago);
                }
            } else {
                time = mContext.getString(R.string.zero_min_ago);
            }

        } catch (Exception e) {

        }
        return time;
    }

    private void setViewData(BusinessObjectNew bSection, Boolean setLike) {
        // The cast requires bSection to be a CommentListItem or null; any other type throws
        // ClassCastException.
        CommentListModel.CommentListItem commentModelItem = (CommentListModel.CommentListItem) bSection;

        if (commentModelItem != null) {
            mViewHolder.commentText.setVisibility(View.VISIBLE);
            mViewHolder.name.setVisibility(View.VISIBLE);
            // Comment text is rendered as HTML and only replaced when non-empty, so otherwise the
            // row keeps the text it already had.
            if (!TextUtils.isEmpty(commentModelItem.getcommentText()))
                mViewHolder.commentText.setText(Html.fromHtml(commentModelItem.getcommentText()));
            // A missing author name falls back to the Anonymous string.
            if (TextUtils.isEmpty(commentModelItem.getfLN())) {
                mViewHolder.name.setText(R.string.Anonymous);
            } else {
                mViewHolder.name.setText(commentModelItem.getfLN());
            }

            String timeAgo = parseTime(commentModelItem.getaDT());
            // The timeline is only made visible and filled when parseTime produced text; an empty
            // result leaves the view's visibility and text as they were.
            if (!TextUtils.isEmpty(timeAgo)) {
                mViewHolder.timeline.setVisibility(View.VISIBLE);
                mViewHolder.timeline.setText(timeAgo);
            }

            String url = commentModelItem.getProfile();
            // The placeholder and error drawable are set before binding, so the default user icon
            // shows while loading and if the load fails. With no profile URL, a fixed default
            // image URL is bound instead.
            mViewHolder.imageView
                    .setImageDrawable(ContextCompat.getDrawable(mContext,
                            R.drawable.ic_user_dark));
            mViewHolder.imageView.setErrorImageResId(R.drawable.ic_user_dark);
            if (!TextUtils.isEmpty(url)) {
                mViewHolder.imageView.bindImage(url);
            } else {
                String sUrl = "http://profile-images.example/image/profile/0/default";
                mViewHolder.imageView.bindImage(sUrl);
            }
            commentModelItem.getMine().booleanValue();
            // The reply control is hidden for every comment row.
            mViewHolder.reply.setVisibility(View.GONE);

        } else {
            // A null item hides text, name and timeline, while the avatar is left as it was.
            mViewHolder.commentText.setVisibility(View.GONE);
            mViewHolder.name.setVisibility(View.GONE);
            mViewHolder.timeline.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The ThisViewHolder is kept in a keyed tag so it does not clash with the plain tag that
        // onGetViewCalled later sets to the bound item. The same id must be used when reading it
        // back.
        BaseItemViewNew.CustomViewHolder returnHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(returnHolder.itemView);
        returnHolder.itemView.setTag(
                R.id.view_item_comment_id,
                viewHolder);
        return returnHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object objectType, Boolean setLike) {

        View v = convertView;
        if (v == null) {
            v = super.getNewView(mLayoutId, parent);
        }
        // The holder must be read before setViewData runs, since that method writes through
        // mViewHolder.
        mViewHolder = (ThisViewHolder) v.getTag(R.id.view_item_comment_id);
        BusinessObjectNew bSection = (BusinessObjectNew) objectType;
        // The plain tag holds the bound item so it can be looked up from the view.
        v.setTag(bSection);
        setViewData(bSection, false);
        return v;
    }


    /**
     * Looks up the row's views once per holder and applies left compound drawables, fonts and the
     * fixed reply label, so binding only has to set data.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView commentText, name;
        CustomImageViewNew imageView;
        TextView timeline;
        TextView reply;
        TextView tv_up_vote_count, tv_down_vote_count;


        public ThisViewHolder(View view) {
            imageView = (CustomImageViewNew) view
                    .findViewById(R.id.news_comments_user_icon);
            commentText = (TextView) view.findViewById(R.id.news_comments_comment);
            name = (TextView) view.findViewById(R.id.news_comments_name);
            timeline = (TextView) view.findViewById(R.id.news_comments_timeline);

            reply = (TextView) view.findViewById(R.id.tv_reply);
            tv_up_vote_count = (TextView) view.findViewById(R.id.tv_up_vote_count);
            tv_down_vote_count = (TextView) view.findViewById(R.id.tv_down_vote_count);


            reply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reply, 0, 0, 0);
            tv_down_vote_count.setCompoundDrawablesWithIntrinsicBounds(R.drawable.downvote_grey, 0, 0, 0);
            tv_up_vote_count.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upvote_grey, 0, 0, 0);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, commentText);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, reply);
            reply.setText(R.string.REPLY);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, name);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, timeline);
        }
    }
}
