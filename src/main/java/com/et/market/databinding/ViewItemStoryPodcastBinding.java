/*
 * Declares the binding type for a podcast story item: eight view fields, nine bindable values with
 * abstract setters and plain getters, and static factories for the view_item_story_podcast layout.
 * The constructor only stores the views it is given, after the superclass has received the
 * component, the root and the tracked-field count. Each getter returns its protected field, which
 * nothing in this class writes, so the value read back is whatever the implementing setter stored.
 * The inflate and bind overloads without a component fill in DataBindingUtil's default and
 * delegate to the overloads that take one.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.managers.Interfaces;
import com.et.market.models.PodcastPlayable;

public abstract class ViewItemStoryPodcastBinding extends ViewDataBinding {
  /**
   * The views are final and set once in the constructor, so each stays tied to the same inflated
   * view for the life of the binding.
   */
  @NonNull
  public final MontserratMediumTextView addComment;

  @NonNull
  public final MontserratRegularTextView durationTextView;

  @NonNull
  public final MontserratSemiBoldTextView listenTextView;

  @NonNull
  public final ImageView podcastListenIcon;

  @NonNull
  public final FaustinaSemiBoldTextView podcastStoryTitle;

  @NonNull
  public final MontserratRegularTextView seeAllComment;

  @NonNull
  public final LinearLayout storyCommentContainer;

  @NonNull
  public final LinearLayout storyPodListenContainer;

  /**
   * Like the other m-fields, this one holds only the last value handed to its setter; this class
   * reads it only in its getter.
   */
  protected StoryItemClickListener mClickListener;

  protected String mDateLine;

  protected String mDuration;

  protected String mHeadLine;

  /**
   * Declared as Boolean rather than boolean, so it stays null until a value is set.
   */
  protected Boolean mIsDurationVisible;

  protected String mListen;

  protected Interfaces.HomePodcastItemViewListener mPodcastItemViewListener;

  protected PodcastPlayable mPodcastPlayable;

  protected String mTitle;

  /**
   * Arguments arrive in the same order as the fields they fill. Views passed in a different order
   * would land in the wrong fields with no error whenever their types match, as with the two
   * LinearLayouts or the two MontserratRegularTextViews.
   */
  protected ViewItemStoryPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratMediumTextView addComment, MontserratRegularTextView durationTextView,
      MontserratSemiBoldTextView listenTextView, ImageView podcastListenIcon,
      FaustinaSemiBoldTextView podcastStoryTitle, MontserratRegularTextView seeAllComment,
      LinearLayout storyCommentContainer, LinearLayout storyPodListenContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addComment = addComment;
    this.durationTextView = durationTextView;
    this.listenTextView = listenTextView;
    this.podcastListenIcon = podcastListenIcon;
    this.podcastStoryTitle = podcastStoryTitle;
    this.seeAllComment = seeAllComment;
    this.storyCommentContainer = storyCommentContainer;
    this.storyPodListenContainer = storyPodListenContainer;
  }

  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setDateLine(@Nullable String dateLine);

  @Nullable
  public String getDateLine() {
    return mDateLine;
  }

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  public abstract void setHeadLine(@Nullable String headLine);

  @Nullable
  public String getHeadLine() {
    return mHeadLine;
  }

  public abstract void setIsDurationVisible(@Nullable Boolean isDurationVisible);

  @Nullable
  public Boolean getIsDurationVisible() {
    return mIsDurationVisible;
  }

  public abstract void setListen(@Nullable String listen);

  @Nullable
  public String getListen() {
    return mListen;
  }

  public abstract void setPodcastItemViewListener(
      @Nullable Interfaces.HomePodcastItemViewListener podcastItemViewListener);

  @Nullable
  public Interfaces.HomePodcastItemViewListener getPodcastItemViewListener() {
    return mPodcastItemViewListener;
  }

  public abstract void setPodcastPlayable(@Nullable PodcastPlayable podcastPlayable);

  @Nullable
  public PodcastPlayable getPodcastPlayable() {
    return mPodcastPlayable;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The overloads without a component fetch DataBindingUtil's default component and pass it on.
   */
  @NonNull
  public static ViewItemStoryPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation ends in inflateInternal with this item's layout id, and the result is cast to
   * this binding type.
   */
  @Deprecated
  @NonNull
  public static ViewItemStoryPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewItemStoryPodcastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_podcast, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ViewItemStoryPodcastBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ((ViewItemStoryPodcastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_podcast, null, false, component));
  }

  /**
   * Attaches a binding to an existing view instead of inflating one; the view is expected to come
   * from view_item_story_podcast.
   */
  public static ViewItemStoryPodcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryPodcastBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemStoryPodcastBinding)bind(component, view, R.layout.view_item_story_podcast);
  }
}
