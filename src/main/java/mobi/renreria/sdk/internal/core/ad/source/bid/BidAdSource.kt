package mobi.renreria.sdk.internal.core.ad.source.bid

import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.core.ad.source.IlrdAdSourceData
import mobi.renreria.sdk.internal.core.api.bid.BidClient
import mobi.renreria.sdk.internal.core.api.bid.BidRequestGenerator
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/**
 * Forwards all arguments unchanged to BidAdSourceImpl. createBidAd receives a bid's ad id, bid id,
 * markup, params, burl and network and returns the ad, which must be Destroyable.
 */
internal fun <T : Destroyable> createBidAdSource(
    placementId: Int,
    placementName: String,
    country: String,
    generateBidRequest: BidRequestGenerator,
    requestBid: BidClient,
    createBidAd: (
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        burl: String?,
        network: BidAdNetwork,
        ilrdAdSourceData: IlrdAdSourceData,
    ) -> T,
): BidSource<T> = BidAdSourceImpl(
    placementId = placementId,
    placementName = placementName,
    country = country,
    generateBidRequest = generateBidRequest,
    requestBid = requestBid,
    createBidAd = createBidAd,
)
