package mobi.renreria.sdk.internal.core.ad.source

/**
 * The ILRD data of one ad source; networkAdUnitName, priority and maxRevenuePrecision may be null,
 * the other fields are always set. waterfallPriceFloor is the price in micro-dollars.
 */
internal class IlrdAdSourceData(
    val placementId: Int,
    val placementName: String,
    val networkAdUnitName: String?,
    val priority: Int?,
    val waterfallPriceFloor: Long,
    val maxRevenuePrecision: String?,
    val country: String,
)
