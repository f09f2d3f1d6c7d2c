/*
 * Copies the SDK's Privacy into AdMob's global request configuration. updatePrivacy starts from
 * the current configuration, so settings it does not touch are kept. It sets two tags from the
 * underAgeOfConsent flag alone and installs the rebuilt configuration.
 */
@file:JvmName("AdMobInitializerKt")

package mobi.renreria.adapter.admob.core

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import mobi.renreria.sdk.internal.adapter.Privacy

internal fun updatePrivacy(privacy: Privacy) {
    val configurationBuilder = MobileAds.getRequestConfiguration().toBuilder()

    configurationBuilder.setTagForUnderAgeOfConsent(
        when (privacy.underAgeOfConsent) {
            true -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE
            false -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE
            null -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED
        }
    )

    // The child-directed tag is chosen from underAgeOfConsent as well, so true, false and null
    // give TRUE, FALSE and UNSPECIFIED for both tags.
    configurationBuilder.setTagForChildDirectedTreatment(
        when (privacy.underAgeOfConsent) {
            true -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
            false -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
            null -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
        }
    )

    MobileAds.setRequestConfiguration(configurationBuilder.build())
}
