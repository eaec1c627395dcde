package com.login.nativesso.model;

/**
 * The signed-in user's profile as the sign-in service returns it.
 */
public class ProfileResult {

    private final String ssoid;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String mobile;

    public ProfileResult(String ssoid, String firstName, String lastName, String email, String mobile) {
        this.ssoid = ssoid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
    }

    public String getSsoid() {
        return ssoid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
