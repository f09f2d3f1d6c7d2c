/*
 * Starts the Chartboost SDK once per process, using the app ID and signature from the provider
 * context, and passes privacy choices from a state flow on to Chartboost as GDPR and CCPA consent.
 * initialize stores the application context before anything else, because updatePrivacy reads it
 * whenever the privacy listener fires.
 */
package mobi.renreria.adapter.chartboost.core

import android.app.Activity
import android.content.Context

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Privacy.model.CCPA
import com.chartboost.sdk.Privacy.model.GDPR

import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.InitializationResult
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.adapter.listen

object ChartboostInitializer : AdNetworkInitializer {

    val ENABLE_LOGS = false

    private var isInitialized = false
    private lateinit var appContext: Context

    /**
     * Only non-null flags are forwarded, so a null flag leaves that consent as it was. A true
     * gdprConsent maps to BEHAVIORAL and false to NON_BEHAVIORAL; a true ccpaDoNotSell maps to
     * OPT_OUT_SALE and false to OPT_IN_SALE.
     */
    private fun updatePrivacy(privacy: Privacy) {
        privacy.gdprConsent?.also { gdprConsent ->
            Chartboost.addDataUseConsent(appContext, GDPR(if (gdprConsent) GDPR.GDPR_CONSENT.BEHAVIORAL else GDPR.GDPR_CONSENT.NON_BEHAVIORAL))
        }
        privacy.ccpaDoNotSell?.also { ccpaConsent ->
            Chartboost.addDataUseConsent(appContext, CCPA(if (ccpaConsent) CCPA.CCPA_CONSENT.OPT_OUT_SALE else CCPA.CCPA_CONSENT.OPT_IN_SALE))
        }
    }

    override suspend fun initialize(activity: Activity, adProviderContext: Map<String, String>, privacyFlow: StateFlow<Privacy>): InitializationResult {
        // This runs on every call, including repeats, so appContext is always assigned before the
        // privacy listener can read it.
        appContext = activity.applicationContext
        if (isInitialized) {
            return InitializationResult.Success
        } else {

            // The listener is only registered on the first call, so repeat calls do not register
            // it again.
            privacyFlow.listen(this::updatePrivacy)

            // A missing key becomes an empty string and is still passed to startWithAppId; both
            // paths return Success.
            val appId = adProviderContext["appID"] ?: ""
            val appSignature = adProviderContext["appSignature"] ?: ""
            Chartboost.startWithAppId(activity.applicationContext, appId, appSignature)
            isInitialized = true
            return InitializationResult.Success
        }

    }
}
