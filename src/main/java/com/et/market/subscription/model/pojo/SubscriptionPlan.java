/*
 * Carries subscription plan data (names, prices, periods, trial terms, deal details, purchase and
 * billing state) as string and boolean fields, plus nested RewardDetails and SubscriptionVoucher
 * objects. Gson fills it from JSON through the public no-argument constructor, and the
 * SerializedName annotations map keys that differ from field names. Getters read the data back,
 * while setters exist only for a subset of fields. It also implements Parcelable: writeToParcel
 * and the protected Parcel constructor walk the fields in one fixed sequence that both must share,
 * and CREATOR is the hook Android calls to rebuild an instance from a Parcel.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubscriptionPlan implements Parcelable {

	/**
	 * The SerializedName annotation names the key this field is read from when it differs from the field
	 * name. Fields without it are read under their own names.
	 */
	@SerializedName(value = "planName")
	private String name;

	/**
	 * Filled from the JSON key "planShortName"; the field name itself is not used as a key once
	 * the annotation is present.
	 */
	@SerializedName(value = "planShortName")
	private String shortName;
	private String planCode;
	private String url;

	/**
	 * Gson fills price from either alternate key, "price" or "planPrice". If one response carries
	 * both keys, the value read last overwrites the earlier one.
	 */
	@SerializedName(value = "", alternate = {"price", "planPrice"})
	private String price;
	/**
	 * These annotations repeat the field name, so the JSON key is pinned: renaming one of these
	 * four fields in code will not change which key it is read from.
	 */
	@SerializedName("weeklyPrice")
	private String weeklyPrice;
	@SerializedName("monthlyPrice")
	private String monthlyPrice;
	@SerializedName("discountedWeeklyPrice")
	private String discountedWeeklyPrice;
	@SerializedName("discountedMonthlyPrice")
	private String discountedMonthlyPrice;
	private String currency;

	private String planPeriod;
	private String planPeriodUnit;

	private String trialPeriod;
	private String trialPeriodUnit;
	private String trialPeriodPrice;
	private String trialEndDate;

	private String recurring;
	private String savePercent;

	private String expirationArticlReadCount;
	private String expirationTrialArticleCount;
	private String trial;
	/**
	 * Read from "cashBackAmount". Code that reads the JSON key "cashback" directly will find
	 * nothing, because Gson no longer matches the field name.
	 */
	@SerializedName("cashBackAmount")
	private String cashback;
	private String duration;
	/**
	 * This key and the next two are snake_case in JSON, while the Java fields are camelCase.
	 */
	@SerializedName("duration_unit")
	private String durationUnit;

	@SerializedName("country_code")
	private String countryCode;
	@SerializedName("trial_min_transaction_amount")
	private String trialMinTransactAmount;
	/**
	 * The four flags below are primitives, so an absent key leaves them false rather than null;
	 * "bestPlan" feeds bestOffer.
	 */
	@SerializedName("bestPlan")
	private boolean bestOffer;
	@SerializedName("showRenew")
	private boolean showRenew;
	@SerializedName("eligibleForUpgrade")
	private boolean eligibleForUpgrade;
	@SerializedName("eligibleForExtension")
	private boolean eligibleForExtension;
	private String description;
	private String dealAmount;
	private String dealAppliedMsg;
	private String dealBenefit;
	/**
	 * A nested object that is itself Parcelable, because writeToParcel passes it to
	 * writeParcelable.
	 */
	private RewardDetails rewardDetails;
	private String receivedAfterDay;
	private String dealCode;
	private String ctaValue;
	private boolean isDefaultSelection;

	private String purchaseDate;
	private String expiryDate;
	private String cancelledOn;
	private String subscriptionStatus;
	private String trialExpiryDate;
	private String productCode;
	private String planId;
	private String previousPlanId;
	private String userAcquisitionType;
	private String paymentMethod;
	private String userAcquisitionCode;
	private String userSubscriptionId;
	private String paymentMode;
	/**
	 * Also nested and written with writeParcelable, so SubscriptionVoucher must implement
	 * Parcelable for this class to compile.
	 */
	private SubscriptionVoucher futureTransaction;
	private String productName;
	private String finalBillingAmount;
	private String groupName;
	private String discount;
	private String recurringOnlyPlan;

	/**
	 * Gson builds instances through this constructor, so any string whose key is missing stays
	 * null and any boolean stays false; callers of the getters should expect null.
	 */
	public SubscriptionPlan() {
	}

	public String getCancelledOn() {
		return cancelledOn;
	}

	public String getCashback() {
		return cashback;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getCtaValue() {
		return ctaValue;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDealAmount() {
		return dealAmount;
	}

	public String getDealAppliedMsg() {
		return dealAppliedMsg;
	}

	public String getDealBenefit() {
		return dealBenefit;
	}

	public String getDealCode() {
		return dealCode;
	}

	public String getDescription() {
		return description;
	}

	public String getDiscount() {
		return discount;
	}

	public String getDiscountedMonthlyPrice() {
		return discountedMonthlyPrice;
	}

	public String getDiscountedWeeklyPrice() {
		return discountedWeeklyPrice;
	}

	public String getDuration() {
		return duration;
	}

	public String getDurationUnit() {
		return durationUnit;
	}

	public String getExpirationArticlReadCount() {
		return expirationArticlReadCount;
	}

	public String getExpirationTrialArticleCount() {
		return expirationTrialArticleCount;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getFinalBillingAmount() {
		return finalBillingAmount;
	}

	public SubscriptionVoucher getFutureTransaction() {
		return futureTransaction;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getMonthlyPrice() {
		return monthlyPrice;
	}

	public String getName() {
		return name;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public String getPlanCode() {
		return planCode;
	}

	public String getPlanId() {
		return planId;
	}

	public String getPlanPeriod() {
		return planPeriod;
	}

	public String getPlanPeriodUnit() {
		return planPeriodUnit;
	}

	public String getPreviousPlanId() {
		return previousPlanId;
	}

	public String getPrice() {
		return price;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getProductName() {
		return productName;
	}

	public String getPurchaseDate() {
		return purchaseDate;
	}

	public String getReceivedAfterDay() {
		return receivedAfterDay;
	}

	public String getRecurring() {
		return recurring;
	}

	public String getRecurringOnlyPlan() {
		return recurringOnlyPlan;
	}

	public RewardDetails getRewardDetails() {
		return rewardDetails;
	}

	public String getSavePercent() {
		return savePercent;
	}

	public String getShortName() {
		return shortName;
	}

	public String getSubscriptionStatus() {
		return subscriptionStatus;
	}

	public String getTrial() {
		return trial;
	}

	public String getTrialEndDate() {
		return trialEndDate;
	}

	public String getTrialExpiryDate() {
		return trialExpiryDate;
	}

	public String getTrialMinTransactAmount() {
		return trialMinTransactAmount;
	}

	public String getTrialPeriod() {
		return trialPeriod;
	}

	public String getTrialPeriodPrice() {
		return trialPeriodPrice;
	}

	public String getTrialPeriodUnit() {
		return trialPeriodUnit;
	}

	public String getUrl() {
		return url;
	}

	public String getUserAcquisitionCode() {
		return userAcquisitionCode;
	}

	public String getUserAcquisitionType() {
		return userAcquisitionType;
	}

	public String getUserSubscriptionId() {
		return userSubscriptionId;
	}

	public String getWeeklyPrice() {
		return weeklyPrice;
	}

	public boolean isBestOffer() {
		return bestOffer;
	}

	public boolean isEligibleForExtension() {
		return eligibleForExtension;
	}

	public boolean isEligibleForUpgrade() {
		return eligibleForUpgrade;
	}

	public boolean isShowRenew() {
		return showRenew;
	}

	public void setBestOffer(boolean bestOffer) {
		this.bestOffer = bestOffer;
	}

	public void setCashback(String cashback) {
		this.cashback = cashback;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCtaValue(String ctaValue) {
		this.ctaValue = ctaValue;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDealAmount(String dealAmount) {
		this.dealAmount = dealAmount;
	}

	public void setDealAppliedMsg(String dealAppliedMsg) {
		this.dealAppliedMsg = dealAppliedMsg;
	}

	public void setDealBenefit(String dealBenefit) {
		this.dealBenefit = dealBenefit;
	}

	public void setDealCode(String dealCode) {
		this.dealCode = dealCode;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDiscountedMonthlyPrice(String discountedMonthlyPrice) {
		this.discountedMonthlyPrice = discountedMonthlyPrice;
	}

	public void setDiscountedWeeklyPrice(String discountedWeeklyPrice) {
		this.discountedWeeklyPrice = discountedWeeklyPrice;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setDurationUnit(String durationUnit) {
		this.durationUnit = durationUnit;
	}

	public void setExpirationArticlReadCount(String expirationArticlReadCount) {
		this.expirationArticlReadCount = expirationArticlReadCount;
	}

	public void setExpirationTrialArticleCount(String expirationTrialArticleCount) {
		this.expirationTrialArticleCount = expirationTrialArticleCount;
	}

	public void setMonthlyPrice(String monthlyPrice) {
		this.monthlyPrice = monthlyPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public void setPlanPeriod(String planPeriod) {
		this.planPeriod = planPeriod;
	}

	public void setPlanPeriodUnit(String planPeriodUnit) {
		this.planPeriodUnit = planPeriodUnit;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setReceivedAfterDay(String receivedAfterDay) {
		this.receivedAfterDay = receivedAfterDay;
	}

	public void setRecurring(String recurring) {
		this.recurring = recurring;
	}

	public void setRewardDetails(RewardDetails rewardDetails) {
		this.rewardDetails = rewardDetails;
	}

	public void setSavePercent(String savePercent) {
		this.savePercent = savePercent;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setShowRenew(boolean showRenew) {
		this.showRenew = showRenew;
	}

	public void setTrial(String trial) {
		this.trial = trial;
	}

	public void setTrialEndDate(String trialEndDate) {
		this.trialEndDate = trialEndDate;
	}

	public void setTrialMinTransactAmount(String trialMinTransactAmount) {
		this.trialMinTransactAmount = trialMinTransactAmount;
	}

	public void setTrialPeriod(String trialPeriod) {
		this.trialPeriod = trialPeriod;
	}

	public void setTrialPeriodPrice(String trialPeriodPrice) {
		this.trialPeriodPrice = trialPeriodPrice;
	}

	public void setTrialPeriodUnit(String trialPeriodUnit) {
		this.trialPeriodUnit = trialPeriodUnit;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWeeklyPrice(String weeklyPrice) {
		this.weeklyPrice = weeklyPrice;
	}
	
	


	/**
	 * Returns 0 because no field holds a file descriptor that the Parcel would need to flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The writes below are the whole wire format. The Parcel holds values only, with no names
		// or tags. The Parcel constructor must read the same types in the same sequence, so
		// adding, removing or moving a write without the matching read shifts every later value
		// into the wrong field or the wrong type.
		dest.writeString(this.name);
		dest.writeString(this.shortName);
		dest.writeString(this.planCode);
		dest.writeString(this.url);
		dest.writeString(this.price);
		dest.writeString(this.currency);
		dest.writeString(this.planPeriod);
		dest.writeString(this.planPeriodUnit);
		dest.writeString(this.trialPeriod);
		dest.writeString(this.trialPeriodUnit);
		dest.writeString(this.trialPeriodPrice);
		dest.writeString(this.trialEndDate);
		dest.writeString(this.recurring);
		dest.writeString(this.savePercent);
		dest.writeString(this.expirationArticlReadCount);
		dest.writeString(this.expirationTrialArticleCount);
		dest.writeString(this.trial);
		dest.writeString(this.cashback);
		dest.writeString(this.duration);
		dest.writeString(this.durationUnit);
		dest.writeString(this.countryCode);
		dest.writeString(this.trialMinTransactAmount);
		// Each boolean travels as a single byte, 1 or 0, and the reader turns any non-zero byte
		// back into true.
		dest.writeByte(this.bestOffer ? (byte) 1 : (byte) 0);
		dest.writeByte(this.showRenew ? (byte) 1 : (byte) 0);
		dest.writeString(this.description);
		dest.writeString(this.dealAmount);
		dest.writeString(this.dealAppliedMsg);
		dest.writeString(this.dealBenefit);
		// writeParcelable records the object's class name before its data so readParcelable can
		// find the right CREATOR. A null rewardDetails is written as a null marker and reads back
		// as null.
		dest.writeParcelable(this.rewardDetails, flags);
		dest.writeString(this.receivedAfterDay);
		dest.writeString(this.dealCode);
		dest.writeString(this.ctaValue);
		// isDefaultSelection is written between ctaValue and purchaseDate. That position, not the
		// field name, is what the constructor relies on.
		dest.writeByte(this.isDefaultSelection ? (byte) 1 : (byte) 0);
		dest.writeString(this.purchaseDate);
		dest.writeString(this.expiryDate);
		dest.writeString(this.cancelledOn);
		dest.writeString(this.subscriptionStatus);
		dest.writeString(this.trialExpiryDate);
		dest.writeString(this.productCode);
		dest.writeString(this.planId);
		dest.writeString(this.previousPlanId);
		dest.writeString(this.userAcquisitionType);
		dest.writeString(this.paymentMethod);
		dest.writeString(this.userAcquisitionCode);
		dest.writeString(this.userSubscriptionId);
		dest.writeString(this.paymentMode);
		// Same nested handling as rewardDetails: a null futureTransaction survives the round trip
		// as null.
		dest.writeParcelable(this.futureTransaction, flags);
		dest.writeString(this.productName);
		dest.writeString(this.finalBillingAmount);
		dest.writeString(this.groupName);
		dest.writeString(this.discount);
		dest.writeString(this.recurringOnlyPlan);
		// weeklyPrice and monthlyPrice come near the end rather than beside price, and the
		// constructor reads them at the same late position.
		dest.writeString(this.weeklyPrice);
		dest.writeString(this.monthlyPrice);
		// Extension is written before upgrade, which is the reverse of their declaration order.
		// The constructor follows this written order.
		dest.writeByte(this.eligibleForExtension ? (byte) 1 : (byte) 0);
		dest.writeByte(this.eligibleForUpgrade ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reached through CREATOR.createFromParcel. It mirrors writeToParcel field for field, and the
	 * Parcel is consumed strictly in sequence.
	 */
	protected SubscriptionPlan(Parcel in) {
		this.name = in.readString();
		this.shortName = in.readString();
		this.planCode = in.readString();
		this.url = in.readString();
		this.price = in.readString();
		this.currency = in.readString();
		this.planPeriod = in.readString();
		this.planPeriodUnit = in.readString();
		this.trialPeriod = in.readString();
		this.trialPeriodUnit = in.readString();
		this.trialPeriodPrice = in.readString();
		this.trialEndDate = in.readString();
		this.recurring = in.readString();
		this.savePercent = in.readString();
		this.expirationArticlReadCount = in.readString();
		this.expirationTrialArticleCount = in.readString();
		this.trial = in.readString();
		this.cashback = in.readString();
		this.duration = in.readString();
		this.durationUnit = in.readString();
		this.countryCode = in.readString();
		this.trialMinTransactAmount = in.readString();
		// The byte reads for bestOffer and showRenew must stay exactly here, between
		// trialMinTransactAmount and description, to line up with the two writeByte calls.
		this.bestOffer = in.readByte() != 0;
		this.showRenew = in.readByte() != 0;
		this.description = in.readString();
		this.dealAmount = in.readString();
		this.dealAppliedMsg = in.readString();
		this.dealBenefit = in.readString();
		// The RewardDetails class loader lets readParcelable resolve the class name stored by
		// writeParcelable; without a suitable loader the class lookup can fail when unparcelling.
		this.rewardDetails = in.readParcelable(RewardDetails.class.getClassLoader());
		this.receivedAfterDay = in.readString();
		this.dealCode = in.readString();
		this.ctaValue = in.readString();
		this.isDefaultSelection = in.readByte() != 0;
		this.purchaseDate = in.readString();
		this.expiryDate = in.readString();
		this.cancelledOn = in.readString();
		this.subscriptionStatus = in.readString();
		this.trialExpiryDate = in.readString();
		this.productCode = in.readString();
		this.planId = in.readString();
		this.previousPlanId = in.readString();
		this.userAcquisitionType = in.readString();
		this.paymentMethod = in.readString();
		this.userAcquisitionCode = in.readString();
		this.userSubscriptionId = in.readString();
		this.paymentMode = in.readString();
		// Uses SubscriptionVoucher's class loader for the same reason as rewardDetails above.
		this.futureTransaction = in.readParcelable(SubscriptionVoucher.class.getClassLoader());
		this.productName = in.readString();
		this.finalBillingAmount = in.readString();
		this.groupName = in.readString();
		this.discount = in.readString();
		this.recurringOnlyPlan = in.readString();
		this.weeklyPrice = in.readString();
		this.monthlyPrice = in.readString();
		// Read in the written order, extension first then upgrade, even though the fields are
		// declared the other way round.
		this.eligibleForExtension = in.readByte() != 0;
		this.eligibleForUpgrade = in.readByte() != 0;
	}

	/**
	 * Android finds this by reflection: it must be a public static final field named CREATOR, or
	 * the class cannot be read back from a Parcel.
	 */
	public static final Parcelable.Creator<SubscriptionPlan> CREATOR = new Parcelable.Creator<SubscriptionPlan>() {
		@Override
		public SubscriptionPlan createFromParcel(Parcel source) {
			return new SubscriptionPlan(source);
		}

		@Override
		public SubscriptionPlan[] newArray(int size) {
			// Used when a Parcel holds an array of plans. It returns an array of the requested
			// size whose slots are all null until filled.
			return new SubscriptionPlan[size];
		}
	};


}
