/*
 * Builds a Volley JSON request for ApiEndpoints.verifySignUpOtpUrl, along with a static helper
 * that assembles its body. Callers build the body with buildRequestBody and pass it in with the
 * HTTP method and the two listeners. The constructor forwards them to BaseJsonRequest and then
 * calls setHeaders(null).
 */
package com.login.nativesso.request;

import com.android.volley.Response;

import com.login.nativesso.core.ApiEndpoints;

import org.json.JSONObject;

/**
 * Posts to the verify sign-up OTP endpoint with JSON body {@code email}, {@code mobile},
 * {@code otp}, and {@code ssoid}.
 */
public class VerifySignUpOtpRequest extends BaseJsonRequest {

    public VerifySignUpOtpRequest(int method, JSONObject jsonRequest,
                                  Response.Listener<JSONObject> callBack,
                                  Response.ErrorListener errorCallBack) {
        super(method, ApiEndpoints.verifySignUpOtpUrl, jsonRequest, callBack, errorCallBack);
        setHeaders(null);
    }

    /**
     * The userName argument is sent under the key "ssoid". Any exception is printed, and the
     * partly filled body is still returned.
     */
    public static JSONObject buildRequestBody(String email,
                                              String mobile,
                                              String otp,
                                              String userName) {
        JSONObject body = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null email or mobile
            // leaves that field out of the body.
            body.put("email", email);
            body.put("mobile", mobile);
            body.put("otp", otp);
            body.put("ssoid", userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }
}
