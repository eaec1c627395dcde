/*
 * Describes one article in the paywall exchange; the same type fills the list sent in
 * AdaptivePaywallRequest and the list read back in AdaptivePaywallResponse. Identifiers and
 * measures are strings, while the status code and the two flags carry the per-article verdict.
 * With no @SerializedName, each JSON key is the field name exactly as spelled.
 */
package com.et.market.article.models.adaptivepaywall;

public class NewsItem {
    String hostId, lengthOfArticle, msid, probabilityPercentage, score;
    int statusCode;
    /**
     * Primitive flags start as false and statusCode as 0, and Gson writes primitives even when
     * unset, so every request item sends these defaults.
     */
    boolean paywalHitStatus;
    boolean scoreMoreThanThreshold;

    public String getHostId() {
        return hostId;
    }

    public String getLengthOfArticle() {
        return lengthOfArticle;
    }

    public String getMsid() {
        return msid;
    }

    public String getProbabilityPercentage() {
        return probabilityPercentage;
    }

    public String getScore() {
        return score;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isPaywalHitStatus() {
        return paywalHitStatus;
    }

    public boolean isScoreMoreThanThreshold() {
        return scoreMoreThanThreshold;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setLengthOfArticle(String lengthOfArticle) {
        this.lengthOfArticle = lengthOfArticle;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    public void setPaywalHitStatus(boolean paywalHitStatus) {
        this.paywalHitStatus = paywalHitStatus;
    }

    public void setProbabilityPercentage(String probabilityPercentage) {
        this.probabilityPercentage = probabilityPercentage;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreMoreThanThreshold(boolean scoreMoreThanThreshold) {
        this.scoreMoreThanThreshold = scoreMoreThanThreshold;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
