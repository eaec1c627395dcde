/*
 * A card-shaped button that shows a label, an optional icon and a progress spinner, all from one
 * inflated layout, configured from ProgressButton XML attributes. initView reads the texts,
 * colours, icon and the two gravity codes into fields, then applies them through setTextGravity
 * and setIconGravity. startLoading and stopLoading swap the label between the loading and default
 * text and show or hide the spinner. While isLoading is true, onTouchEvent consumes presses until
 * loading stops.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.et.market.R;
import com.et.market.util.Utils;

public class ProgressButton extends CardView {

    /**
     * Codes matched against the integer gravity attributes. Text codes run 200 to 202 and icon
     * codes 100 to 102, so the two sets never share a value.
     */
    public static final int TEXT_GRAVITY_LEFT =200;
    public static final int TEXT_GRAVITY_CENTER =201;
    public static final int TEXT_GRAVITY_RIGHT =202;
    public static final int ICON_GRAVITY_TOP =100;
    public static final int ICON_GRAVITY_BOTTOM =101;
    public static final int ICON_GRAVITY_CENTER =102;

    private Context mContext;
    /**
     * True between startLoading and stopLoading; onTouchEvent reads it to decide whether to
     * consume touches.
     */
    private boolean isLoading;
    private ProgressBar progressBar;
    private TextView textViewButton;
    private ImageView imageViewIcon;

    //attributes
    private int textColor;
    private String defaultText;
    /**
     * Null when the attribute is absent, in which case the button shows no label while loading.
     */
    private String loadingText;
    private int iconGravity;
    private int textgravity;

    public ProgressButton(@NonNull Context context) {
        super(context);
        initView(null);
    }

    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_progress_button, this, true);

        // Attributes are read by index in the ProgressButton styleable array: 1 default text, 4
        // loading text, 5 text colour (white if unset), 2 icon gravity and 6 text gravity (both
        // centre if unset), 3 icon resource, 0 background colour.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0,0);
        defaultText = typedArray.getString(1);
        loadingText = typedArray.getString(4);
        textColor = typedArray.getColor(5, Color.WHITE);
        iconGravity = typedArray.getInt(2, ICON_GRAVITY_CENTER);
        textgravity = typedArray.getInt(6, TEXT_GRAVITY_CENTER);

        Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.button_fb_login);
        Drawable icon = null;
        GradientDrawable coloredBackground = null;
        // Stays -1 unless a colour attribute is given, and it is only applied when
        // coloredBackground was set.
        int backgroundColor = -1;
        // A resource id of 0 means no icon was given, which leaves icon null and hides the image
        // view.
        if (typedArray.getResourceId(3, 0) != 0)
            icon = ContextCompat.getDrawable(getContext(), typedArray.getResourceId(3, 0));
        // A colour of 0 counts as unset, so a fully transparent colour (0x00000000) behaves the
        // same as no attribute. The cast requires the background resource to be a
        // GradientDrawable; otherwise a ClassCastException is thrown.
        if ((typedArray.getColor(0, 0) != 0)) {
            new ColorDrawable(typedArray.getColor(0, 0));
            coloredBackground = (GradientDrawable) background;
            coloredBackground.setColor(typedArray.getColor(0, 0));
            backgroundColor = typedArray.getColor(0, 0);
        }

        textViewButton = findViewById(R.id.tv_button);
        progressBar = findViewById(com.facebook.R.id.progress_bar);
        imageViewIcon = findViewById(R.id.iv_icon);
        Utils.setFonts(mContext, textViewButton);
        // The card takes its colour from setCardBackgroundColor, and only when a non-zero colour
        // was given; otherwise it keeps the card's default.
        if (coloredBackground != null)
            setCardBackgroundColor(backgroundColor);
        textViewButton.setText(defaultText);
        textViewButton.setTextColor(textColor);
        // The gravity helpers run only after the fields are read and the child views are found,
        // because they use textgravity, iconGravity and those views.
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
        // Only the top and bottom codes add a RelativeLayout rule. ICON_GRAVITY_CENTER or any
        // other value leaves the icon where the layout file places it. The cast requires the
        // icon's parent in the layout to be a RelativeLayout.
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
        // An unknown code leaves the text view with whatever gravity the layout file gives it.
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

        // Returning true marks the event as handled without passing it to the card's own handling,
        // so no click fires while loading.
        if(isLoading)
            return true;

        return super.onTouchEvent(event);
    }

    /**
     * Calling this again while already loading changes nothing visible: the spinner stays shown
     * and the label stays the loading text.
     */
    public void startLoading(){
        isLoading = true;
        textViewButton.setText(loadingText);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Restores the idle label and hides the spinner with GONE, so it takes no space in the layout.
     */
    public void stopLoading(){
        isLoading = false;
        textViewButton.setText(defaultText);
        progressBar.setVisibility(GONE);
    }
}
