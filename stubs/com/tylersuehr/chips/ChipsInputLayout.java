// Stand-in for ChipsInputLayout of the chips library (tylersuehr, not served by any registry), with
// the members the app calls, and the text input in the private field d, which the app reads by
// reflection. Text typed into the input
// becomes a chip on the keyboard's done/enter when the validator accepts it (rejected text stays in
// the input); a click on a chip removes it. The chips and the input flow in rows.
package com.tylersuehr.chips;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChipsInputLayout extends ViewGroup {

    /** Decides whether a chip may be taken. */
    public interface ChipValidator {
        boolean validate(Chip chip);
    }

    /** The selected chips; a removal made through the list returned to callers shows at once. */
    private class SelectedChips extends ArrayList<Chip> {
        @Override
        public Chip remove(int index) {
            Chip chip = super.remove(index);
            showChips();
            return chip;
        }

        @Override
        public boolean remove(Object chip) {
            boolean removed = super.remove(chip);
            showChips();
            return removed;
        }
    }

    private final EditText d;
    private final SelectedChips selectedChips = new SelectedChips();
    private final List<ChipDataSource.ChangeObserver> changeObservers = new ArrayList<>();
    private ChipValidator validator;
    private int[] spots = new int[0];

    public ChipsInputLayout(Context context) {
        this(context, null);
    }

    public ChipsInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        d = new EditText(context);
        d.setSingleLine(true);
        d.setImeOptions(EditorInfo.IME_ACTION_DONE);
        d.setMinWidth(dp(96));
        d.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                takeTypedText();
            }
            return true;
        });
        addView(d, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputType(int inputType) {
        d.setInputType(inputType);
    }

    public void setChipValidator(ChipValidator validator) {
        this.validator = validator;
    }

    public void addChangeObserver(ChipDataSource.ChangeObserver observer) {
        changeObservers.add(observer);
    }

    public List<? extends Chip> getSelectedChips() {
        return selectedChips;
    }

    public Chip getSelectedChipByPosition(int position) {
        return selectedChips.get(position);
    }

    /** True when the chip passes the validator, or when there is none. */
    public boolean validateChip(Chip chip) {
        return validator == null || validator.validate(chip);
    }

    private void takeTypedText() {
        String text = d.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        Chip chip = new Chip(text);
        if (!validateChip(chip)) {
            return;
        }
        d.setText("");
        selectedChips.add(chip);
        showChips();
        notifyChanged();
    }

    private void removeChip(Chip chip) {
        selectedChips.remove(chip);
        notifyChanged();
    }

    private void notifyChanged() {
        for (ChipDataSource.ChangeObserver observer : new ArrayList<>(changeObservers)) {
            observer.onChipDataSourceChanged();
        }
    }

    /** Rebuilds the chip views, in list order, ahead of the input. */
    private void showChips() {
        removeViews(0, getChildCount() - 1);
        for (int k = 0; k < selectedChips.size(); k++) {
            Chip chip = selectedChips.get(k);
            TextView view = new TextView(getContext());
            view.setText(chip.getTitle() + "  \u00D7");
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setSingleLine(true);
            view.setPadding(dp(12), dp(6), dp(12), dp(6));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFE0E0E0);
            background.setCornerRadius(dp(16));
            view.setBackground(background);
            view.setOnClickListener(v -> removeChip(chip));
            addView(view, k, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int inner = bounded ? MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
                : Integer.MAX_VALUE;
        int gap = dp(4);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int count = getChildCount();
        spots = new int[count * 2];
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int k = 0; k < count; k++) {
            View child = getChildAt(k);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == d) {
                // The input takes what is left of the row, or a row of its own when too little is left
                if (x > 0 && inner - x < d.getMinWidth()) {
                    x = 0;
                    y += rowHeight + gap;
                    rowHeight = 0;
                }
                d.measure(bounded ? MeasureSpec.makeMeasureSpec(Math.max(inner - x, 0), MeasureSpec.EXACTLY)
                        : unspecified, unspecified);
            } else {
                child.measure(bounded ? MeasureSpec.makeMeasureSpec(Math.max(inner, 0), MeasureSpec.AT_MOST)
                        : unspecified, unspecified);
                if (x > 0 && x + child.getMeasuredWidth() > inner) {
                    x = 0;
                    y += rowHeight + gap;
                    rowHeight = 0;
                }
            }
            spots[2 * k] = x;
            spots[2 * k + 1] = y;
            x += child.getMeasuredWidth();
            widest = Math.max(widest, x);
            x += gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = Math.min(getChildCount(), spots.length / 2);
        for (int k = 0; k < count; k++) {
            View child = getChildAt(k);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + spots[2 * k];
            int top = getPaddingTop() + spots[2 * k + 1];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
