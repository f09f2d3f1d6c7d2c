/*
 * Asks one external bidder for an interstitial bid and, if a priced bid arrives in time, returns
 * its price along with a deferred builder for the ad. Otherwise it disposes of the created ad and
 * returns null. The caller-supplied createBidAd decides what ad type T is made from the winning
 * interstitial.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import android.app.Activity
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import mobi.renreria.sdk.internal.RenreriaLogger
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitial
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.ExternalBidStatus
import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.core.ad.source.IlrdAdSourceData
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

@Suppress("UNCHECKED_CAST")
internal class ExternalBidInterstitialAdSourceImpl<T : Destroyable>(
    private val placementId: Int,
    private val placementName: String,
    private val country: String,
    private val activity: Activity,
    private val factories: Map<BidAdNetwork, ExternalBidInterstitialFactory>,
    private val externalBidderId: String,
    private val externalBidderNetwork: BidAdNetwork,
    private val createBidAd: (
        adId: String,
        sdkBidderNetwork: BidAdNetwork,
        realNetwork: BidAdNetwork,
        externalBidInterstitial: ExternalBidInterstitial,
        ilrdAdSourceData: IlrdAdSourceData,
    ) -> T,
) : BidSource<T> {
    /**
     * Yields null when no factory exists for externalBidderNetwork, when the factory returns no
     * ad, or when no priced bid arrives.
     */
    override suspend fun fetchBid(): BidAdFactoryHolder<T>? {
        val factory = factories[externalBidderNetwork] ?: return null
        val ad =
            factory.create(activity, externalBidderId, null) ?: return null

        val bidStatus =
            withTimeoutOrNull(2500L) {
                // first skips null statuses and suspends until a real one is emitted. If none
                // comes within 2500 ms, withTimeoutOrNull gives null, which the check below treats
                // as no bid.
                ad.requestBid().hasBid().first { it != null }
            }

        return if (bidStatus is ExternalBidStatus.ExternalBid) {
            // createBidAd is not called here. The same ad instance that bid is handed over only
            // when the holder's builder runs, tagged with the winning network name.
            BidAdFactoryHolder(
                price = bidStatus.priceMicroDollars,
                createBidAd = {
                    createBidAd(
                        externalBidderId,
                        externalBidderNetwork,
                        bidStatus.networkName,
                        ad,
                        IlrdAdSourceData(
                            placementId,
                            placementName,
                            null,
                            null,
                            bidStatus.priceMicroDollars,
                            null,
                            country,
                        ),
                    )
                },
            )
        } else {
            // On this path the ad is never handed to a holder, so it is released here.
            ad.destroy()
            RenreriaLogger.info("==debug==", "interstitial bid is null ${Thread.currentThread().name}")
            null
        }
    }
}
