/*
 * Initializes the InMobi SDK and suspends the caller until the SDK's completion callback fires. It
 * also keeps the SDK's GDPR consent in step with the privacy state flow. A success sets a flag, so
 * later calls return Success at once. A failure leaves the flag clear, so the next call tries
 * initialization again.
 */
package mobi.renreria.adapter.inmobi.core

import android.app.Activity

import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

import org.json.JSONObject

object InMobiInitializer : AdNetworkInitializer {
    private var isInitialized = false
    private fun updatePrivacy(privacy: Privacy) {
        // Only a known consent value is pushed; a null consent sends nothing.
        privacy.gdprConsent?.let {
            InMobiSdk.updateGDPRConsent(
                JSONObject().apply {
                    put("gdpr_consent_available", it)
                    put("gdpr", "1")
                },
            )
        }
    }

    override suspend fun initialize(activity: Activity, config: Map<String, String>, privacyFlow: StateFlow<Privacy>): InitializationResult = if (isInitialized) InitializationResult.Success else {
        // The privacy subscription is set up before init starts.
        privacyFlow.listen(::updatePrivacy)
        suspendCoroutine { continuation ->
             InMobiSdk.init(
                activity.applicationContext,
                config["accountID"].orEmpty(),
                null,
                object : SdkInitializationListener {
                    override fun onInitializationComplete(err: Error?) {
                        // The error's text becomes the failure message; when there is no error,
                        // the flag is set before the coroutine resumes.
                        val result = err?.let { InitializationResult.Error(it.toString()) }
                            ?: InitializationResult.Success.also { isInitialized = true }
                        continuation.resume(result)
                    }
                },
            )
        }
    }
}
