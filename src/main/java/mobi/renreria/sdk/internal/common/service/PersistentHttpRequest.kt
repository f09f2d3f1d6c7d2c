/*
 * Contract for sending a request to a given URL string.
 */
package mobi.renreria.sdk.internal.common.service

internal interface PersistentHttpRequest {
    fun send(url: String)
}
