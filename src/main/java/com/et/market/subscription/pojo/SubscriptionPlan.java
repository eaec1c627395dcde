/*
 * Describes one subscription plan both as offered (name, price, trial, period, deal) and as owned
 * by a user (purchase and expiry dates, status, payment details); Gson fills it from JSON, and it
 * travels between components as a Parcelable. Gson maps JSON keys to fields by field name or by
 * the @SerializedName keys, and the public no-argument constructor plus the setters let code build
 * a plan by hand. writeToParcel and the Parcel constructor must walk the fields in exactly the
 * same order and with the same types, because the parcel is one stream with no keys. The nested
 * RewardDetails and SubscriptionVoucher objects travel inside that stream as their own
 * parcelables.
 */
package com.et.market.subscription.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubscriptionPlan implements Parcelable {

  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  /**
   * Snake-case keys such as country_code, duration_unit and trial_min_transaction_amount need
   * annotations because the fields use camel case.
   */
  @SerializedName("country_code")
  private String countryCode;

  @SerializedName("duration_unit")
  private String durationUnit;

  public String getDurationUnit() {
    return durationUnit;
  }

  public void setDurationUnit(String durationUnit) {
    this.durationUnit = durationUnit;
  }

  /**
   * The JSON calls these planName and planShortName, while the Java getters stay getName and
   * getShortName.
   */
  @SerializedName("planName")
  private String name;

  @SerializedName("planShortName")
  private String shortName;
  /**
   * Fields with no annotation take their JSON key from the field name, so renaming one changes
   * what Gson reads.
   */
  private String planCode;

  private String url;

  /**
   * Gson fills price from a JSON key named either price or planPrice, so feeds that use either
   * name both set it.
   */
  @SerializedName(value = "", alternate = {"price", "planPrice"})
  private String price;
  private String currency;
  /**
   * Period, trial and price values are kept as the strings the server sends; nothing here parses
   * them into numbers.
   */
  private String planPeriod;
  private String planPeriodUnit;
  private String trialPeriod;
  private String trialPeriodUnit;
  private String trialPeriodPrice;
  private String trialEndDate;

  private String description;

  public String getRecurring() {
    return recurring;
  }

  public void setRecurring(String recurring) {
    this.recurring = recurring;
  }

  private String recurring;
  private  String recurringOnlyPlan;
  /**
   * JSON bestPlan sets bestOffer; a missing key leaves it false, the Java default.
   */
  @SerializedName("bestPlan")
  private boolean bestOffer;

  /**
   * Gson sets this from a key named isDefaultSelection, or the Parcel constructor restores it; the
   * class offers no setter or getter for it.
   */
  private boolean isDefaultSelection;

  /**
   * Nested voucher that may be null; writeParcelable and readParcelable both accept a null value.
   */
  private SubscriptionVoucher futureTransaction;

  public String getDiscount() {
    return discount;
  }

  private String discount;

  private String planId;

  public String getPreviousPlanId() {
    return previousPlanId;
  }

  private String previousPlanId;

  private String savePercent;
  private String groupName;

  public String getExpirationArticlReadCount() {
    return expirationArticlReadCount;
  }

  public void setExpirationArticlReadCount(String expirationArticlReadCount) {
    this.expirationArticlReadCount = expirationArticlReadCount;
  }

  public String getExpirationTrialArticleCount() {
    return expirationTrialArticleCount;
  }

  public void setExpirationTrialArticleCount(String expirationTrialArticleCount) {
    this.expirationTrialArticleCount = expirationTrialArticleCount;
  }

  private String expirationArticlReadCount;
  private String expirationTrialArticleCount;
  private String trial;
  /**
   * JSON cashBackAmount sets this field; the getter and setter use the shorter name.
   */
  @SerializedName("cashBackAmount")
  private String cashback;
  private String duration;

  public String getPlanPeriodUnit() {
    return planPeriodUnit;
  }

  public void setPlanPeriodUnit(String planPeriodUnit) {
    this.planPeriodUnit = planPeriodUnit;
  }

  @SerializedName("trial_min_transaction_amount")
  private String trialMinTransactAmount;

  public String getTrialMinTransactAmount() {
    return trialMinTransactAmount;
  }

  public void setTrialMinTransactAmount(String trialMinTransactAmount) {
    this.trialMinTransactAmount = trialMinTransactAmount;
  }

  /**
   * The weekly and monthly prices and their discounted forms each map from a JSON key of the same
   * name, so these annotations restate the field names.
   */
  @SerializedName("weeklyPrice")
  private String weeklyPrice;
  @SerializedName("discountedWeeklyPrice")
  private String discountedWeeklyPrice;
  @SerializedName("monthlyPrice")
  private String monthlyPrice;
  @SerializedName("discountedMonthlyPrice")
  private String discountedMonthlyPrice;

  public String getCtaValue() {
    return ctaValue;
  }

  public void setCtaValue(String ctaValue) {
    this.ctaValue = ctaValue;
  }

  private String ctaValue;

  public boolean isShowRenew() {
    return showRenew;
  }

  public void setShowRenew(boolean showRenew) {
    this.showRenew = showRenew;
  }

  /**
   * Boolean taken from JSON showRenew and parceled as one byte.
   */
  @SerializedName("showRenew")
  private boolean showRenew;

  public String getProductCode() {
    return productCode;
  }

  public String getPlanId() {
    return planId;
  }

  public String getDealCode() {
    return dealCode;
  }

  public void setDealCode(String dealCode) {
    this.dealCode = dealCode;
  }

  private String dealCode;
  /**
   * Both eligibility flags have getters only; Gson sets them from JSON, and the Parcel constructor
   * restores them as the last two values.
   */
  @SerializedName("eligibleForExtension")
  private boolean eligibleForExtension;

  public boolean isEligibleForExtension() {
    return eligibleForExtension;
  }

  public boolean isEligibleForUpgrade() {
    return eligibleForUpgrade;
  }

  @SerializedName("eligibleForUpgrade")
  private boolean eligibleForUpgrade;

  /**
   * Used by Gson and by code that builds a plan and fills it through the setters.
   */
  public SubscriptionPlan() {
  }

  /**
   * Reads the parcel in the order writeToParcel wrote it. Each read must match the write at the
   * same position in type, since reading a String where a byte was written shifts every later
   * field. For example, bestOffer and showRenew follow trialMinTransactAmount as two bytes, and
   * then description resumes the strings.
   */
  protected SubscriptionPlan(Parcel in) {
    name = in.readString();
    shortName = in.readString();
    planCode = in.readString();
    url = in.readString();
    price = in.readString();
    currency = in.readString();
    planPeriod = in.readString();
    planPeriodUnit = in.readString();
    trialPeriod = in.readString();
    trialPeriodUnit = in.readString();
    trialPeriodPrice = in.readString();
    trialEndDate = in.readString();
    recurring = in.readString();
    savePercent = in.readString();
    expirationArticlReadCount = in.readString();
    expirationTrialArticleCount = in.readString();
    trial = in.readString();
    cashback = in.readString();
    duration = in.readString();
    durationUnit = in.readString();
    countryCode = in.readString();
    trialMinTransactAmount = in.readString();
    // Each boolean comes back from a single byte: any non-zero byte means true, and writeToParcel
    // writes 1 for true and 0 for false.
    bestOffer = in.readByte() != 0;
    showRenew = in.readByte() != 0;
    description = in.readString();
    dealAmount = in.readString();
    dealAppliedMsg = in.readString();
    dealBenefit = in.readString();
    // RewardDetails and SubscriptionVoucher are read with their own class loaders so Android can
    // find each CREATOR; a null written on the other side comes back as null.
    rewardDetails = in.readParcelable(RewardDetails.class.getClassLoader());
    receivedAfterDay = in.readString();
    dealCode = in.readString();
    ctaValue = in.readString();
    isDefaultSelection = in.readByte() != 0;
    purchaseDate = in.readString();
    expiryDate = in.readString();
    cancelledOn = in.readString();
    subscriptionStatus = in.readString();
    trialExpiryDate = in.readString();
    productCode = in.readString();
    planId = in.readString();
    previousPlanId = in.readString();
    userAcquisitionType = in.readString();
    paymentMethod = in.readString();
    userAcquisitionCode = in.readString();
    userSubscriptionId = in.readString();
    paymentMode = in.readString();
    futureTransaction = in.readParcelable(SubscriptionVoucher.class.getClassLoader());
    productName = in.readString();
    finalBillingAmount = in.readString();
    groupName = in.readString();
    discount = in.readString();
    recurringOnlyPlan = in.readString();
    weeklyPrice = in.readString();
    monthlyPrice = in.readString();
    // The two eligibility flags are the last values in the stream; a new field belongs after them
    // here and at the end of writeToParcel.
    eligibleForExtension = in.readByte() != 0;
    eligibleForUpgrade = in.readByte() != 0;
  }

  /**
   * Android calls createFromParcel to rebuild a plan and newArray to create typed arrays of plans.
   */
  public static final Creator<SubscriptionPlan> CREATOR = new Creator<SubscriptionPlan>() {
    @Override
    public SubscriptionPlan createFromParcel(Parcel in) {
      return new SubscriptionPlan(in);
    }

    @Override
    public SubscriptionPlan[] newArray(int size) {
      return new SubscriptionPlan[size];
    }
  };

  public String getName() {
    return name;
  }

  public String getShortName() {
    return shortName;
  }

  public String getPlanCode() {
    return planCode;
  }

  public String getUrl() {
    return url;
  }

  public String getPrice() {
    return price;
  }

  public String getCurrency() {
    return currency;
  }

  public String getPlanPeriod() {
    return planPeriod;
  }

  public String getTrialPeriod() {
    return trialPeriod;
  }

  public String getTrialPeriodUnit() {
    return trialPeriodUnit;
  }

  public String getTrialPeriodPrice() {
    return trialPeriodPrice;
  }

  public String getTrialEndDate() {
    return trialEndDate;
  }

  public boolean isBestOffer() {
    return bestOffer;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public void setPlanCode(String planCode) {
    this.planCode = planCode;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setPlanPeriod(String planPeriod) {
    this.planPeriod = planPeriod;
  }

  public void setSavePercent(String savePercent) {
    this.savePercent = savePercent;
  }

  public String getDuration() {
    return duration;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public String getCashback() {
    return cashback;
  }

  public void setCashback(String cashback) {
    this.cashback = cashback;
  }

  public void setTrialPeriod(String trialPeriod) {
    this.trialPeriod = trialPeriod;
  }

  public void setTrialPeriodUnit(String trialPeriodUnit) {
    this.trialPeriodUnit = trialPeriodUnit;
  }

  public void setTrialPeriodPrice(String trialPeriodPrice) {
    this.trialPeriodPrice = trialPeriodPrice;
  }

  public void setTrialEndDate(String trialEndDate) {
    this.trialEndDate = trialEndDate;
  }

  public void setBestOffer(boolean bestOffer) {
    this.bestOffer = bestOffer;
  }

  public String getSavePercent() {
    return savePercent;
  }

  public String getTrial() {
    return trial;
  }

  public void setTrial(String trial) {
    this.trial = trial;
  }

  /**
   * Zero, since the plan holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes every parceled field as one keyless sequence: strings with writeString, booleans as a 1
   * or 0 byte, and the two nested objects with writeParcelable using the same flags.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(shortName);
    dest.writeString(planCode);
    dest.writeString(url);
    dest.writeString(price);
    dest.writeString(currency);
    dest.writeString(planPeriod);
    dest.writeString(planPeriodUnit);
    dest.writeString(trialPeriod);
    dest.writeString(trialPeriodUnit);
    dest.writeString(trialPeriodPrice);
    dest.writeString(trialEndDate);
    dest.writeString(recurring);
    dest.writeString(savePercent);
    dest.writeString(expirationArticlReadCount);
    dest.writeString(expirationTrialArticleCount);
    dest.writeString(trial);
    dest.writeString(cashback);
    dest.writeString(duration);
    dest.writeString(durationUnit);
    dest.writeString(countryCode);
    dest.writeString(trialMinTransactAmount);
    dest.writeByte((byte) (bestOffer ? 1 : 0));
    dest.writeByte((byte) (showRenew ? 1 : 0));
    dest.writeString(description);
    dest.writeString(dealAmount);
    dest.writeString(dealAppliedMsg);
    dest.writeString(dealBenefit);
    // writeParcelable records the class name before the object, and readParcelable needs that name
    // to pick the right CREATOR.
    dest.writeParcelable(rewardDetails, flags);
    dest.writeString(receivedAfterDay);
    dest.writeString(dealCode);
    dest.writeString(ctaValue);
    // isDefaultSelection sits between ctaValue and purchaseDate in both methods; moving it in only
    // one of them breaks the rest of the stream.
    dest.writeByte((byte) (isDefaultSelection ? 1 : 0));
    dest.writeString(purchaseDate);
    dest.writeString(expiryDate);
    dest.writeString(cancelledOn);
    dest.writeString(subscriptionStatus);
    dest.writeString(trialExpiryDate);
    dest.writeString(productCode);
    dest.writeString(planId);
    dest.writeString(previousPlanId);
    dest.writeString(userAcquisitionType);
    dest.writeString(paymentMethod);
    dest.writeString(userAcquisitionCode);
    dest.writeString(userSubscriptionId);
    dest.writeString(paymentMode);
    dest.writeParcelable(futureTransaction, flags);
    dest.writeString(productName);
    dest.writeString(finalBillingAmount);
    dest.writeString(groupName);
    dest.writeString(discount);
    dest.writeString(recurringOnlyPlan);
    dest.writeString(weeklyPrice);
    dest.writeString(monthlyPrice);
    dest.writeByte((byte) (eligibleForExtension ? 1 : 0));
    dest.writeByte((byte) (eligibleForUpgrade ? 1 : 0));
  }

  public String getDealAmount() {
    return dealAmount;
  }

  public void setDealAmount(String dealAmount) {
    this.dealAmount = dealAmount;
  }

  /**
   * dealAmount, dealAppliedMsg and dealBenefit take JSON keys equal to their names and are
   * parceled right after description.
   */
  private String dealAmount;

  public String getDealAppliedMsg() {
    return dealAppliedMsg;
  }

  public void setDealAppliedMsg(String dealAppliedMsg) {
    this.dealAppliedMsg = dealAppliedMsg;
  }

  private String dealAppliedMsg;

  public String getDealBenefit() {
    return dealBenefit;
  }

  public void setDealBenefit(String dealBenefit) {
    this.dealBenefit = dealBenefit;
  }

  private String dealBenefit;

  public RewardDetails getRewardDetails() {
    return rewardDetails;
  }

  public void setRewardDetails(RewardDetails rewardDetails) {
    this.rewardDetails = rewardDetails;
  }

  /**
   * Nested reward; it is parceled after dealBenefit and may be null.
   */
  private RewardDetails rewardDetails;

  public String getReceivedAfterDay() {
    return receivedAfterDay;
  }

  public void setReceivedAfterDay(String receivedAfterDay) {
    this.receivedAfterDay = receivedAfterDay;
  }

  private String receivedAfterDay;

  public String getPurchaseDate() {
    return purchaseDate;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public String getCancelledOn() {
    return cancelledOn;
  }

  public String getSubscriptionStatus() {
    return subscriptionStatus;
  }

  public String getTrialExpiryDate() {
    return trialExpiryDate;
  }

  /**
   * These purchase and payment fields have getters but no setters, so their values come from Gson
   * or from a Parcel.
   */
  private String purchaseDate;
  private String expiryDate;
  private String cancelledOn;
  private String subscriptionStatus;
  private String trialExpiryDate;
  private String productCode;
  private String userAcquisitionType;
  private String paymentMethod;
  private String paymentMode;
  private String userAcquisitionCode;
  private String userSubscriptionId;

  public String getUserAcquisitionType() {
    return userAcquisitionType;
  }

  public String getPaymentMethod() {
    return paymentMethod;
  }

  public String getPaymentMode() {
    return paymentMode;
  }

  public String getUserAcquisitionCode() {
    return userAcquisitionCode;
  }

  public String getUserSubscriptionId() {
    return userSubscriptionId;
  }

  public String getFinalBillingAmount() {
    return finalBillingAmount;
  }

  public String getProductName() {
    return productName;
  }

  /**
   * The product name and final billing amount are parceled after futureTransaction and before
   * groupName.
   */
  private String productName;
  private String finalBillingAmount;

  public String getGroupName() {
    return groupName;
  }

  public String getRecurringOnlyPlan() {
    return recurringOnlyPlan;
  }

  public String getWeeklyPrice() {
    return weeklyPrice;
  }

  public String getDiscountedWeeklyPrice() {
    return discountedWeeklyPrice;
  }

  public String getMonthlyPrice() {
    return monthlyPrice;
  }

  public String getDiscountedMonthlyPrice() {
    return discountedMonthlyPrice;
  }

  public void setWeeklyPrice(String weeklyPrice) {
    this.weeklyPrice = weeklyPrice;
  }

  public void setDiscountedWeeklyPrice(String discountedWeeklyPrice) {
    this.discountedWeeklyPrice = discountedWeeklyPrice;
  }

  public void setMonthlyPrice(String monthlyPrice) {
    this.monthlyPrice = monthlyPrice;
  }

  public void setDiscountedMonthlyPrice(String discountedMonthlyPrice) {
    this.discountedMonthlyPrice = discountedMonthlyPrice;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Returns the nested voucher as stored; it is null when the JSON had no futureTransaction.
   */
  public SubscriptionVoucher getFutureTransaction() {
    return futureTransaction;
  }
}
