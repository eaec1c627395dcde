/*
 * Callback pair that receives a loaded message config feed or the error that stopped it.
 */
package com.et.market.interfaces;

import com.et.market.models.MessageConfigFeed;

public class ConfigListener {
    public interface OnMessageConfigListener {
        void onSuccess(MessageConfigFeed messageConfig);

        void onFailure(Throwable throwable);
    }
}
