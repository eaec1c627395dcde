/*
 * Shows a full-screen dialog for gifting a story. onCreate reads the gifting data and news item
 * from the arguments, and onCreateView binds them into the inflated layout together with a message
 * hint, a click listener and a dismiss listener. checkGiftingMessageLimit then sets a font on the
 * email chips input and attaches a watcher that rewrites the remaining-character label through
 * updateRemainingCharacterView on each edit. The nested listener interface is how the layout asks
 * the fragment to close.
 */
package com.et.market.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.et.market.R;
import com.et.market.article.listener.GiftingClickListener;
import com.et.market.article.models.GiftingData;
import com.et.market.databinding.ViewGiftPrimeStoryLayoutBinding;
import com.et.market.models.NewsItemNew;
import com.tylersuehr.chips.ChipsInputLayout;

import java.lang.reflect.Field;

public class GiftStoryDialogFragment extends DialogFragment {


    /**
     * Keys of the arguments Bundle; their values must be a Serializable GiftingData and
     * NewsItemNew, or the casts in onCreate throw.
     */
    public static final String KEY_PRIME_NEWS_ITEM = "prime_single_news_item";
    public static final String KEY_PRIME_GIFTING_DATA = "prime_single_gifting_data";


    /**
     * Passed to the layout as its dismiss listener; the isVisible check means a close request
     * while the dialog is not showing does nothing.
     */
    private OnGiftDialogClickListener dialogClickListener = new OnGiftDialogClickListener() {
        @Override
        public void closeDialog() {
            if (isVisible()) {
                dismiss();
            }
        }
    };



    /**
     * Both stay null when the matching argument is missing, and are bound to the layout as they
     * are.
     */
    private GiftingData giftingData;
    private NewsItemNew newsItem;

    private void checkGiftingMessageLimit(ViewGiftPrimeStoryLayoutBinding binding) {
        // Any failure in this block, such as the field lookup, the cast or the font load, is only
        // printed, so the message watcher below is still attached.
        try {
            // The chips input keeps its inner EditText in a private field; apply the regular font to it
            Field EditField = ChipsInputLayout.class.getDeclaredField("d");
            EditField.setAccessible(true);
            EditText editText = (EditText) EditField.get(binding.tvInputEmailIds);
            Typeface face;
            face = Typeface.createFromAsset(binding.tvInputEmailIds.getContext().getAssets(),
                    "fonts/Montserrat-Regular.ttf");
            editText.setTypeface(face);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvGiftingMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null or empty text counts as length 0, so clearing the message shows "300
                // characters remaining".
                if (!TextUtils.isEmpty(s)) {
                    updateRemainingCharacterView(binding, s.length());
                } else {
                    updateRemainingCharacterView(binding, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

    }

    private void updateRemainingCharacterView(ViewGiftPrimeStoryLayoutBinding binding, int length) {
        int maxLength = 300;
        // Lengths above 300 are clamped so the count never goes negative: 120 typed gives 180, 350
        // typed gives 0. Only the label changes; the message itself is not cut here.
        int remainingCharacter = maxLength - (length > maxLength ? maxLength : length);

        // Only exactly 1 takes the singular form, which happens when 299 characters are typed.
        if (remainingCharacter == 1) {
            binding.characterRemainingTv.setText(remainingCharacter + " character remaining");
        } else {
            binding.characterRemainingTv.setText(remainingCharacter + " characters remaining");
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each value is read only when present, so a missing key leaves its field null rather than
        // failing.
        if (getArguments() != null) {
            if (getArguments().getSerializable(KEY_PRIME_GIFTING_DATA) != null) {
                giftingData = (GiftingData) getArguments().getSerializable(KEY_PRIME_GIFTING_DATA);
            }
            if (getArguments().getSerializable(KEY_PRIME_NEWS_ITEM) != null) {
                newsItem = (NewsItemNew) getArguments().getSerializable(KEY_PRIME_NEWS_ITEM);
            }

        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog's window gets a white background and is stretched to fill the screen in both
        // directions; the null check skips this when there is no window.
        Dialog dialog = new Dialog(getActivity());
        dialog.show();
        setStyle(0, android.R.style.Theme_Light_NoTitleBar_Fullscreen);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated from the activity's inflater with no parent, so the container passed in is not
        // used; all bindings are set before the root is returned.
        ViewGiftPrimeStoryLayoutBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.view_gift_prime_story_layout, null, false);
        binding.setGiftingMsgHint("Hey, I picked this one especially for you. I\u2019m sure you\u2019ll find this story interesting. Read on!");
        binding.setGiftingData(giftingData);
        binding.setNewsItem(newsItem);
        binding.setClickListener(new GiftingClickListener());
        binding.setDialogDismissListener(dialogClickListener);

        // Runs after the bindings are set, so the font and the watcher apply to the views just
        // bound.
        checkGiftingMessageLimit(binding);
        return binding.getRoot();
    }


    public interface OnGiftDialogClickListener {
        void closeDialog();
    }


}
