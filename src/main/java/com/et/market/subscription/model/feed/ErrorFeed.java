package com.et.market.subscription.model.feed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed subscription service call: its error code and message.
 */
public class ErrorFeed {

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * Parses an error body. Returns null when the body is empty or is not JSON of this shape.
     */
    public static ErrorFeed getErrorFeed(String errorBody) {
        if (errorBody == null || errorBody.trim().isEmpty()) {
            return null;
        }
        try {
            // Fields missing from the body stay null. A body of another shape throws and gives
            // null instead.
            return new Gson().fromJson(errorBody, ErrorFeed.class);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
