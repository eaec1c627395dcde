package app.ads.bid;

/**
 * Base type of every ad request the SDK passes to its network adapters and loaders.
 */
public abstract class BaseAdRequest {
}
