/*
 * Stateless singleton that answers the portrait check from the application context held by
 * AppServiceLocator.
 */
package mobi.renreria.sdk.internal.common.service

import android.content.res.Configuration
import mobi.renreria.sdk.internal.common.AppServiceLocator

/**
 * Reads the orientation from the application's current configuration on every call.
 */
internal object DeviceOrientationServiceImpl : DeviceOrientationService {
    /**
     * Undefined or square orientations also count as portrait, since only landscape gives false.
     */
    override fun isPortrait(): Boolean =
        AppServiceLocator.appContext.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
}
