/*
 * Each constant pairs a numeric code with its reason phrase, and toString joins them into the text
 * that follows the HTTP version on a status line, e.g. PARTIAL_CONTENT gives "206 Partial
 * Content".
 */
package in.slike.player.v3core.medialoader.tinyhttpd.response;

/**
 * HTTP status lines the tiny server uses.
 */
public enum HttpStatus {
    OK(200, "OK"),
    PARTIAL_CONTENT(206, "Partial Content"),
    BAD_REQUEST(400, "Bad Request"),
    NOT_FOUND(404, "Not Found"),
    INTERNAL_ERROR(500, "Internal Server Error");

    private final int code;
    private final String desc;

    HttpStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code + " " + desc;
    }
}
