package mobi.renreria.sdk.internal.common.service

/**
 * What the device says about itself; os is "android" on this platform.
 */
class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val hwVersion: String,
    val isTablet: Boolean,
    val os: String,
    val osVersion: String,
    val apiLevel: Int,
    val language: String,
    val mobileCarrier: String,
)
