/*
 * Exposes the seven views of the view_story_trending_stock layout as typed fields and declares no
 * bindable inputs. The views are a RelativeLayout container that holds the title, desc,
 * companyName, ltp, trendStockChange and readInsight text views. Code that uses the binding fills
 * these views directly through the fields. The inflate overloads build the view tree from the
 * layout, the bind overloads wrap a view already inflated from it, and the shorter forms supply
 * DataBindingUtil's default component before delegating.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaRegularTextView;
import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public abstract class ViewStoryTrendingStockBinding extends ViewDataBinding {
  @NonNull
  public final MontserratBoldTextView companyName;

  @NonNull
  public final MontserratSemiBoldTextView desc;

  @NonNull
  public final RelativeLayout insightContainer;

  @NonNull
  public final MontserratSemiBoldTextView ltp;

  @NonNull
  public final MontserratBoldTextView readInsight;

  @NonNull
  public final MontserratBoldTextView title;

  @NonNull
  public final FaustinaRegularTextView trendStockChange;

  /**
   * Takes views already found in the inflated tree and stores them in parameter order; the
   * subclass supplies them from fixed slots of its bindings array.
   */
  protected ViewStoryTrendingStockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratBoldTextView companyName, MontserratSemiBoldTextView desc,
      RelativeLayout insightContainer, MontserratSemiBoldTextView ltp,
      MontserratBoldTextView readInsight, MontserratBoldTextView title,
      FaustinaRegularTextView trendStockChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.desc = desc;
    this.insightContainer = insightContainer;
    this.ltp = ltp;
    this.readInsight = readInsight;
    this.title = title;
    this.trendStockChange = trendStockChange;
  }

  /**
   * Delegates with the default component; attachToRoot decides whether the new root is added to
   * root.
   */
  @NonNull
  public static ViewStoryTrendingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoryTrendingStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoryTrendingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoryTrendingStockBinding>inflateInternal(inflater, R.layout.view_story_trending_stock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStoryTrendingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoryTrendingStockBinding>inflateInternal(inflater, R.layout.view_story_trending_stock, null, false, component);
  }

  /**
   * Expects a view that is the root of a view_story_trending_stock layout.
   */
  public static ViewStoryTrendingStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoryTrendingStockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewStoryTrendingStockBinding)bind(component, view, R.layout.view_story_trending_stock);
  }
}
