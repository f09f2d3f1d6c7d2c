package mobi.renreria.sdk.internal.core.ad

import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.db.AdCapDao

/**
 * Returns Ad2 so callers never depend on AdCapImpl; pass adCapDao to replace the service-locator
 * default.
 */
fun create(
    placementId: Int,
    dayCap: Int?,
    hourCap: Int?,
    adCapDao: AdCapDao = AppServiceLocator.renreriaDb.adCapDao(),
): Ad2 {
    return AdCapImpl(
        placementId = placementId,
        dayCap = dayCap,
        hourCap = hourCap,
        adCapDao = adCapDao,
    )
}
