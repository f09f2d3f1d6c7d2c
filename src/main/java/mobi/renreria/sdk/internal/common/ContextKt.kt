package mobi.renreria.sdk.internal.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

internal fun Context.dpToPx(dp: Int): Int {
    return resources?.displayMetrics?.let {
        // Truncates toward zero: 3 dp at density 2.625 gives 7 px. Without metrics, dp is returned
        // unchanged.
        val px = dp * it.density
        px.toInt()
    } ?: dp
}

private fun isActivityResolved(intent: Intent?, context: Context?): Boolean =
    context != null && intent != null
            && context.packageManager.resolveActivity(intent, MATCH_DEFAULT_ONLY) != null

/**
 * Tries to start chrome tabs for url deep link.
 *
 * @param uri URI
 * @return Boolean `true` if start was successful, `false` otherwise.
 */
internal fun Context.tryStartCustomTabs(uri: String): Boolean {
    return try {
        val intent = CustomTabsIntent.Builder().enableUrlBarHiding().build()
        intent.launchUrl(this, Uri.parse(uri))
        // Resolution is checked after launchUrl has run; any exception while parsing or launching
        // returns false.
        isActivityResolved(intent.intent, this)
    } catch (e: Exception) {
        false
    }
}
