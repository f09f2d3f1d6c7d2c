/*
 * Initializes IronSource once per process. Banners use the mediated init, while interstitial and
 * rewarded video use demand-only init; both get the appKey from the map. It first subscribes to
 * the privacy flow so consent settings reach IronSource as they change, then starts lifecycle
 * forwarding. Later calls return Success at once without repeating any of this.
 */
package mobi.renreria.adapter.ironsource.core

import android.app.Activity

import com.ironsource.mediationsdk.IronSource

import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

object IronSourceInitializer : AdNetworkInitializer {

    val ENABLE_LOGS = false

    /**
     * Set only after every init step returns, so a call that throws leaves it false and a later
     * call starts over.
     */
    private var isInitialized = false

    override suspend fun initialize(
        activity: Activity,
        map: Map<String, String>,
        privacyFlow: StateFlow<Privacy>,
    ): InitializationResult {
        if (isInitialized) return InitializationResult.Success

        // Reached only on the first successful path, so privacy changes are not pushed twice by
        // duplicate subscriptions.
        privacyFlow.listen(::updatePrivacy)

        // A missing appKey is not treated as a failure; initialization goes ahead with the
        // fallback.
        val key = map["appKey"] ?: ""

        IronSource.init(activity, key, IronSource.AD_UNIT.BANNER)

        // Interstitial and rewarded units are initialized for demand-only loads by instance id
        IronSource.initISDemandOnly(
            activity,
            key,
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.REWARDED_VIDEO
        )
        // ironSource hears every activity's resume and pause from here on
        ActivityLifecycleListener.tryStartListening(activity)

        isInitialized = true
        return InitializationResult.Success
    }

    /**
     * Each field is applied only when non-null, so an unknown value leaves IronSource's earlier
     * setting unchanged; the last two are sent as their toString text.
     */
    private fun updatePrivacy(privacy: Privacy) {
        privacy.gdprConsent?.let {
            IronSource.setConsent(it)
        }
        privacy.ccpaDoNotSell?.let {
            IronSource.setMetaData("do_not_sell", it.toString())
        }
        privacy.underAgeOfConsent?.let {
            IronSource.setMetaData("is_child_directed", it.toString())
        }
    }
}
