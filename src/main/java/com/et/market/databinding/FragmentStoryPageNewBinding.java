/*
 * Declares the binding type for a story page layout: image-view actions, a comment-count text, an
 * app bar with a toolbar and title, a tab layout, a ViewPager, a progress bar, a container and an
 * included no-internet layout. Besides these references it exposes two observable inputs, an int
 * fetch status and a boolean tab layout visibility, whose setters are abstract. The static inflate
 * and bind factories tie each instance they return to R.layout.fragment_story_page_new.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds fourteen references, thirteen views and one included binding, plus two property fields.
 * How property changes reach the views is left to a subclass.
 */
public abstract class FragmentStoryPageNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionBookmark;

  @NonNull
  public final MontserratMediumTextView actionCommentCountTv;

  @NonNull
  public final AppCompatImageView actionFont;

  @NonNull
  public final AppCompatImageView actionGift;

  @NonNull
  public final AppCompatImageView actionShare;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * A child binding for an included layout rather than a view, so the views inside that layout are
   * reached through it.
   */
  @NonNull
  public final NoInternetLayoutNewBinding llNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager vpNewsDetail;

  /**
   * No range is enforced here; the getter returns the stored int, which is 0 until a setter
   * assigns it.
   */
  @Bindable
  protected int mFetchStatus;

  /**
   * Stays false until a setter assigns it.
   */
  @Bindable
  protected boolean mTabLayoutVisibility;

  /**
   * All fourteen references arrive already resolved from the inflated layout and are stored once
   * as final fields.
   */
  protected FragmentStoryPageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionBookmark, MontserratMediumTextView actionCommentCountTv,
      AppCompatImageView actionFont, AppCompatImageView actionGift, AppCompatImageView actionShare,
      AppBarLayout appbar, AppCompatImageView backIcon, LinearLayout llContainer,
      NoInternetLayoutNewBinding llNoInternet, ProgressBar progressBar, TabLayout tabLayout,
      Toolbar toolbar, TextView toolbarTitle, ViewPager vpNewsDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBookmark = actionBookmark;
    this.actionCommentCountTv = actionCommentCountTv;
    this.actionFont = actionFont;
    this.actionGift = actionGift;
    this.actionShare = actionShare;
    this.appbar = appbar;
    this.backIcon = backIcon;
    this.llContainer = llContainer;
    this.llNoInternet = llNoInternet;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpNewsDetail = vpNewsDetail;
  }

  /**
   * Abstract like setTabLayoutVisibility; each getter only reads its field.
   */
  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setTabLayoutVisibility(boolean tabLayoutVisibility);

  public boolean getTabLayoutVisibility() {
    return mTabLayoutVisibility;
  }

  /**
   * Uses the default binding component, and the result has no parent view.
   */
  @NonNull
  public static FragmentStoryPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the parent; with attachToRoot true the inflated view is also added to it.
   */
  @NonNull
  public static FragmentStoryPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryPageNewBinding>inflateInternal(inflater, R.layout.fragment_story_page_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStoryPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and false for attachToRoot.
    return ViewDataBinding.<FragmentStoryPageNewBinding>inflateInternal(inflater, R.layout.fragment_story_page_new, null, false, component);
  }

  public static FragmentStoryPageNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, which must be the root of an inflated fragment_story_page_new layout.
   */
  @Deprecated
  public static FragmentStoryPageNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoryPageNewBinding)bind(component, view, R.layout.fragment_story_page_new);
  }
}
