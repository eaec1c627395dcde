/*
 * Declares the binding for the quote-with-background layout. Besides htmlTexview, it holds two
 * bindable strings, the author's name and description, and leaves their setters to the
 * implementation so that they can mark dirty flags. The getters read the protected fields
 * directly, so they return the last value set, or null before any set. The inflate and bind
 * overloads use R.layout.view_item_story_text_quote_background and fill in the default component
 * when none is passed.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Binding for view_item_story_text_quote_background: the quote text, its author and the
 * author's description.
 */
public abstract class ViewItemStoryTextQuoteBackgroundBinding extends ViewDataBinding {
  /**
   * The layout provides this text view but no binding expression feeds it, so its content comes
   * only from callers.
   */
  @NonNull
  public final AppCompatTextView htmlTexview;

  @Bindable
  protected String mAuthorDesc;

  @Bindable
  protected String mAuthorName;

  protected ViewItemStoryTextQuoteBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView htmlTexview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlTexview = htmlTexview;
  }

  /**
   * The implementation stores the value, raises its dirty bit and schedules a rebind; the
   * description view shows it only after the next pass.
   */
  public abstract void setAuthorDesc(@Nullable String authorDesc);

  /**
   * Returns the stored field, not the text on screen, which lags until the pending pass runs.
   */
  @Nullable
  public String getAuthorDesc() {
    return mAuthorDesc;
  }

  /**
   * The value reaches the screen the same way as setAuthorDesc, through its own dirty bit.
   */
  public abstract void setAuthorName(@Nullable String authorName);

  @Nullable
  public String getAuthorName() {
    return mAuthorName;
  }

  @NonNull
  public static ViewItemStoryTextQuoteBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryTextQuoteBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryTextQuoteBackgroundBinding>inflateInternal(inflater, R.layout.view_item_story_text_quote_background, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStoryTextQuoteBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryTextQuoteBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller attaches the returned root.
    return ViewDataBinding.<ViewItemStoryTextQuoteBackgroundBinding>inflateInternal(inflater, R.layout.view_item_story_text_quote_background, null, false, component);
  }

  public static ViewItemStoryTextQuoteBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryTextQuoteBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_item_story_text_quote_background for the cast to hold.
    return (ViewItemStoryTextQuoteBackgroundBinding)bind(component, view, R.layout.view_item_story_text_quote_background);
  }
}
