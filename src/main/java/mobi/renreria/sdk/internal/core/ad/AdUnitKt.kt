/*
 * Extension helpers read an ad unit's identifier or network value and fall back to an empty string
 * when the unit is null. They also convert its network into reporting network info.
 */
package mobi.renreria.sdk.internal.core.ad

import mobi.renreria.sdk.internal.core.reporting.PlacementInfo

internal fun AdUnit?.adUnitIdOf(): String {
    return this?.adUnitId ?: ""
}

internal fun AdUnit?.networkValueOf(): String {
    return when (val network = this?.network) {
        is AdUnit.Network.BidNetwork -> {
            network.network.value
        }

        is AdUnit.Network.StandardNetwork -> {
            network.network.value
        }

        else -> ""
    }
}

/**
 * Both sealed subclasses are matched, so the when needs no else branch, and each case passes the
 * version along with the network.
 */
internal fun AdUnit.Network.toNetwork(): PlacementInfo.NetworkInfo {
    return when (this) {
        is AdUnit.Network.BidNetwork -> PlacementInfo.NetworkInfo.BidAdNetworkInfo(
            this.network,
            this.version,
        )

        is AdUnit.Network.StandardNetwork -> PlacementInfo.NetworkInfo.AdNetworkInfo(
            this.network,
            this.version,
        )
    }
}
