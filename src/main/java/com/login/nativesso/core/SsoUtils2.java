/*
 * Static helpers used around SSO requests: the app's version code and name, a TGID read from
 * SessionStore or else generated and saved, a hex digest of a package's signing certificate, and
 * an HmacSHA256 checksum keyed by AppConfig. The class keeps no state of its own. getSha1Signature
 * hands its work to getPackageSignatureDigest, and computeHmacSignature encodes its digest through
 * base64Encode. The package and signing helpers catch their failures and return "0", "" or null
 * instead of throwing.
 */
package com.login.nativesso.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.login.nativesso.session.SessionStore;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SsoUtils2 {


    /**
     * Returns the package's {@code versionCode} as a String, handling the
     * API 27 → 28 boundary that split {@code versionCode} (int, ≤ API 27) and
     * {@code getLongVersionCode()} (long, ≥ API 28). Returns "0" on
     * NameNotFoundException.
     */
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return packageInfo.getLongVersionCode() + "";
            } else {
                return packageInfo.versionCode + "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "0";
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getTgid(Context context) {
        SessionStore sessionStore = SessionStore.getInstance();
        String tgid;

        String persistedTGID = sessionStore.read(context);
        // When nothing is persisted yet, a new TGID is generated and saved under the key "TGID".
        // Otherwise the persisted value is returned unchanged.
        if(TextUtils.isEmpty(persistedTGID)) {
            tgid = SsoError.generateTgid(context);
            sessionStore.save(context, "TGID", tgid);
        } else {
            tgid = persistedTGID;
        }
        return tgid;
    }

    /**
     * Returns the colon-separated, upper-case hex digest of the first signing
     * certificate of the given package, or an empty string if none can be read.
     */
    public static String getPackageSignatureDigest(Context context, String digestName, String packageName) {
        try {
            // GET_SIGNATURES is needed so that info.signatures is filled in.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only the first certificate is hashed. With an empty array the method falls through
            // and returns "".
            if (signatures.length > 0) {
                byte[] cert = signatures[0].toByteArray();

                MessageDigest md = MessageDigest.getInstance(digestName);
                byte[] publicKey = md.digest(cert);

                final StringBuilder hexString = new StringBuilder();
                for (int i = 0; i < publicKey.length; i++) {
                    // Masking with 0xFF treats the signed byte as unsigned, so byte -1 gives "ff"
                    // and not "ffffffff".
                    final String appendString = Integer.toHexString(0xFF & publicKey[i]);
                    if (i != 0) hexString.append(":");
                    // Single hex digits are padded to two, so the bytes 0x0A and 0xFF become
                    // "0A:FF" after joining and upper-casing.
                    if (appendString.length() == 1) hexString.append("0");
                    hexString.append(appendString);
                }

                return hexString.toString().toUpperCase();
            }
        } catch (PackageManager.NameNotFoundException e) {
            SsoLogger.errorWithTag("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            SsoLogger.errorWithTag("no such an algorithm", e.toString());
        } catch (Exception e) {
            SsoLogger.errorWithTag("exception", e.toString());
        }

        return "";
    }

    public static Map<String,String> computeHmacSignature(String eventPayload){

        // A blank or whitespace-only secret means no signature, and callers get null instead of a
        // map.
        if (TextUtils.isEmpty(AppConfig.signingSecret.trim())) return null;

        // Get the secret key
        final String hashAlgorithm = "HmacSHA256";
        // String.getBytes() with no argument uses the platform default charset for both the key
        // and the payload.
        final Key secretKey = new SecretKeySpec(AppConfig.signingSecret.getBytes(),hashAlgorithm);

        try {
            // Get the Hmac instance. Returns a Mac Object instance that implements the specified algorithm
            final Mac mac = Mac.getInstance(secretKey.getAlgorithm());

            // Associates a key with a Mac object. Initialise a Mac object with this key
            mac.init(secretKey);

            // Message digest is computed based on the data passed.
            final byte[] digest = mac.doFinal(eventPayload.getBytes());
            // The result carries two entries: "checksum" holds the Base64 HMAC and "keyId" holds
            // AppConfig.loginKeyId.
            Map<String,String> signatureMap = new HashMap<>();
            // An HmacSHA256 digest is 32 bytes, which NO_WRAP Base64 turns into 44 characters with
            // no line breaks.
            signatureMap.put("checksum", SsoUtils2.base64Encode(digest));
            signatureMap.put("keyId", AppConfig.loginKeyId);

            return signatureMap;

        } catch (NoSuchAlgorithmException e) {
            // Every failure path only logs and falls through to the null return below.
            SsoLogger.error("error building signature, no such algorithm in device " );
        } catch (InvalidKeyException e) {
            SsoLogger.error("error building signature, invalid key " );
        } catch (Exception e){
            SsoLogger.error("error building signature, generic exception " );
        }
        return null;
    }

    /**
     * A SHA1 digest is 20 bytes, so the result is 20 hex pairs joined by 19 colons, 59 characters
     * in all.
     */
    public static String getSha1Signature(Context context, String packageName){
        String hashAlgoithm = "SHA1";
        return getPackageSignatureDigest(context, hashAlgoithm, packageName);
    }

    public static String base64Encode(byte[] data) {
        // NO_WRAP leaves out the trailing newline and line wrapping that Base64.DEFAULT would add.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
