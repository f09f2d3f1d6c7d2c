/*
 * Banner that requests a bid (returning itself, so calls can chain), exposes the outcome as a
 * nullable ExternalBidStatus StateFlow, and takes its listener through attachListener.
 */
package mobi.renreria.sdk.internal.adapter

import kotlinx.coroutines.flow.StateFlow

public interface ExternalBidBanner : Banner {
    public fun requestBid(): ExternalBidBanner
    public fun hasBid(): StateFlow<ExternalBidStatus?>
    public fun attachListener(listener: BannerListener): Banner
}
