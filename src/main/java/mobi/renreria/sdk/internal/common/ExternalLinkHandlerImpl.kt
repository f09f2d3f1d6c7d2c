/*
 * Opens links in Custom Tabs from the given activity and returns the success flag.
 */
package mobi.renreria.sdk.internal.common

import android.app.Activity

internal class ExternalLinkHandlerImpl(private val activity: Activity) : ExternalLinkHandler {
    override fun invoke(uri: String): Boolean = activity.tryStartCustomTabs(uri)
}
