/*
 * Assembles an OpenRTB-style bid request each time generate is called. The placement, publisher
 * and signal setup are fixed when the generator is built, while device, app, privacy and location
 * data come from injected services. Any service that is not passed in defaults to the shared
 * service locator. Separate helpers build each piece, and the pieces are then handed by position
 * to the BidRequest constructor.
 */
package mobi.renreria.sdk.internal.core.api.bid

import java.util.UUID

import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.service.AdPrivacyService
import mobi.renreria.sdk.internal.common.service.AppInfoService
import mobi.renreria.sdk.internal.common.service.AppSessionDurationService
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService
import mobi.renreria.sdk.internal.common.service.DeviceInfoService
import mobi.renreria.sdk.internal.common.service.LocationService
import mobi.renreria.sdk.internal.common.service.ScreenService
import mobi.renreria.sdk.internal.common.service.UserAgentService
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignals
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsSnapshot
import mobi.renreria.sdk.internal.core.ortb.model.BidRequest
import mobi.renreria.sdk.internal.core.ortb.model.FrameworkName

internal class BidRequestGenerator(
    private val placementName: String,
    private val impressionType: ImpressionType,
    private val publisherId: String,
    private val devUserId: StateFlow<String>,
    private val frameworkName: FrameworkName,
    private val adPlacementTypeContextualSignals: ContextualSignals,
    private val appSessionContextualSignals: ContextualSignalsSnapshot,
    private val bidTokenSources: Map<BidAdNetwork, BidTokenSource>,
    private val screenService: ScreenService,
    private val privacy: StateFlow<Privacy> = AppServiceLocator.privacy,
    private val appSessionDurationService: AppSessionDurationService = AppServiceLocator.appSessionDurationService,
    private val appInfoService: AppInfoService = AppServiceLocator.appInfoService,
    private val deviceInfoService: DeviceInfoService = AppServiceLocator.deviceInfoService,
    private val userAgentService: UserAgentService = AppServiceLocator.userAgentService,
    private val adPrivacyService: AdPrivacyService = AppServiceLocator.adPrivacyService,
    private val connectionStatusService: ConnectionStatusService = AppServiceLocator.connectionStatusService,
    private val locationService: LocationService = AppServiceLocator.locationService,
) {


    /**
     * This suspends, so it must run in a coroutine. Nothing is cached, so every call rebuilds all
     * parts and gets a fresh session id.
     */
    suspend fun generate(): BidRequest {
        // A random UUID string, so the session id differs between calls even when all other inputs
        // are the same.
        val sessionId = UUID.randomUUID().toString()
        val impression = impression(placementName, impressionType, screenService)
        // The request always carries exactly one impression, for this generator's placement.
        val impressions = listOf(impression)
        // devUserId is passed as the flow itself rather than its current value, so the helper
        // decides when to read it.
        val application = application(
            publisherId,
            devUserId,
            frameworkName,
            appInfoService,
            deviceInfoService,
        )
        val device = device(
            userAgentService,
            adPrivacyService,
            deviceInfoService,
            screenService,
            connectionStatusService,
            locationService,
        )
        val user = user(adPlacementTypeContextualSignals, appSessionDurationService, appSessionContextualSignals)
        // privacy is also handed over as a StateFlow rather than a snapshot.
        val regulations = buildRegulations(privacy)
        val bidTokens = bidTokens(bidTokenSources)
        // This uses bidTokens, so the token step must stay before this one.
        val ext = buildBidRequestExt(bidTokens)
        // The arguments are positional, so their order must match the parameters of the BidRequest
        // constructor.
        return BidRequest(sessionId, impressions, application, device, user, regulations, ext)
    }

}
