/*
 * Collects a status and headers for an HTTP/1.1 reply and pushes body bytes to a socket channel
 * through one reused 8 KB buffer. Each write call copies the bytes into the buffer, drains it
 * fully to the channel, then resets it. The write methods send only the bytes passed in; status
 * and headers are stored and exposed through getters and headers(), and this class does not put
 * them on the wire.
 */
package in.slike.player.v3core.medialoader.tinyhttpd.response;

import in.slike.player.v3core.medialoader.tinyhttpd.HttpHeaders;
import in.slike.player.v3core.medialoader.tinyhttpd.HttpVersion;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

public final class SocketHttpResponse implements HttpResponse2 {

    private final HttpVersion version;
    private final SocketChannel channel;
    private HttpStatus status;
    private HttpHeaders headerMap;
    private ByteBuffer buffer;

    public SocketHttpResponse(SocketChannel channel) {
        this.headerMap = new HttpHeaders();
        this.version = HttpVersion.HTTP_1_1;
        this.status = HttpStatus.OK;
        // Capacity is 8192 bytes, so each single write call must pass at most that many bytes, or
        // ByteBuffer.put throws BufferOverflowException.
        this.buffer = ByteBuffer.allocate(8 << 10);
        this.channel = channel;
    }

    public void setStatus(HttpStatus status) {
        this.status = status;
    }

    public void addHeader(String name, String value) {
        this.headerMap.put(name, value);
    }

    public HttpVersion getVersion() {
        return this.version;
    }

    public HttpStatus getStatus() {
        return this.status;
    }

    public HttpHeaders headers() {
        return this.headerMap;
    }

    public String toString() {
        return "HttpResponse{httpVersion=" + this.version + ", status=" + this.status + '}';
    }

    public void write(byte[] bytes) throws IOException {
        this.write(bytes, 0, bytes.length);
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        this.buffer.put(bytes, offset, length);
        ((Buffer) this.buffer).flip();
        // A channel write can send fewer bytes than remain, for example on a non-blocking channel,
        // so this loops until the buffer is empty.
        while (this.buffer.hasRemaining()) {
            this.channel.write(this.buffer);
        }
        ((Buffer) this.buffer).clear();
    }
}
