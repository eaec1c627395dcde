package com.ixvevel.colombia.android.service;

import android.view.View;

import app.visibility.ViewVisibility;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Colombia SDK's manager of shown ad views (ad server not part of this build).
 */
public class CmManager {

    private static final CmManager instance = new CmManager();
    public final Map<String, View> views = new HashMap<>();

    public static CmManager getInstance() {
        return instance;
    }

    public void addView(String uid, View view) {
        views.put(uid, view);
    }

    public boolean isVisible(View view) {
        return ViewVisibility.isShownEnough(view);
    }
}
