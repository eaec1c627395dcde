/*
 * Builds a dialog without a window title from the view_custom_dialog layout, with an optional
 * header, a message and up to two buttons. The constructor stores the texts and listeners, sets
 * the content view and then calls init. init must run after setContentView, because it looks up
 * views in that layout. A button appears only if its listener is given, and clicking it runs the
 * listener and then dismisses the dialog.
 */
package com.et.market.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.et.market.R;

public class CustomDialogView extends Dialog {


    private static final int layoutResID = R.layout.view_custom_dialog;
    private Context mContext = null;
    private String title = null, messaage = null;
    private String mPositiveButtonText;
    private String mNegativeButtonText;
    private OnPositiveButtonClickListener mOnPositiveButtonClickListener;
    private OnNegativeButtonClickListener mOnNegativeButtonClickListener;



    public CustomDialogView(Context context, String title, String message,String positiveButtonText,OnPositiveButtonClickListener onPositiveButtonClickListener, String negativeButtonText, OnNegativeButtonClickListener onNegativeButtonClickListener) {
        super(context);
        mContext = context;
        this.title = title;
        this.messaage = message;
        this.mPositiveButtonText = positiveButtonText;
        this.mNegativeButtonText = negativeButtonText;
        this.mOnPositiveButtonClickListener = onPositiveButtonClickListener;
        this.mOnNegativeButtonClickListener = onNegativeButtonClickListener;

        // The window feature must be requested before setContentView; the layout's own header area
        // takes the place of the system title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        init();
    }


    private void init() {
        LinearLayout header_layout = (LinearLayout) findViewById(R.id.dialog_header);
        LinearLayout button_layout = (LinearLayout) findViewById(R.id.dialog_button_layout);
        TextView headertv = (TextView) findViewById(R.id.dialog_header_text);
        TextView messagetv = (TextView) findViewById(R.id.dialog_message_text);

        Button positiveb = (Button) findViewById(R.id.dialog_button_positive);
        Button negativeb = (Button) findViewById(R.id.dialog_button_negative);

        // An empty or null title hides the whole header area, not just the text.
        if (!TextUtils.isEmpty(title)) {
            headertv.setText(title);
        } else {
            header_layout.setVisibility(View.GONE);
        }

        // With an empty message, the message view keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(messaage)) {
            messagetv.setText(messaage);
        }

        // The button bar is hidden only when both texts are empty. An empty text for just one
        // button leaves that button showing the layout's default text.
        if(TextUtils.isEmpty(mPositiveButtonText) && TextUtils.isEmpty(mNegativeButtonText)){
            button_layout.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(mPositiveButtonText)){
            positiveb.setText(mPositiveButtonText);
        }

        if(!TextUtils.isEmpty(mNegativeButtonText)){
            negativeb.setText(mNegativeButtonText);
        }

        // Visibility depends on the listener, not the text: a null listener hides the button even
        // when text was given. The listener runs before the dialog dismisses itself.
        if(mOnNegativeButtonClickListener!=null) {
            negativeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnNegativeButtonClickListener.onNegativeButtonClick();
                    CustomDialogView.this.dismiss();
                }
            });
        }else{
            negativeb.setVisibility(View.GONE);
        }


        if(mOnPositiveButtonClickListener!=null) {
            positiveb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnPositiveButtonClickListener.onPositiveButtonClick();
                    CustomDialogView.this.dismiss();
                }
            });
        }else{
            positiveb.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the positive button; the dialog dismisses itself right after it returns.
     */
    public interface OnPositiveButtonClickListener  {
        void onPositiveButtonClick();
    }

    public interface OnNegativeButtonClickListener {
       void onNegativeButtonClick();
    }
}
