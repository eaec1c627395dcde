/*
 * Typed binding for a single comment row. It exposes the divider, the read-more comment text, the
 * time, the user details, the avatar image, the user name and the content layout as final fields,
 * and holds two bindable inputs, the comment item and a show flag. The setters are abstract and
 * supplied by a subclass, and the getters return the stored value or null. The static inflate and
 * bind methods resolve R.layout.view_item_story_comment_single_item through the data binding
 * library, with the short forms supplying the default component.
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

import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.library.controls.CircularImageView;
import com.et.market.models.CommentListModel;
import com.et.market.util.MontserratRegularReadMoreTextView;

public abstract class ViewItemStoryCommentSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final View commentDivider;

  @NonNull
  public final MontserratRegularReadMoreTextView commentText;

  @NonNull
  public final MontserratRegularTextView commentTime;

  @NonNull
  public final MontserratRegularTextView commentUserDetails;

  @NonNull
  public final CircularImageView commentUserIv;

  @NonNull
  public final MontserratSemiBoldTextView commentUserName;

  @NonNull
  public final LinearLayout layoutCommentContent;

  /**
   * The row's comment data; null until setCommentListItem is called.
   */
  @Bindable
  protected CommentListModel.CommentListItem mCommentListItem;

  /**
   * Boxed flag, so it can be null until setShow is called.
   */
  @Bindable
  protected Boolean mShow;

  /**
   * Receives views already located in the inflated row by the subclass. Each field is final, so
   * the references never change after construction.
   */
  protected ViewItemStoryCommentSingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commentDivider, MontserratRegularReadMoreTextView commentText,
      MontserratRegularTextView commentTime, MontserratRegularTextView commentUserDetails,
      CircularImageView commentUserIv, MontserratSemiBoldTextView commentUserName,
      LinearLayout layoutCommentContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDivider = commentDivider;
    this.commentText = commentText;
    this.commentTime = commentTime;
    this.commentUserDetails = commentUserDetails;
    this.commentUserIv = commentUserIv;
    this.commentUserName = commentUserName;
    this.layoutCommentContent = layoutCommentContent;
  }

  /**
   * Abstract; the subclass decides how the item is stored and when the row is rebound.
   */
  public abstract void setCommentListItem(@Nullable CommentListModel.CommentListItem commentListItem);

  @Nullable
  public CommentListModel.CommentListItem getCommentListItem() {
    return mCommentListItem;
  }

  /**
   * Abstract, like setCommentListItem; this class only keeps the field and its getter.
   */
  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  @NonNull
  public static ViewItemStoryCommentSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryCommentSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form with an explicit component. With attachToRoot false, the parent only
    // supplies layout parameters, which suits rows in a list.
    return ViewDataBinding.<ViewItemStoryCommentSingleItemBinding>inflateInternal(inflater, R.layout.view_item_story_comment_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStoryCommentSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryCommentSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return ViewDataBinding.<ViewItemStoryCommentSingleItemBinding>inflateInternal(inflater, R.layout.view_item_story_comment_single_item, null, false, component);
  }

  public static ViewItemStoryCommentSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryCommentSingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a row root already inflated from this layout; the cast assumes that
    // layout.
    return (ViewItemStoryCommentSingleItemBinding)bind(component, view, R.layout.view_item_story_comment_single_item);
  }
}
