/*
 * Shows a podcast card on the home screen: a time-of-day title, headline, age and a listen button
 * whose look follows the item's player state (1 playing, 2 paused, 0 loading). onCreateHolder
 * stores a ThisViewHolder in a keyed tag; onGetViewCalled reads it into the shared mViewHolder and
 * calls setViewData, which saves the duration and the item as tags. onClick ignores taps less than
 * a second apart, then either pauses the shared SlikePlayer3 or asks the listener to load the
 * audio, and sends an analytics event. setListener must supply the listener before a paused card
 * is tapped, because onClick calls it without a null check.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import in.slike.player.v3.SlikePlayer3;

public class HomePodcastItemView extends BaseItemViewNew {
    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getName();
    private int mLayoutId = R.layout.home_podcast_item_view;
    private ThisViewHolder mViewHolder;
    /**
     * Receives loadMedia requests when a paused card is tapped; set through setListener.
     */
    private Interfaces.HomePodcastItemViewListener mCallback;
    private boolean isMultiMediaWidget = false;


    public HomePodcastItemView(Context context) {
        super(context);
    }

    /**
     * Paused look: the listen label, an earphone icon and the duration text shown again.
     */
    private void setUIForPause() {
        mViewHolder.home_pod_item_container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.listen_rounded_bkg));
        mViewHolder.home_pod_item_activity.setText("Listen");
        mViewHolder.home_pod_item_activity.setTextColor(getResources().getColor(R.color.tab_unselected_color));
        mViewHolder.home_pod_item_timer.setVisibility(View.VISIBLE);
        // Reads the duration that setViewData stored as a tag, so setViewData must store it before
        // this runs.
        mViewHolder.home_pod_item_timer.setText((String) mViewHolder.home_pod_item_timer.getTag(R.id.home_pod_item_timer));
        mViewHolder.home_pod_item_activity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ear_phone, 0, R.drawable.shape_circle_blue_2dp, 0);
        mViewHolder.progressBar.setVisibility(View.GONE);

    }

    /**
     * Playing look: a white label with a pause icon; the timer and the spinner are hidden.
     */
    private void setUIForPlay() {
        mViewHolder.home_pod_item_container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.listening_rounded_bkg));
        mViewHolder.home_pod_item_activity.setText("Listening...");
        mViewHolder.home_pod_item_activity.setTextColor(getResources().getColor(R.color.white));
        mViewHolder.home_pod_item_activity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_white_icon, 0, 0, 0);
        mViewHolder.home_pod_item_timer.setVisibility(View.GONE);
        mViewHolder.progressBar.setVisibility(View.GONE);

    }

    /**
     * Loading look: the spinner replaces the icons and the timer.
     */
    private void setUIForProgress() {
        mViewHolder.home_pod_item_container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.listen_rounded_bkg));
        mViewHolder.home_pod_item_activity.setText("Loading...");
        mViewHolder.home_pod_item_activity.setTextColor(getResources().getColor(R.color.tab_unselected_color));
        mViewHolder.home_pod_item_activity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mViewHolder.home_pod_item_timer.setVisibility(View.GONE);
        mViewHolder.progressBar.setVisibility(View.VISIBLE);

    }

    private class ThisViewHolder extends BaseViewHolder {


        TextView home_pod_item_tod, home_pod_item_nheader, home_pod_item_hrs, home_pod_item_activity, home_pod_item_timer, home_pod_item_view_all;
        RelativeLayout home_pod_item_container;
        CardView home_pod_item_cv;
        ImageView podcast_logo;
        ProgressBar progressBar;

        public ThisViewHolder(View view) {
            home_pod_item_cv = view.findViewById(R.id.home_pod_item_cv);
            // The card's clicks go to this item view, whose onClick filters on the card's id.
            home_pod_item_cv.setOnClickListener(HomePodcastItemView.this);
            home_pod_item_tod = (TextView) view.findViewById(R.id.home_pod_item_tod);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, home_pod_item_tod);
            home_pod_item_nheader = (TextView) view.findViewById(R.id.home_pod_item_nheader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, home_pod_item_nheader);
            home_pod_item_hrs = (TextView) view.findViewById(R.id.home_pod_item_hrs);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, home_pod_item_hrs);
            home_pod_item_activity = (TextView) view.findViewById(R.id.home_pod_item_activity);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, home_pod_item_activity);
            progressBar = view.findViewById(R.id.progress);
            home_pod_item_timer = (TextView) view.findViewById(R.id.home_pod_item_timer);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, home_pod_item_timer);
            home_pod_item_container = (RelativeLayout) view.findViewById(R.id.home_pod_item_container);
            podcast_logo = (ImageView) view.findViewById(R.id.podcast_logo);
            home_pod_item_view_all = (TextView) view.findViewById(R.id.home_pod_item_view_all);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, home_pod_item_timer);
        }
    }

    private void setViewData(BusinessObjectNew businessObjectNew, Boolean showLineSeparator) {
        NewsItemNew newsItemNew = (NewsItemNew) businessObjectNew;

        if (!TextUtils.isEmpty(newsItemNew.getTitle())) {
            mViewHolder.home_pod_item_tod.setVisibility(View.VISIBLE);
            // Type "1" gets the sunrise icon and "2" the moon; any other type keeps whatever icon
            // the recycled view already had.
            if ("1".equals(newsItemNew.getType())) {
                mViewHolder.home_pod_item_tod.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sunrise_small, 0);
            } else if ("2".equals(newsItemNew.getType())) {
                mViewHolder.home_pod_item_tod.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_moon_small, 0);
            }
            mViewHolder.home_pod_item_tod.setText(newsItemNew.getTitle());
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so the card layout does not
            // shift.
            mViewHolder.home_pod_item_tod.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(newsItemNew.getHl())) {
            mViewHolder.home_pod_item_nheader.setVisibility(View.VISIBLE);
            mViewHolder.home_pod_item_nheader.setText(newsItemNew.getHl());
        } else {
            mViewHolder.home_pod_item_nheader.setVisibility(View.INVISIBLE);
        }

        // An age is shown only when both the date and the ms value are present.
        if (!TextUtils.isEmpty(newsItemNew.getDa()) && !TextUtils.isEmpty(newsItemNew.getMs())) {
            mViewHolder.home_pod_item_hrs.setVisibility(View.VISIBLE);
            // The four labels go to parseTimeToHrsAgo in the order plural hours, single hour,
            // plural minutes, single minute.
            String ageTxt[] = {mContext.getString(R.string.hrs_ago), mContext.getString(R.string.hr_ago), mContext.getString(R.string.mins_ago), mContext.getString(R.string.min_ago)};
            mViewHolder.home_pod_item_hrs.setText(Utils.parseTimeToHrsAgo(newsItemNew.getMs(), newsItemNew.getDa(), ageTxt));
        } else {
            mViewHolder.home_pod_item_hrs.setVisibility(View.INVISIBLE);
        }

        // Kept for setUIForPause, which restores the timer text from this tag.
        mViewHolder.home_pod_item_timer.setTag(R.id.home_pod_item_timer, newsItemNew.getDuration());
        mViewHolder.home_pod_item_cv.setTag(R.id.home_pod_item_cv, businessObjectNew);
        // A state other than 0, 1 or 2 leaves the button looking as it did for the row's previous
        // item.
        if (newsItemNew.getPlayerState() == 1) {
            setUIForPlay();
        } else if (newsItemNew.getPlayerState() == 2) {
            setUIForPause();
        } else if (newsItemNew.getPlayerState() == 0) {
            setUIForProgress();
        }


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Acts only on the card itself and only when it carries a NewsItemNew, so taps on the
        // whole row are ignored.
        if (view.getId() == R.id.home_pod_item_cv && view.getTag(R.id.home_pod_item_cv) != null && view.getTag(R.id.home_pod_item_cv) instanceof NewsItemNew) {
            // A first tap finds no stamp and gets 0, so it passes the one-second check as long as
            // the uptime is above 1000 ms.
            if (view.getTag(R.id.home_pod_item_last_click_time) == null) {
                view.setTag(R.id.home_pod_item_last_click_time, 0l);
            }
            // ignore repeated clicks within one second
            if (SystemClock.elapsedRealtime() - (long) view.getTag(R.id.home_pod_item_last_click_time) < 1000L) {
                // Example: a tap at 50000 ms stores 50000; a tap at 50600 is 600 ms later and
                // returns here without updating the stamp; a tap at 51200 is 1200 ms later and
                // goes through.
                Log.d(TAG, "onClick: I am here retuning clicks");

                return;
            } else {
                view.setTag(R.id.home_pod_item_last_click_time, SystemClock.elapsedRealtime());

            }
            NewsItemNew newsItemNew = (NewsItemNew) view.getTag(R.id.home_pod_item_cv);
            // The time-of-day label only feeds the analytics event: "1" is Morning, "2" is
            // Evening, anything else is Special.
            String tod = "";
            if ("1".equals(newsItemNew.getType())) {
                tod = "Morning";
            } else if ("2".equals(newsItemNew.getType())) {
                tod = "Evening";
            } else {
                tod = "Special";
            }
            // A tap while playing or loading calls pause() on the shared player instance; nothing is
            // sent to analytics if there is no instance.
            if (newsItemNew.getPlayerState() == 1 || newsItemNew.getPlayerState() == 0) {
                if (SlikePlayer3.getInstance() != null) {
                    SlikePlayer3.getInstance().pause();
                    setGoogleAnalyticsEvent("Podcast Widget", "Clicks Listening", tod + "/" + newsItemNew.getHl());
                }
            } else if (newsItemNew.getPlayerState() == 2) {
                // A paused item hands its audio id to the listener; this method does not change
                // the button's look itself.
                mCallback.loadMedia(newsItemNew.getAudioId());
                setGoogleAnalyticsEvent("Podcast Widget", "Clicks Listen", tod + "/" + newsItemNew.getHl());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int layoutType) {
        // The holder is stored under its own id key, leaving other tags on the item view free.
        CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, viewGroup);
        ThisViewHolder viewHolder = new ThisViewHolder(customViewHolder.itemView);
        customViewHolder.itemView.setTag(R.id.home_podcast_item_view, viewHolder);
        return customViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object BusinessObject, Boolean showLineSeparator) {

        if (convertView == null) {
            Log.d(TAG, "onGetViewCalled: I am here setting the view");
            convertView = super.getNewView(mLayoutId, parent);
        } else {
            Log.d(TAG, "onGetViewCalled: view was already set");
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.home_podcast_item_view);

        BusinessObjectNew businessObjectNew = (BusinessObjectNew) BusinessObject;
        super.getPopulatedView(convertView, parent, businessObjectNew);

        // The whole row gets this listener as well, but onClick only acts when the clicked view is
        // the card.
        convertView.setOnClickListener(this);
        // Copies the adapter position from the row's tag onto the container under the position
        // key.
        mViewHolder.home_pod_item_container.setTag(R.id.position, convertView.getTag(R.string.key_view_adapter_position));
        setViewData(businessObjectNew, showLineSeparator);

        return convertView;
    }

    public void setListener(Interfaces.HomePodcastItemViewListener callback) {
        mCallback = callback;
    }

}
