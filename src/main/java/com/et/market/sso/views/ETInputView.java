/*
 * Wraps a Material text field and its EditText, inflated from a layout, into one labelled input
 * whose hint and password mode come from XML attributes. initView inflates the children, tints the
 * field's underline from the current app theme, picks the input type, and wires an eye icon that
 * switches between masked and plain text. The view registers itself as its own text watcher, so
 * every edit clears any error shown through showError.
 */
package com.et.market.sso.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;
import com.et.market.managers.AppThemeChanger;
import com.et.market.util.Utils;
import com.google.android.material.textfield.TextInputLayout;

public class ETInputView extends FrameLayout implements android.text.TextWatcher {

    private TextInputLayout textInputLayout;
    private EditText editText;
    private Context mContext;

    public ETInputView(Context context) {
        super(context);
        initView(null);
    }

    public ETInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ETInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    /**
     * Returns grey for the default theme and 0 for any other theme. 0 is fully transparent, and
     * under SRC_ATOP a transparent source leaves the drawable as it was, so other themes keep the
     * stock underline colour.
     */
    private int getCurrentThemeBackgroundColor() {
       int theme = AppThemeChanger.getCurrentTheme(getContext());
       if (theme == R.style.DefaultTheme)
           return Color.parseColor("#979797");
        return 0;
    }

    private void initView(AttributeSet attrs){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_et_market_input, this, true);
        // Reads attributes by position in the generated ETInputView styleable array: index 0 is
        // the hint text and index 2 the password flag, which defaults to false. With null attrs,
        // both take their defaults: a null hint and plain text input.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ETInputView,0, 0);

        String hintText =  ta.getString(0);
        boolean isPasswordFormat = ta.getBoolean(2, false);

        editText = findViewById(R.id.et_input_text);
        editText.addTextChangedListener(this);
        // mutate gives this field its own drawable state, so the colour filter does not spread to
        // other views that share the same background.
        Drawable wrappedDrawable = editText.getBackground().mutate();
        wrappedDrawable.setColorFilter(getCurrentThemeBackgroundColor(), PorterDuff.Mode.SRC_ATOP);
        // setBackground exists from API 16; earlier releases use the older setBackgroundDrawable
        // for the same effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
            editText.setBackground(wrappedDrawable);
        else
            editText.setBackgroundDrawable(wrappedDrawable);

        Utils.setFonts(mContext, findViewById(R.id.et_input_text));
        textInputLayout = findViewById(R.id.til_input);
        textInputLayout.setHint(hintText);
        if(isPasswordFormat){
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        ImageView iconEye = findViewById(R.id.iv_icon_eye);
        // The eye appears only in password mode. For plain fields it is GONE, so its toggle cannot
        // be reached.
        iconEye.setVisibility(isPasswordFormat ? View.VISIBLE : View.GONE);
        iconEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // selected eye shows the password as plain text
                view.setSelected(!view.isSelected());
                // Reads the state after the flip. The first tap (unselected to selected) switches
                // to plain text with suggestions off, and the second tap goes back to masked.
                editText.setInputType(!view.isSelected() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                // Puts the caret back at the end of the text, since resetting the input type can
                // leave it elsewhere.
                editText.setSelection(editText.getText().length());
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit clears the error, so a message set through showError stays only until the user
        // types.
        showError(null);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() { return editText.getText().toString();}

    /**
     * Passing null removes the error text from the layout; afterTextChanged relies on this.
     */
    public void showError(String error){
        textInputLayout.setError(error);
    }
}
