/*
 * Shows a full-screen dialog telling the user how many gifts are allowed. onCreate reads
 * GiftingData from the arguments, and onCreateView binds its total-gifts-allowed value and a
 * dismiss listener into the inflated layout. onCreateDialog gives the window a white background
 * and full size.
 */
package com.et.market.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.et.market.R;
import com.et.market.article.models.GiftingData;
import com.et.market.databinding.ViewGiftLimitPrimeStoryBinding;

public class GiftStoryLimitDialogFragment extends DialogFragment {


    public static final String KEY_PRIME_GIFT_DATA = "prime_gift_data";



    /**
     * The layout calls this to close; dismiss runs only while the dialog is visible.
     */
    OnGiftLimitDialogClickListener onGiftLimitDialogClickListener = new OnGiftLimitDialogClickListener() {
        @Override
        public void closeDialog() {
            if (isVisible()) {
                dismiss();
            }
        }
    };


    private GiftingData giftingData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // giftingData stays null when the argument is missing.
        if (getArguments() != null) {
            if (getArguments().getSerializable(KEY_PRIME_GIFT_DATA) != null) {
                giftingData = (GiftingData) getArguments().getSerializable(KEY_PRIME_GIFT_DATA);
            }
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.show();
        setStyle(0, android.R.style.Theme_Light_NoTitleBar_Fullscreen);

        // White, full-screen window, skipped if the dialog has no window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        }
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGiftLimitPrimeStoryBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.view_gift_limit_prime_story, null, false);
        // Requires the KEY_PRIME_GIFT_DATA argument: without it giftingData is null and this call
        // throws.
        binding.setTotalGiftAllowed(giftingData.getTotalGiftAllowed());
        binding.setDialogDismissListener(onGiftLimitDialogClickListener);
        return binding.getRoot();
    }


    public interface OnGiftLimitDialogClickListener {
        void closeDialog();
    }

}
