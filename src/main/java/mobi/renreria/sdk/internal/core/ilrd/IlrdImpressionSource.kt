/*
 * Declares the contract for turning ad load and show callbacks into impression records: callers
 * report each event through onAdLoad or onAdShow, and subscribers collect the results from
 * loadEvents or showEvents.
 */
package mobi.renreria.sdk.internal.core.ilrd

import kotlinx.coroutines.flow.SharedFlow
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.publisher.RenreriaImpressionData

internal interface IlrdImpressionSource {
    val loadEvents: SharedFlow<RenreriaImpressionData>
    val showEvents: SharedFlow<RenreriaImpressionData>

    fun onAdLoad(
        impressionId: String,
        placementId: Int,
        placementName: String,
        placementType: PlacementType,
        revenueMicroDollars: Long,
        precision: String?,
        network: NetworkInfo,
        adUnitId: String,
        adUnitName: String,
        adUnitPriority: Int?,
        country: String,
        abTestId: Long?,
    )

    fun onAdShow(
        impressionId: String,
        placementId: Int,
        placementName: String,
        placementType: PlacementType,
        revenueMicroDollars: Long,
        precision: String?,
        network: NetworkInfo,
        adUnitId: String,
        adUnitName: String,
        adUnitPriority: Int?,
        country: String,
        abTestId: Long?,
    )

    /**
     * Names the ad network behind an impression together with its SDK version; being sealed, it
     * has exactly two subclasses, so a when over it needs no else case.
     */
    sealed class NetworkInfo(
        val version: String,
    ) {
        class AdNetworkInfo(
            val network: AdNetwork,
            version: String,
        ) : NetworkInfo(version)

        // ILRDImpl treats these apart from AdNetworkInfo, reporting exact precision.
        class BidderNetworkInfo(
            val network: BidAdNetwork,
            version: String,
        ) : NetworkInfo(version)
    }
}
