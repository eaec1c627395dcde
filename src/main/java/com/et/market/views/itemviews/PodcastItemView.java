/*
 * Renders a list row that shows up to two podcast episodes from a PodcastList model, and turns
 * taps on the row into playback and share requests. onCreateHolder or onGetViewCalled connects a
 * ThisViewHolder to the row. setData then places the first item in the morning slot and the second
 * in the evening slot, and setUIForNormalPodcast fills each slot. That method stores the
 * NewsItemNew as a tag on the slot and on its share label, and registers this view as their click
 * listener. onClick reads the item back from those tags, then either pauses the shared
 * SlikePlayer3 instance or asks the HomePodcastTabView callback to share or load media, so
 * setListener has to be called before such taps arrive.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.custom.control.CustomImageView;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.models.PodcastList;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.HomePodcastTabView;
import com.ixbevan.services.Util;
import com.library.controls.CrossFadeImageView;

import in.slike.player.v3.SlikePlayer3;

import java.util.HashMap;
import java.util.List;

public class PodcastItemView extends BaseItemViewNew {
    /**
     * One layout serves both the RecyclerView path and the convertView path.
     */
    private int mLayoutId = R.layout.pod_base_item_view;
    /**
     * Holder of the row bound most recently. onGetViewCalled overwrites it on every bind, and
     * setData works only on this holder.
     */
    private ThisViewHolder mViewHolder = null;
    /**
     * Receives share and loadMedia requests from onClick. It stays null until setListener is
     * called.
     */
    private HomePodcastTabView mCallback;
    private String TAG="PodcastItemView";
    public PodcastItemView(Context context) {
        super(context);
    }
    /**
     * Caches only the two slot layouts and the separator between them. The child views inside each
     * slot are looked up again on every bind.
     */
    private class ThisViewHolder extends BaseViewHolder {
        RelativeLayout pod_base_morning_pod,pod_base_evening_pod;
        View pod_item_separator;
        public ThisViewHolder(View view) {
            pod_base_morning_pod = (RelativeLayout) view.findViewById(R.id.pod_base_morning_pod);
            pod_item_separator = view.findViewById(R.id.pod_item_separator);
            pod_base_evening_pod = (RelativeLayout) view.findViewById(R.id.pod_base_evening_pod);
        }
    }
    /**
     * All three views are hidden first because rows are reused. Without this, a row that once
     * showed two items would keep a stale evening slot when bound with one item. For example, two
     * items make the morning slot, the separator and the evening slot visible, one item shows only
     * the morning slot, and any item past index 1 is only logged.
     */
    private void setData(BusinessObjectNew model) {
        mViewHolder.pod_base_morning_pod.setVisibility(View.GONE);
        mViewHolder.pod_item_separator.setVisibility(View.GONE);
        mViewHolder.pod_base_evening_pod.setVisibility(View.GONE);
        if (model != null && model instanceof PodcastList){
            List<NewsItemNew> newsItems = ((PodcastList) model).getNewsItems();
            if (newsItems != null && newsItems.size()>=1){
                for (int i=0;i<newsItems.size();i++){
                    if (i == 0){
                        mViewHolder.pod_base_morning_pod.setVisibility(View.VISIBLE);
                        mViewHolder.pod_base_morning_pod.setTag(0);
                        setUIForNormalPodcast(newsItems.get(i),mViewHolder.pod_base_morning_pod);
                    }else if(i==1){
                        mViewHolder.pod_item_separator.setVisibility(View.VISIBLE);
                        mViewHolder.pod_base_evening_pod.setVisibility(View.VISIBLE);
                        mViewHolder.pod_base_evening_pod.setTag(1);
                        // setUIForNormalPodcast sets this label's text but never its visibility,
                        // so the date appears only in the morning slot.
                        mViewHolder.pod_base_evening_pod.findViewById(R.id.pod_item_date_container).setVisibility(View.GONE);
                        setUIForNormalPodcast(newsItems.get(i),mViewHolder.pod_base_evening_pod);
                    }else{
                        Log.d(TAG,"OOps No handling");
                    }
                }
            }
        }else{
            model.toString();
        }

    }

    /**
     * Fills one slot from one item: the date or relative-time header, the headline, the image and
     * the listen pill chosen by player state. Fonts and listeners are applied again on each bind
     * because slot views are reused.
     */
    private void setUIForNormalPodcast(NewsItemNew nin,RelativeLayout parent) {
        TextView dateContainer = parent.findViewById(R.id.pod_item_date_container);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, dateContainer);
        TextView tvTimeOfDay = (TextView)parent.findViewById(R.id.pod_item_time_of_day);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, tvTimeOfDay);
        CrossFadeImageView podImageContainer = (CustomImageView) parent.findViewById(R.id.pod_item_img_container);
        TextView podHeadline = (TextView)parent.findViewById(R.id.pod_item_headline);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, podHeadline);
        TextView podActivity = (TextView)parent.findViewById(R.id.pod_item_activity);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, podActivity);
        TextView podTimer = (TextView)parent.findViewById(R.id.pod_item_timer);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, podTimer);
        TextView podShare = (TextView)parent.findViewById(R.id.pod_item_share);
        podShare.setOnClickListener(this);
        // The tag key is the share label's own id, so onClick can recover the item from whichever
        // slot's label was tapped.
        podShare.setTag(R.id.pod_item_share,nin);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, podShare);
        TextView tvHourAgo = (TextView)parent.findViewById(R.id.pod_item_hours_ago);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvHourAgo);
        ImageView timeImg = (ImageView)parent.findViewById(R.id.pod_item_time_img);
        RelativeLayout podActivityContainer = (RelativeLayout) parent.findViewById(R.id.pod_item_activity_container);
        // onClick checks both this key and the NewsItemNew type before it reacts to a tap on the
        // slot.
        parent.setTag(R.id.pod_item_activity_container,nin);
        parent.setOnClickListener(this);
        ProgressBar progressBar = (ProgressBar) parent.findViewById(R.id.pod_item_progress);
        // Only an exact string match with getNewDt counts as today, so both values must use the
        // same date format.
        String date = Utils.getTodaysDate();
        if (Util.isNotNull(nin.getNewDt())
                && date.equals(nin.getNewDt())) {
            dateContainer.setText(R.string.Today);
            if (Util.isNotNull(nin.getTitle())){
                tvTimeOfDay.setVisibility(View.VISIBLE);
                // Only these two casings are checked. A title containing neither word leaves the
                // compound drawable unchanged.
                if (nin.getTitle().contains("Morning") || nin.getTitle().contains("morning")) {
                    tvTimeOfDay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sunrise_small, 0);
                }else if (nin.getTitle().contains("Evening") || nin.getTitle().contains("evening")){
                    tvTimeOfDay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_moon_small, 0);
                }
                tvTimeOfDay.setText(nin.getTitle());
            }else{
                tvTimeOfDay.setVisibility(View.INVISIBLE);
            }
            tvHourAgo.setVisibility(View.VISIBLE);
            timeImg.setVisibility(View.GONE);
            if (Utils.isNotNull(nin.getMs())){
                // The relative-time labels come from resources and are passed in, so the wording
                // follows the app's locale strings.
                String[] timeDisplayFormatTermStrings={
                        mContext.getString(R.string.hrs_ago),mContext.getString(R.string.hr_ago),
                        mContext.getString(R.string.mins_ago),mContext.getString(R.string.min_ago)
                };
                tvHourAgo.setText(Utils.parseTimeToHrsAgo(nin.getMs(),nin.getNewDt(),timeDisplayFormatTermStrings));
            }else{
                tvHourAgo.setText(nin.getNewDt());
            }
        }else{
            // For items not from today, the header shows the item's own date, or today's date when
            // the item has none.
            if (Util.isNotNull(nin.getNewDt())){
                dateContainer.setText(nin.getNewDt());
            }else{
                dateContainer.setText(date);
            }
            tvTimeOfDay.setVisibility(View.GONE);
            tvHourAgo.setVisibility(View.GONE);
            // Type "1" shows the sunrise icon and type "2" shows the moon icon. Any other type
            // makes the icon INVISIBLE, so it still keeps its space in the layout.
            if ("1".equals(nin.getType())) {
                timeImg.setVisibility(View.VISIBLE);
                timeImg.setImageResource(R.drawable.ic_sunrise_small);
            } else if ("2".equals(nin.getType())) {
                timeImg.setVisibility(View.VISIBLE);
                timeImg.setImageResource(R.drawable.ic_moon_small);
            } else {
                timeImg.setVisibility(View.INVISIBLE);
            }
        }
        if (Util.isNotNull(nin.getHl())){
            podHeadline.setVisibility(View.VISIBLE);
            podHeadline.setText(nin.getHl());
        }else{
            podHeadline.setVisibility(View.INVISIBLE);
        }
        if (Util.isNotNull(nin.getIm())) {
            podImageContainer.bindImage(nin.getIm());
        }
        // player state: 1 = playing, 2 = paused, 0 = buffering
        if (nin.getPlayerState() == 1){
            setupUIForPlay(podActivity,podActivityContainer,podTimer,progressBar);
        }else if (nin.getPlayerState() == 2){
            setupUIForPause(podActivity,podActivityContainer,podTimer,progressBar,nin.getDuration());
        }else if (nin.getPlayerState() == 0){
            setUIForProgress(podActivity,podActivityContainer,podTimer,progressBar);
        }
    }
    /**
     * Paused state shows the idle "Listen" pill with the episode duration and hides the spinner.
     */
    private void setupUIForPause(TextView podActivity, RelativeLayout podActivityContainer, TextView podTimer, ProgressBar progressBar,String duration) {
        podActivityContainer.setBackground(ContextCompat.getDrawable(mContext,R.drawable.listen_rounded_bkg));
        podActivity.setText("Listen");
        podActivity.setTextColor(getResources().getColor(R.color.tab_unselected_color));
        podTimer.setVisibility(View.VISIBLE);
        podTimer.setText(duration);
        podActivity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ear_phone,0,R.drawable.shape_circle_blue_2dp,0);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Buffering state clears the pill icons, hides the timer and shows the spinner.
     */
    public void setUIForProgress(TextView podActivity, RelativeLayout podActivityContainer, TextView podTimer, ProgressBar progressBar) {
        podActivityContainer.setBackground(ContextCompat.getDrawable(mContext,R.drawable.listen_rounded_bkg));
        podActivity.setText("Loading...");
        podActivity.setTextColor(getResources().getColor(R.color.tab_unselected_color));
        podActivity.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        podTimer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Playing state uses the highlighted background, white text and a pause icon, with the timer
     * and spinner hidden.
     */
    public void setupUIForPlay(TextView podActivity, RelativeLayout podActivityContainer, TextView podTimer, ProgressBar progressBar) {
        podActivityContainer.setBackground(ContextCompat.getDrawable(mContext,R.drawable.listening_rounded_bkg));
        podActivity.setText("Listening...");
        podActivity.setTextColor(getResources().getColor(R.color.white));
        podActivity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_white_icon,0,0,0);
        podTimer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. The id switch below adds this row's own
        // behaviour.
        super.onClick(view);
        switch (view.getId()){
            case R.id.pod_item_share:{
                if (view.getTag(R.id.pod_item_share) != null){
                    NewsItemNew nin = (NewsItemNew) view.getTag(R.id.pod_item_share);
                    mCallback.share(nin.getHl(),nin.getSyn(),nin.getWu());
                }
            }
            break;
            // Both slots share one handler. The item comes from the slot's tag, not from the slot
            // id.
            case R.id.pod_base_evening_pod:
            case R.id.pod_base_morning_pod:
                if (view.getTag(R.id.pod_item_activity_container) != null && view.getTag(R.id.pod_item_activity_container) instanceof NewsItemNew){
                    // The first tap stores 0, so the one-second check passes unless the device
                    // booted less than a second ago.
                    if (view.getTag(R.id.pod_item_last_click_time) == null){
                        // The literal is a long because the cast below unboxes the tag as Long. An
                        // Integer 0 would fail that cast.
                        view.setTag(R.id.pod_item_last_click_time,0l);
                    }
                    // ignore repeated clicks within one second
                    if (SystemClock.elapsedRealtime() - (long)view.getTag(R.id.pod_item_last_click_time) < 1000){
                        Log.d(TAG,"onClick: I am here retuning clicks");
                        return;
                    }
                    view.setTag(R.id.pod_item_last_click_time,SystemClock.elapsedRealtime());
                    NewsItemNew nin = (NewsItemNew) view.getTag(R.id.pod_item_activity_container);
                    // This label goes only into the analytics event: "Morning" for type "1",
                    // "Evening" for type "2", and "Special" otherwise.
                    String mTime = "Special";
                    if ("1".equals(nin.getType())){
                        mTime = "Morning";
                    }else if ("2".equals(nin.getType())){
                        mTime = "Evening";
                    }
                    HashMap<String ,String> map = new HashMap();
                    map.put("template_detail", nin.getType());
                    // A playing or buffering item is paused, and its analytics event is sent only
                    // when a player instance exists. A paused item is handed to the callback to
                    // load by audio id. Nothing here changes the slot's UI, so the pill updates
                    // only when the row is bound again.
                    if (nin.getPlayerState() == 1 || nin.getPlayerState() == 0){
                        if (SlikePlayer3.getInstance() != null) {
                            SlikePlayer3.getInstance().pause();
                            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Podcast Listing", "Clicks Listening", mTime+"/"+nin.getHl(),null, map);
                        }
                    }else if (nin.getPlayerState() == 2){
                        mCallback.loadMedia(nin.getAudioId());
                        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Podcast Listing", "Clicks Listen", mTime+"/"+nin.getHl(),null, map);
                    }
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder is stored on itemView under podcast_list_item_normal, which is the key
        // onGetViewCalled reads.
        CustomViewHolder h = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(h.itemView);
        h.itemView.setTag(R.id.podcast_list_item_normal, holder);
        h.itemView.setTag(R.id.view_type, "1");
        return h;
    }
    /**
     * Reuses convertView when one is given, otherwise inflates a new view. It then binds the model
     * through setData, which needs mViewHolder to be set first.
     */
    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isPotrait) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.podcast_list_item_normal);
        BusinessObjectNew model = (BusinessObjectNew) item;
        // Keeps the bound model on the row view under tag_business_object, so code holding only
        // the view can reach it.
        convertView.setTag(R.string.tag_business_object, model);
        setData(model);
        return convertView;
    }
    /**
     * Has to be called before share or listen taps arrive, because onClick calls this callback
     * directly.
     */
    public void setListener(HomePodcastTabView callback) {
        this.mCallback = callback;
    }
}
