/*
 * The same progress button built on a FrameLayout instead of a card, inflating the same layout and
 * reading the same ProgressButton attributes. initView fills the label, colour, icon and gravity
 * fields and applies them to the child views. startLoading and stopLoading switch the label and
 * the spinner, and onTouchEvent consumes touches while isLoading is true. Unlike the card version,
 * it sets no card colour: a non-zero colour attribute only recolours the GradientDrawable fetched
 * from resources.
 */
package com.et.market.sso.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.et.market.R;
import com.et.market.util.Utils;

public class ProgressButtonWithoutCard extends FrameLayout {

    /**
     * Same code values as ProgressButton, so one set of XML attribute values works for both
     * buttons.
     */
    public static final int TEXT_GRAVITY_LEFT =200;
    public static final int TEXT_GRAVITY_CENTER =201;
    public static final int TEXT_GRAVITY_RIGHT =202;
    public static final int ICON_GRAVITY_TOP =100;
    public static final int ICON_GRAVITY_BOTTOM =101;
    public static final int ICON_GRAVITY_CENTER =102;

    private Context mContext;
    /**
     * Set only by startLoading and cleared only by stopLoading; it starts false, so a new button
     * accepts touches.
     */
    private boolean isLoading;
    private ProgressBar progressBar;
    private TextView textViewButton;
    private ImageView imageViewIcon;

    //attributes
    private int textColor;
    /**
     * Label restored by stopLoading, and null when the attribute is missing.
     */
    private String defaultText;
    private String loadingText;
    private int iconGravity;
    private int textgravity;

    public ProgressButtonWithoutCard(@NonNull Context context) {
        super(context);
        initView(null);
    }

    public ProgressButtonWithoutCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public ProgressButtonWithoutCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_progress_button, this, true);

        // Uses the ProgressButton styleable, not a separate one, so the indices match the card
        // version: 1 and 4 are the two texts, 5 the text colour (white by default), 2 and 6 the
        // gravity codes (centre by default), 3 the icon and 0 the colour.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0,0);
        defaultText = typedArray.getString(1);
        loadingText = typedArray.getString(4);
        textColor = typedArray.getColor(5, Color.WHITE);
        iconGravity = typedArray.getInt(2, ICON_GRAVITY_CENTER);
        textgravity = typedArray.getInt(6, TEXT_GRAVITY_CENTER);

        Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.button_fb_login);
        Drawable icon = null;
        // A resource id of 0 means no icon attribute, so icon stays null and the image view is
        // hidden below.
        if (typedArray.getResourceId(3, 0) != 0)
            icon = ContextCompat.getDrawable(getContext(), typedArray.getResourceId(3, 0));
        // Zero means no colour was given, so a fully transparent value is skipped too. The cast
        // throws ClassCastException unless the drawable resource is a GradientDrawable.
        if ((typedArray.getColor(0, 0) != 0)) {
            new ColorDrawable(typedArray.getColor(0, 0));
            ((GradientDrawable) background).setColor(typedArray.getColor(0, 0));
        }

        textViewButton = findViewById(R.id.tv_button);
        progressBar = findViewById(com.facebook.R.id.progress_bar);
        imageViewIcon = findViewById(R.id.iv_icon);
        Utils.setFonts(mContext, textViewButton);
        textViewButton.setText(defaultText);
        textViewButton.setTextColor(textColor);
        // Must run after textViewButton is found, since it sets that view's gravity.
        setTextGravity();
        if(icon !=null){
            imageViewIcon.setVisibility(VISIBLE);
            imageViewIcon.setImageDrawable(icon);
        }else{
            imageViewIcon.setVisibility(GONE);
        }
        setIconGravity();
    }

    private void setIconGravity(){
        // Only the top and bottom codes change placement, by adding a rule to the icon's
        // RelativeLayout params; centre or any unknown value keeps the layout's own position. The
        // icon's parent must be a RelativeLayout for the cast to work.
        switch (iconGravity){
            case ICON_GRAVITY_BOTTOM:
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)imageViewIcon.getLayoutParams();
                params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                imageViewIcon.setLayoutParams(params1);
                break;
            case ICON_GRAVITY_TOP:
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)imageViewIcon.getLayoutParams();
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                imageViewIcon.setLayoutParams(params2);
                break;
        }
    }

    private void  setTextGravity(){
        // An unknown value matches no case and keeps the gravity from the layout.
        switch (textgravity){
            case TEXT_GRAVITY_CENTER:
                textViewButton.setGravity(Gravity.CENTER);
                break;
            case TEXT_GRAVITY_RIGHT:
                textViewButton.setGravity(Gravity.RIGHT);
                break;
            case TEXT_GRAVITY_LEFT:
                textViewButton.setGravity(Gravity.LEFT);
                break;
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    // swallow touches while loading
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Consuming the event here means the FrameLayout never sees the press, so no click
        // listener runs while loading.
        if(isLoading)
            return true;

        return super.onTouchEvent(event);
    }

    /**
     * Shows the loading label and the spinner. Repeated calls leave the same state.
     */
    public void startLoading(){
        isLoading = true;
        textViewButton.setText(loadingText);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Puts the default label back and removes the spinner from the layout with GONE.
     */
    public void stopLoading(){
        isLoading = false;
        textViewButton.setText(defaultText);
        progressBar.setVisibility(GONE);
    }
}
