/*
 * Encrypts text with the JDK's AES/CBC/PKCS5Padding under the test key and IV, Base64-encodes it,
 * and checks that AesCipher, given the same IV and key, turns it back into the same text. Text
 * encrypted under a different key is expected to come back as an empty string.
 */
package in.slike.player.v3core.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cue payloads arrive as Base64 of AES/CBC/PKCS5 cipher text; the SDK's cipher reads them back. */
@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {
    /**
     * Both strings are 16 ASCII characters, so their UTF-8 bytes give a 128-bit AES key and the
     * 16-byte IV that CBC needs.
     */
    private static final String IV = "0011223344556677";
    private static final String KEY = "a1b2c3d4e5f60718";

    private static String encrypt(String plain, String key) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    @Test
    public void decryptsPayloadEncryptedWithSameKeys() throws Exception {
        AesCipher cipher = new AesCipher(KEY);
        cipher.setKeys(IV, KEY);
        assertEquals("[5000,\"goal\",\"x\"]", cipher.decryptToString(encrypt("[5000,\"goal\",\"x\"]", KEY)));
    }

    @Test
    public void wrongKeyGivesEmptyText() throws Exception {
        AesCipher cipher = new AesCipher(KEY);
        cipher.setKeys(IV, KEY);
        // The test expects an empty string, not an exception, for cipher text made with a
        // different key.
        assertEquals("", cipher.decryptToString(encrypt("secret cue", "ffffffffffffffff")));
    }
}
