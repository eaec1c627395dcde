/*
 * Decrypts Base64 text with AES/CBC/PKCS5 using an IV and key kept as strings. The constructor
 * passes the media id as the key to configure, which rebuilds the IV spec, key spec and cipher.
 * decryptBase64 returns null on failure, and decryptToString returns an empty string instead.
 */
package in.slike.player.slikeplayer.cue;

import android.util.Base64;

import in.slike.player.v3core.DebugFlags;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PayloadDecryptor {
   private IvParameterSpec iv;
   private SecretKeySpec secretKey;
   private Cipher cipher;
   private String ivString = "PLACEHOLDER_IV16";
   private String keyString = "PLACEHOLDER_KEY_";
   private String fallbackKey = "YOUR_FALLBACK_KEY";
   private String suffix;
   private String pendingKey;

   public PayloadDecryptor(String mediaId) {
      this.suffix = "";
      this.pendingKey = null;
      // The media id's bytes become the AES key, so they must be 16, 24 or 32 bytes long or
      // decryption fails.
      this.configure(this.ivString, mediaId);
   }

   public byte[] decryptBase64(String encoded) {
      try {
         byte[] cipherBytes = Base64.decode(encoded.getBytes(), 0);
         // Mode 2 is decrypt, and initialising on every call resets the cipher and picks up keys
         // set later by configure.
         this.cipher.init(2, this.secretKey, this.iv);
         return this.cipher.doFinal(cipherBytes);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   public String decryptToString(String encoded) {
      try {
         // A null result makes the String constructor throw, which lands in the catch.
         return new String(this.decryptBase64(encoded));
      } catch (Exception exception) {
         return "";
      }
   }

   public void configure(String iv, String key) {
      // Null arguments keep the previous value.
      if (iv != null) {
         this.ivString = iv;
      }

      if (key != null) {
         this.keyString = key;
      }

      this.iv = new IvParameterSpec(this.ivString.getBytes());
      this.secretKey = new SecretKeySpec(this.keyString.getBytes(), "AES");

      try {
         this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      } catch (NoSuchAlgorithmException algorithmException) {
         if (DebugFlags.debugMode) {
            algorithmException.printStackTrace();
         }
      } catch (NoSuchPaddingException paddingException) {
         if (DebugFlags.debugMode) {
            paddingException.printStackTrace();
         }
      }

   }
}
