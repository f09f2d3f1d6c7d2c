/*
 * Connects the Tapjoy SDK and reports the outcome as an InitializationResult, suspending until
 * Tapjoy's connect listener fires. Before connecting, it subscribes to the privacy flow so each
 * emitted Privacy value is applied to Tapjoy's privacy policy. Only a successful connect sets
 * isInitialized and starts lifecycle forwarding. A failure leaves the flag false, so a later call
 * connects again.
 */
package mobi.renreria.adapter.tapjoy.core

import android.app.Activity

import com.tapjoy.TJConnectListener
import com.tapjoy.Tapjoy

import java.util.Hashtable

import kotlinx.coroutines.flow.StateFlow

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

object TapjoyInitializer : AdNetworkInitializer {

    val ENABLE_LOGS = false

    /**
     * Set only in the connect success callback. After that, initialize returns Success at once
     * without subscribing or connecting again.
     */
    private var isInitialized = false


    /**
     * Fields that are null in Privacy are skipped, so Tapjoy keeps its current setting for them. A
     * known GDPR consent also marks the user as subject to GDPR.
     */
    private fun updatePrivacy(privacy: Privacy) {
        Tapjoy.getPrivacyPolicy().run {
            privacy.gdprConsent?.let {
                setUserConsent(if (it) "1" else "0")
                setSubjectToGDPR(true)
            }
            privacy.ccpaDoNotSell?.let { setUSPrivacy(if (it) "1YYN" else "1YNN") }
            privacy.underAgeOfConsent?.let { setBelowConsentAge(it) }
        }
    }

    override suspend fun initialize(
        activity: Activity,
        keys: Map<String, String>,
        privacy: StateFlow<Privacy>,
    ): InitializationResult {
        if (isInitialized) return InitializationResult.Success

        privacy.listen(::updatePrivacy)

        // Suspends until one of the two listener methods below resumes the continuation with its
        // result.
        return suspendCoroutine {
            Tapjoy.setDebugEnabled(ENABLE_LOGS)
            Tapjoy.setActivity(activity)
            Tapjoy.connect(
                activity.applicationContext,
                keys["sdkKey"] ?: "",
                Hashtable<String, Any>(),
                object : TJConnectListener {
                    override fun onConnectFailure() {
                        it.resume(InitializationResult.Error())
                    }

                    override fun onConnectSuccess() {
                        isInitialized = true
                        ActivityLifecycleListener.tryStartListening(activity)
                        it.resume(InitializationResult.Success)
                    }
                },
            )
        }
    }
}
