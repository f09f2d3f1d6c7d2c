/*
 * Posts a ConfigRequest as JSON to a config endpoint and returns the decoded ConfigResponse
 * wrapped in a Result. The ConfigApi factory takes the HTTP client and connection service from
 * AppServiceLocator unless the caller passes its own. Each call first waits for connectivity, then
 * sends on the IO dispatcher.
 */
package mobi.renreria.sdk.internal.core.api.config

import android.net.Uri
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.Result
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService

internal fun ConfigApi(
    apiKey: String,
    accessKey: String,
    httpClient: HttpClient = AppServiceLocator.httpClient,
    connectionStatusService: ConnectionStatusService = AppServiceLocator.connectionStatusService,
): ConfigApi = ConfigApiImpl(apiKey, accessKey, httpClient, connectionStatusService)

private class ConfigApiImpl(
    apiKey: String,
    accessKey: String,
    private val httpClient: HttpClient = AppServiceLocator.httpClient,
    private val connectionStatusService: ConnectionStatusService = AppServiceLocator.connectionStatusService,
) : ConfigApi {

    // Built once per instance. The base URL comes from the system property renreria.config.url
    // when it is set, and both keys are appended as query parameters.
    private val apiUrl = Uri.parse(System.getProperty("renreria.config.url", "https://ad.sdk.example/api/waterfall"))
        .buildUpon()
        .appendQueryParameter("apikey", apiKey)
        .appendQueryParameter("acskey", accessKey)
        .build()
        .toString()

    // Throws only the caller's cancellation. A failure while waiting, sending or decoding becomes a
    // Failure result.
    override suspend operator fun invoke(request: ConfigRequest): Result<ConfigResponse, String> {
        return try {
            // Wait until a network connection is available before requesting the config
            connectionStatusService.awaitConnection()
            withContext(Dispatchers.IO) {
                // The type argument makes Ktor decode the reply into ConfigResponse. A body that
                // cannot be decoded throws, and the catch below turns it into a Failure.
                val response = httpClient.post<ConfigResponse>(apiUrl) {
                    contentType(ContentType.Application.Json)
                    body = request
                }
                Result.Success(response)
            }
        } catch (ex: Exception) {
            // If this coroutine was cancelled, this rethrows CancellationException, so
            // cancellation escapes instead of becoming a Failure.
            coroutineContext.ensureActive()
            // The message holds the full URL with both keys, plus the exception's toString.
            Result.Failure("error url: $apiUrl description: $ex")
        }
    }
}
