/*
 * Provides an ExoPlayer DataSource that reads AES-CTR encrypted content from a content URI and
 * returns plain bytes. open resolves the URI through the ContentResolver, wraps it in
 * CtrCipherInputStream, seeks by recomputing the CTR counter and works out how many bytes may be
 * read. read decrypts through that stream while counting down bytesRemaining, and close releases
 * it. An added TransferListener hears each step, and the one Cipher built in the constructor is
 * shared with each stream and re-initialised on every seek.
 */
package in.slike.player.slikeplayer.exoplayer.crypto;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedFileDataSource implements DataSource {

    /**
     * CtrCipherInputStream decrypts with this same instance, and seekToPosition re-initialises it
     * in place.
     */
    private Cipher cipher;
    private SecretKeySpec keySpec;
    private IvParameterSpec ivSpec;
    private Context context;
    private String keyHex;
    private String ivHex;
    private boolean opened;
    private DataSpec dataSpec;
    private TransferListener transferListener;
    private Uri uri;
    private CtrCipherInputStream cipherStream;

    /**
     * Bytes the current open still allows, or -1 when the length is unknown; read returns -1 once
     * this reaches 0.
     */
    private long bytesRemaining;

    public EncryptedFileDataSource(Context context, String keyHex, String ivHex) {
        this.context = context;
        this.keyHex = keyHex;
        this.ivHex = ivHex;
        initCipher();
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return new HashMap<>();
    }

    @Override
    public long open(DataSpec dataSpec) throws EncryptedFileDataSourceException {
        this.dataSpec = dataSpec;
        // A second open while already open only records the new DataSpec and returns the remaining
        // count, without reopening or seeking.
        if (opened) {
            return bytesRemaining;
        }
        uri = dataSpec.uri;
        try {
            // The stream must exist before the seek, and available() is read only after the skip.
            openStream();
            skipToPosition(dataSpec);
            computeBytesRemaining(dataSpec);
        } catch (IOException e) {
            throw new EncryptedFileDataSourceException(e);
        }

        opened = true;
        TransferListener transferListener = this.transferListener;
        if (transferListener != null) {
            transferListener.onTransferStart(this, dataSpec, true);
        }

        return bytesRemaining;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.transferListener = transferListener;
    }

    /**
     * uri and the stream are cleared even if closing throws; onTransferEnd fires only after a
     * successful open.
     */
    @Override
    public void close() throws EncryptedFileDataSourceException {
        uri = null;
        try {
            if (cipherStream != null) {
                cipherStream.close();
            }
        } catch (IOException e) {
            throw new EncryptedFileDataSourceException(e);

        } finally {
            cipherStream = null;
            if (opened) {
                opened = false;
                if (transferListener != null) {
                    transferListener.onTransferEnd(this, dataSpec, true);
                }
            }
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws EncryptedFileDataSourceException {
        // A zero-length request returns 0 before the end check, and an exhausted known length
        // returns -1 without touching the stream.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        readLength = limitReadLength(readLength);
        int bytesRead;
        try {
            bytesRead = cipherStream.read(buffer, offset, readLength);
        } catch (IOException e) {
            throw new EncryptedFileDataSourceException(e);
        }

        // The stream ending early is an EOF error when a length was expected; with an unknown
        // length it is the normal end.
        if (bytesRead == -1) {
            if (bytesRemaining != -1) {
                throw new EncryptedFileDataSourceException(new EOFException());
            }
            return -1;
        }

        if (bytesRemaining != -1) {
            bytesRemaining -= bytesRead;
        }

        if (transferListener != null) {
            transferListener.onBytesTransferred(this, dataSpec, true, bytesRead);
        }
        return bytesRead;
    }

    public static final class EncryptedFileDataSourceException extends IOException {

        public EncryptedFileDataSourceException(IOException cause) {
            super(cause);
        }

    }

    /**
     * A length in the DataSpec takes precedence; otherwise the stream's available() count is used.
     */
    private void computeBytesRemaining(DataSpec dataSpec) throws IOException {
        long contentLength = dataSpec.length;
        if (contentLength != -1L) {
            bytesRemaining = contentLength;
            return;
        }

        long streamCount = cipherStream.available();
        if (streamCount == Integer.MAX_VALUE) {
            // A count of Integer.MAX_VALUE is treated as an unknown length.
            bytesRemaining = -1L;
        } else {
            bytesRemaining = streamCount;
        }
    }

    /**
     * Caps a request at the known remaining count: with 100 bytes left, a request for 4096 gives
     * 100. An unknown length passes the request through.
     */
    private int limitReadLength(int readLength) {
        long bytesRemaining = this.bytesRemaining;
        if (bytesRemaining == -1) {
            return readLength;
        }

        return (int) Math.min(bytesRemaining, readLength);
    }

    /**
     * Each pair of hex digits becomes one byte, high digit first, so n characters yield n/2 bytes;
     * an odd length makes charAt(i + 1) throw.
     */
    private byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * If getInstance or init throws, the exception is only printed and cipher stays null for the
     * streams built later.
     */
    private void initCipher() {
        byte[] keyBytes = hexToBytes(keyHex);
        keySpec = new SecretKeySpec(keyBytes, "AES");
        byte[] ivBytes = hexToBytes(ivHex);
        ivSpec = new IvParameterSpec(ivBytes);

        try {
            cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openStream() throws FileNotFoundException {
        InputStream ist = context.getContentResolver().openInputStream(this.uri);
        cipherStream = new CtrCipherInputStream(ist, cipher, keySpec, ivSpec);
    }

    private void skipToPosition(DataSpec dataSpec) throws IOException {
        cipherStream.seekToPosition(dataSpec.position);
    }

    /**
     * Keeps its own reference to the raw stream so that a seek can skip encrypted bytes directly
     * and available() reports the raw count instead of CipherInputStream's buffered output.
     */
    public static class CtrCipherInputStream extends CipherInputStream {
        private Cipher cipher;
        private SecretKeySpec keySpec;
        private IvParameterSpec ivSpec;
        private InputStream inputStream;

        public CtrCipherInputStream(InputStream inputStream, Cipher cipher, SecretKeySpec keySpec, IvParameterSpec ivSpec) {
            super(inputStream, cipher);
            this.inputStream = inputStream;
            this.cipher = cipher;
            this.keySpec = keySpec;
            this.ivSpec = ivSpec;
        }

        /**
         * In CTR mode the counter for block n is IV + n, so a seek skips the raw bytes and
         * restarts the cipher at that counter. For offset 40, jumpBytes = 8 and jumpBlocks = 2, so
         * the IV is raised by 2 and 8 throwaway bytes go through the cipher. The next byte read
         * then lines up with byte 8 of block 2.
         */
        public long seekToPosition(long offset) throws IOException {
            long skipped = this.inputStream.skip(offset);
            try {
                int blockSize = 16;
                int jumpBytes = (int) (offset % blockSize); // no.of bytes to jump WITHIN a block
                long jumpBlocks = (offset - jumpBytes) / blockSize; // no.of blocks to jump

                // The IV is just a 128bit (16 bytes) number we need to increment by value of jumpBlocks
                BigInteger ivForOffset =
                        (new BigInteger(1, this.ivSpec.getIV())).add(BigInteger.valueOf(jumpBlocks));
                // toByteArray drops leading zero bytes and may add a sign byte, so the result is
                // padded or trimmed to 16 bytes; trimming also drops a carry past 128 bits, which
                // wraps the counter.
                byte[] ivBytesForOffset = ivForOffset.toByteArray();

                // The number may be shorter than 16 bytes so we need to pad it
                if (ivBytesForOffset.length < 16) {
                    byte[] destBytes = new byte[16];
                    System.arraycopy(ivBytesForOffset, 0, destBytes, 16 - ivBytesForOffset.length, ivBytesForOffset.length);
                    ivBytesForOffset = destBytes;
                }

                // Truncate if required
                if (ivBytesForOffset.length > 16) {
                    ivBytesForOffset = Arrays.copyOfRange(ivBytesForOffset, ivBytesForOffset.length - 16, ivBytesForOffset.length);
                }

                IvParameterSpec iv_spec = new IvParameterSpec(ivBytesForOffset);
                // In CTR mode, ENCRYPT_MODE produces the same keystream as decryption, so the
                // shared stream keeps decrypting.
                cipher.init(Cipher.ENCRYPT_MODE, this.keySpec, iv_spec);

                // Consume/skip the jumpBytes to match the offset position
                byte[] temp = new byte[jumpBytes];
                cipher.update(temp, 0, jumpBytes, temp);
                Arrays.fill(temp, (byte) 0x00); //clean the sensitive data

            } catch (Exception e) {
                // If the cipher step throws, the raw stream has still been skipped, yet 0 is
                // returned.
                return (0);
            }
            return (skipped);
        }


        @Override
        public int available() throws IOException {
            return this.inputStream.available();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return super.read(b, off, len);
        }

    }

}
