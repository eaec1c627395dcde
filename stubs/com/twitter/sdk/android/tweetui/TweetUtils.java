// Stand-in for the Twitter Kit (com.twitter.sdk.android, not served by any registry). There is no
// Twitter service here, so loading a tweet always ends in failure() with a TwitterException.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

public final class TweetUtils {

    private TweetUtils() {
    }

    public static void loadTweet(long tweetId, Callback<Tweet> cb) {
        if (cb != null) {
            cb.failure(new TwitterException("Tweet " + tweetId + " unavailable: no Twitter service"));
        }
    }
}
