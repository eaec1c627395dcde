package in.slike.player.v3core.medialoader.tinyhttpd;

/**
 * HTTP protocol versions the tiny server answers with.
 */
public enum HttpVersion {
    HTTP_1_0("HTTP/1.0"),
    HTTP_1_1("HTTP/1.1");

    private final String text;

    HttpVersion(String text) {
        this.text = text;
    }

    /**
     * The text used in the status line, e.g. "HTTP/1.1".
     */
    @Override
    public String toString() {
        return text;
    }
}
