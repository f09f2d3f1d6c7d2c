/*
 * Returns the host address of the first network address for which toIPv4() gives a non-null
 * result, checking interfaces and their addresses in enumeration order; returns an empty string
 * when none matches or when enumeration throws.
 */
package mobi.renreria.sdk.internal.common.service

import java.net.NetworkInterface
import java.util.Collections

class AndroidIPFetchService : IPFetchService {
    override suspend fun getIPv4(): String =
        runCatching {
            NetworkInterface
                .getNetworkInterfaces()
                ?.let { itNetworkInterfaces ->
                    Collections
                        .list(itNetworkInterfaces)
                        .asSequence()
                        .mapNotNull { itNetworkInterface ->
                            itNetworkInterface
                                ?.inetAddresses
                                ?.let { itInetAddresses ->
                                    Collections
                                        .list(itInetAddresses)
                                        .asSequence()
                                }
                        }
                        .flatMap { it }
                        .firstOrNull { itInetAddress ->
                            itInetAddress.toIPv4() != null
                        }
                        ?.hostAddress
                }
        }.getOrNull()
            .orEmpty()
}
