package in.til.core.integrations;

/**
 * Common type of the callbacks an integration answers through; each callback declares its own
 * success and failure calls.
 */
public interface IntegrationCallback {
}
