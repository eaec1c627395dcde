/*
 * Renders a podcast list as a horizontally swiping row of cards, with one indicator dot per card,
 * inside a RecyclerView row. onCreateHolder stores a ThisViewHolder on the row view.
 * onGetViewCalled reads it back into the shared mViewHolder field and passes the bound object to
 * setData, which calls handleSpPodCastItems. That method rebuilds the pager and the dots, and the
 * pager asks getSpPodcastView for each card. Card taps either pause the shared SlikePlayer3 or ask
 * mCallback to load audio, so setListener must be called before the user can tap.
 */
package com.et.market.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.custom.control.CustomImageView;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.models.PodcastList;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.ixbevan.services.Util;
import com.library.controls.CrossFadeImageView;

import in.slike.player.v3.SlikePlayer3;

import java.util.HashMap;
import java.util.List;

public class SpecialPodcastItemView extends BaseItemViewNew {

    private final String TAG = "SpecialPodcastItemView";
    private int mLayoutId = R.layout.sp_pod_base_item_view;
    /**
     * Reassigned on every bind in onGetViewCalled; the pager and dot helpers write into whichever
     * row was bound last.
     */
    private ThisViewHolder mViewHolder = null;
    private HomePodcastTabView mCallback;
    /**
     * Replaced on every rebuild; its current page is read first so the user's position survives a
     * rebind.
     */
    private CustomViewPager mImagePager;
    /**
     * One dot per card, indexed by pager position; onPageSelected reads this field when it fires,
     * so it sees the latest array.
     */
    private ImageView[] ivArrayDotsPager;

    public SpecialPodcastItemView(Context context) {
        super(context);
    }

    /**
     * Inflates one podcast card and fills it from the item. The item is also stored as a tag on
     * the card and on its share label, so the click handlers read it from the view they receive.
     * The item's player state picks one of the three setUIFor* looks.
     */
    private View getSpPodcastView(final NewsItemNew nin) {
        View root = mInflater.inflate(R.layout.sp_pod_item_view, null, false);

        TextView headlineTxt = (TextView) root.findViewById(R.id.sp_pod_item_headline);
        TextView timeAgoTxt = (TextView) root.findViewById(R.id.sp_pod_item_hours_ago);
        TextView activityTxt = (TextView) root.findViewById(R.id.sp_pod_item_activity);
        TextView timerTxt = (TextView) root.findViewById(R.id.sp_pod_item_timer);
        TextView shareTxt = (TextView) root.findViewById(R.id.sp_pod_item_share);
        CrossFadeImageView cfiv = (CustomImageView) root.findViewById(R.id.sp_pod_item_img_container);
        ProgressBar pb = (ProgressBar) root.findViewById(R.id.sp_pod_item_progress);

        headlineTxt.setText(nin.getHl());
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{headlineTxt});
        //if date is todays date then set time format from published date
        String todaysDate = Utils.getTodaysDate();
        // Same-day items show a relative age built from the item's ms value. Other dated items
        // show their date string, and undated items fall back to today's date.
        if (Util.isNotNull(nin.getNewDt()) && todaysDate.equals(nin.getNewDt())) {
            String timeUnits[] = new String[]{mContext.getString(R.string.hrs_ago),
                    mContext.getString(R.string.hr_ago), mContext.getString(R.string.mins_ago), mContext.getString(R.string.min_ago)
            };
            timeAgoTxt.setText(Utils.parseTimeToHrsAgo(nin.getMs(), nin.getNewDt(), timeUnits));
        } else if (Util.isNotNull(nin.getNewDt())) {
            timeAgoTxt.setText(nin.getNewDt());
        } else {
            timeAgoTxt.setText(todaysDate);
        }
        Utils.Fonts fonts = Utils.Fonts.HINDGUNTUR_REGULAR;
        Utils.setFont(mContext, fonts, new TextView[]{timeAgoTxt});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{activityTxt});
        cfiv.bindImage(nin.getIm());
        Utils.setFont(mContext, fonts, new TextView[]{timerTxt});
        Utils.setFont(mContext, fonts, new TextView[]{shareTxt});
        RelativeLayout activityLayout = (RelativeLayout) root.findViewById(R.id.sp_pod_item_activity_container);
        root.setTag(R.id.sp_pod_item_activity_container, nin);
        shareTxt.setTag(R.id.sp_pod_item_share, nin);
        shareTxt.setOnClickListener(v -> {
            NewsItemNew item;
            if (v.getTag(R.id.sp_pod_item_share) != null) {
                item = (NewsItemNew) v.getTag(R.id.sp_pod_item_share);
                String title = item.getHl();
                String desc = item.getSyn();
                String deeplink = item.getWu();
                mCallback.share(title, desc, deeplink);
            }
        });
        root.setOnClickListener(v -> {

            NewsItemNew item;
            // Clicks are dropped unless the card carries a NewsItemNew tag, which getSpPodcastView
            // always sets.
            if (v.getTag(R.id.sp_pod_item_activity_container) != null && v.getTag(R.id.sp_pod_item_activity_container) instanceof NewsItemNew) {

                // ignore clicks that come within a second of the previous one
                if (v.getTag(R.id.sp_pod_item_last_click_time) == null) {
                    // The first click stores 0L. Elapsed time since boot is then almost always
                    // over 1000 ms, so that first click goes through.
                    v.setTag(R.id.sp_pod_item_last_click_time, 0l);
                }
                // Only accepted clicks update the stamp, so the window runs from the last accepted
                // click. Example: accepted at 5000 ms, tap at 5600 ms gives 600 < 1000 and is
                // dropped, tap at 6100 ms gives 1100 and is accepted.
                if (SystemClock.elapsedRealtime() - (long) v.getTag(R.id.sp_pod_item_last_click_time) < 1000) {
                    Log.d(TAG, "onClick: I am here retuning clicks");
                    return;
                } else {
                    v.setTag(R.id.sp_pod_item_last_click_time, SystemClock.elapsedRealtime());
                }

                item = (NewsItemNew) v.getTag(R.id.sp_pod_item_activity_container);
                //playing audio

                String templateDetail = "Special", templateDetailGA="";
                // Type "1" labels the event Morning and "2" labels it Evening; any other type
                // keeps Special. The analytics label then becomes, for example,
                // "Morning/<headline>".
                if ("1".equals(item.getType())) {
                    templateDetail = "Morning";
                } else if ("2".equals(item.getType())) {
                    templateDetail = "Evening";
                }

                HashMap<String, String> subsectionMap = new HashMap<>();
                subsectionMap.put("template_detail", item.getType());

                // State 1 (playing) or 0 (loading) means a tap calls pause() on the shared player, and
                // this happens only if the player instance exists. State 2 (idle) asks the
                // callback to load this item's audio.
                if (item.getPlayerState() == 1 || item.getPlayerState() == 0) {
                    if (SlikePlayer3.getInstance() != null) {
                        SlikePlayer3.getInstance().pause();
                        templateDetailGA = templateDetail + "/" + item.getHl();
                        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Podcast Listing", "Clicks Listening", templateDetailGA, null, subsectionMap);
                    }
                } else if (item.getPlayerState() == 2) {
                    //play this
                    templateDetailGA = templateDetail + "/" + item.getHl();
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Podcast Listing", "Clicks Listen", templateDetailGA, null, subsectionMap);

                    // Only requests the audio; the card keeps its current look until the list is
                    // bound again with new player states.
                    mCallback.loadMedia(item.getAudioId());
                }

            }

        });

        // A state other than 0, 1 or 2 applies none of these, so the card keeps the layout's
        // default look.
        if (nin.getPlayerState() == 1) {
            setUIForPlay(activityTxt, activityLayout, timerTxt, pb);
        } else if (nin.getPlayerState() == 2) {
            setUIForPause(activityTxt, activityLayout, timerTxt, pb, nin.getDuration());
        } else if (nin.getPlayerState() == 0) {
            setUIForProgress(activityTxt, activityLayout, timerTxt, pb);
        }
        return root;
    }

    /**
     * Always discards the previous pager and builds a new one, after saving its page index.
     * pagerPositionToPlay of -1 means no forced page, so the saved index is restored instead,
     * clamped to the last card. Example: the saved page is 4 and the list now has 3 items, so the
     * pager opens on page 2.
     */
    private void handleSpPodCastItems(final List<NewsItemNew> newsItems, int pagerPositionToPlay) {
        int pos = 0;
        if (mImagePager != null) {
            pos = mImagePager.getCurrentItem();
            mImagePager = null;
        }

        // Always true at this point, because the old pager was just set to null above.
        if (mImagePager == null) {
            mImagePager = new CustomViewPager(mContext);
            if (newsItems != null) {
                int size = newsItems.size();
                // An empty list returns after the new pager is created but before it is attached,
                // so the row keeps the pager and dots it already showed.
                if (size <= 0)
                    return;

                mImagePager.setAdapterParams(newsItems.size(), new CustomViewPager.OnGetViewCalledListner() {

                    @Override
                    public View onGetViewCalled(int position, ViewGroup parent) {
                        // Cards are built lazily per position from the captured list, so a later
                        // change to that list shows up in pages built afterwards.
                        return getSpPodcastView(newsItems.get(position));
                    }
                });

                setupPagerIndicatorDots(size);
                // The index is used directly into the dots array, so it must be below size. The
                // saved pos is moved to the last page when the list has shrunk.
                if (pagerPositionToPlay != -1) {
                    // Scrolls with animation to the card being played, while a restored position
                    // below jumps without animation.
                    mImagePager.setCurrentItem(pagerPositionToPlay, true);
                    if (ivArrayDotsPager != null && ivArrayDotsPager.length > 0) {
                        //print the pos to play as rect
                        ivArrayDotsPager[pagerPositionToPlay].setImageResource(R.drawable.ic_rectangle_red_dot);
                    }
                } else {
                    if (pos >= size) {
                        pos = size - 1;
                    }
                    mImagePager.setCurrentItem(pos);
                    if (ivArrayDotsPager != null && ivArrayDotsPager.length > 0) {
                        ivArrayDotsPager[pos].setImageResource(R.drawable.ic_rectangle_red_dot);
                    }
                }
                // Keeps up to three cards on each side of the current one built, so swiping does
                // not re-inflate nearby cards.
                mImagePager.setOffscreenPageLimit(3);
                // The 60 dp right padding, together with unclipped padding, lets the next card
                // peek in at the right edge.
                mImagePager.setClipToPadding(false);
                int sixty_px = (int) Utils.convertDpToPixel(60, ETMarketApplication.getInstance());
                mImagePager.setPadding(0, 0, sixty_px, 0);

                // Clears the container first so that each rebind shows exactly one pager.
                mViewHolder.sp_pager_layout.removeAllViews();
                mViewHolder.sp_pager_layout.addView(mImagePager);

                mImagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Turns every dot grey, then marks the selected one red, so exactly one
                        // dot is highlighted after each page change.
                        for (int i = 0; i < ivArrayDotsPager.length; i++) {
                            ivArrayDotsPager[i].setImageResource(R.drawable.ic_rectangle_grey_dot);
                        }
                        if (position < ivArrayDotsPager.length) {
                            ivArrayDotsPager[position].setImageResource(R.drawable.ic_rectangle_red_dot);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

    }

    /**
     * Anything other than a PodcastList with at least one item returns early and leaves the row as
     * it was.
     */
    private void setData(BusinessObjectNew bsn) {
        getResources();
        boolean isDataExist = true;
        if (null == bsn || !(bsn instanceof PodcastList)) {
            isDataExist = false;
            String.valueOf(bsn);
        }


        if (!isDataExist) {
            return;
        }

        PodcastList podcastList = (PodcastList) bsn;
        List<NewsItemNew> newsItems = podcastList.getNewsItems();

        if (newsItems == null || newsItems.size() < 1) return;

        //If previous objects remain in MultiItemListView or any other List Container
        // then it should be removed
        handleSpPodCastItems(newsItems, podcastList.getPagerPositionToPlay());

    }


    /**
     * Rebuilds the dot array and the dots container together, so the array length always equals
     * the dots shown and the card count passed in. Every dot starts grey. The caller then marks
     * the starting dot red. Margins are in pixels, 5 on each side.
     */
    private void setupPagerIndicatorDots(int size) {
        ivArrayDotsPager = new ImageView[size];

        mViewHolder.dots_container.removeAllViews();
        for (int i = 0; i < ivArrayDotsPager.length; i++) {
            ivArrayDotsPager[i] = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(5, 0, 5, 0);
            ivArrayDotsPager[i].setLayoutParams(params);
            ivArrayDotsPager[i].setImageResource(R.drawable.ic_rectangle_grey_dot);

            ivArrayDotsPager[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    v.setAlpha(1f);
                }
            });


            mViewHolder.dots_container.addView(ivArrayDotsPager[i]);

        }
    }


    /**
     * Caches the row's title, pager container and dots container so each bind skips the view
     * lookups.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView pod_name;
        LinearLayout sp_pager_layout, dots_container;


        public ThisViewHolder(View view) {
            pod_name = (TextView) view.findViewById(R.id.pod_name);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{pod_name});
            sp_pager_layout = (LinearLayout) view.findViewById(R.id.sp_pager_layout);
            dots_container = (LinearLayout) view.findViewById(R.id.dots_container);
        }

    }

    /**
     * The holder is stored on the row view under podcast_list_item_special, which is the tag
     * onGetViewCalled reads back. The row is also tagged with view type "3".
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int _viewTypeId) {
        RecyclerView.ViewHolder holderReuseContainer = getViewHolder(mLayoutId, parent);
        ThisViewHolder holderReuse = new ThisViewHolder(((CustomViewHolder) holderReuseContainer).itemView);
        ((CustomViewHolder) holderReuseContainer).itemView.setTag(R.id.podcast_list_item_special, holderReuse);
        ((CustomViewHolder) holderReuseContainer).itemView.setTag(R.id.view_type, "3");
        return holderReuseContainer;
    }


    @Override
    public View onGetViewCalled(View _view, ViewGroup viewgroup, Object _item, Boolean isDataExpired) {

        if (_view == null) {
            _view = super.getNewView(mLayoutId, viewgroup);
        }

        // Points the shared holder field at this row before setData, because the pager and dot
        // code write through mViewHolder.
        mViewHolder = (ThisViewHolder) _view.getTag(R.id.podcast_list_item_special);


        BusinessObjectNew bsn = (BusinessObjectNew) _item;
        _view.setTag(R.string.tag_business_object, bsn);
        setData(bsn);

        return _view;
    }

    public void setListener(HomePodcastTabView listener) {
        mCallback = listener;
    }

    /**
     * Idle look: the "Listen" label with an earphone icon, the item's duration shown in the timer,
     * and no spinner.
     */
    public void setUIForPause(TextView activityTxt,
                              RelativeLayout activityLayout,
                              TextView timerTxt, ProgressBar progressBar, String duration) {

        activityLayout.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.listen_rounded_bkg));
        activityTxt.setText("Listen");
        activityTxt.setTextColor(getResources().getColor(
                R.color.tab_unselected_color));
        timerTxt.setVisibility(View.VISIBLE);
        timerTxt.setText(duration);
        activityTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ear_phone, 0, R.drawable.shape_circle_blue_2dp, 0);
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Playing look: a white "Listening..." label with a pause icon; the timer and spinner are
     * hidden.
     */
    public void setUIForPlay(TextView activityTxt,
                             RelativeLayout activityLayout,
                             TextView timerTxt, ProgressBar progressBar) {


        activityLayout.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.listening_rounded_bkg));
        activityTxt.setText("Listening...");
        activityTxt.setTextColor(getResources().getColor(
                R.color.white));

        activityTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_white_icon, 0, 0, 0);

        timerTxt.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Loading look: a "Loading..." label with no icons, the timer hidden and the spinner shown.
     */
    public void setUIForProgress(TextView activityTxt,
                                 RelativeLayout activityLayout,
                                 TextView timerTxt, ProgressBar progressBar) {


        activityLayout.setBackground(ContextCompat.getDrawable(mContext,
                R.drawable.listen_rounded_bkg));
        activityTxt.setText("Loading...");
        activityTxt.setTextColor(getResources().getColor(
                R.color.tab_unselected_color));

        activityTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        timerTxt.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

}
