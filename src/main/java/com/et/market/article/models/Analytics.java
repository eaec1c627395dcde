/*
 * Holds article analytics values that Gson fills from JSON. One group holds adaptive paywall
 * counters and scores, read under their own field names. The other holds content and page
 * descriptors, read from short keys. Almost every value is kept as the raw string from the feed,
 * and two booleans record the paywall hit and threshold state. Getters return fields unchanged,
 * and only the adaptive and embed fields have setters, so the short-key descriptors are filled by
 * deserialization alone.
 */
package com.et.market.article.models;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

public class Analytics extends BusinessObjectNew {

    /**
     * These adaptive fields carry no SerializedName, so under Gson's default naming each JSON key
     * is the field name itself. Counts, percentages and scores stay strings, and nothing here
     * parses or range-checks them.
     */
    private String adaptiveBureauArticlesReadLifeTime;
    private String adaptiveDaysActiveLifeTime;
    private String adaptiveEligibilityPaywallRule;
    private String adaptiveFreeArticlesReadLifeTime;
    private String adaptiveHitsPaywall;
    private String adaptiveLengthOfArticle;
    private String adaptivePaidArticlesReadLifeTime;
    /**
     * This is a primitive boolean, so it reads false rather than null when the key is absent, and
     * adaptiveScoreMoreThanThreshold behaves the same way.
     */
    private boolean adaptivePaywalHitStatus;
    private String adaptiveProbabilityPercentage;
    private String adaptiveScore;
    private boolean adaptiveScoreMoreThanThreshold;
    private String audioEmbeds;
    /**
     * From here through specialCoverage, each field maps a short JSON key to a descriptive name
     * and has a getter but no setter, so an instance built in code leaves them null.
     */
    @SerializedName("authIds")
    private String authorIds;
    @SerializedName("cd18")
    private String budgetStory;
    @SerializedName("cont_shell")
    private String contentShelfLife;
    @SerializedName("cont_aud")
    private String contentTargetAudience;
    @SerializedName("cont_theme")
    private String contentTheme;
    @SerializedName("cont_tone")
    private String contentTone;
    @SerializedName("cont_type")
    private String contentType;
    @SerializedName("cont_degree")
    private String degreeOfContent;
    @SerializedName("cont_nature")
    private String natureOfContent;
    @SerializedName("page_nm")
    private String pageTemplate;
    @SerializedName("p_dt")
    private String publishDate;
    @SerializedName("sec1")
    private String siteSection;
    @SerializedName("fullSec")
    private String siteSubSection;
    @SerializedName("sp_cov")
    private String specialCoverage;
    /**
     * Like audioEmbeds, this is read under its own name and, unlike the short-key fields, can be
     * set from code.
     */
    private String videoEmbeds;

    /**
     * Returns the stored string as received, or null when the feed omitted the key.
     */
    public String getAdaptiveBureauArticlesReadLifeTime() {
        return adaptiveBureauArticlesReadLifeTime;
    }

    public String getAdaptiveDaysActiveLifeTime() {
        return adaptiveDaysActiveLifeTime;
    }

    public String getAdaptiveEligibilityPaywallRule() {
        return adaptiveEligibilityPaywallRule;
    }

    public String getAdaptiveFreeArticlesReadLifeTime() {
        return adaptiveFreeArticlesReadLifeTime;
    }

    public String getAdaptiveHitsPaywall() {
        return adaptiveHitsPaywall;
    }

    public String getAdaptiveLengthOfArticle() {
        return adaptiveLengthOfArticle;
    }

    public String getAdaptivePaidArticlesReadLifeTime() {
        return adaptivePaidArticlesReadLifeTime;
    }

    public String getAdaptiveProbabilityPercentage() {
        return adaptiveProbabilityPercentage;
    }

    public String getAdaptiveScore() {
        return adaptiveScore;
    }

    public String getAudioEmbeds() {
        return audioEmbeds;
    }

    public String getAuthorIds() {
        return authorIds;
    }

    /**
     * Returns the value of the cd18 key unchanged; nothing in the class interprets it.
     */
    public String getBudgetStory() {
        return budgetStory;
    }

    public String getContentShelfLife() {
        return contentShelfLife;
    }

    public String getContentTargetAudience() {
        return contentTargetAudience;
    }

    public String getContentTheme() {
        return contentTheme;
    }

    public String getContentTone() {
        return contentTone;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDegreeOfContent() {
        return degreeOfContent;
    }

    public String getNatureOfContent() {
        return natureOfContent;
    }

    public String getPageTemplate() {
        return pageTemplate;
    }

    /**
     * The publish date stays the unparsed string from p_dt, so any formatting or date math is left
     * to callers.
     */
    public String getPublishDate() {
        return publishDate;
    }

    public String getSiteSection() {
        return siteSection;
    }

    public String getSiteSubSection() {
        return siteSubSection;
    }

    public String getSpecialCoverage() {
        return specialCoverage;
    }

    public String getVideoEmbeds() {
        return videoEmbeds;
    }

    public boolean isAdaptivePaywalHitStatus() {
        return adaptivePaywalHitStatus;
    }

    public boolean isAdaptiveScoreMoreThanThreshold() {
        return adaptiveScoreMoreThanThreshold;
    }

    /**
     * Setters overwrite the value without validation, and they exist only for the adaptive group
     * and the two embed fields.
     */
    public void setAdaptiveBureauArticlesReadLifeTime(String adaptiveBureauArticlesReadLifeTime) {
        this.adaptiveBureauArticlesReadLifeTime = adaptiveBureauArticlesReadLifeTime;
    }

    public void setAdaptiveDaysActiveLifeTime(String adaptiveDaysActiveLifeTime) {
        this.adaptiveDaysActiveLifeTime = adaptiveDaysActiveLifeTime;
    }

    public void setAdaptiveEligibilityPaywallRule(String adaptiveEligibilityPaywallRule) {
        this.adaptiveEligibilityPaywallRule = adaptiveEligibilityPaywallRule;
    }

    public void setAdaptiveFreeArticlesReadLifeTime(String adaptiveFreeArticlesReadLifeTime) {
        this.adaptiveFreeArticlesReadLifeTime = adaptiveFreeArticlesReadLifeTime;
    }

    public void setAdaptiveHitsPaywall(String adaptiveHitsPaywall) {
        this.adaptiveHitsPaywall = adaptiveHitsPaywall;
    }

    public void setAdaptiveLengthOfArticle(String adaptiveLengthOfArticle) {
        this.adaptiveLengthOfArticle = adaptiveLengthOfArticle;
    }

    public void setAdaptivePaidArticlesReadLifeTime(String adaptivePaidArticlesReadLifeTime) {
        this.adaptivePaidArticlesReadLifeTime = adaptivePaidArticlesReadLifeTime;
    }

    /**
     * Takes a primitive, so the hit state can be cleared only by passing false and there is no
     * unset state.
     */
    public void setAdaptivePaywalHitStatus(boolean adaptivePaywalHitStatus) {
        this.adaptivePaywalHitStatus = adaptivePaywalHitStatus;
    }

    public void setAdaptiveProbabilityPercentage(String adaptiveProbabilityPercentage) {
        this.adaptiveProbabilityPercentage = adaptiveProbabilityPercentage;
    }

    public void setAdaptiveScore(String adaptiveScore) {
        this.adaptiveScore = adaptiveScore;
    }

    public void setAdaptiveScoreMoreThanThreshold(boolean adaptiveScoreMoreThanThreshold) {
        this.adaptiveScoreMoreThanThreshold = adaptiveScoreMoreThanThreshold;
    }

    public void setAudioEmbeds(String audioEmbeds) {
        this.audioEmbeds = audioEmbeds;
    }

    public void setVideoEmbeds(String videoEmbeds) {
        this.videoEmbeds = videoEmbeds;
    }
}
