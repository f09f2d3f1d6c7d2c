/*
 * Initializes the Mintegral SDK and keeps its privacy settings in step with the host's privacy
 * state. A call after a success returns at once. Otherwise initialize stores the application
 * context both privately and in the package-level appContext, builds the SDK configuration from
 * the appID and appKey entries, and subscribes to privacy changes. It then suspends until the
 * SDK's init callback reports the outcome. isInitialized becomes true only in the success
 * callback, so after a failure a later call runs the whole sequence again.
 */
package mobi.renreria.adapter.mintegral.core

import android.app.Activity
import android.content.Context
import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

object MintegralInitializer : AdNetworkInitializer {

    /**
     * Read by MintegralInterstitial before each log call; while false nothing is logged.
     */
    val ENABLE_LOGS = false

    var isInitialized = false
        private set
    private lateinit var appContext: Context

    /**
     * Null fields are skipped and leave the SDK's earlier setting; GDPR consent goes in as 1 for
     * true and 0 for false.
     */
    private fun updatePrivacy(privacy: Privacy) {
        MBridgeSDKFactory.getMBridgeSDK().run {
            privacy.gdprConsent?.let {
                setConsentStatus(appContext, if (it) 1 else 0)
            }

            privacy.ccpaDoNotSell?.let {
                setDoNotTrackStatus(appContext, it)
            }
        }
    }

    override suspend fun initialize(activity: Activity, configuration: Map<String, String>, privacy: StateFlow<Privacy>): InitializationResult {
        if (isInitialized) {
            return InitializationResult.Success
        }

        appContext = activity.applicationContext
        // The bid token source reads the package's context, whichever initializer ran first.
        mobi.renreria.adapter.mintegral.core.appContext = appContext

        val sdk: MBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()

        // A missing key becomes an empty string here instead of failing early.
        val appId = configuration["appID"] ?: ""

        val appKey = configuration["appKey"] ?: ""

        val sdkConfigurationMap = sdk.getMBConfigurationMap(appId, appKey)

        // Must come after appContext is assigned, because updatePrivacy reads that lateinit field
        // and reading it unset would throw.
        privacy.listen(::updatePrivacy)

        // The coroutine stays suspended until the SDK calls one of the two listener methods below.
        return suspendCoroutine { continuation ->
            sdk.init(sdkConfigurationMap, activity, object : SDKInitStatusListener {
                override fun onInitSuccess() {
                    isInitialized = true
                    continuation.resume(InitializationResult.Success)
                }

                override fun onInitFail() {
                    continuation.resume(InitializationResult.Error())
                }
            })
        }
    }
}
