/*
 * Serializable holder for one ad: id, URL, provider, content type and ad type, each starting at a
 * non-null default. Every URL assignment, from either constructor or setUrl, may also set the
 * provider from the URL's prefix and strip a "PROVIDER::" tag. So the provider depends on call
 * order: a later setProvider replaces the inferred value, and a later setUrl replaces it again
 * only for an IMA or FAN prefix.
 */
package in.slike.player.v3core.mdos;

import in.slike.player.v3core.enums.AdProvider;
import in.slike.player.v3core.enums.AdType;

import java.io.Serializable;

public final class AdObject implements Serializable {
    private static final long serialVersionUID = -7718828512143291112L;
    private String id = "";
    private String url = "";
    private AdProvider provider = AdProvider.UNDEFINED;
    private String contentType = "";
    private AdType adType = AdType.UNDEFINED;

    public AdObject(String url) {
        setUrl(url);
    }

    /**
     * Content type keeps its empty default here; the provider comes only from the URL prefix.
     */
    public AdObject(String id, String url, AdType type) {
        setId(id);
        setUrl(url);
        setContentType(contentType);
        setAdType(type);
    }

    public AdType getAdType() {
        return adType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public AdProvider getProvider() {
        return provider;
    }

    public String getUrl() {
        return url;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvider(AdProvider provider) {
        this.provider = provider;
    }

    /**
     * url must be non-null, because startsWith would throw NullPointerException. Only the segment
     * after the first "::" is kept; for example, "FAN::a::b" sets FAN and stores "a".
     */
    public void setUrl(String url) {
        this.url = url;

        // Prefixes are tested on the raw URL before any stripping; an unmatched URL leaves the
        // provider unchanged.
        if (url.startsWith("https://pubads.g.doubleclick.net"))
            provider = AdProvider.IMA;
        else if (url.startsWith("FAN::"))//Custom fan
            provider = AdProvider.FAN;

        // Strip a "PROVIDER::" prefix, keeping the part after it
        if (this.url.contains("::"))
            this.url = this.url.split("::")[1];
    }
}
