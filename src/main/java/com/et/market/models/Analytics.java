/*
 * Holds article analytics dimensions. Fourteen fields are bound to JSON keys through
 * SerializedName and exposed by getters only. The audio and video embed fields and the adaptive
 * paywall fields carry no annotation, and each has both a getter and a setter, so they can be
 * filled in after parsing.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class Analytics extends BusinessObjectNew {
	/**
	 * Field names differ from the JSON keys ("cont_shell" fills contentShelfLife, "fullSec" fills
	 * siteSubSection), so lookups must use the annotation keys, and changing an annotation changes
	 * which key is read.
	 */
	@SerializedName("page_nm")
	private String pageTemplate;

	@SerializedName("sp_cov")
	private String specialCoverage;

	@SerializedName("cont_type")
	private String contentType;

	@SerializedName("cont_shell")
	private String contentShelfLife;

	@SerializedName("cont_nature")
	private String natureOfContent;

	@SerializedName("cont_theme")
	private String contentTheme;

	@SerializedName("cont_tone")
	private String contentTone;

	@SerializedName("cont_degree")
	private String degreeOfContent;

	@SerializedName("cont_aud")
	private String contentTargetAudience;

	@SerializedName("sec1")
	private String siteSection;

	@SerializedName("fullSec")
	private String siteSubSection;

	/**
	 * Kept as a single string, not split into a list.
	 */
	@SerializedName("authIds")
	private String authorIds;

	/**
	 * The raw "p_dt" string; no date parsing happens here.
	 */
	@SerializedName("p_dt")
	private String publishDate;

	/**
	 * Filled from the "cd18" key despite the field name; the value stays a raw string.
	 */
	@SerializedName("cd18")
	private String budgetStory;

	/**
	 * Without SerializedName, Gson binds these fields only by their exact names if such keys
	 * appear; otherwise they stay null or false until a setter runs.
	 */
	private String audioEmbeds;

	private String videoEmbeds;

	private String adaptiveLengthOfArticle;

	private String adaptiveFreeArticlesReadLifeTime;

	private String adaptiveDaysActiveLifeTime;

	private String adaptivePaidArticlesReadLifeTime;

	private String adaptiveBureauArticlesReadLifeTime;

	private String adaptiveHitsPaywall;

	/**
	 * Primitive flags default to false, so an unset paywall-hit status or threshold result reads
	 * the same as a stored false.
	 */
	private boolean adaptivePaywalHitStatus;

	/**
	 * Score and probability are strings; no numeric range or parsing is enforced here.
	 */
	private String adaptiveScore;

	private boolean adaptiveScoreMoreThanThreshold;

	private String adaptiveEligibilityPaywallRule;

	private String adaptiveProbabilityPercentage;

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
	 * Plain setters with no checks; null is stored as given.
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
