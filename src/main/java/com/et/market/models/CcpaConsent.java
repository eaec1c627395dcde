/*
 * Read-only holder of a consent response's status, do-not-sell value and message. It extends
 * BusinessObject directly, so it lacks BusinessObjectNew's request fields.
 */
package com.et.market.models;

import com.library.basemodels.BusinessObject;

public class CcpaConsent extends BusinessObject {
    private String status;
    private String doNotSaleConsent;
    private String message;

    public String getDoNotSaleConsent() {
        return doNotSaleConsent;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
