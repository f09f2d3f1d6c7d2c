package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Internal representation of the device attached to reported events.
 */
@Serializable
class Device internal constructor(
    /**
     * The operating system.
     */
    val os: String,
    /**
     * The operating system version.
     */
    @SerialName("osv")
    val osVersion: String,
    /**
     * The device model.
     */
    val model: String,
    /**
     * The device vendor.
     */
    val vendor: String,
    /**
     * `true` if ad tracking is limited on the device.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val lat: Boolean,
    /**
     * `true` if the device has been identified as belonging to someone with EU resident status and therefor should abide by GDPR.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val gdpr: Boolean,
    /**
     * `true` if CCPA rules apply to the device.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val ccpa: Boolean,
    /**
     * `true` if COPPA rules apply to the device.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val coppa: Boolean,
    val time: String,
)
