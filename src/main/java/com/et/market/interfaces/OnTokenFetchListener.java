package com.et.market.interfaces;

import com.et.market.models.prime.Token;

/**
 * Listener to send the token object.
 **/

public interface OnTokenFetchListener {
    /**
     * Gives the fetched token on success or the error on failure.
     */
    void onTokenFetchSuccess(Token token);

    void onTokenFetchFailure(Throwable throwable);
}
