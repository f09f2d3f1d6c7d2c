/*
 * A WebView built on the application context that detaches itself from its parent and its child
 * views before being destroyed.
 */
package mobi.renreria.sdk.internal.common

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

internal class BaseWebView(context: Context) : WebView(context.applicationContext) {
    override fun destroy() {
        (this.parent as? ViewGroup)?.removeView(this)
        this.removeAllViews()
        super.destroy()
    }
}
