/*
 * Builds the settings screen once and reuses it when the fragment's view is recreated. It reads
 * the section passed under "bundle settings" and binds the notification switch to a
 * shared-preference flag. It routes the language and clear-cache rows to onClick and shows the
 * app's version name. onResume refreshes the language label each time the screen comes back, so a
 * language picked in the pop-up shows on return. setActionBar titles the toolbar with the
 * section's name, or with a string resource when there is none.
 */
package com.et.market.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LangPopUpActivity;
import com.et.market.models.SectionItem;
import com.et.market.managers.ClearCacheTask;
import com.ixbevan.services.Util;

/**
 * The app's settings: notifications on or off (the in-app switch the analytics report with the
 * system one), the content language (the language pop-up), clearing the cached feeds and images, and
 * the app's version. Opened from the side menu with its section ("bundle settings").
 */
public class SettingsFragment extends BaseFragmentETMarket implements View.OnClickListener {

    /** The in-app notification switch; AnalyticsUtil reads it too. */
    static final String PREF_PUSH_NOTIFICATION = "IsPushNotificationVisible";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The instanceof test also fails on null or on any other type under the key, and then
        // mSectionItem keeps whatever it held before.
        if (getArguments() != null && getArguments().getSerializable("bundle settings") instanceof SectionItem) {
            mSectionItem = (SectionItem) getArguments().getSerializable("bundle settings");
        }
        // The view is inflated only once; when it is reused it is first detached from its old
        // parent, because a view with a parent cannot be added to another one.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_settings, container, false);
            SwitchCompat notificationSwitch = (SwitchCompat) mView.findViewById(R.id.switch_notification);
            // The stored value is applied before the listener is attached, so filling in the
            // switch neither writes the preference back nor logs an event.
            notificationSwitch.setChecked(Util.getBooleanDataFromSharedPref(PREF_PUSH_NOTIFICATION, mContext));
            notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Util.addBooleanToSharedPref(PREF_PUSH_NOTIFICATION, isChecked, mContext);
                    setGoogleAnalyticsEvent("Settings", "Notifications", isChecked ? "On" : "Off");
                }
            });
            mView.findViewById(R.id.ll_settings_language).setOnClickListener(this);
            mView.findViewById(R.id.ll_settings_clear_cache).setOnClickListener(this);
            ((TextView) mView.findViewById(R.id.tv_settings_version)).setText(Util.getVersionName(mContext));
            // The screen name falls back to "settings" when there is no section or its GA value is
            // empty.
            setGAandScreenName(mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getGA()) ? mSectionItem.getGA() : "settings");
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once at creation, so a name saved while the screen was
        // hidden shows on return; an empty or missing value shows the default string.
        String language = Util.getStringPrefrences(mContext, "PREFERENCE_LANGUAGE_NAME");
        ((TextView) mView.findViewById(R.id.tv_settings_language_value)).setText(
                TextUtils.isEmpty(language) ? getString(R.string.settings_language_default) : language);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_settings_language) {
            setGoogleAnalyticsEvent("Settings", "Clicks", "Language");
            startActivity(new Intent(mContext, LangPopUpActivity.class));
        } else if (v.getId() == R.id.ll_settings_clear_cache) {
            // The snackbar is shown right after the task is started, not when it finishes; both
            // calls need the host to be a BaseActivity.
            new ClearCacheTask((BaseActivity) mContext, false).execute();
            ((BaseActivity) mContext).showMessageSnackbar(getString(R.string.settings_cache_cleared));
        }
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setToolbarTitle(mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())
                ? mSectionItem.getName() : getString(R.string.settings));
    }
}
