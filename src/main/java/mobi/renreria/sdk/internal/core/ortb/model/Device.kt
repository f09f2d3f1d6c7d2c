/*
 * Models the device part of an OpenRTB request for kotlinx.serialization, mapping readable
 * property names onto the short OpenRTB keys such as ua, dnt, devicetype, osv and mccmnc.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Device(
    @SerialName("ua")
    val ua: String,
    @SerialName("dnt")
    val isDnt: Int,
    @SerialName("lmt")
    val isLmt: Int,
    @SerialName("devicetype")
    val deviceType: DeviceType,
    val make: String,
    val model: String,
    @SerialName("os")
    val osName: String,
    @SerialName("osv")
    val osVersion: String,
    @SerialName("hwv")
    val hwVersion: String,
    @SerialName("h")
    val height: Int,
    @SerialName("w")
    val width: Int,
    val ppi: Int,
    @SerialName("pxratio")
    val pxRatio: Float,
    val language: String,
    @SerialName("mccmnc")
    val mobileCarrier: String,
    @SerialName("connectiontype")
    val connectionType: ConnectionType,
    val geo: Geo?,
    val ifa: String,
    val ext: DeviceExt
)
