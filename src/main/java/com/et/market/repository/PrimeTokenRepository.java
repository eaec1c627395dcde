/*
 * Lets callers request a token through fetch: there is no token prerequisite, and fetchApi hands
 * the callback to the shared fetchToken without using url.
 */
package com.et.market.repository;

import com.et.market.models.prime.Token;

public class PrimeTokenRepository extends BaseRepository<Token> {
    @Override
    protected boolean isTokenReqd() {
        return false;
    }

    @Override
    protected void fetchApi(String url, Callback<Token> callback) {

        fetchToken(callback);
    }
}
