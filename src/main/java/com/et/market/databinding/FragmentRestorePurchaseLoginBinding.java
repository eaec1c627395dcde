/*
 * Declares the binding type for the restore-purchase login layout. It holds six typed view
 * references, set once at construction, and six observable properties: a click listener, header
 * and footer text, a user string and two flags. Getters for the properties live here, while their
 * setters are abstract. Every static inflate or bind factory ends in a ViewDataBinding call with
 * R.layout.fragment_restore_purchase_login, so an instance obtained through them always matches
 * that layout.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.FaustinaRegularTextView;
import com.et.market.R;

/**
 * Abstract because the setters are left to a subclass; this class only holds the view references
 * and the property fields the getters read.
 */
public abstract class FragmentRestorePurchaseLoginBinding extends ViewDataBinding {
  /**
   * Views arrive already located in the inflated layout and are final, so they stay tied to one
   * view hierarchy for the life of the binding.
   */
  @NonNull
  public final FaustinaRegularTextView restoreMsg;

  @NonNull
  public final FaustinaBoldTextView restoreMsg1;

  @NonNull
  public final FaustinaRegularTextView restoreMsg2;

  @NonNull
  public final FaustinaBoldTextView tvHeader;

  @NonNull
  public final TextView tvLoginEmail;

  @NonNull
  public final TextView tvLoginUser;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mFooterText;

  @Bindable
  protected String mHeaderText;

  @Bindable
  protected boolean mIsContinueWithEmail;

  @Bindable
  protected boolean mIsRestoreDone;

  @Bindable
  protected String mUser;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields it must track for
   * change callbacks.
   */
  protected FragmentRestorePurchaseLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FaustinaRegularTextView restoreMsg, FaustinaBoldTextView restoreMsg1,
      FaustinaRegularTextView restoreMsg2, FaustinaBoldTextView tvHeader, TextView tvLoginEmail,
      TextView tvLoginUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.restoreMsg = restoreMsg;
    this.restoreMsg1 = restoreMsg1;
    this.restoreMsg2 = restoreMsg2;
    this.tvHeader = tvHeader;
    this.tvLoginEmail = tvLoginEmail;
    this.tvLoginUser = tvLoginUser;
  }

  /**
   * Abstract, like every setter here; the matching getter only reads the field back.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setFooterText(@Nullable String footerText);

  @Nullable
  public String getFooterText() {
    return mFooterText;
  }

  public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    return mHeaderText;
  }

  public abstract void setIsContinueWithEmail(boolean isContinueWithEmail);

  public boolean getIsContinueWithEmail() {
    return mIsContinueWithEmail;
  }

  public abstract void setIsRestoreDone(boolean isRestoreDone);

  public boolean getIsRestoreDone() {
    return mIsRestoreDone;
  }

  public abstract void setUser(@Nullable String user);

  @Nullable
  public String getUser() {
    return mUser;
  }

  /**
   * Inflates without a parent, using the default binding component, which is null unless one was
   * installed through DataBindingUtil.
   */
  @NonNull
  public static FragmentRestorePurchaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new layout is added to root; with a null root nothing is attached.
   */
  @NonNull
  public static FragmentRestorePurchaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the next pass the layout id to inflateInternal, so the result is always
   * bound to fragment_restore_purchase_login.
   */
  @NonNull
  @Deprecated
  public static FragmentRestorePurchaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRestorePurchaseLoginBinding>inflateInternal(inflater, R.layout.fragment_restore_purchase_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRestorePurchaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestorePurchaseLoginBinding>inflateInternal(inflater, R.layout.fragment_restore_purchase_login, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_restore_purchase_login layout.
   */
  public static FragmentRestorePurchaseLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestorePurchaseLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRestorePurchaseLoginBinding)bind(component, view, R.layout.fragment_restore_purchase_login);
  }
}
