/*
 * Gets a banner bid from an external bidder's adapter. fetchBid picks the factory for the
 * configured network and creates a banner. It asks that banner for a bid and waits up to 2500 ms
 * for the first non-null status. On a bid it returns a holder with the price and a deferred
 * factory that passes that same banner to createBidAd. Otherwise it destroys the banner and
 * returns null, so a banner outlives the call only when a holder owns it.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import mobi.renreria.sdk.internal.RenreriaLogger
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.ExternalBidBanner
import mobi.renreria.sdk.internal.adapter.ExternalBidBannerFactory
import mobi.renreria.sdk.internal.adapter.ExternalBidStatus
import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.core.ad.source.IlrdAdSourceData
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/**
 * createBidAd turns the external banner, the bidder and winning network names, and the ILRD data
 * into the final ad of type T.
 */
internal class ExternalBidBannerAdSourceImpl<T : Destroyable>(
    private val bannerContainer: BannerContainer,
    private val placementId: Int,
    private val placementName: String,
    private val country: String,
    private val activity: Activity,
    private val factories: Map<BidAdNetwork, ExternalBidBannerFactory>,
    private val externalBidderId: String,
    private val externalBidderNetwork: BidAdNetwork,
    private val createBidAd: (
        adId: String,
        externalBidderNetwork: BidAdNetwork,
        bidSourceNetworkName: BidAdNetwork,
        externalBidBanner: ExternalBidBanner,
        ilrdAdSourceData: IlrdAdSourceData
    ) -> T
) : BidSource<T> {
    /**
     * Returns null in four cases: there is no factory, the adapter returns no banner, the wait
     * times out, or the status is not a bid.
     */
    override suspend fun fetchBid(): BidAdFactoryHolder<T>? {
        // With no factory for the network, no banner is created and there is nothing to clean up.
        val factory = factories[externalBidderNetwork] ?: return null
        // The external bidder id is used as the ad id when the banner is created.
        val externalBidBanner = factory.create(activity, bannerContainer, externalBidderId, null)
        if (externalBidBanner == null) return null
        // first { it != null } skips null statuses in the flow. After 2500 ms, withTimeoutOrNull
        // cancels the wait and gives null.
        val bidStatus = withTimeoutOrNull(timeMillis = 2500) {
            externalBidBanner.requestBid().hasBid().first { it != null }
        }
        // A timeout gives null, which is not ExternalBid, so it takes the same path as a no-bid
        // status.
        return if (bidStatus is ExternalBidStatus.ExternalBid) {
            // The banner is only passed to createBidAd when the factory runs. The ILRD data
            // carries just the bid price in micro-dollars and the country.
            BidAdFactoryHolder(
                price = bidStatus.priceMicroDollars,
                createBidAd = {
                    createBidAd(
                        externalBidderId,
                        externalBidderNetwork,
                        bidStatus.networkName,
                        externalBidBanner,
                        IlrdAdSourceData(
                            placementId,
                            placementName,
                            null,
                            null,
                            bidStatus.priceMicroDollars,
                            null,
                            country
                        )
                    )
                }
            )
        } else {
            // No holder will own this banner, so it is destroyed here.
            externalBidBanner.destroy()
            // Includes the current thread's name in the no-bid log line.
            RenreriaLogger.info("==nora==", "banner bid is null ${Thread.currentThread().name}")
            null
        }
    }
}
