package in.slike.player.slikeplayer.exoplayer.network;

/** How an HLS stream of the old player is requested: its host, cache preference and secure-HLS flag. */
public class HlsRequestOptions {
    /**
     * All flags start false and host starts null until set. An unset options object behaves this
     * way.
     */
    private boolean preferCache;
    private String host;
    private boolean shls;

    public void setPreferCache(boolean preferCache) {
        this.preferCache = preferCache;
    }

    public boolean isPreferCache() {
        return preferCache;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setShls(boolean shls) {
        this.shls = shls;
    }

    public boolean isShls() {
        return shls;
    }
}
