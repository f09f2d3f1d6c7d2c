package mobi.renreria.sdk.internal.core.reporting

/**
 * The privacy flags a report carries: limited ad tracking, GDPR consent, CCPA do-not-sell and
 * COPPA (under the age of consent).
 */
class PrivacyState(
    val lat: Boolean,
    val gdpr: Boolean,
    val ccpa: Boolean,
    val coppa: Boolean,
)
