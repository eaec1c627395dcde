package com.et.market.sso;

/**
 * Outcome of a sign-in server call: the server's status code and error text (the error text is
 * what screens look up with TILSDKSSOManager.getErrorMessage), or a local failure.
 */
public class SSOResponse {

    /**
     * Zero for a local failure, or when the server's answer carried no code; otherwise the code
     * the sign-in server answered.
     */
    private int errorCode;
    private String errorMsg;
    /**
     * Set to "FAILURE" for every failure TILSDKSSOManager reports.
     */
    private String status;

    public SSOResponse() {
    }

    public SSOResponse(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
