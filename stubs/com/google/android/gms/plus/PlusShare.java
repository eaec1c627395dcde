// Stand-in for com.google.android.gms.plus.PlusShare (Google+, not served): builds a plain
// ACTION_SEND intent and reads the deep-link id back from a received intent.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PlusShare {

    public static final String EXTRA_CONTENT_URL = "com.google.android.apps.plus.CONTENT_URL";
    public static final String EXTRA_CONTENT_DEEP_LINK_ID = "com.google.android.apps.plus.CONTENT_DEEP_LINK_ID";
    public static final String PARAM_CONTENT_DEEP_LINK_ID = "deep_link_id";

    private PlusShare() {
    }

    /** The deep-link id of an intent received from a share, or null. */
    public static String getDeepLinkId(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return null;
        }
        return intent.getData().getQueryParameter(PARAM_CONTENT_DEEP_LINK_ID);
    }

    public static class Builder {
        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.google.android.apps.plus");
        }

        public Builder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public Builder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public Builder setContentUrl(Uri uri) {
            intent.putExtra(EXTRA_CONTENT_URL, uri == null ? null : uri.toString());
            return this;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
