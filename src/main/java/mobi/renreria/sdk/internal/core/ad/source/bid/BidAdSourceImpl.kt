/*
 * Fetches a single bid for one placement and turns it into a priced holder that builds the ad
 * later. fetchBid first builds a request with the generator, sends it through the bid client, and
 * then picks one bid from the response. The holder gets the bid price at once. createBidAd runs
 * only when the holder invokes the block it was given, so fetching a bid and creating the ad are
 * separate steps.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.core.api.bid.BidClient
import mobi.renreria.sdk.internal.core.api.bid.BidRequestGenerator
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.ad.source.IlrdAdSourceData
import mobi.renreria.sdk.internal.core.ortb.model.Bid

/**
 * The type parameter T is whatever createBidAd returns. The placement id, name and country are
 * copied into the IlrdAdSourceData of every ad this source builds.
 */
internal class BidAdSourceImpl<T : Destroyable>(
    private val placementId: Int,
    private val placementName: String,
    private val country: String,
    private val generateBidRequest: BidRequestGenerator,
    private val requestBid: BidClient,
    private val createBidAd: (
            adId: String,
            bidId: String,
            adm: String,
            params: Map<String, String>?,
            burl: String?,
            network: BidAdNetwork,
            ilrdAdSourceData: IlrdAdSourceData,
    ) -> T,
) : BidSource<T> {

    /**
     * Returns null in three cases: the request result is not Success, the response has no seat, or
     * the first seat has no bid.
     */
    override suspend fun fetchBid(): BidAdFactoryHolder<T>? {
        val bidRequest = generateBidRequest.generate()
        // Any result other than Success ends in null, whatever its kind, so request errors never
        // reach the caller.
        val bidResponse = when (val response = requestBid.requestBid(bidRequest)) {
            is Result.Success -> response.value
            else -> return null
        }

        // Only the first bid of the first seat is used. With two seats holding three bids each,
        // five bids are ignored. A null or empty seatBid list, or a null or empty bid list, both
        // give null.
        val bid: Bid =
            bidResponse.seatBid?.firstOrNull()?.bid?.firstOrNull()
                ?: return null

        // A bid without a price competes at level 0, and the IlrdAdSourceData below uses the same
        // fallback.
        return BidAdFactoryHolder(
            price = bid.priceMicroDollars ?: 0,
        ) {
            // The block captures this response's bid, so the ad is built from that bid's fields. A
            // missing adId, id or adm becomes an empty string, while params and bUrl are passed
            // through as nullable values.
            createBidAd(
                bid.adId.orEmpty(),
                bid.id.orEmpty(),
                bid.adm.orEmpty(),
                bid.ext.params,
                bid.bUrl,
                bid.ext.bidAdNetwork,
                IlrdAdSourceData(
                    placementId,
                    placementName,
                    null,
                    null,
                    bid.priceMicroDollars ?: 0,
                    null,
                    country,
                ),
            )
        }
    }
}
