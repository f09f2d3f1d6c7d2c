/*
 * Fetches the banner's two bids from its two sources and returns whatever its compareBid makes of
 * them.
 */
package mobi.renreria.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class BannerImplRequestBid(
    private val impl: BannerImpl,
) {

    /** Requests both bids concurrently and lets the banner pick between them. */
    suspend operator fun invoke(
        scope: CoroutineScope
    ): Any? {
        val renreriaBidRequest = scope.async { impl.renreriaBidAdSource.fetchBid() }
        val externalBidRequest = scope.async { impl.externalBidAdSource.fetchBid() }
        // Both requests are started before either is awaited, so they overlap; the await order
        // only fixes which result is read first.
        val renreriaBid = renreriaBidRequest.await()
        val externalBid = externalBidRequest.await()
        return impl.compareBid(renreriaBid, externalBid)
    }
}
