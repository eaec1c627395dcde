/*
 * Stores thirty-five tracking attributes of one user as plain fields, thirty-three Strings and two
 * ints, and carries them across Android Parcel boundaries. Setters assign without any check, so a
 * null or empty value replaces whatever was stored, and getters return it unchanged. Serialisation
 * is a pair of mirror-image routines. writeToParcel emits the fields in one fixed order, and the
 * protected Parcel constructor reads them back in exactly that order. CREATOR is the entry point
 * Android uses to rebuild an instance, and a newly constructed object starts with every String
 * null and both counts at zero.
 */
package com.et.market.seldelix;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable holder of user-level attributes kept by SeldeLixHelper and filled in piece by piece by
 * SeldeLixUserProperty. Every attribute is a String except the two watchlist counts, so flags,
 * dates and counts are stored as text in whatever form their setter chose.
 */
public class SeldeLixUser implements Parcelable {

    private String country;
    private String city;
    /**
     * The subscription start, cancellation and end dates, and the trial end date below, arrive
     * here already converted by SeldeLixUserProperty from yyyy-MM-dd text to the dd-MM-YYYY
     * pattern; this class never parses or checks them.
     */
    private String subscriptionStartDate;
    private String subscriptionCancellationDate;
    private String subscriptionEndDate;
    private String trialEndDate;
    private String pastSubscription;
    private String currentSubscriberStatus;
    private String convertedArticleMsid;
    private String primeUserAcquisitionType;
    private String loggedIn;
    private String firstDateOnET;
    private String subscribedNewsletters;
    private String lastVisitedDate;
    private String appVersion;
    /**
     * uuid and etUUid are separate values. uuid is copied from SeldeLixHelper.getUuId(), while
     * etUUid is read from a stored string preference, so the two need not match.
     */
    private String uuid;
    private String firstName;
    private String lastName;
    private String gender;
    private String emailId;
    private String mobileNo;
    private String userId;
    private String etUUid;
    private String appSource;
    private String activeDay;
    private String pushStatus;
    /**
     * SeldeLixUserProperty writes this only when Firebase returns a non-empty token, so it stays
     * null until a token is available.
     */
    private String fcmToken;
    private String appInstallSource;
    /**
     * SeldeLixUserProperty.setSubProjectName fills this with the fixed text ETMarket.
     */
    private String subProject;
    private String trafficSource;
    private String watchlistActiveStatus;
    /**
     * One of only two primitive fields. It defaults to 0 rather than null and travels through the
     * Parcel with writeInt/readInt, so its position among the string reads and writes matters.
     */
    private int numbersOfStocksInWatchlist;
    /**
     * Holds whatever text CompanyPageVisitManager.getCompanyNameAndCounterForAnalytics returns; it
     * is kept as a String, not a number.
     */
    private String countCompanyNameSession;
    /**
     * SeldeLixUserProperty writes this only when the manager reports a value above zero, so 0 here
     * means it was never set or never positive.
     */
    private int numberOfStocksAddedToWatchlist;
    /**
     * Holds Date.toString() of the first-open timestamp. It is filled only on the call that first
     * records that timestamp, so on later runs this stays null in a fresh object while
     * firstDateOnET is still filled.
     */
    private String firstDateOnETFormat;

    /**
     * No-argument constructor for building a user field by field; every value stays null or 0
     * until the property setters run.
     */
    public SeldeLixUser() {

    }

    public String getActiveDay() {
        return activeDay;
    }

    public String getAppInstallSource() {
        return appInstallSource;
    }

    public String getAppSource() {
        return appSource;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCity() {
        return city;
    }

    public String getConvertedArticleMsid() {
        return convertedArticleMsid;
    }

    public String getCountCompanyNameSession() {
        return countCompanyNameSession;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrentSubscriberStatus() {
        return currentSubscriberStatus;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEtUUid() {
        return etUUid;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getFirstDateOnET() {
        return firstDateOnET;
    }

    public String getFirstDateOnETFormat() {
        return firstDateOnETFormat;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastVisitedDate() {
        return lastVisitedDate;
    }

    /**
     * Holds "Y" or "N" when filled through SeldeLixUserProperty.setLoggedInStatus, and null before
     * that call.
     */
    public String getLoggedIn() {
        return loggedIn;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getNumberOfStocksAddedToWatchlist() {
        return numberOfStocksAddedToWatchlist;
    }

    /**
     * This count is set straight from the caller's argument with no lower bound, unlike
     * getNumberOfStocksAddedToWatchlist's value, which is written only when positive.
     */
    public int getNumbersOfStocksInWatchlist() {
        return numbersOfStocksInWatchlist;
    }

    public String getPastSubscription() {
        return pastSubscription;
    }

    public String getPrimeUserAcquisitionType() {
        return primeUserAcquisitionType;
    }

    public String getPushStatus() {
        return pushStatus;
    }

    public String getSubProject() {
        return subProject;
    }

    public String getSubscribedNewsletters() {
        return subscribedNewsletters;
    }

    public String getSubscriptionCancellationDate() {
        return subscriptionCancellationDate;
    }

    public String getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public String getSubscriptionStartDate() {
        return subscriptionStartDate;
    }

    public String getTrafficSource() {
        return trafficSource;
    }

    public String getTrialEndDate() {
        return trialEndDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWatchlistActiveStatus() {
        return watchlistActiveStatus;
    }

    public void setActiveDay(String activeDay) {
        this.activeDay = activeDay;
    }

    public void setAppInstallSource(String appInstallSource) {
        this.appInstallSource = appInstallSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConvertedArticleMsid(String convertedArticleMsid) {
        this.convertedArticleMsid = convertedArticleMsid;
    }

    public void setCountCompanyNameSession(String countCompanyNameSession) {
        this.countCompanyNameSession = countCompanyNameSession;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrentSubscriberStatus(String currentSubscriberStatus) {
        this.currentSubscriberStatus = currentSubscriberStatus;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEtUUid(String etUUid) {
        this.etUUid = etUUid;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setFirstDateOnET(String firstDateOnET) {
        this.firstDateOnET = firstDateOnET;
    }

    public void setFirstDateOnETFormat(String firstDateOnETFormat) {
        this.firstDateOnETFormat = firstDateOnETFormat;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastVisitedDate(String lastVisitedDate) {
        this.lastVisitedDate = lastVisitedDate;
    }

    public void setLoggedIn(String loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNumberOfStocksAddedToWatchlist(int numberOfStocksAddedToWatchlist) {
        this.numberOfStocksAddedToWatchlist = numberOfStocksAddedToWatchlist;
    }

    public void setNumbersOfStocksInWatchlist(int numbersOfStocksInWatchlist) {
        this.numbersOfStocksInWatchlist = numbersOfStocksInWatchlist;
    }

    public void setPastSubscription(String pastSubscription) {
        this.pastSubscription = pastSubscription;
    }

    public void setPrimeUserAcquisitionType(String primeUserAcquisitionType) {
        this.primeUserAcquisitionType = primeUserAcquisitionType;
    }

    public void setPushStatus(String pushStatus) {
        this.pushStatus = pushStatus;
    }

    public void setSubProject(String subProject) {
        this.subProject = subProject;
    }

    public void setSubscribedNewsletters(String subscribedNewsletters) {
        this.subscribedNewsletters = subscribedNewsletters;
    }

    public void setSubscriptionCancellationDate(String subscriptionCancellationDate) {
        this.subscriptionCancellationDate = subscriptionCancellationDate;
    }

    public void setSubscriptionEndDate(String subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
    }

    public void setSubscriptionStartDate(String subscriptionStartDate) {
        this.subscriptionStartDate = subscriptionStartDate;
    }

    public void setTrafficSource(String trafficSource) {
        this.trafficSource = trafficSource;
    }

    public void setTrialEndDate(String trialEndDate) {
        this.trialEndDate = trialEndDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWatchlistActiveStatus(String watchlistActiveStatus) {
        this.watchlistActiveStatus = watchlistActiveStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel carries only Strings and ints and no file descriptors.
        return 0;
    }

    /**
     * Writes all thirty-five fields in declaration order, and writeString accepts null, so unset
     * fields round-trip as null. Adding, removing or reordering a write here without the identical
     * change in the Parcel constructor shifts every later read, so values land in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.subscriptionStartDate);
        dest.writeString(this.subscriptionCancellationDate);
        dest.writeString(this.subscriptionEndDate);
        dest.writeString(this.trialEndDate);
        dest.writeString(this.pastSubscription);
        dest.writeString(this.currentSubscriberStatus);
        dest.writeString(this.convertedArticleMsid);
        dest.writeString(this.primeUserAcquisitionType);
        dest.writeString(this.loggedIn);
        dest.writeString(this.firstDateOnET);
        dest.writeString(this.subscribedNewsletters);
        dest.writeString(this.lastVisitedDate);
        dest.writeString(this.appVersion);
        dest.writeString(this.uuid);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.gender);
        dest.writeString(this.emailId);
        dest.writeString(this.mobileNo);
        dest.writeString(this.userId);
        dest.writeString(this.etUUid);
        dest.writeString(this.appSource);
        dest.writeString(this.activeDay);
        dest.writeString(this.pushStatus);
        dest.writeString(this.fcmToken);
        dest.writeString(this.appInstallSource);
        dest.writeString(this.subProject);
        dest.writeString(this.trafficSource);
        dest.writeString(this.watchlistActiveStatus);
        // The two int writes sit between strings at positions 32 and 34 of 35, so the reader must
        // call readInt at exactly those points.
        dest.writeInt(this.numbersOfStocksInWatchlist);
        dest.writeString(this.countCompanyNameSession);
        dest.writeInt(this.numberOfStocksAddedToWatchlist);
        dest.writeString(this.firstDateOnETFormat);
    }

    /**
     * Rebuilds a user from a Parcel produced by writeToParcel, reading each value in the same
     * order. It is protected and is normally reached through CREATOR.
     */
    protected SeldeLixUser(Parcel in) {
        this.country = in.readString();
        this.city = in.readString();
        this.subscriptionStartDate = in.readString();
        this.subscriptionCancellationDate = in.readString();
        this.subscriptionEndDate = in.readString();
        this.trialEndDate = in.readString();
        this.pastSubscription = in.readString();
        this.currentSubscriberStatus = in.readString();
        this.convertedArticleMsid = in.readString();
        this.primeUserAcquisitionType = in.readString();
        this.loggedIn = in.readString();
        this.firstDateOnET = in.readString();
        this.subscribedNewsletters = in.readString();
        this.lastVisitedDate = in.readString();
        this.appVersion = in.readString();
        this.uuid = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.gender = in.readString();
        this.emailId = in.readString();
        this.mobileNo = in.readString();
        this.userId = in.readString();
        this.etUUid = in.readString();
        this.appSource = in.readString();
        this.activeDay = in.readString();
        this.pushStatus = in.readString();
        this.fcmToken = in.readString();
        this.appInstallSource = in.readString();
        this.subProject = in.readString();
        this.trafficSource = in.readString();
        this.watchlistActiveStatus = in.readString();
        // This readInt matches the writeInt at the same position. Replacing it with readString, or
        // moving it, would desynchronise every field read after it.
        this.numbersOfStocksInWatchlist = in.readInt();
        this.countCompanyNameSession = in.readString();
        this.numberOfStocksAddedToWatchlist = in.readInt();
        this.firstDateOnETFormat = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<SeldeLixUser> CREATOR = new Parcelable.Creator<SeldeLixUser>() {
        @Override
        public SeldeLixUser createFromParcel(Parcel source) {
            return new SeldeLixUser(source);
        }

        @Override
        public SeldeLixUser[] newArray(int size) {
            return new SeldeLixUser[size];
        }
    };
}
