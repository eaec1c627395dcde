/*
 * Defines a base type for pluggable integrations in which every operation, from initialization and
 * event logging to storage-style calls such as query, update and delete, has an empty default
 * body. A subclass overrides only the calls it supports and inherits silent no-ops for the rest.
 * Most calls take an SdkFailureListener, but none of the defaults ever invokes it. The nested
 * factory pairs a lookup key with a creator that receives string parameters and a ConfigRequest.
 */
package in.til.core.integrations;

import android.content.Context;

import java.util.HashMap;

import sdk.core.config.ConfigRequest;

public abstract class BaseIntegration<T> {
    /**
     * A subclass that does not override this gets no setup and no failure callback, and nothing
     * here checks that initialize runs before other calls.
     */
    public void initialize(Context context, String appName, String token, String appId
            , String apiUrl, String callbackUrl, SdkFailureListener failureListener) {

    }

    public void configure(Context context, boolean notify, SdkFailureListener failureListener) {

    }

    public void logEvent(String eventName, String properties) {

    }

    public void flush(SdkFailureListener failureListener) {

    }

    public void publish(String topic, String message, SdkFailureListener failureListener) {

    }

    public void search(String collection, String query
            , String where, SdkFailureListener failureListener) {

    }

    public void query(String collection, String filter, SdkFailureListener failureListener) {

    }

    public void sendMessage(String message, String phone, String apiUrl, String extra, SdkFailureListener failureListener) {

    }

    public void submit(String eventType, String identifier, String environment, String participant
            , String extraData, boolean enabled, String platform, String language, String locale, SdkFailureListener failureListener) {

    }

    public void upload(SdkFailureListener failureListener) {

    }

    public void delete(String collection, String documentId, SdkFailureListener failureListener) {

    }

    public void register(String key, String value, SdkFailureListener failureListener) {

    }

    public void remove(String key, SdkFailureListener failureListener) {

    }

    public void disconnect(SdkFailureListener failureListener) {

    }

    public void connect(SdkFailureListener failureListener) {

    }

    public void fetchItem(String itemId, SdkFailureListener failureListener) {

    }

    public void lookup(String key, SdkFailureListener failureListener) {

    }

    public void sync(SdkFailureListener failureListener) {

    }

    /**
     * The default is null rather than an empty array, so callers must null-check before iterating.
     */
    public String[] getPermissions() {
        return null;
    }

    public void setEnabled(boolean enabled, SdkFailureListener failureListener) {

    }

    public void update(String collection, String documentId, String data, SdkFailureListener failureListener) {

    }

    public void reset() {

    }

    public interface IntegrationFactory {
        String key();

        /**
         * The wildcard return type lets a single factory type produce integrations with any type
         * argument.
         */
        BaseIntegration<?> create(HashMap<String, String> params, ConfigRequest configRequest);
    }
}
