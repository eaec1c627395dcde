// Stand-in for the Survicate surveys SDK (com.survicate.surveys), which no registry serves. It
// keeps the screens entered and the events sent; no survey is ever shown.
package com.survicate.surveys;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Survicate {

    private static Context appContext;
    private static final Set<String> enteredScreens = new LinkedHashSet<>();
    private static final List<String> events = new ArrayList<>();

    private Survicate() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized void enterScreen(String screenName) {
        enteredScreens.add(screenName);
    }

    public static synchronized void leaveScreen(String screenName) {
        enteredScreens.remove(screenName);
    }

    public static synchronized void invokeEvent(String eventName) {
        events.add(eventName);
    }

    public static synchronized Set<String> getEnteredScreens() {
        return new LinkedHashSet<>(enteredScreens);
    }
}
