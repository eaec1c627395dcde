package in.til.core.integrations;

/**
 * A failed operation of an integration: which integration, and the error.
 */
public class TILSDKExceptionDto {

    public final String integration;
    public final Exception exception;

    /**
     * Either field may be null; the constructor checks neither.
     */
    public TILSDKExceptionDto(String integration, Exception exception) {
        this.integration = integration;
        this.exception = exception;
    }
}
