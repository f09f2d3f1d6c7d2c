/*
 * Turns an InetAddress into its IPv4 text and returns null for a null address, a loopback address
 * or any text containing a colon.
 */
@file:JvmName("IPFetchServiceKt")

package mobi.renreria.sdk.internal.common.service

import java.net.Inet4Address
import java.net.InetAddress

/**
 * Convert InetAddress object into IPv4 format
 */
internal fun InetAddress?.toIPv4(): String? = when {
    this == null -> null
    isLoopbackAddress -> null
    else -> {
        val inet4Address: Inet4Address? = this as? Inet4Address
        val isIpV4 = when (inet4Address) {
            // An address that is not an Inet4Address still counts as IPv4 when its text has no
            // colon, so "fe80::1" is rejected.
            null -> this.hostAddress.contains(':').not()
            else -> true
        }
        when {
            isIpV4 -> this.hostAddress
            else -> null
        }
    }
}
