/*
 * Contract for sending one bid request and getting back a BidResponse or a String, wrapped in the
 * project's Result type.
 */
package mobi.renreria.sdk.internal.core.api.bid

import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.core.ortb.model.BidRequest
import mobi.renreria.sdk.internal.core.ortb.model.BidResponse

internal interface BidClient {
    /**
     * Suspends for the request; the outcome is a Result typed over BidResponse and a String.
     */
    suspend fun requestBid(request: BidRequest): Result<BidResponse, String>
}
