/*
 * Posts a bid request as JSON to an auction endpoint and turns the parsed reply into a Success or
 * a text Failure. The endpoint URL is built once per instance, carrying both keys as query
 * parameters. Each call suspends on the connection service before posting on the IO dispatcher.
 */
package mobi.renreria.sdk.internal.core.api.bid

import android.net.Uri
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.common.requestTimeoutMillis
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService
import mobi.renreria.sdk.internal.core.ortb.model.BidRequest
import mobi.renreria.sdk.internal.core.ortb.model.BidResponse

internal class BidApiImpl(
    apiKey: String,
    accessKey: String,
    private val timeoutMillis: Long,
    private val httpClient: HttpClient,
    private val connectionStatusService: ConnectionStatusService
) : BidClient {
    /**
     * The host comes from a system property when set, otherwise the default; appendQueryParameter
     * encodes both keys.
     */
    private val url = Uri.parse(System.getProperty("renreria.auction.url", "https://auction-host.example/api/auctions"))
        .buildUpon()
        .appendQueryParameter("apikey", apiKey)
        .appendQueryParameter("acskey", accessKey)
        .build()
        .toString()

    override suspend fun requestBid(
        request: BidRequest
    ): Result<BidResponse, String> {
        return try {
            // Any exception thrown while waiting lands in the same catch as request errors.
            connectionStatusService.awaitConnection()

            withContext(Dispatchers.IO) {
                val response = httpClient.post<BidResponse>(url) {
                    // The timeout covers this one request, not the wait for a connection above.
                    requestTimeoutMillis(timeoutMillis)
                    contentType(ContentType.Application.Json)
                    body = request
                }
                Result.Success(response)
            }
        } catch (e: Exception) {
            // A cancelled caller gets its cancellation back; every other exception, including a
            // timeout or an unparseable body, becomes a Failure holding its text.
            coroutineContext.ensureActive()
            Result.Failure(e.toString())
        }
    }
}
