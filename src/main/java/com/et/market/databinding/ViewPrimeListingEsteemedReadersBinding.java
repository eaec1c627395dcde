/*
 * Declares the binding for a section of up to four esteemed-reader entries: a heading, a
 * description, a divider and four nested LayoutEsteemedReaderUnitBinding units, each fed by its
 * own NewsItemNew variable. The six setters are abstract, so the subclass decides how a new value
 * reaches the views, while the getters only return the stored fields. Static factories inflate the
 * section layout or bind an already inflated view. Each overload without a component argument
 * delegates to the deprecated overload, passing the default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.models.NewsItemNew;

public abstract class ViewPrimeListingEsteemedReadersBinding extends ViewDataBinding {

  public final View divider;

  /**
   * Nested binding for the first reader unit; the subclass drives its visibility and its name,
   * description and image values from mNewsItem1.
   */
  public final LayoutEsteemedReaderUnitBinding layout1;

  public final LayoutEsteemedReaderUnitBinding layout2;

  public final LayoutEsteemedReaderUnitBinding layout3;

  public final LayoutEsteemedReaderUnitBinding layout4;

  public final MontserratRegularTextView sectionDescTv;

  public final MontserratBoldTextView sectionHeaderTv;

  /**
   * Source for unit 1. It may be null, in which case the subclass hides that unit.
   */
  protected NewsItemNew mNewsItem1;

  protected NewsItemNew mNewsItem2;

  protected NewsItemNew mNewsItem3;

  protected NewsItemNew mNewsItem4;

  /**
   * Text for the description view; null until set, like the heading below.
   */
  protected String mSectionDesc;

  protected String mSectionHeading;

  /**
   * Arguments are stored exactly as given, so the subclass must pass the units as layout1 to
   * layout4 in that order, wherever they sit in the view tree.
   */
  protected ViewPrimeListingEsteemedReadersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LayoutEsteemedReaderUnitBinding layout1,
      LayoutEsteemedReaderUnitBinding layout2, LayoutEsteemedReaderUnitBinding layout3,
      LayoutEsteemedReaderUnitBinding layout4, MontserratRegularTextView sectionDescTv,
      MontserratBoldTextView sectionHeaderTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.sectionDescTv = sectionDescTv;
    this.sectionHeaderTv = sectionHeaderTv;
  }

  public abstract void setNewsItem1(NewsItemNew NewsItem1);

  public NewsItemNew getNewsItem1() {
    return mNewsItem1;
  }

  public abstract void setNewsItem2(NewsItemNew NewsItem2);

  public NewsItemNew getNewsItem2() {
    return mNewsItem2;
  }

  public abstract void setNewsItem3(NewsItemNew NewsItem3);

  public NewsItemNew getNewsItem3() {
    return mNewsItem3;
  }

  public abstract void setNewsItem4(NewsItemNew NewsItem4);

  public NewsItemNew getNewsItem4() {
    return mNewsItem4;
  }

  public abstract void setSectionDesc(String SectionDesc);

  public String getSectionDesc() {
    return mSectionDesc;
  }

  public abstract void setSectionHeading(String SectionHeading);

  public String getSectionHeading() {
    return mSectionHeading;
  }

  public static ViewPrimeListingEsteemedReadersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingEsteemedReadersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the section layout and returns the binding created for it; root
    // supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_listing_esteemed_readers, root, attachToRoot, component);
  }

  public static ViewPrimeListingEsteemedReadersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingEsteemedReadersBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated section is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_listing_esteemed_readers, null, false, component);
  }

  public static ViewPrimeListingEsteemedReadersBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingEsteemedReadersBinding bind(View view,
      Object component) {
    // The view must be the root of the esteemed readers layout; the result is cast to this type.
    return (ViewPrimeListingEsteemedReadersBinding)bind(component, view, R.layout.view_prime_listing_esteemed_readers);
  }
}
