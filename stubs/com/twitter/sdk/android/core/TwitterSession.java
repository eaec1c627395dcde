// Stand-in for com.twitter.sdk.android.core.TwitterSession (Twitter Kit, not served).
package com.twitter.sdk.android.core;

/**
 * Unlike Twitter Kit's, holds no auth token.
 */
public class TwitterSession {

    private final long userId;
    private final String userName;

    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
