package com.et.market.subscription.model.feed;

import com.et.market.subscription.model.pojo.Token;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the token service: a status code ("200", "400", "410" ...), a message and the token.
 */
public class TokenFeed extends BaseFeed {

    /**
     * The code is text ("200"), so compare it as a string. It is separate from BaseFeed's status
     * and errorCode.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Token data;

    public String getCode() {
        return code;
    }

    public Token getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
