@file:JvmName("AdColonyInitializerKt")

package mobi.renreria.adapter.adcolony.core

import com.adcolony.sdk.a
import com.adcolony.sdk.f_2

import mobi.renreria.sdk.internal.adapter.Privacy

internal fun parseZoneIds(zoneIds: String?): Array<String> =
    try {
        // Splits on commas only: "z1,z2" gives "z1" and "z2"; null gives an empty array.
        zoneIds?.split(",")?.toTypedArray() ?: emptyArray()
    } catch (ex: Throwable) {
        emptyArray()
    }

internal fun updatePrivacy(privacy: Privacy) {
    with(f_2()) {
        if (privacy.gdprConsent != null) {
            b("GDPR", true)
            val result: String? = d("GDPR", if (privacy.gdprConsent!!) "1" else "0")
            // A null result turns the flag back off; an unknown consent leaves it off too.
            if (result == null) b("GDPR", false)
        } else b("GDPR", false)

        // The CCPA value is a consent string, so "do not sell" maps to "0"
        if (privacy.ccpaDoNotSell != null) {
            b("CCPA", true)
            val result: String? = d("CCPA", if (privacy.ccpaDoNotSell!!) "0" else "1")
            if (result == null) b("CCPA", false)
        } else b("CCPA", false)

        // An unknown age (null) counts as not under age.
        b("COPPA", privacy.underAgeOfConsent == true)

        // Runs only after all three flags are set.
        a.a(this)
    }
}
