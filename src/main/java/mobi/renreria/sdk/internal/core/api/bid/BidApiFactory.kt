/*
 * Builds the bid client: create packs the keys and timeout into a BidApiImpl, and takes the HTTP
 * client and connection status service from the shared service locator unless they are passed in.
 */
package mobi.renreria.sdk.internal.core.api.bid

import io.ktor.client.HttpClient

import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService

internal object BidApiFactory {

internal fun create(
    apiKey: String,
    accessKey: String,
    timeout: Long,
    httpClient: HttpClient = AppServiceLocator.httpClient,
    connectionStatusService: ConnectionStatusService = AppServiceLocator.connectionStatusService,
): BidClient {
    return BidApiImpl(apiKey, accessKey, timeout, httpClient, connectionStatusService)
}
}
