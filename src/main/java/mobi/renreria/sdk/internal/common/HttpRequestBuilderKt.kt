/*
 * Shortcut that sets a per-request timeout in milliseconds through Ktor's timeout block.
 */
package mobi.renreria.sdk.internal.common

import io.ktor.client.features.timeout
import io.ktor.client.request.HttpRequestBuilder

internal fun HttpRequestBuilder.requestTimeoutMillis(value: Long) {
    timeout { requestTimeoutMillis = value }
}
