package com.login.nativesso.model;

/**
 * A profile fetched afresh from the sign-in service (not the one kept with the session).
 */
public class ProfileFetchResult extends ProfileResult {

    public ProfileFetchResult(String ssoid, String firstName, String lastName, String email, String mobile) {
        super(ssoid, firstName, lastName, email, mobile);
    }
}
