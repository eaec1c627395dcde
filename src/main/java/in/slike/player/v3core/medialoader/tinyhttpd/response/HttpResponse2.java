/*
 * Declares the response surface a handler uses: set a status, add headers, read the header map,
 * and write body bytes.
 */
package in.slike.player.v3core.medialoader.tinyhttpd.response;

import in.slike.player.v3core.medialoader.tinyhttpd.HttpHeaders;

import java.io.IOException;

public interface HttpResponse2 {
    void setStatus(HttpStatus status);

    void addHeader(String name, String value);

    HttpHeaders headers();

    void write(byte[] bytes) throws IOException;

    void write(byte[] bytes, int offset, int length) throws IOException;
}
