package com.ixvevel.bottomnav;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvevel.bottomnav.notification.NotificationDefaults;
import com.ixvevel.bottomnav.notification.TILNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation bar: one tab per added item, side by side with equal widths. A tap selects
 * the tab and tells the listener (also when the tab was already selected). The selected tab's
 * views are in the selected state, so state-list icons show it, and its title takes the item's
 * colour while the others are dimmed. A tab can carry a notification badge.
 */
public class TILBottomNavigation extends FrameLayout {

    /**
     * Number of tabs the host expects, set before the items are added.
     */
    public static int tabCount = 0;

    /**
     * Alpha given to unselected titles: 0x99 is 153 of 255, about 60% opacity.
     */
    private static final int INACTIVE_ALPHA = 0x99;

    private final LinearLayout tabsLayout;
    /**
     * items, tabViews and badgeViews are indexed by tab position and grow together in addItem, so
     * one index fits all three.
     */
    private final List<TILBottomNavigationItem> items = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<TextView> badgeViews = new ArrayList<>();
    /**
     * Starts at 0 even with no tabs, so the first tab added comes up selected.
     */
    private int currentItem = 0;
    private OnTabSelectedListener tabSelectedListener;

    public TILBottomNavigation(Context context) {
        this(context, null);
    }

    public TILBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TILBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addItem(TILBottomNavigationItem item) {
        items.add(item);
        // The position is fixed once the item is added; tabs are never removed here, so the click
        // listener's position stays valid.
        final int position = items.size() - 1;
        Context context = getContext();
        // Scaled by screen density, e.g. 6dp at density 2 is 12 px.
        int padding = dp(6);

        FrameLayout tab = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(item.getDrawable(context));
        content.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        // The title must stay the second child of the content, and the content the first child of
        // the tab, because showState finds the title by those indexes.
        content.addView(title);
        tab.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Added after the content so it draws on top. It stays hidden until setNotification gives
        // it text.
        TextView badge = new TextView(context);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(3), 0, dp(3), 0);
        badge.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Centred at the top, then shifted 14dp right, toward the right edge of the 24dp icon,
        // which reaches 12dp from the centre.
        badgeParams.leftMargin = dp(14);
        badgeParams.topMargin = dp(2);
        tab.addView(badge, badgeParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(position, true);
            }
        });
        // Zero width with weight 1 makes every tab the same width.
        tabsLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabViews.add(tab);
        badgeViews.add(badge);
        // The first state is set without animation, and only the tab at currentItem is shown as
        // selected.
        showState(position, position == currentItem, false);
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public View getViewAtPosition(int position) {
        // Returns null for a position without a tab.
        return position >= 0 && position < tabViews.size() ? tabViews.get(position) : null;
    }

    public void setCurrentItem(int position) {
        // Always notifies the listener, also when the tab is already selected.
        selectItem(position, true);
    }

    /**
     * Selects the tab; with useCallback the listener hears of it, with wasSelected true when the
     * tab was already the selected one. Positions outside the tabs are ignored.
     */
    public void selectItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) return;
        boolean wasSelected = position == currentItem;
        // The old tab is unselected before currentItem moves, so exactly one tab stays in the
        // selected state.
        if (!wasSelected) {
            showState(currentItem, false, true);
            currentItem = position;
            showState(currentItem, true, true);
        }
        // Called on every valid selection with the callback on, repeated ones included. The
        // listener's return value is not used here.
        if (useCallback && tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(position, wasSelected);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /**
     * Shows the notification's text as a badge on the tab (in the notification's colour, red by
     * default); a notification without text hides the badge.
     */
    public void setNotification(TILNotification notification, int position) {
        // Positions without a tab are ignored.
        if (position < 0 || position >= badgeViews.size()) return;
        TextView badge = badgeViews.get(position);
        if (notification == null || notification.hasNoText()) {
            badge.setVisibility(GONE);
            return;
        }
        // Each call makes a new background, so badges never share a drawable.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(8));
        background.setColor(NotificationDefaults.colorOrDefault(notification, Color.RED));
        badge.setBackground(background);
        badge.setText(notification.getText());
        badge.setVisibility(VISIBLE);
    }

    private void showState(int position, boolean selected, boolean animate) {
        // Out-of-range positions are ignored, so the initial currentItem of 0 is harmless before
        // any tab exists.
        if (position < 0 || position >= tabViews.size()) return;
        View tab = tabViews.get(position);
        tab.setSelected(selected);
        TextView title = (TextView) ((LinearLayout) ((FrameLayout) tab).getChildAt(0)).getChildAt(1);
        int color = items.get(position).getColor(getContext());
        // Keeps the item's RGB and swaps the alpha, e.g. 0xFF2196F3 becomes 0x992196F3 when
        // unselected.
        int to = selected ? color : (color & 0x00FFFFFF) | (INACTIVE_ALPHA << 24);
        if (animate) {
            // Starts from the colour the title shows now, so an interrupted change carries on from
            // where it stopped.
            BottomNavAnimations.animateTextColor(title, title.getCurrentTextColor(), to);
        } else {
            title.setTextColor(to);
        }
    }

    private int dp(int value) {
        // Rounded to whole pixels, e.g. 6dp at density 1.5 is 9 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }
}
