/*
 * Initializes the Yandex adapter by subscribing privacy updates to the Yandex consent setting, but
 * only on the first call.
 */
package mobi.renreria.adapter.yandex.core

import android.app.Activity

import com.yandex.mobile.ads.MobileAds

import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

internal object YandexInitializer : AdNetworkInitializer {

    private var isInitialized = false

    private fun updatePrivacy(privacy: Privacy) {
        // Consent is only forwarded when the GDPR value is known. A null value leaves the Yandex
        // setting unchanged.
        privacy.gdprConsent?.let { MobileAds.setUserConsent(it) }
    }

    override suspend fun initialize(
        activity: Activity,
        params: Map<String, String>,
        privacyFlow: StateFlow<Privacy>
    ): InitializationResult {
        // Later calls return Success without registering a second privacy listener.
        if (isInitialized) return InitializationResult.Success
        privacyFlow.listen(::updatePrivacy)
        isInitialized = true
        return InitializationResult.Success
    }
}
