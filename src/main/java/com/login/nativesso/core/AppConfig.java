package com.login.nativesso.core;

/**
 * Version values of the SDK and the settings used to sign requests.
 *
 * <p>{@code signingSecret} keys the HmacSHA256 checksum built by
 * {@link SsoUtils2#computeHmacSignature(String)}, which reports {@code loginKeyId}
 * as its key id. No checksum is built while {@code signingSecret} is empty.
 */
public class AppConfig {

    public static String loginKeyId = "";
    /**
     * An empty or whitespace-only value makes computeHmacSignature return null.
     */
    public static String signingSecret = "";
    public static String apiVersion = "3";
    /**
     * apiVersion and sdkVersion are copied into ApiEndpoints when that interface is first loaded.
     */
    public static String sdkVersion = "3.0.17.3";



}
