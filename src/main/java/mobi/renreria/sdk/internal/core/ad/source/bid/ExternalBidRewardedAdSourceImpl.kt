/*
 * Runs one external bid request for a rewarded ad and, on a bid, returns its price with a deferred
 * builder for the ad. fetchBid resolves the bidder's factory, creates the bidder's rewarded object
 * and waits a bounded time for a status. It then either hands that object to the holder's lambda
 * or destroys it. The caller-supplied createBidAd decides the final ad type T.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import mobi.renreria.sdk.internal.RenreriaLogger
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitial
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.ExternalBidStatus
import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.core.ad.source.IlrdAdSourceData
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

internal class ExternalBidRewardedAdSourceImpl<T : Destroyable> constructor(
    private val placementId: Int,
    private val placementName: String,
    private val country: String,
    private val activity: Activity,
    private val factories: Map<BidAdNetwork, ExternalBidRewardedInterstitialFactory>,
    private val externalBidderId: String,
    private val externalBidderNetwork: BidAdNetwork,
    private val createBidAd: (
        adId: String,
        sdkNetwork: BidAdNetwork,
        sdkNetworkBidderName: BidAdNetwork,
        externalBidRewardedInterstitial: ExternalBidRewardedInterstitial,
        ilrdAdSourceData: IlrdAdSourceData,
    ) -> T,
) : BidSource<T> {

    override suspend fun fetchBid(): BidAdFactoryHolder<T>? {
        // A missing factory for the configured bidder network means no bid, and nothing is
        // created.
        val externalBidFactory = factories[externalBidderNetwork] ?: return null

        val ad =
            externalBidFactory.create(activity, externalBidderId, null) ?: return null
        // If no non-null status arrives within 2500 ms, bidStatus is null and the ad is destroyed
        // below.
        val bidStatus = withTimeoutOrNull(2500) {
            // Only the first non-null status counts, so later emissions on this flow are ignored.
            ad.requestBid()
                .hasBid()
                .first { it != null } // wait for the first non-null bid status
        }

        // Any status other than ExternalBid, including the null from a timeout, goes to the else
        // branch.
        return if (bidStatus is ExternalBidStatus.ExternalBid) {
            // Nothing is built yet; the lambda captures the bidder object and status. It passes
            // externalBidderId as the ad id and the bid price as the ILRD floor, so a 1500000
            // micro-dollar bid is reported with waterfallPriceFloor 1500000.
            BidAdFactoryHolder(
                price = bidStatus.priceMicroDollars,
                createBidAd = {
                    createBidAd(
                        externalBidderId,
                        externalBidderNetwork,
                        bidStatus.networkName,
                        ad,
                        IlrdAdSourceData(
                            placementId = placementId,
                            placementName = placementName,
                            networkAdUnitName = null,
                            country = country,
                            waterfallPriceFloor = bidStatus.priceMicroDollars,
                            priority = null,
                            maxRevenuePrecision = null,
                        ),
                    )
                },
            )
        } else {
            // The bidder object will not be handed out, so it is released here.
            ad.destroy()
            RenreriaLogger.info("==kim==", "rewarded bid is null ${Thread.currentThread().name}")
            null
        }
    }
}
