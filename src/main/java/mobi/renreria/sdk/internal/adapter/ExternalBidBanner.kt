package mobi.renreria.sdk.internal.adapter

import kotlinx.coroutines.flow.StateFlow as x

/**
 * requestBid returns the same interface type, so it can be followed directly by hasBid.
 */
public interface ExternalBidBanner : Banner {
    public fun requestBid(): ExternalBidBanner
    public fun hasBid(): x<ExternalBidStatus?>
    public fun attachListener(listener: BannerListener): Banner
}
