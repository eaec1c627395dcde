package com.login.nativesso.core;

import com.login.nativesso.social.SdkContextHolder;

/**
 * App-level Urls required for API calls
 *
 * The base URLs used by every request the SDK makes. Both are read from
 * {@link com.login.nativesso.social.SdkContextHolder}; when a value there is an
 * empty string, the default host below is used instead.
 *
 * Individual endpoint paths (e.g. {@code /sso/crossapp/identity/native/...}) are
 * appended to these bases inside {@link ApiEndpoints}.
 */
public class BaseUrls {
    public static String ssoBaseUrl;
    public static String socialBaseUrl;


    static {
        // Runs once, at class load, so SdkContextHolder must be filled before BaseUrls or
        // ApiEndpoints is first touched. A null value throws here, since equalsIgnoreCase is
        // called first.
        if(configuredSsoUrl().equalsIgnoreCase("") || configuredSsoUrl().equals(null)){
            ssoBaseUrl = "https://sso.example";
        } else {
            ssoBaseUrl = configuredSsoUrl();
        }

        // Same rule as the SSO base: an empty string picks the default host, and a later change
        // has no effect.
        if(configuredSocialUrl().equalsIgnoreCase("") || configuredSocialUrl().equals(null)){
            socialBaseUrl= "https://social.example";
        } else {
            socialBaseUrl = configuredSocialUrl();
        }
    }

    static String configuredSsoUrl(){
        return SdkContextHolder.ssoBaseUrl;
    }

    static String configuredSocialUrl(){
        return SdkContextHolder.socialBaseUrl;
    }
}
