/*
 * Declares the binding type for a story header block: an author name, an outline heading, a
 * publish time, an outline container and three separator views. It also holds seven nullable
 * variables: agency name, date-line flag, minutes read, outline heading, publish time, outline
 * list and summary text. Each variable pairs an abstract setter, which the implementation
 * provides, with a getter that returns the stored field. The static helpers inflate or bind the
 * view_item_story_outline_author layout through ViewDataBinding and return the registered
 * implementation as this type.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

import java.util.ArrayList;

public abstract class ViewItemStoryOutlineAuthorBinding extends ViewDataBinding {
  /**
   * The seven view fields are final and set once in the constructor from views the implementation
   * resolves; each is annotated non-null.
   */
  @NonNull
  public final MontserratRegularTextView authorName;

  @NonNull
  public final MontserratMediumTextView idOutlineHeading;

  @NonNull
  public final MontserratRegularTextView idPublishTime;

  @NonNull
  public final LinearLayout outlineContainer;

  /**
   * The three separators are plain Views, so code using them can only change generic properties
   * such as visibility.
   */
  @NonNull
  public final View seperatorDateline;

  @NonNull
  public final View seperatorOutline;

  @NonNull
  public final View seperatorWidget;

  /**
   * The variable fields are protected, so only the implementation writes them, through its
   * setters; the getters below read them directly.
   */
  protected String mAuthorAgencyName;

  /**
   * A boxed Boolean rather than boolean, so an unset value stays null instead of false.
   */
  protected Boolean mIsDateLineAvailable;

  protected String mMinRead;

  protected String mOutlineHeading;

  protected String mPublishTime;

  /**
   * The getter returns this field as held, without copying the list.
   */
  protected ArrayList<String> mStoryOutlines;

  protected String mSummaryText;

  protected ViewItemStoryOutlineAuthorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratRegularTextView authorName,
      MontserratMediumTextView idOutlineHeading, MontserratRegularTextView idPublishTime,
      LinearLayout outlineContainer, View seperatorDateline, View seperatorOutline,
      View seperatorWidget) {
    // _localFieldCount tells ViewDataBinding how many observable fields the implementation tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.idOutlineHeading = idOutlineHeading;
    this.idPublishTime = idPublishTime;
    this.outlineContainer = outlineContainer;
    this.seperatorDateline = seperatorDateline;
    this.seperatorOutline = seperatorOutline;
    this.seperatorWidget = seperatorWidget;
  }

  /**
   * Every setter is abstract, so the implementation decides which views each change marks dirty.
   */
  public abstract void setAuthorAgencyName(@Nullable String authorAgencyName);

  @Nullable
  public String getAuthorAgencyName() {
    return mAuthorAgencyName;
  }

  public abstract void setIsDateLineAvailable(@Nullable Boolean isDateLineAvailable);

  @Nullable
  public Boolean getIsDateLineAvailable() {
    return mIsDateLineAvailable;
  }

  public abstract void setMinRead(@Nullable String minRead);

  @Nullable
  public String getMinRead() {
    return mMinRead;
  }

  public abstract void setOutlineHeading(@Nullable String outlineHeading);

  @Nullable
  public String getOutlineHeading() {
    return mOutlineHeading;
  }

  public abstract void setPublishTime(@Nullable String publishTime);

  @Nullable
  public String getPublishTime() {
    return mPublishTime;
  }

  public abstract void setStoryOutlines(@Nullable ArrayList<String> storyOutlines);

  @Nullable
  public ArrayList<String> getStoryOutlines() {
    return mStoryOutlines;
  }

  public abstract void setSummaryText(@Nullable String summaryText);

  @Nullable
  public String getSummaryText() {
    return mSummaryText;
  }

  @NonNull
  public static ViewItemStoryOutlineAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // These overloads pass the default component from DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryOutlineAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is detached and keeps only the layout params from its XML.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryOutlineAuthorBinding bind(@NonNull View view) {
    // The view must be the root of a view_item_story_outline_author layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryOutlineAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the result is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewItemStoryOutlineAuthorBinding>inflateInternal(inflater, R.layout.view_item_story_outline_author, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryOutlineAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so nothing is attached during inflation.
    return ViewDataBinding.<ViewItemStoryOutlineAuthorBinding>inflateInternal(inflater, R.layout.view_item_story_outline_author, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryOutlineAuthorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the mapper returning this layout's implementation for the given view.
    return (ViewItemStoryOutlineAuthorBinding)bind(bindingComponent, view, R.layout.view_item_story_outline_author);
  }
}
