/*
 * Gson model of the cancellation details for a subscription: expiry and trial end dates kept as
 * raw strings, a contact email and a refund amount. Each field has a getter and a setter, so it
 * can be filled by parsing or by hand.
 */
package com.et.market.subscription.model.feed;

import com.google.gson.annotations.SerializedName;

public class CancellationData {
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("email")
    private String email;
    @SerializedName("trialEndDate")
    private String trialEndDate;
    /**
     * Primitive, so a missing key leaves it at 0.0 rather than null.
     */
    @SerializedName("refundAmount")
    private double refundAmount;

    public String getEmail() {
        return email;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public String getTrialEndDate() {
        return trialEndDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setTrialEndDate(String trialEndDate) {
        this.trialEndDate = trialEndDate;
    }
}
