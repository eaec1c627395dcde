/*
 * Holds a user's profile fields, session identifiers and lists of mobile numbers and email ids.
 * They are exposed through plain getters and setters that do no validation and derive no values.
 * All values except the sign-up flag and login time are strings, including dates, codes and
 * intervals. A UserSession is created with each User, while the number and email lists stay null
 * until set.
 */
package com.et.market.sso;

import com.et.market.models.BusinessObjectNew;

import java.util.ArrayList;

public class User extends BusinessObjectNew {

    /**
     * This only matters under Java serialization, where changing it makes earlier serialized forms
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * code, checkInterval and error are plain strings stored exactly as given; nothing here parses
     * them.
     */
    private String code, checkInterval, error;
    private String address, dob, firstName, lastName, city, mobileNo, gender, emailId, userId, ticketId,
            userType, fbKey, password, primaryEmailId, enct,
            siteReg, lastLoginType;
    /**
     * expiryTime, dateRegistered and createdDt are kept as raw strings, so callers must parse them
     * before comparing them or doing arithmetic.
     */
    private String passwordChanged, expiryTime, dateRegistered, fbOAuthId, gassoid, ssoid, createdDt;
    /**
     * Defaults to false until setSignUpVerified is called.
     */
    private boolean isSignUpVerified;
    /**
     * Boxed, so getLoginTime returns null until a value is set, and unboxing it without a check
     * would throw.
     */
    protected Long loginTime;
    /**
     * Protected, like loginTime and indiaTimesPassword, so subclasses and classes in this package
     * can set it without the setter.
     */
    protected String imgUrl;

    /**
     * Created eagerly as an inner instance bound to this User, so getUserSession is non-null
     * unless setUserSession(null) is called.
     */
    private UserSession userSession = new UserSession();
    /**
     * Null until setListMobileNos is called, so callers must check it before iterating.
     */
    private ArrayList<UserMobileNos> listMobileNos;
    /**
     * Like listMobileNos, this stays null until its setter runs.
     */
    private ArrayList<UserEmailids> listEmailIds;

    protected String indiaTimesPassword;

    public UserSession getUserSession() {
        return userSession;
    }

    public ArrayList<UserMobileNos> getListMobileNos() {
        return listMobileNos;
    }

    public ArrayList<UserEmailids> getListEmailIds() {
        return listEmailIds;
    }

    /**
     * Stores the given object itself, so the caller's later changes to it show through
     * getUserSession.
     */
    public void setUserSession(UserSession userSession) {
        this.userSession = userSession;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getListMobileNos.
     */
    public void setListMobileNos(ArrayList<UserMobileNos> listMobileNos) {
        this.listMobileNos = listMobileNos;
    }

    public void setListEmailIds(ArrayList<UserEmailids> listEmailIds) {
        this.listEmailIds = listEmailIds;
    }

    public String getAddress() {
        return address;
    }

    public String getCheckInterval() {
        return checkInterval;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public String getDateRegistered() {
        return dateRegistered;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEnct() {
        return enct;
    }

    public String getError() {
        return error;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getFbKey() {
        return fbKey;
    }

    public String getFbOAuthId() {
        return fbOAuthId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGassoid() {
        return this.gassoid;
    }

    public String getGender() {
        return gender;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLastLoginType() {
        return lastLoginType;
    }

    public String getLastName() {
        return lastName;
    }

    public Long getLoginTime() {
        return loginTime;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordChanged() {
        return passwordChanged;
    }

    public String getPrimaryEmailId() {
        return primaryEmailId;
    }

    public String getSiteReg() {
        return siteReg;
    }

    public String getSsoid() {
        return ssoid;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isSignUpVerified() {
        return isSignUpVerified;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckInterval(String checkInterval) {
        this.checkInterval = checkInterval;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public void setDateRegistered(String dateRegistered) {
        this.dateRegistered = dateRegistered;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEnct(String enct) {
        this.enct = enct;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setFbKey(String fbKey) {
        this.fbKey = fbKey;
    }

    public void setFbOAuthId(String fbOAuthId) {
        this.fbOAuthId = fbOAuthId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGassoid(String gassoid) {
        this.gassoid = gassoid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastLoginType(String lastLoginType) {
        this.lastLoginType = lastLoginType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginTime(Long loginTime) {
        this.loginTime = loginTime;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordChanged(String passwordChanged) {
        this.passwordChanged = passwordChanged;
    }

    public void setPrimaryEmailId(String primaryEmailId) {
        this.primaryEmailId = primaryEmailId;
    }

    /**
     * The only writer of isSignUpVerified; the getter of the same name reads it.
     */
    public void setSignUpVerified(boolean isSignUpVerified) {
        this.isSignUpVerified = isSignUpVerified;
    }

    public void setSiteReg(String siteReg) {
        this.siteReg = siteReg;
    }

    public void setSsoid(String ssoid) {
        this.ssoid = ssoid;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }



    /**
     * Static nested, so entries can be created without a User. isVerified is a string, not a
     * boolean, and is returned as stored.
     */
    public static class UserMobileNos extends BusinessObjectNew {
        private String isVerified, mobileNo;

        public String getIsVerified() {
            return isVerified;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setIsVerified(String isVerified) {
            this.isVerified = isVerified;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

    }

    /**
     * Same shape as UserMobileNos, holding emailid in place of mobileNo.
     */
    public static class UserEmailids extends BusinessObjectNew {
        private String isVerified, emailid;

        public String getEmailid() {
            return emailid;
        }

        public String getIsVerified() {
            return isVerified;
        }

        public void setEmailid(String emailid) {
            this.emailid = emailid;
        }

        public void setIsVerified(String isVerified) {
            this.isVerified = isVerified;
        }
    }

    /**
     * Non-static inner class, so each instance needs an enclosing User and holds a reference to
     * it.
     */
    public class UserSession extends BusinessObjectNew {

        /**
         * Three session identifiers, each null until its setter is called.
         */
        private String sessionTickedId, sessionTgId, sessionSSecId;

        public String getSessionSSecId() {
            return sessionSSecId;
        }

        public String getSessionTgId() {
            return sessionTgId;
        }

        public String getSessionTickedId() {
            return sessionTickedId;
        }

        public void setSessionSSecId(String sessionSSecId) {
            this.sessionSSecId = sessionSSecId;
        }

        public void setSessionTgId(String sessionTgId) {
            this.sessionTgId = sessionTgId;
        }

        public void setSessionTickedId(String sessionTickedId) {
            this.sessionTickedId = sessionTickedId;
        }

    }

    /**
     * Kept separately from password: each has its own setter, and neither updates the other.
     */
    public String getIndiaTimesPassword() {
        return indiaTimesPassword;
    }

    public void setIndiaTimesPassword(String indiaTimesPassword) {
        this.indiaTimesPassword = indiaTimesPassword;
    }
}
