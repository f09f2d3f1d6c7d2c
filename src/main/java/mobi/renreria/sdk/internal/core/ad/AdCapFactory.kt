package mobi.renreria.sdk.internal.core.ad

import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.db.AdCapDao

internal object AdCapFactory {

/**
 * Returns AdCap so callers never depend on AdCapImpl; pass adCapDao to replace the service-locator
 * default.
 */
fun create(
    placementId: Int,
    dayCap: Int?,
    hourCap: Int?,
    adCapDao: AdCapDao = AppServiceLocator.renreriaDb.adCapDao(),
): AdCap {
    return AdCapImpl(
        placementId = placementId,
        dayCap = dayCap,
        hourCap = hourCap,
        adCapDao = adCapDao,
    )
}
}
