// Stand-in for the Twitter Kit (com.twitter.sdk.android, not served by any registry): the data a
// successful call returns.
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
