/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding, using a key and an IV made from
 * the bytes of two strings. The constructor passes the given key and a fixed IV string to setKeys,
 * which builds the key spec, the IV spec and the cipher that decryptBytes later uses.
 * decryptToString turns those bytes into a String. Failures come back as null bytes or an empty
 * string, not as exceptions.
 */
package in.slike.player.v3core.utils;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    private SecretKeySpec keySpec;
    private IvParameterSpec ivSpec;
    private Cipher cipher;

    /**
     * IV and key text are kept between setKeys calls, so a null argument there keeps the previous
     * value.
     */
    private String decryptInput = "AES_IV_PLACEHOLDER";

    private String keyText = "AES_KEY_PLACEHOLDER";
    private String defaultKey = "DEFAULT_KEY_PLACEHOLDER";

    private String tag = "";

    public AesCipher(String defaultKey) {
        String randomKey = defaultKey;
        String input = "AES_IV_PLACEHOLDER";
        setKeys(input, randomKey);
    }

    private String errorMessage = null;

    /**
     * Decrypts the Base64 encoded text "cypheredText" with the current key and iv
     *
     *
     * @param cypheredText String
     * @return decrypted bytes, or null on failure
     */
    public byte[] decryptBytes(String cypheredText) {
        try {

            byte[] encrypted = android.util.Base64.decode(cypheredText.getBytes(), android.util.Base64.DEFAULT);
            // Re-initialising on every call puts the shared cipher back into decrypt mode with the
            // current key and IV.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String decryptToString(String cypherText) {
        try {
            byte[] decrypted= decryptBytes(cypherText);
            // When decryptBytes returns null, new String throws, and the catch turns that into an
            // empty string.
            cypherText = new String(decrypted);
        } catch (Exception e) {
            cypherText = "";
        }
        return cypherText;
    }

    public void setKeys(String ivText, String randomKey) {
        if (ivText != null) {
            decryptInput = ivText;
        }
        if (randomKey != null) {
            keyText = randomKey;
        }
        // AES needs 16, 24 or 32 key bytes and CBC needs a 16-byte IV. Other lengths make init
        // fail, so decryptBytes returns null.
        ivSpec = new IvParameterSpec(decryptInput.getBytes());
        keySpec = new SecretKeySpec(keyText.getBytes(), "AES");
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            // ignore
        } catch (NoSuchPaddingException e) {
            // ignore
        }
    }

}
