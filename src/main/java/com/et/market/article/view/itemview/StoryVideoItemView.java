/*
 * Renders an embedded story video from a raw markup string. getAtrribute pulls the type, thumbnail
 * URL, id, headline and caption out of that string, a thumbnail is chosen by type, and the binding
 * receives the text fields plus the story-item click listener. Nothing is bound unless both type
 * and id are present.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.et.market.R;
import com.et.market.databinding.ViewItemStoryVideoBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

/**
 * To display Story Video view wherever it is being added dynamically.
 * Shows the video thumbnail, heading and caption based on the video type.
 */
public class StoryVideoItemView extends BaseStoryItemView {

    public StoryVideoItemView(Context context, NewsItemNew newsItemNew) {
        super(context, newsItemNew);

    }

    public StoryVideoItemView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    @Override
    protected void setViewData(Object value, BaseRecyclerItemView.ThisViewHolder viewHolder) {
        ViewItemStoryVideoBinding binding = (ViewItemStoryVideoBinding) viewHolder.getBinding();
        // The value is the embed's markup string, which is also passed whole to the binding as the
        // click payload.
        String jsonObject = (String) value;
        String type = getAtrribute(jsonObject, "type");
        String thumbUrl = getAtrribute(jsonObject, "thumburl");
        String videoId = getAtrribute(jsonObject, "id");
        String heading = getAtrribute(jsonObject, "headline");
        String caption = getAtrribute(jsonObject, "data-caption");

        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(videoId)) {

            // YouTube thumbnails are built from the video id by filling the <id> placeholder, and
            // thumburl is ignored for them. Kaltura and mp4 use thumburl as given, while any other
            // type gets no image but still gets its heading, caption and listener.
            if (type.equalsIgnoreCase("youtube")) {

                final String youtubeThumbnailUrl = "http://img.youtube.com/vi/<id>/0.jpg".replace("<id>", videoId);
                if (!TextUtils.isEmpty(youtubeThumbnailUrl)) {
                    binding.setImageURL(youtubeThumbnailUrl);
                }

            } else if (type.equalsIgnoreCase("kaltura") || type.equalsIgnoreCase("mp4")) {
                binding.setImageURL(thumbUrl);
            }
            binding.setValue(jsonObject);
            binding.setHeading(heading);
            binding.setStoryItemClickListener(getStoryItemClickListener());
            binding.setCaption(caption);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_video;
    }


}
