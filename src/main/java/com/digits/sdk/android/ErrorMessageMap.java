/*
 * Adds five error codes to the inherited codeIdMap after the superclass constructor has run with
 * the same Resources; codes 44, 300 and 303 all point to one phone-number retry string.
 */
package com.digits.sdk.android;

import android.content.res.Resources;

class ErrorMessageMap extends DigitsErrorCodes {
    ErrorMessageMap(Resources res) {
        super(res);
        codeIdMap.put(44, R.string.dgts__try_again_phone_number);
        codeIdMap.put(300, R.string.dgts__try_again_phone_number);
        codeIdMap.put(303, R.string.dgts__try_again_phone_number);
        codeIdMap.put(285, R.string.dgts__confirmation_error_alternative);
        codeIdMap.put(286, R.string.dgts__unsupported_operator_error);
    }
}
