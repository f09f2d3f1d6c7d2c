/*
 * Contract for asking whether the device is currently in portrait.
 */
package mobi.renreria.sdk.internal.common.service

internal interface DeviceOrientationService {
    /**
     * True unless the device is in landscape.
     */
    fun isPortrait(): Boolean
}
