/*
 * Builds AdPrivacyData from the Play services advertising id client, with a fixed fallback when
 * the call fails.
 */
package mobi.renreria.sdk.internal.common.service

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renreria.sdk.internal.common.AppServiceLocator

/**
 * Advertising id and limit-ad-tracking flag from Google Play services. When they cannot be read,
 * the id is empty and tracking counts as limited.
 */
class GoogleAdPrivacyService(
    private val context: Context = AppServiceLocator.appContext,
) : AdPrivacyService {

    /**
     * The client blocks, so it runs on the IO dispatcher.
     */
    override suspend fun invoke(): AdPrivacyData = withContext(Dispatchers.IO) {
        // Any exception from the client becomes null here, which leads to the fallback below.
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()?.let {
            // Only a null id is blanked; the tracking flag the client reported is kept.
            AdPrivacyData(it.id ?: "", it.isLimitAdTrackingEnabled)
        } ?: AdPrivacyData("", true)
    }
}
