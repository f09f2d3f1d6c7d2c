/*
 * Passes the stored IAB TCF consent string to Ogury, first at startup and then whenever the
 * gdprApplies or TC string preference changes.
 */
@file:JvmName("OguryInitializerKt")

package mobi.renreria.adapter.ogury.core

import android.content.Context
import android.content.SharedPreferences
import com.ogury.cm.OguryChoiceManagerExternal
import mobi.renreria.sdk.internal.common.AppServiceLocator

private const val IABTCF_TCString = "IABTCF_TCString"
private const val IABTCF_gdprApplies = "IABTCF_gdprApplies"

/**
 * SharedPreferences does not keep a strong reference to registered listeners, so this top-level
 * field keeps the listener reachable for as long as the process runs.
 */
private var prefsListenerWeakRefHolder: SharedPreferences.OnSharedPreferenceChangeListener? = null

internal fun listenToPrivacyChanges(appContext: Context, assetKey: String) {
    // set inital values
    val prefs = AppServiceLocator.defaultSharedPreferences
    // Current values are pushed before the listener is registered, so Ogury has consent even if
    // the preferences never change.
    updatePrivacy(prefs, appContext, assetKey)
    // track changes
    prefsListenerWeakRefHolder =
        object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(
                preferences: SharedPreferences,
                key: String?
            ) {
                // Every other preference key is ignored, which avoids resending consent on
                // unrelated writes.
                if (key == IABTCF_gdprApplies || key == IABTCF_TCString) {
                    updatePrivacy(preferences, appContext, assetKey)
                }
            }
        }
    AppServiceLocator.defaultSharedPreferences.registerOnSharedPreferenceChangeListener(
        prefsListenerWeakRefHolder
    )
}

private fun updatePrivacy(prefs: SharedPreferences, appContext: Context, assetKey: String) {
    // A missing gdprApplies value reads as -1.
    val gdprApplies = prefs.getInt(IABTCF_gdprApplies, -1)
    // The TC string is sent only when gdprApplies is exactly 1. For example, 0 or an absent value
    // (-1) sends an empty string, and 1 with no stored TC string also sends an empty string.
    val tcString = if (gdprApplies == 1) prefs.getString(IABTCF_TCString, "") else ""

    OguryChoiceManagerExternal.TcfV2.setConsent(tcString)
}
