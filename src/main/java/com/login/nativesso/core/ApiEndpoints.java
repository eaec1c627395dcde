/*
 * Holds every URL the SDK calls, built by joining an SSO or social base address from BaseUrls to a
 * fixed path, plus the API and SDK version strings. Interface fields are implicitly public static
 * final, but because their sources in AppConfig and BaseUrls are not final, each value is computed
 * once, when ApiEndpoints is first initialized. After that, changing AppConfig or BaseUrls does
 * not change any URL or version held here.
 */
package com.login.nativesso.core;

/**
 * Centralized configuration interface holding SSO API endpoints and associated app versions.
 */
public interface ApiEndpoints {

    /**
     * These are copied from AppConfig when the interface initializes, so a later change to
     * AppConfig.apiVersion or AppConfig.sdkVersion is not seen here.
     */
    String apiVersion = AppConfig.apiVersion;
    String sdkVersion = AppConfig.sdkVersion;

    /**
     * This reads BaseUrls, whose static block takes SdkContextHolder.ssoBaseUrl or falls back to
     * its default host, so that holder must be filled before either class is first touched.
     */
    String ssoBaseUrl = BaseUrls.ssoBaseUrl;
    /**
     * Unlike most SSO endpoints below, this path sits under /sso/app/ rather than
     * /sso/crossapp/identity/native/.
     */
    String deviceDataUrl = ssoBaseUrl + "/sso/app/getDataForDevice";

    /**
     * The social response URLs below use this host, not the SSO host.
     */
    String socialBaseUrl = BaseUrls.socialBaseUrl;

    // Social End points
    String googlePlusResponseUrl = socialBaseUrl + "/msocialsite/app/v1googleplusresponse";
    /**
     * Each social provider has its own response path on the social host, under /msocialsite/app/.
     */
    String linkedinResponseUrl = socialBaseUrl + "/msocialsite/app/linkedinresponse";
    String facebookResponseUrl = socialBaseUrl + "/msocialsite/app/facebookresponse";
    String appleResponseUrl = socialBaseUrl + "/msocialsite/app/appleresponse";

    // Core SSO Endpoints
    String isValidPackageLoginUrl = ssoBaseUrl + "/sso/app/identity/login/isValidPackage";
    /**
     * From here on, almost every endpoint shares the /sso/crossapp/identity/native/ prefix on the
     * SSO host, and only the last path segment differs.
     */
    String isValidPackageUrl = ssoBaseUrl + "/sso/crossapp/identity/native/isValidPackage";
    String getLoginOtpUrl = ssoBaseUrl + "/sso/crossapp/identity/native/getLoginOtp";
    String tpLoginUrl = ssoBaseUrl + "/sso/crossapp/identity/native/tpLogin";
    String verifyLoginOtpPasswordUrl = ssoBaseUrl + "/sso/crossapp/identity/native/verifyLoginOtpPassword";
    /**
     * This is the GDPR variant of the OTP or password verify call, on a path of its own.
     */
    String verifyLoginOtpPasswordGdprUrl = ssoBaseUrl + "/sso/crossapp/identity/native/verifyLoginOtpPasswordGdpr";
    String resendForgotPasswordOtpUrl = ssoBaseUrl + "/sso/crossapp/identity/native/resendForgotPasswordOTP";
    String getUserDetailsUrl = ssoBaseUrl + "/sso/crossapp/identity/native/getUserDetails";
    String signOutUserUrl = ssoBaseUrl + "/sso/crossapp/identity/native/signOutUser";
    String setPasswordUrl = ssoBaseUrl + "/sso/crossapp/identity/native/setPassword";
    String changePasswordUrl = ssoBaseUrl + "/sso/crossapp/identity/native/changePassword";
    String getNewTicketUrl = ssoBaseUrl + "/sso/crossapp/identity/native/getNewTicket";
    String getForgotPasswordOtpUrl = ssoBaseUrl + "/sso/crossapp/identity/native/getForgotPasswordOtp";
    String verifyForgotPasswordUrl = ssoBaseUrl + "/sso/crossapp/identity/native/verifyForgotPassword";
    String registerUserUrl = ssoBaseUrl + "/sso/crossapp/identity/native/registerUser";
    String resendSignUpOtpUrl = ssoBaseUrl + "/sso/crossapp/identity/native/resendSignUpOtp";
    String verifySignUpOtpUrl = ssoBaseUrl + "/sso/crossapp/identity/native/verifySignUpOTP";
    String getSsecFromTicketUrl = ssoBaseUrl + "/sso/crossapp/identity/native/getSsecFromTicket";
    String updateMobileUrl = ssoBaseUrl + "/sso/crossapp/identity/native/updateMobile";
    String addAlternateEmailUrl = ssoBaseUrl + "/sso/crossapp/identity/native/addAlternateEmail";
    String verifyMobileUrl = ssoBaseUrl + "/sso/crossapp/identity/native/verifyMobile";
    String verifyAlternateEmailUrl = ssoBaseUrl + "/sso/crossapp/identity/native/verifyAlternateEmail";
    String updateUserDetailsUrl = ssoBaseUrl + "/sso/crossapp/identity/native/updateUserDetails";
    String updateUserPermissionsUrl = ssoBaseUrl + "/sso/crossapp/identity/native/updateUserPermissions";
    String registerOnlyMobileUrl = ssoBaseUrl + "/sso/crossapp/identity/native/registerOnlyMobile";
    String checkUserExistsUrl = ssoBaseUrl + "/sso/crossapp/identity/native/checkUserExists";
    String validatePasswordUrl = ssoBaseUrl + "/sso/crossapp/identity/native/validatepassword";
    String verifyGsmaMobileUrl = ssoBaseUrl + "/sso/crossapp/identity/native/verifyGsmaMobile";
    String deleteUserUrl = ssoBaseUrl + "/sso/crossapp/identity/native/deleteUser";
    String renewTicketUrl = ssoBaseUrl + "/sso/crossapp/identity/native/renewTicket";
    String truecallerUrl = ssoBaseUrl + "/sso/crossapp/identity/native/truecaller";
    
    /**
     * Linking, delinking and image calls for social accounts go to the SSO host, not to
     * socialBaseUrl.
     */
    String delinkSocialUrl = ssoBaseUrl + "/sso/crossapp/identity/native/delinkSocial";
    String linkSocialUrl = ssoBaseUrl + "/sso/crossapp/identity/native/linkSocial";
    String socialImageUploadUrl = ssoBaseUrl + "/sso/crossapp/identity/native/socialImageUpload";
    String uploadProfilePicUrl = ssoBaseUrl + "/sso/crossapp/identity/native/uploadProfilePic";
    String blockUserChannelUrl = ssoBaseUrl + "/sso/crossapp/identity/native/blockUserChannel";

    // Events API
    String trackSdkActiveEventUrl = ssoBaseUrl + "/sso/crossapp/identity/native/trackSdkActiveEvent";
}
