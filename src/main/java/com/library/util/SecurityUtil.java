/*
 * Stores and restores files in encrypted form under a fixed download folder on external storage.
 * encrypt reads a caller's stream, runs it through an AES cipher keyed by the bytes of a string,
 * and writes the result to the file createFile names. decrypt finds the same path through
 * getFileFromSDCard, reverses the cipher and writes plaintext to a new temp file. Both sides need
 * the same key string, and both fall back to a root-relative folder when external storage is not
 * mounted.
 */
package com.library.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtil {

	/**
	 * This method creates a file in the location sdcard/download/Gaana in case of
	 * SDcard availability or else in /download/Gaana
	 * 
	 * @param fileName
	 *            what name has to be given to the file
	 * @return File
	 */
	public static File createFile(String fileName) {
		boolean sdCardAvailability = false;
		String sdCardState = android.os.Environment.getExternalStorageState();
		sdCardAvailability = android.os.Environment.MEDIA_MOUNTED
				.equals(sdCardState);
		String directoryPath;
		if (sdCardAvailability) {
			directoryPath = android.os.Environment
					.getExternalStorageDirectory() + "/download/Gaana";
		} else {
			directoryPath = "/download/Gaana";
		}
		File dir = new File(directoryPath);
		// The result of mkdirs is not checked, so an existing folder and a failed creation both go
		// on to build the File.
		dir.mkdirs();
		File file = new File(dir, fileName);
		return file;
	}
	public static File decrypt(String fileName, String encryptionKey)
			throws IOException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		long stime = System.currentTimeMillis();
		File file = SecurityUtil.getFileFromSDCard(fileName);
		Log.i("Output File Path", file.getAbsolutePath());
		FileInputStream fin = new FileInputStream(file);
		// Each call makes a new uniquely named file in the system temp folder; the suffix has no
		// dot, so names end in mp3 without a separator.
		File file2 = File.createTempFile("CurrentSong", "mp3");
		FileOutputStream fout = new FileOutputStream(file2);
		SecretKeySpec sks = new SecretKeySpec(encryptionKey.getBytes(), "AES");
		Cipher cipher = Cipher.getInstance("AES");
		// Only the algorithm name is given, so the provider's default mode and padding apply, the
		// same as in encrypt; init throws InvalidKeyException unless the key string encodes to a
		// length AES accepts, such as 16 bytes.
		cipher.init(Cipher.DECRYPT_MODE, sks);
		CipherInputStream cis = new CipherInputStream(fin, cipher);
		byte[] d = new byte[8 * 1024];
		int n;
		while ((n = cis.read(d)) != -1) {
			fout.write(d, 0, n);
		}
		fout.flush();
		fout.close();
		cis.close();
		// Whole seconds and whole megabytes by integer division, so a 5,000,000 byte file logs 4.
		Log.i("Time Taken in Decryption file writing ",
				String.valueOf((System.currentTimeMillis() - stime) / 1000)
						+ "File length in MB " + file2.length() / (1024 * 1024));

		return file2;
	}

	/**
	 * Synchronized on the class, so only one encrypt runs at a time; decrypt is not synchronized.
	 */
	public static synchronized void encrypt(InputStream in, String song_id_name,
			String encryptionKey) throws IOException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		File file = null;
		file = SecurityUtil.createFile(song_id_name);
		Log.i("Output File Path", file.getAbsolutePath());
		FileOutputStream fout = new FileOutputStream(file);
		long stime = System.currentTimeMillis();
		SecretKeySpec sks = new SecretKeySpec(encryptionKey.getBytes(), "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, sks);
		CipherOutputStream out = new CipherOutputStream(fout, cipher);
		int numRead = 0;
		byte[] buf = new byte[8 * 1024];
		while ((numRead = in.read(buf)) != -1) {
			out.write(buf, 0, numRead);
		}
		// Closing the cipher stream writes the final padded block, which decrypt needs to finish
		// reading.
		out.flush();
		out.close();
		// The caller's stream is closed here too.
		in.close();
		Log.i("Time Taken in Encrypted file writing",
				String.valueOf((System.currentTimeMillis() - stime) / 1000)
						+ "File length in MB" + file.length() / (1024 * 1024));
	}
	public static File getFileFromSDCard(String fileName) {
		boolean sdCardAvailability = false;
		String sdCardState = android.os.Environment.getExternalStorageState();
		sdCardAvailability = android.os.Environment.MEDIA_MOUNTED
				.equals(sdCardState);
		String directoryPath;
		if (sdCardAvailability) {
			directoryPath = android.os.Environment
					.getExternalStorageDirectory() + "/download/Gaana";
		} else {
			directoryPath = "/download/Gaana";
		}
		// Existence is not checked; decrypt's FileInputStream throws FileNotFoundException when
		// the file is absent.
		File file = new File(directoryPath + "/" + fileName);
		return file;
	}
}
