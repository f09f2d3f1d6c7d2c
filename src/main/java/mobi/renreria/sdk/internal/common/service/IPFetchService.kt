/*
 * Declares a suspending lookup that returns an IPv4 address string, or null.
 */
package mobi.renreria.sdk.internal.common.service

internal interface IPFetchService {
    suspend fun getIPv4(): String?
}
