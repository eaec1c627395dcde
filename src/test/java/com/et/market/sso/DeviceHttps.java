/*
 * Replaces the https handler for the whole JVM. Each connection becomes a wrapper around the JVM's
 * own HttpsURLConnection that passes its settings and answers straight to it. The one exception is
 * setChunkedStreamingMode, which the wrapper only remembers and applies when getOutputStream is
 * called. URL.setURLStreamHandlerFactory can be set once per JVM, so install keeps a static guard.
 * The wrapped connection is opened through a URL whose context is jvmHttps, so it gets that URL's
 * handler instead of this one.
 */
package com.et.market.sso;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * https connections of this test process as a device makes them. A device's HttpURLConnection sends a request in
 * chunked streaming mode that writes no body (a GET) as it is; the JVM's one asks for a body to write and fails
 * ("cannot write to a URLConnection if doOutput=false"). The Facebook SDK puts every graph request in that mode, so on
 * the JVM its request for the reader's profile fails where a device's succeeds. Installed once for the process, each
 * https connection is the JVM's own, the chunked mode given to it only once a body is written.
 */
final class DeviceHttps extends URLStreamHandler {

    /** A URL holding the JVM's own https handler, taken before this one is put in place. */
    private static URL jvmHttps;

    /**
     * Synchronized with the null check so that concurrent or repeated calls set the factory once;
     * a second setURLStreamHandlerFactory call throws an Error.
     */
    static synchronized void install() throws IOException {
        if (jvmHttps == null) {
            // This is created before the factory is set, so it holds the JVM's default https
            // handler. A URL made afterwards would get DeviceHttps, and opening through it would
            // come back here without end.
            jvmHttps = new URL("https://localhost/");
            // Returning null for every other protocol leaves http, file and the rest on their
            // default handlers.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new DeviceHttps() : null);
        }
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        // The spec has the same protocol as jvmHttps, so the URL takes jvmHttps's handler, and
        // that handler's connection is an HttpsURLConnection, which makes the cast hold.
        return new Connection(url, (HttpsURLConnection) new URL(jvmHttps, url.toString()).openConnection());
    }

    private static final class Connection extends HttpsURLConnection {
        private final HttpsURLConnection jvm;
        /**
         * The value -1 means no chunked mode was asked for; any other value is the chunk length
         * handed on once a body is written.
         */
        private int chunkLength = -1;

        Connection(URL url, HttpsURLConnection jvm) {
            // super(url) gives the wrapper its own URL; the request and response methods below all
            // read and write jvm.
            super(url);
            this.jvm = jvm;
        }

        /**
         * The mode is only remembered, so a request that never asks for an output stream, such as
         * a GET, is sent without it.
         */
        @Override public void setChunkedStreamingMode(int chunkLength) { this.chunkLength = chunkLength; }

        @Override public OutputStream getOutputStream() throws IOException {
            // The mode is set on jvm just before its output stream is taken, while it is still
            // unconnected, because the JVM refuses a streaming mode once connected. For example, a
            // POST that asked for 4096 gets setChunkedStreamingMode(4096) here and then its
            // stream.
            if (chunkLength != -1) {
                jvm.setChunkedStreamingMode(chunkLength);
            }
            return jvm.getOutputStream();
        }

        @Override public void connect() throws IOException { jvm.connect(); }
        @Override public void disconnect() { jvm.disconnect(); }
        @Override public boolean usingProxy() { return jvm.usingProxy(); }
        @Override public String getCipherSuite() { return jvm.getCipherSuite(); }
        @Override public Certificate[] getLocalCertificates() { return jvm.getLocalCertificates(); }
        @Override public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException { return jvm.getServerCertificates(); }
        @Override public void setSSLSocketFactory(SSLSocketFactory factory) { jvm.setSSLSocketFactory(factory); }
        @Override public SSLSocketFactory getSSLSocketFactory() { return jvm.getSSLSocketFactory(); }
        @Override public void setHostnameVerifier(HostnameVerifier verifier) { jvm.setHostnameVerifier(verifier); }
        @Override public HostnameVerifier getHostnameVerifier() { return jvm.getHostnameVerifier(); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { jvm.setRequestMethod(method); }
        @Override public String getRequestMethod() { return jvm.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { jvm.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { jvm.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return jvm.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return jvm.getRequestProperties(); }
        @Override public void setDoOutput(boolean doOutput) { jvm.setDoOutput(doOutput); }
        @Override public boolean getDoOutput() { return jvm.getDoOutput(); }
        @Override public void setDoInput(boolean doInput) { jvm.setDoInput(doInput); }
        @Override public boolean getDoInput() { return jvm.getDoInput(); }
        @Override public void setUseCaches(boolean useCaches) { jvm.setUseCaches(useCaches); }
        @Override public boolean getUseCaches() { return jvm.getUseCaches(); }
        @Override public void setConnectTimeout(int timeout) { jvm.setConnectTimeout(timeout); }
        @Override public int getConnectTimeout() { return jvm.getConnectTimeout(); }
        @Override public void setReadTimeout(int timeout) { jvm.setReadTimeout(timeout); }
        @Override public int getReadTimeout() { return jvm.getReadTimeout(); }
        @Override public void setInstanceFollowRedirects(boolean follow) { jvm.setInstanceFollowRedirects(follow); }
        @Override public boolean getInstanceFollowRedirects() { return jvm.getInstanceFollowRedirects(); }
        /**
         * Unlike the chunked mode, fixed-length modes go straight to jvm when set.
         */
        @Override public void setFixedLengthStreamingMode(int length) { jvm.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(long length) { jvm.setFixedLengthStreamingMode(length); }
        @Override public void setIfModifiedSince(long since) { jvm.setIfModifiedSince(since); }
        @Override public InputStream getInputStream() throws IOException { return jvm.getInputStream(); }
        @Override public InputStream getErrorStream() { return jvm.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return jvm.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return jvm.getResponseMessage(); }
        @Override public String getHeaderField(String name) { return jvm.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return jvm.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return jvm.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return jvm.getHeaderFields(); }
        @Override public int getContentLength() { return jvm.getContentLength(); }
        @Override public long getContentLengthLong() { return jvm.getContentLengthLong(); }
        @Override public String getContentType() { return jvm.getContentType(); }
        @Override public String getContentEncoding() { return jvm.getContentEncoding(); }
    }
}
