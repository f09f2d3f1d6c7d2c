/*
 * Sends privacy state to a callback: the current value right away, then later StateFlow values
 * collected on the main dispatcher through one shared scope.
 */
@file:JvmName("PrivacyKt")

package mobi.renreria.sdk.internal.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Created on first access, then reused by every listen call.
 */
val PRIVACY_SCOPE: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

fun StateFlow<Privacy>.listen(onPrivacyChanged: (Privacy) -> Unit) {
    val privacyInit = value
    onPrivacyChanged(privacyInit)

    // The first emission repeats the current value, which was already delivered above.
    var initialPrivacy: Privacy? = privacyInit
    onEach { privacy ->
        if (initialPrivacy !== privacy) {
            onPrivacyChanged(privacy)
        }
        // Cleared after the first emission, so the identity check filters only that replayed
        // value.
        initialPrivacy = null
    }.launchIn(PRIVACY_SCOPE)
}
