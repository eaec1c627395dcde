/*
 * Shows the end-of-article comments block. setViewData subscribes to the comments LiveData of the
 * StoryItemsViewModel, fills the binding on the first emission, and then unsubscribes. setUIData
 * reads the total count from pg.tr and flags the zero case. Otherwise it inflates one row per
 * comment, capped both by itemsCount and by the size of the returned list. itemsCount comes only
 * from setItemsCount; while it is still 0, no rows are drawn even when comments exist.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.databinding.ViewItemStoryCommentNewBinding;
import com.et.market.databinding.ViewItemStoryCommentSingleItemBinding;
import com.et.market.models.CommentListModel;
import com.et.market.models.NewsItemNew;

public class StoryCommentItemView extends BaseStoryItemView {
    /**
     * Upper limit on the number of comment rows drawn. It starts at 0 until setItemsCount is
     * called.
     */
    private int itemsCount;

    public StoryCommentItemView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_comment_new;
    }

    private GaModel getGaObj() {
        // Uses an empty id in the action label when newsItem is null.
        String msid = newsItem != null ? newsItem.getId() : "";
        GaModel gaModel = new GaModel();
        gaModel.setGaCategory("UB - Comment Clicks");
        gaModel.setGaAction("Clicks Comment - " + msid);
        gaModel.setGaLabel("Article End");
        gaModel.setGaDimension(getGaDimensionForWidget());
        return gaModel;
    }


    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object viewData, ThisViewHolder thisViewHolder) {

        final ViewItemStoryCommentNewBinding binding = (ViewItemStoryCommentNewBinding) thisViewHolder.getBinding();

        final StoryItemsViewModel storyItemsViewModel = (StoryItemsViewModel) getViewModel();
        // The context must be a LifecycleOwner, otherwise the cast throws ClassCastException. The
        // observer removes itself after its first callback, even when the value is null, so every
        // later bind adds a fresh observer.
        storyItemsViewModel.getCommentsMutableLiveData().observe((LifecycleOwner) context, new Observer<CommentListModel>() {
            @Override
            public void onChanged(CommentListModel commentListModel) {
                if (commentListModel != null) {
                    setUIData(binding, commentListModel);
                }
                storyItemsViewModel.getCommentsMutableLiveData().removeObserver(this);
            }
        });
    }

    private void setUIData(ViewItemStoryCommentNewBinding binding, CommentListModel commentListModel) {
        // When pg or its tr value is missing, nothing is bound at all, including the click
        // listener and the analytics object.
        if (commentListModel.getPg() != null && !TextUtils.isEmpty(commentListModel.getPg().getTr())) {
            // tr must be an integer string, otherwise Integer.parseInt throws
            // NumberFormatException.
            int commnetCOunt = Integer.parseInt(commentListModel.getPg().getTr());
            Log.e("TAGGGG", commnetCOunt + "");
            if (commnetCOunt == 0) {
                binding.setIsZeroComments(true);
            } else {
                binding.setCommentCount(commnetCOunt);
                // Clearing first keeps a repeated emission from stacking duplicate rows.
                binding.storyCommentContainer.removeAllViews();
                // Worked example: with tr = 25 and itemsCount = 3, a list of 10 gives 3 rows. With
                // the same tr and itemsCount, a list of only 2 gives 2 rows.
                int commnetCOunt2 = itemsCount;
                if (commnetCOunt > commnetCOunt2) {
                    commnetCOunt = commnetCOunt2;
                }
                // When the comment list is null, no rows are drawn.
                if (commentListModel.getCommentList() == null || commentListModel.getCommentList().size() < commnetCOunt) {
                    commnetCOunt = commentListModel.getCommentList() == null ? 0 : commentListModel.getCommentList().size();
                }

                for (int i = 0; i < commnetCOunt; i++) {
                    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_item_story_comment_single_item, binding.storyCommentContainer, false);
                    CommentListModel.CommentListItem commentListItem = commentListModel.getCommentList().get(i);

                    ((ViewItemStoryCommentSingleItemBinding) viewDataBinding).setCommentListItem(commentListItem);

                    // Every row except the last gets show set to true; the last row gets false.
                    if (i != commnetCOunt - 1) {
                        ((ViewItemStoryCommentSingleItemBinding) viewDataBinding).setShow(true);

                    } else {
                        ((ViewItemStoryCommentSingleItemBinding) viewDataBinding).setShow(false);
                    }
                    binding.storyCommentContainer.addView(viewDataBinding.getRoot());
                }
            }
            // The click listener and the analytics object are bound in both the zero and the
            // non-zero case.
            binding.setClickListener(getStoryItemClickListener());
            binding.setGaObj(getGaObj());
        }
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }
}
