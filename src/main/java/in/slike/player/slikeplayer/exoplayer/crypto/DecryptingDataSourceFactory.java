/*
 * Gives ExoPlayer a new EncryptedFileDataSource on each request, built from the stored context and
 * hex key and IV. Each source therefore gets its own cipher and stream.
 */
package in.slike.player.slikeplayer.exoplayer.crypto;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

public class DecryptingDataSourceFactory implements DataSource.Factory {

    private Context context;
    private String keyHex;
    private String ivHex;

    public DecryptingDataSourceFactory(Context context, String keyHex, String ivHex) {
        this.context = context;
        this.keyHex = keyHex;
        this.ivHex = ivHex;
    }

    @Override
    public EncryptedFileDataSource createDataSource() {
        return new EncryptedFileDataSource(this.context, this.keyHex, this.ivHex);
    }
}
