// Stand-in for com.google.android.gms.appindexing.Action (App Indexing, not served): a
// schema.org action on a page, kept as plain values.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {

    private final String type;
    private final String name;
    private final Uri webUrl;
    private final Uri appUri;

    private Action(String type, String name, Uri webUrl, Uri appUri) {
        this.type = type;
        this.name = name;
        this.webUrl = webUrl;
        this.appUri = appUri;
    }

    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action(type, name, webUrl, appUri);
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Uri getWebUrl() {
        return webUrl;
    }

    public Uri getAppUri() {
        return appUri;
    }
}
