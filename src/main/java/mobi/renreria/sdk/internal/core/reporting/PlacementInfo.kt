/*
 * Describes the placement a report refers to: its numeric id, an optional ad unit id, and
 * optionally the network that served it, tagged as bid or non-bid, with a version string.
 */
package mobi.renreria.sdk.internal.core.reporting

import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

class PlacementInfo(
    val id: Int,
    val adUnitId: String?,
    val network: NetworkInfo?,
) {
    /**
     * Sealed, so network is always one of the two kinds below; when needs no else branch.
     */
    sealed class NetworkInfo(val version: String) {
        class BidAdNetworkInfo(val network: BidAdNetwork, version: String) :
            NetworkInfo(version)

        class AdNetworkInfo(val network: AdNetwork, version: String) :
            NetworkInfo(version)
    }
}
