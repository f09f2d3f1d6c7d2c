/*
 * Starts the Unity Ads SDK and keeps its privacy flags in step with the SDK's privacy state.
 * initialize stores the application context, registers updatePrivacy on the privacy flow, commits
 * mediation metadata, then suspends until Unity reports success or failure. isInitialized is set
 * only on success, so a failed attempt runs the whole path again on the next call.
 */
package mobi.renreria.adapter.unityads.core

import android.app.Activity
import android.content.Context

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MediationMetaData
import com.unity3d.ads.metadata.MetaData

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

internal object UnityAdsInitializer : AdNetworkInitializer {

    private lateinit var appContext: Context

    private var isInitialized = false

    /**
     * Each non-null field is written to its own MetaData and committed, while null fields leave
     * Unity's setting untouched. The CCPA and age flags are inverted, e.g. ccpaDoNotSell = true
     * writes privacy.consent = false.
     */
    private fun updatePrivacy(privacy: Privacy) {
        privacy.gdprConsent?.let {
            val metaData = MetaData(appContext)
            metaData["gdpr.consent"] = it
            metaData.commit()
        }

        privacy.ccpaDoNotSell?.let {
            val metaData = MetaData(appContext)
            metaData["privacy.consent"] = !it
            metaData.commit()
        }

        privacy.underAgeOfConsent?.let {
            val metaData = MetaData(appContext)
            metaData["privacy.useroveragelimit"] = !it
            metaData.commit()
        }
    }

    override suspend fun initialize(
        activity: Activity,
        initializationData: Map<String, String>,
        privacy: StateFlow<Privacy>
    ): InitializationResult {
        // Stored before the early return so updatePrivacy has a context even on repeat calls.
        appContext = activity.applicationContext
        if (isInitialized) {
            return InitializationResult.Success
        }
        privacy.listen {
            updatePrivacy(it)
        }
        val metaData = MediationMetaData(activity.applicationContext)
        metaData.setName("Renreria")
        metaData.setVersion(BuildConfig.SDK_VERSION_NAME)
        metaData["adapter_version"] = BuildConfig.SDK_VERSION_NAME
        metaData.commit()

        // Resumes with whichever Unity callback fires; the third argument turns test mode off.
        return suspendCoroutine {
            UnityAds.initialize(
                activity,
                initializationData["gameID"] ?: "",
                false,
                object : IUnityAdsInitializationListener {
                    override fun onInitializationComplete() {
                        isInitialized = true
                        it.resume(InitializationResult.Success)
                    }

                    override fun onInitializationFailed(
                        error: UnityAds.UnityAdsInitializationError?,
                        message: String?
                    ) {
                        it.resume(InitializationResult.Error(message ?: ""))
                    }
                })
        }
    }
}
