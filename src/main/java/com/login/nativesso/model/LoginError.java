package com.login.nativesso.model;

/**
 * A failed sign-in call: the service's (or the SDK's own) error code and message.
 */
public class LoginError {

    private final int code;
    private final String message;

    public LoginError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoginError{code=" + code + ", message=" + message + "}";
    }
}
