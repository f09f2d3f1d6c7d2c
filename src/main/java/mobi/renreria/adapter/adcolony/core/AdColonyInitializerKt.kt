/*
 * Holds the initialization helpers. parseZoneIds turns the zoneIds parameter into an array.
 * updatePrivacy builds fresh AdColonyAppOptions from a Privacy value and applies them to AdColony.
 */
@file:JvmName("AdColonyInitializerKt")

package mobi.renreria.adapter.adcolony.core

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAppOptions

import mobi.renreria.sdk.internal.adapter.Privacy

internal fun parseZoneIds(zoneIds: String?): Array<String> =
    try {
        // Example: "z1,z2" gives ["z1","z2"]. Entries are not trimmed, so "z1, z2" keeps the space
        // before z2. Null gives an empty array.
        zoneIds?.split(",")?.toTypedArray() ?: emptyArray()
    } catch (ex: Throwable) {
        emptyArray()
    }

internal fun updatePrivacy(privacy: Privacy) {
    with(AdColonyAppOptions()) {
        if (privacy.gdprConsent != null) {
            setPrivacyFrameworkRequired("GDPR", true)
            // Consent true maps to "1" and false to "0". If d returns null, GDPR is marked not
            // required again.
            val result: String? = d("GDPR", if (privacy.gdprConsent!!) "1" else "0")
            if (result == null) setPrivacyFrameworkRequired("GDPR", false)
        } else setPrivacyFrameworkRequired("GDPR", false)

        // The CCPA value is a consent string, so "do not sell" maps to "0"
        if (privacy.ccpaDoNotSell != null) {
            setPrivacyFrameworkRequired("CCPA", true)
            val result: String? = d("CCPA", if (privacy.ccpaDoNotSell!!) "0" else "1")
            // As with GDPR, a null result from d leaves CCPA not required.
            if (result == null) setPrivacyFrameworkRequired("CCPA", false)
        } else setPrivacyFrameworkRequired("CCPA", false)

        // A null underAgeOfConsent counts as false.
        setPrivacyFrameworkRequired("COPPA", privacy.underAgeOfConsent == true)

        AdColony.setAppOptions(this)
    }
}
