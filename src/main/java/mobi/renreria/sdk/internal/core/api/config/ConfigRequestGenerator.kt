/*
 * Builds a ConfigRequest from app, device, ad privacy and connection data. The services default to
 * the ones held by AppServiceLocator, and the constructor can replace them. Each call to invoke
 * queries every service again, so the request shows the state at the time of the call.
 */
package mobi.renreria.sdk.internal.core.api.config

import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.service.AdPrivacyService
import mobi.renreria.sdk.internal.common.service.AppInfoService
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService
import mobi.renreria.sdk.internal.common.service.DeviceInfoService
import mobi.renreria.sdk.internal.core.api.bid.asOrtbModel
import mobi.renreria.sdk.internal.core.ortb.model.ConnectionType

internal class ConfigRequestGenerator(
    private val appInfoService: AppInfoService = AppServiceLocator.appInfoService,
    private val deviceInfoService: DeviceInfoService = AppServiceLocator.deviceInfoService,
    private val connectionStatusService: ConnectionStatusService = AppServiceLocator.connectionStatusService,
    private val privacyService: AdPrivacyService = AppServiceLocator.adPrivacyService
) {
    suspend operator fun invoke(): ConfigRequest {
        val appInfo = appInfoService.invoke()
        val device = deviceInfoService.invoke()
        val privacyData = privacyService.invoke()
        val connection = connectionStatusService.currentConnectionInfo()
        // asOrtbModel is called on a nullable value. A missing connection therefore still gives a
        // ConnectionType rather than a null field.
        val connectionType: ConnectionType = connection?.type.asOrtbModel()

        // The app name is sent as bundle and the device manufacturer as vendor, while ifa and lmt
        // come from the ad privacy data.
        return ConfigRequest(
            bundle = appInfo.name,
            os = device.os,
            osVersion = device.osVersion,
            model = device.model,
            vendor = device.manufacturer,
            connection = connectionType,
            ifa = privacyData.id,
            lmt = privacyData.isLimitAdTrackingEnabled
        )
    }
}
