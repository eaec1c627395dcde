/*
 * Binds a scrolling consent layout, made of a text view, a CheckBox and a submit view, to three
 * display values and one shared click listener. Setters store a value, set a dirty bit and
 * schedule a rebind; executeBindings then pushes only the changed values to the views. Clicks on
 * the CheckBox and the submit view go through two callback objects into _internalCallbackOnClick,
 * which forwards both to whatever listener is stored at click time. The binding is one-way:
 * nothing here writes the user's checkbox state back into the stored checked value.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.generated.callback.OnClickListener;

public class FragmentDnsmiBindingImpl extends FragmentDnsmiBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final MontserratRegularTextView mboundView1;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;

    /**
     * Bits: 0x1 is the checked value, 0x2 the body text, 0x4 the click listener, 0x8 the checkbox
     * text, and 0x10 full invalidation. The constructor's invalidateAll replaces the initial -1
     * with 0x10.
     */
    private long mDirtyFlags = -1L;
    public FragmentDnsmiBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the ScrollView root, 1 the body text view, 2 the CheckBox, and 3 the
        // submit view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDnsmiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (MontserratBoldTextView) bindings[3]
            );
        this.checkboxDnsmi.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MontserratRegularTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.submitDnsmi.setTag(null);
        setRootTag(root);
        // source ids 1 and 2 route clicks back to _internalCallbackOnClick
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, since the first pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. Id 60 is unboxed to boolean, so a null
        // value throws NullPointerException.
        if (60 == variableId) {
            setDnsmiCcpaCheckboxCheckedValue((Boolean) variable);
        }
        else if (62 == variableId) {
            setDnsmiCcpaText((String) variable);
        }
        else if (30 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setDnsmiCcpaCheckboxText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDnsmiCcpaCheckboxCheckedValue(boolean DnsmiCcpaCheckboxCheckedValue) {
        this.mDnsmiCcpaCheckboxCheckedValue = DnsmiCcpaCheckboxCheckedValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setDnsmiCcpaText(@Nullable String DnsmiCcpaText) {
        this.mDnsmiCcpaText = DnsmiCcpaText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setDnsmiCcpaCheckboxText(@Nullable String DnsmiCcpaCheckboxText) {
        this.mDnsmiCcpaCheckboxText = DnsmiCcpaCheckboxText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4. The click callbacks read mClickListener
            // when a click happens, so a new listener takes effect without rebinding the views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during the pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dnsmiCcpaCheckboxCheckedValue = mDnsmiCcpaCheckboxCheckedValue;
        java.lang.String dnsmiCcpaText = mDnsmiCcpaText;
        java.lang.String dnsmiCcpaCheckboxText = mDnsmiCcpaCheckboxText;

        // Example: setDnsmiCcpaCheckboxCheckedValue(true) sets 0x1, the mask 0x11 matches, and the
        // box is checked. invalidateAll (0x10) also reapplies the stored value, overriding any tap
        // made since.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxDnsmi, dnsmiCcpaCheckboxCheckedValue);
        }
        // Listeners are attached only on a full invalidation because the callback objects are
        // final and never replaced.
        if ((dirtyFlags & 0x10L) != 0) {
            this.checkboxDnsmi.setOnClickListener(mCallback10);
            this.submitDnsmi.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The checkbox label and the body text each update only when their own bit or 0x10 is
            // set.
            TextViewBindingAdapter.setText(this.checkboxDnsmi, dnsmiCcpaCheckboxText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dnsmiCcpaText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both source ids forward to the same listener with the clicked view, so the listener must
        // tell the CheckBox from the submit view by that argument. When no listener is set, the
        // click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
