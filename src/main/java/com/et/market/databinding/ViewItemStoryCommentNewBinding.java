/*
 * Typed binding for the story comment section layout. It exposes an add-comment text view, a
 * see-all-comments text view and their container, plus four bindable inputs: a click listener, the
 * comment count, an analytics object and a zero-comments flag. The subclass implements each setter
 * to mark its own dirty bit and schedule a rebind, and the getters here return the stored value.
 * The inflate and bind overloads resolve R.layout.view_item_story_comment_new through the data
 * binding library.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;

public abstract class ViewItemStoryCommentNewBinding extends ViewDataBinding {
  @NonNull
  public final MontserratMediumTextView addComment;

  @NonNull
  public final MontserratMediumTextView seeAllComment;

  @NonNull
  public final LinearLayout storyCommentContainer;

  /**
   * Read by the subclass at click time, not at bind time, so replacing it affects later clicks
   * straight away.
   */
  @Bindable
  protected StoryItemClickListener mClickListener;

  /**
   * Boxed, so null is allowed; the subclass unboxes null to 0, which hides seeAllComment.
   */
  @Bindable
  protected Integer mCommentCount;

  /**
   * Passed unchanged to the click listener when a comment text view is tapped; it may be null.
   */
  @Bindable
  protected GaModel mGaObj;

  /**
   * The subclass treats null as false, so the count text and container stay visible.
   */
  @Bindable
  protected Boolean mIsZeroComments;

  protected ViewItemStoryCommentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratMediumTextView addComment, MontserratMediumTextView seeAllComment,
      LinearLayout storyCommentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addComment = addComment;
    this.seeAllComment = seeAllComment;
    this.storyCommentContainer = storyCommentContainer;
  }

  /**
   * Each subclass setter stores the value, ORs a distinct dirty bit and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCommentCount(@Nullable Integer commentCount);

  @Nullable
  public Integer getCommentCount() {
    return mCommentCount;
  }

  public abstract void setGaObj(@Nullable GaModel gaObj);

  @Nullable
  public GaModel getGaObj() {
    return mGaObj;
  }

  public abstract void setIsZeroComments(@Nullable Boolean isZeroComments);

  @Nullable
  public Boolean getIsZeroComments() {
    return mIsZeroComments;
  }

  @NonNull
  public static ViewItemStoryCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form with an explicit component. With attachToRoot false, root only provides
    // layout parameters.
    return ViewDataBinding.<ViewItemStoryCommentNewBinding>inflateInternal(inflater, R.layout.view_item_story_comment_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStoryCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent; the caller must add the returned root to a view tree.
    return ViewDataBinding.<ViewItemStoryCommentNewBinding>inflateInternal(inflater, R.layout.view_item_story_comment_new, null, false, component);
  }

  public static ViewItemStoryCommentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryCommentNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding on a root already inflated from this layout; the cast fails for other
    // layouts.
    return (ViewItemStoryCommentNewBinding)bind(component, view, R.layout.view_item_story_comment_new);
  }
}
