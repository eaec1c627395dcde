/*
 * Applies colour themes to an activity's toolbar and status bar and to TabLayout tabs, choosing
 * colours from a DataType screen category. It also styles the fonts of radio groups and tabs.
 * setTabTheme sets the colours and then gives every tab a custom text view. A single selection
 * listener, created once per shared instance, switches that text between bold and regular fonts. A
 * few static helpers centre a chosen radio button in a horizontal scroller and restyle radio group
 * fonts.
 */
package com.et.market.managers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.databinding.ViewTabItemTextBinding;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class AppThemeChanger {

    /**
     * getCurrentTheme ignores its context and always returns this value.
     */
    public static final int DEFAULT_THEME = R.style.DefaultTheme;

    private static int theme = -1;
    private static AppThemeChanger mInstance;
    /**
     * Created the first time setUpTabTextStyle runs and reused afterwards; it keeps the context
     * from that first call.
     */
    private TabLayout.OnTabSelectedListener listener;

    public static AppThemeChanger getInstance() {
        if (mInstance == null)
            mInstance = new AppThemeChanger();

        return mInstance;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Scrolls so the selected button's centre lines up with the centre of the screen. For example,
     * with left 600, width 200 and a screen 1080 px wide, the scroll is 600 - 540 + 100 = 160.
     * This matches the visible centre only when the scroller spans the full screen width.
     */
    public static void moveHorizontalScrollViewToCenter(RadioGroup radioGroup, int selectedId, HorizontalScrollView scrollView) {
        RadioButton view = radioGroup.findViewById(selectedId);
        if (view == null)
            return;
        int scroll = view.getLeft() - getScreenWidth() / 2 + view.getWidth() / 2;
        scrollView.smoothScrollTo(scroll, 0);
    }

    /**
     * Every child is cast to RadioButton, so the group must contain only radio buttons. All of
     * them are set to the regular font first, then the selected one alone is made bold.
     */
    public static void setRadioGroupStyle(Context context, RadioGroup radioGroup, int selectedId) {
        int childCount = radioGroup.getChildCount();

        for (int i = 0; i < childCount; i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            if (radioButton != null) {
                Utils.setFont(context, Utils.Fonts.HINDGUNTUR_REGULAR, radioButton);
            }
        }
        RadioButton radioButton = radioGroup.findViewById(selectedId);
        if (radioButton != null) {
            Utils.setFont(context, Utils.Fonts.HINDGUNTUR_BOLD, radioButton);
        }
    }

    private void setUpTabTextStyle(Context context, TabLayout tabLayout, ArrayList<SectionItem> sectionItems) {
        // Without tabs there is nothing to style, and getTabAt(selected) in the delayed post below
        // would have no tab to return.
        if (tabLayout.getTabCount() < 1) {
            return;
        }
        if (listener == null)
            listener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(final TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        TextView textView = ((LinearLayout) tab.getCustomView()).findViewById(android.R.id.text1);
                        // The typeface is loaded from assets again on every selection change.
                        final Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/HindVadodara-Bold.ttf");
                        textView.setTypeface(boldFont);
                        textView.invalidate();
                    }
                }

                @Override
                public void onTabUnselected(final TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        TextView textView = ((LinearLayout) tab.getCustomView()).findViewById(android.R.id.text1);
                        final Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/HindVadodara-Regular.ttf");
                        textView.setTypeface(regularFont);
                        textView.invalidate();
                    }
                }

                @Override
                public void onTabReselected(final TabLayout.Tab tab) {
                }
            };
        tabLayout.addOnTabSelectedListener(listener);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ViewTabItemTextBinding viewTabItemTextBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_tab_item_text, null, false);
            CharSequence tabText = tabLayout.getTabAt(i).getText();
            viewTabItemTextBinding.text1.setText(tabText);
            // sectionItems is read by tab index, so when it is not empty it needs at least as many
            // entries as there are tabs. A section whose template is "PrimeHome" gets the icon
            // shown.
            if (!CollectionUtils.isEmpty(sectionItems) && "PrimeHome".equals(sectionItems.get(i).getTemplate())) {
                viewTabItemTextBinding.ivIcon.setVisibility(View.VISIBLE);
            }
            tabLayout.getTabAt(i).setCustomView(viewTabItemTextBinding.getRoot());


        }
        // The already-selected tab is made bold after a 100 ms delay, because the listener only
        // reacts to later selection changes and the custom views have only just been set.
        tabLayout.postDelayed(() -> listener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition())), 100);
    }

    /**
     * Colours the toolbar and the status bar by dataType, turns on the light status-bar flag on M
     * and later so the icons are drawn dark, and then applies the current theme.
     */
    public void setUserTheme(BaseActivity activity, AppThemeChanger.DataType dataType) {

        int theme = getCurrentTheme(activity);
        Resources resources = activity.getResources();
        int statusBarColor = 0, toolbarColor = 0;
        // This black status bar is overwritten further down on Lollipop and later by the colour
        // chosen for dataType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && theme == R.style.DefaultTheme) {
            activity.getWindow().setStatusBarColor(resources.getColor(R.color.black_statusbar));

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        switch (dataType) {
            case MARKET_DATA:
                toolbarColor = ContextCompat.getColor(activity, R.color.color_f8f8f8);
                statusBarColor = ContextCompat.getColor(activity, R.color.color_f8f8f8);
                break;
            case NEWS:
                toolbarColor = ContextCompat.getColor(activity, android.R.color.black);
                statusBarColor = ContextCompat.getColor(activity, R.color.black_statusbar);
                break;
            case PORTFOLIO:
                toolbarColor = ContextCompat.getColor(activity, R.color.yellow_actionbar_bg);
                statusBarColor = ContextCompat.getColor(activity, R.color.yellow_statusbar);
                break;
            case LIVEBLOG:
                toolbarColor = ContextCompat.getColor(activity, R.color.liveblog_actionbar_bg);
                statusBarColor = ContextCompat.getColor(activity, R.color.liveblog_statusbar);
                break;
            case COMPANY:
                toolbarColor = ContextCompat.getColor(activity, R.color.white);
                statusBarColor = ContextCompat.getColor(activity, R.color.white);
                break;

            // QUICKREAD and GDPR have no case of their own and get the black news colours.
            default:
                toolbarColor = ContextCompat.getColor(activity, android.R.color.black);
                statusBarColor = ContextCompat.getColor(activity, R.color.black_statusbar);
                break;
        }
        activity.getToolbar().setBackgroundColor(toolbarColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(statusBarColor);
        }

        activity.setTheme(theme);
    }

    public void setTabTheme(Context context, TabLayout tabLayout, DataType dataType) {
        setTabTheme(context, tabLayout, dataType, null);
    }

    /**
     * Colours the tab strip by dataType: unselected text uses textColor and selected text uses
     * indicatorColor. It then installs the custom tab views and the bold-on-select listener.
     */
    public void setTabTheme(Context context, TabLayout tabLayout, DataType dataType, ArrayList<SectionItem> sectionItems) {

        int backgroundColor = 0, indicatorColor = 0, textColor = 0;
        switch (dataType) {
            case MARKET_DATA:
                backgroundColor = ContextCompat.getColor(context, R.color.color_f8f8f8);
                indicatorColor = ContextCompat.getColor(context, R.color.black);
                textColor = ContextCompat.getColor(context, R.color.black);
                break;
            case NEWS:
                backgroundColor = ContextCompat.getColor(context, android.R.color.black);
                indicatorColor = ContextCompat.getColor(context, android.R.color.white);
                textColor = ContextCompat.getColor(context, R.color.tab_unselected_news_text);
                break;
            case PORTFOLIO:
                backgroundColor = ContextCompat.getColor(context, R.color.yellow_actionbar_bg);
                indicatorColor = ContextCompat.getColor(context, android.R.color.white);
                textColor = ContextCompat.getColor(context, R.color.tab_unselected_portfolio_text);
                break;
            // LIVEBLOG, QUICKREAD, GDPR and COMPANY have no tab case and fall back to the black
            // news colours.
            default:
                backgroundColor = ContextCompat.getColor(context, android.R.color.black);
                indicatorColor = ContextCompat.getColor(context, android.R.color.white);
                textColor = ContextCompat.getColor(context, R.color.tab_unselected_news_text);
                break;

        }
        tabLayout.setBackgroundColor(backgroundColor);
        tabLayout.setSelectedTabIndicatorColor(indicatorColor);
        tabLayout.setTabTextColors(textColor, indicatorColor);
        setUpTabTextStyle(context, tabLayout, sectionItems);
    }

    public static int getCurrentTheme(Context context) {
        return DEFAULT_THEME;
    }

    /**
     * Screen categories used to pick colours for the toolbar, status bar and tabs.
     */
    public enum DataType {
        NEWS, MARKET_DATA, PORTFOLIO, LIVEBLOG, QUICKREAD, GDPR, COMPANY
    }
}
