/*
 * Shows a podcast entry in a story and switches its listen control between a playing look and a
 * stopped look. setViewData stores the item's audio id and builds a PodcastPlayable from the
 * headline and that id. It binds the text fields, the playable and the podcast listener, then
 * calls setState with whether playerState is 1. setPodcastItemViewListener has to be called before
 * setViewData, because the listener is handed to the binding only during a bind.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.util.AttributeSet;

import com.et.market.R;
import com.et.market.constants.Constants;
import com.et.market.databinding.ViewItemStoryPodcastBinding;
import com.et.market.managers.Interfaces;
import com.et.market.models.NewsItemNew;
import com.et.market.models.PodcastPlayable;
import com.et.market.views.itemviews.BaseRecyclerItemView;

public class StoryPodcastItemView extends BaseStoryItemView {
    /**
     * Holds the binding from the most recent setViewData; setState reads it, so setState only
     * works after a bind.
     */
    private ViewItemStoryPodcastBinding binding;

    /**
     * Overwritten with the item's slike id on every bind, and also settable from outside through
     * setAudioId.
     */
    private String mAudioId;

    public String getAudioId() {
        return mAudioId;
    }

    public void setAudioId(String mAudioId) {
        this.mAudioId = mAudioId;
    }

    private Interfaces.HomePodcastItemViewListener podcastItemViewListener;

    public StoryPodcastItemView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    public StoryPodcastItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_podcast;
    }

    @Override
    public boolean isMultiTypedItem() {
        return false;
    }

    /**
     * Playing shows the pause icon and "LISTENING...", removes the trailing dot drawable and hides
     * the duration. Not playing shows the headphone icon and "LISTEN", adds a grey dot after the
     * text with 4 pixels of padding, and shows the duration.
     */
    private void setState(boolean isPlaying) {

        if (isPlaying) {
            binding.podcastListenIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_podcast_pause_blue));
            binding.setListen("LISTENING...");
            binding.listenTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.setIsDurationVisible(false);
        } else {
            binding.podcastListenIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_headphone_blue_play));

            binding.setListen("LISTEN");
            binding.listenTextView.setCompoundDrawablePadding(4);
            binding.listenTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shape_circle_grey_4dp), null);
            binding.setIsDurationVisible(true);
        }
    }

    public void setPodcastItemViewListener(Interfaces.HomePodcastItemViewListener podcastItemViewListener) {
        this.podcastItemViewListener = podcastItemViewListener;
    }

    @Override
    protected void setViewData(Object object, BaseRecyclerItemView.ThisViewHolder thisViewHolder) {
        NewsItemNew podcastItem = (NewsItemNew) object;
        mAudioId = podcastItem.getSlikeId();
        PodcastPlayable podcastPlayable = new PodcastPlayable(podcastItem.getHl(), podcastItem.getSlikeId(), "3", Constants.PODCAST_LISTING);
        binding = (ViewItemStoryPodcastBinding) thisViewHolder.getBinding();
        binding.setDateLine(podcastItem.getDa());
        binding.setTitle(podcastItem.getTitle());
        binding.setDuration(podcastItem.getDuration());
        binding.setHeadLine(podcastItem.getHl());
        binding.setPodcastPlayable(podcastPlayable);
        binding.setPodcastItemViewListener(podcastItemViewListener);
        // Only a player state of 1 counts as playing; any other value shows the listen look.
        setState(podcastItem.getPlayerState() == 1);
        // When no click listener is set, the binding keeps the one it already had.
        if (getStoryItemClickListener() != null)
            binding.setClickListener(getStoryItemClickListener());
    }
}
