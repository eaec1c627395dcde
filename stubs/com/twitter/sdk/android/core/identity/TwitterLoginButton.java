// Stand-in for the Twitter Kit login button (not served). There is no Twitter sign-in service
// here: a click answers the callback with a failure.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        super(context);
        setText("Log in with Twitter");
        setOnClickListener(v -> {
            if (this.callback == null) {
                throw new IllegalStateException("Callback must not be null, did you call setCallback?");
            }
            this.callback.failure(new TwitterException("Twitter sign-in is not available"));
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }
        this.callback = callback;
    }

    public Callback<TwitterSession> getCallback() {
        return callback;
    }
}
