/*
 * Holds an advertising identifier and whether limit-ad-tracking is on.
 */
package mobi.renreria.sdk.internal.common.service

class AdPrivacyData(
    val id: String,
    val isLimitAdTrackingEnabled: Boolean
)
