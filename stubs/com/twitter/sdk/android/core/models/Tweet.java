// Stand-in for the Twitter Kit (com.twitter.sdk.android, not served by any registry): one tweet,
// with the fields the app reads (its id, also as text, and its author).
package com.twitter.sdk.android.core.models;

public class Tweet {

    public final long id;
    public final String idStr;
    public final User user;

    public Tweet(long id, User user) {
        this.id = id;
        this.idStr = String.valueOf(id);
        this.user = user;
    }

    /**
     * This stub nests User inside Tweet; Twitter Kit has it as its own class.
     */
    public static class User {
        public final String screenName;

        public User(String screenName) {
            this.screenName = screenName;
        }
    }
}
