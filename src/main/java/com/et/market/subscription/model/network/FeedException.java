/*
 * Wraps a parsed ErrorFeed as a Throwable so it can travel through failure callbacks. It exposes a
 * numeric-only error code and a user-facing message looked up in SubscriptionManager's error map.
 */
package com.et.market.subscription.model.network;

import android.text.TextUtils;

import com.et.market.subscription.common.SubscriptionConstant;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.ErrorFeed;

public class FeedException extends  Throwable {

    private ErrorFeed errorFeed;

    public FeedException(ErrorFeed errorFeed) {
        // A null feed is swapped for an empty one, so the getters never dereference null.
        this.errorFeed = null == errorFeed ? new ErrorFeed() : errorFeed;
    }


    public String getErrorCode() {
        String errorCode = errorFeed.getErrorCode();
        // An empty or non-numeric code yields "" rather than the raw value; for example, "E12"
        // gives "".
        if (!TextUtils.isEmpty(errorCode) && TextUtils.isDigitsOnly(errorCode)) {
            return errorCode;
        }
        return "";
    }

    @Override
    public String getMessage() {
        // The lookup uses the raw code, not the digits-only filtered one. Codes missing from the
        // map fall back to the app's generic message.
        if (SubscriptionManager.getInstance().getErrorConnfigMap().containsKey(errorFeed.getErrorCode())) {
            return SubscriptionManager.getInstance().getErrorConnfigMap().get(errorFeed.getErrorCode());
        } else {
            return SubscriptionConstant.general_error_from_app;
        }
    }
}
