package in.til.core.integrations;

/**
 * Common type of the callbacks an integration (e.g. the sign-in SDK) hands its results to. Each
 * callback declares its own success and failure methods.
 */
public interface IntegrationCallback {
}
