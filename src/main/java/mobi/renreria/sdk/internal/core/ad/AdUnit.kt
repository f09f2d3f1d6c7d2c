/*
 * Describes an ad unit by its identifier and the network serving it. That network is either a bid
 * network or a standard one, and each carries a version.
 */
package mobi.renreria.sdk.internal.core.ad

import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

interface AdUnit {
    val adUnitId: String
    val network: Network

    sealed class Network(val version: String) {
        class BidNetwork(val network: BidAdNetwork, version: String) : Network(version)
        class StandardNetwork(val network: AdNetwork, version: String) : Network(version)
    }
}
