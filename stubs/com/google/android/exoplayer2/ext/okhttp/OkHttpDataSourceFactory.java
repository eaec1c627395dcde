// Stand-in for ExoPlayer's extension-okhttp OkHttpDataSourceFactory (not served at 2.14.2): hands
// the work to the served DefaultHttpDataSource with the same user agent and transfer listener. The
// OkHttp call factory is kept but requests go through HttpURLConnection.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.Call;

public final class OkHttpDataSourceFactory implements HttpDataSource.Factory {
    private final Call.Factory callFactory;
    private final DefaultHttpDataSource.Factory delegate;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener) {
        this.callFactory = callFactory;
        // Cross-protocol redirects are always followed here; with OkHttp this rests on the
        // client's settings.
        this.delegate = new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(listener)
                .setAllowCrossProtocolRedirects(true);
    }

    public Call.Factory getCallFactory() {
        return callFactory;
    }

    @Override
    public HttpDataSource createDataSource() {
        return delegate.createDataSource();
    }

    @Override
    public HttpDataSource.Factory setDefaultRequestProperties(java.util.Map<String, String> properties) {
        delegate.setDefaultRequestProperties(properties);
        return this;
    }

    @Override
    @SuppressWarnings("deprecation")
    public HttpDataSource.RequestProperties getDefaultRequestProperties() {
        return delegate.getDefaultRequestProperties();
    }
}
