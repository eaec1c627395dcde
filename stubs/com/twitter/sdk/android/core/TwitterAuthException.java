// Stand-in for the Twitter Kit (com.twitter.sdk.android, not served by any registry): a call that
// failed because the user is not signed in to Twitter.
package com.twitter.sdk.android.core;

public class TwitterAuthException extends TwitterException {

    public TwitterAuthException(String detailMessage) {
        super(detailMessage);
    }
}
