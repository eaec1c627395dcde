/*
 * Holds typed references to the views of the activity_ob_plan_page layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_ob_plan_page, and the layout id decides which concrete binding comes back. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The view fields are
 * set once in the constructor and never reassigned, so a binding stays tied to one view tree.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;

/**
 * Abstract because applying values to the views (executeBindings, setVariable) is left to the
 * subclass; callers hold this type and receive the subclass from the factories.
 */
public abstract class ActivityObPlanPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final MontserratExtraBoldTextView buttonContinueReading;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final MontserratExtraBoldTextView headingTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MontserratMediumTextView skipObplanpage;

  @NonNull
  public final MontserratMediumTextView subHeadingTv;

  /**
   * Receives views the subclass has already located; the fields are final, so they must all be
   * assigned here.
   */
  protected ActivityObPlanPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView banner, MontserratExtraBoldTextView buttonContinueReading,
      LinearLayout container1, MontserratExtraBoldTextView headingTv, ScrollView scrollView,
      MontserratMediumTextView skipObplanpage, MontserratMediumTextView subHeadingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.buttonContinueReading = buttonContinueReading;
    this.container1 = container1;
    this.headingTv = headingTv;
    this.scrollView = scrollView;
    this.skipObplanpage = skipObplanpage;
    this.subHeadingTv = subHeadingTv;
  }

  @NonNull
  public static ActivityObPlanPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the component returned by DataBindingUtil.getDefaultComponent(); the layout is inflated without a parent,
    // so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityObPlanPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout params and
    // the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObPlanPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityObPlanPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ob_plan_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityObPlanPageBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, so no parent layout params are applied to the
    // inflated root.
    return (ActivityObPlanPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ob_plan_page, null, false, component);
  }

  public static ActivityObPlanPageBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_ob_plan_page, because the layout id passed
    // below decides which binding is produced.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityObPlanPageBinding bind(@NonNull View view, Object component) {
    return (ActivityObPlanPageBinding)ViewDataBinding.bind(component, view, R.layout.activity_ob_plan_page);
  }
}
