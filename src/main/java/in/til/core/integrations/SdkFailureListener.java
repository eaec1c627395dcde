/*
 * Single-method callback that receives SDK failures as a TILSDKExceptionDto.
 */
package in.til.core.integrations;

public interface SdkFailureListener {
    void onSdkFailure(TILSDKExceptionDto exceptionDto);
}
