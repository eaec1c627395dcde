/*
 * Declares the typed binding for the plan upgrade benefits layout. It holds ten public final view
 * references, assigned once in the constructor, and five string variables with getters whose
 * setters are left to a subclass. It also offers static inflate and bind factories for
 * R.layout.plan_upgrade_benefits_view. The short overloads pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding to inflate or bind that layout.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public abstract class PlanUpgradeBenefitsViewBinding extends ViewDataBinding {
  public final MontserratSemiBoldTextView benefitsHeading;

  public final ImageView benefitsLogo;

  public final View docubayDot;

  public final MontserratMediumItalicTextView docubayFeature1;

  public final MontserratMediumItalicTextView docubayFeature2;

  public final MontserratMediumTextView docubayHeading;

  public final ImageView docubayLogo;

  public final MontserratMediumTextView timesPrimeHeading;

  public final View timesprimeDot;

  public final ImageView timesprimeLogo;

  /**
   * The string variables have no initial value, so they are null and each getter returns null
   * until its setter runs.
   */
  protected String mBenefitsHeader;

  protected String mDocubayBenefits1;

  protected String mDocubayBenefits2;

  protected String mDocubayText;

  protected String mTimesPrimeText;

  protected PlanUpgradeBenefitsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratSemiBoldTextView benefitsHeading, ImageView benefitsLogo,
      View docubayDot, MontserratMediumItalicTextView docubayFeature1,
      MontserratMediumItalicTextView docubayFeature2, MontserratMediumTextView docubayHeading,
      ImageView docubayLogo, MontserratMediumTextView timesPrimeHeading, View timesprimeDot,
      ImageView timesprimeLogo) {
    // The local field count goes to ViewDataBinding unchanged, and each view argument is stored in
    // the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsHeading = benefitsHeading;
    this.benefitsLogo = benefitsLogo;
    this.docubayDot = docubayDot;
    this.docubayFeature1 = docubayFeature1;
    this.docubayFeature2 = docubayFeature2;
    this.docubayHeading = docubayHeading;
    this.docubayLogo = docubayLogo;
    this.timesPrimeHeading = timesPrimeHeading;
    this.timesprimeDot = timesprimeDot;
    this.timesprimeLogo = timesprimeLogo;
  }

  /**
   * The concrete subclass supplies each setter; the matching getter only returns the field that
   * setter is expected to write.
   */
  public abstract void setBenefitsHeader(String benefitsHeader);

  public String getBenefitsHeader() {
    return mBenefitsHeader;
  }

  public abstract void setDocubayBenefits1(String docubayBenefits1);

  public String getDocubayBenefits1() {
    return mDocubayBenefits1;
  }

  public abstract void setDocubayBenefits2(String docubayBenefits2);

  public String getDocubayBenefits2() {
    return mDocubayBenefits2;
  }

  public abstract void setDocubayText(String docubayText);

  public String getDocubayText() {
    return mDocubayText;
  }

  public abstract void setTimesPrimeText(String timesPrimeText);

  public String getTimesPrimeText() {
    return mTimesPrimeText;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true.
   */
  public static PlanUpgradeBenefitsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PlanUpgradeBenefitsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static PlanUpgradeBenefitsViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanUpgradeBenefitsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.plan_upgrade_benefits_view, root, attachToRoot, component);
  }

  @Deprecated
  public static PlanUpgradeBenefitsViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.plan_upgrade_benefits_view, null, false, component);
  }

  @Deprecated
  public static PlanUpgradeBenefitsViewBinding bind(View view, Object component) {
    return (PlanUpgradeBenefitsViewBinding)bind(component, view, R.layout.plan_upgrade_benefits_view);
  }
}
