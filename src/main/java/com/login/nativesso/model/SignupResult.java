package com.login.nativesso.model;

/**
 * A sign-up the service accepted: the new user's id, still to be verified by OTP.
 */
public class SignupResult {

    private final String ssoid;

    public SignupResult(String ssoid) {
        this.ssoid = ssoid;
    }

    public String getSsoid() {
        return ssoid;
    }
}
