/*
 * Declares the binding for the story outline layout with author details. It exposes seven views
 * and holds seven values: author agency name, a boxed date-line flag, min-read, outline heading,
 * publish time, a list of outline strings and summary text. The setters are abstract, so the
 * implementing subclass decides how each value reaches the views and when rebinding happens, while
 * the getters only return the stored fields. The constructor stores the views it is given, and the
 * bind and inflate overloads resolve against this layout's resource id, falling back to
 * DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

import java.util.ArrayList;

public abstract class ViewPrimeStoryOutlineWithAuthorBinding extends ViewDataBinding {
  public final MontserratRegularTextView authorName;

  public final MontserratBoldTextView idOutlineHeading;

  public final MontserratRegularTextView idPublishTime;

  public final LinearLayout outlineContainer;

  public final AppCompatImageView penIv;

  public final View seperatorDateline;

  public final View seperatorOutline;

  protected String mAuthorAgencyName;

  /**
   * Boxed, so it may be null, and readers must handle null as well as true and false.
   */
  protected Boolean mIsDateLineAvailable;

  protected String mMinRead;

  protected String mOutlineHeading;

  protected String mPublishTime;

  /**
   * The getter returns this same list reference, so changes made through it alter the stored list
   * without any setter being called.
   */
  protected ArrayList<String> mStoryOutlines;

  protected String mSummaryText;

  /**
   * Each view argument is stored unchanged as its matching public final field, so the subclass
   * must pass them in this parameter order.
   */
  protected ViewPrimeStoryOutlineWithAuthorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratRegularTextView authorName,
      MontserratBoldTextView idOutlineHeading, MontserratRegularTextView idPublishTime,
      LinearLayout outlineContainer, AppCompatImageView penIv, View seperatorDateline,
      View seperatorOutline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.idOutlineHeading = idOutlineHeading;
    this.idPublishTime = idPublishTime;
    this.outlineContainer = outlineContainer;
    this.penIv = penIv;
    this.seperatorDateline = seperatorDateline;
    this.seperatorOutline = seperatorOutline;
  }

  public abstract void setAuthorAgencyName(String authorAgencyName);

  public abstract void setIsDateLineAvailable(Boolean isDateLineAvailable);

  public abstract void setMinRead(String minRead);

  public abstract void setOutlineHeading(String outlineHeading);

  public abstract void setPublishTime(String publishTime);

  public abstract void setStoryOutlines(ArrayList<String> storyOutlines);

  public abstract void setSummaryText(String summaryText);

  public String getAuthorAgencyName() {
    return mAuthorAgencyName;
  }

  public Boolean getIsDateLineAvailable() {
    return mIsDateLineAvailable;
  }

  public String getMinRead() {
    return mMinRead;
  }

  public String getOutlineHeading() {
    return mOutlineHeading;
  }

  public String getPublishTime() {
    return mPublishTime;
  }

  public ArrayList<String> getStoryOutlines() {
    return mStoryOutlines;
  }

  public String getSummaryText() {
    return mSummaryText;
  }

  public static ViewPrimeStoryOutlineWithAuthorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeStoryOutlineWithAuthorBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the view was not inflated from this layout.
    return (ViewPrimeStoryOutlineWithAuthorBinding)bind(component, view, R.layout.view_prime_story_outline_with_author);
  }

  public static ViewPrimeStoryOutlineWithAuthorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeStoryOutlineWithAuthorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent.
    return (ViewPrimeStoryOutlineWithAuthorBinding)inflateInternal(inflater, R.layout.view_prime_story_outline_with_author, root, attachToRoot, component);
  }

  public static ViewPrimeStoryOutlineWithAuthorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeStoryOutlineWithAuthorBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return (ViewPrimeStoryOutlineWithAuthorBinding)inflateInternal(inflater, R.layout.view_prime_story_outline_with_author, null, false, component);
  }
}
