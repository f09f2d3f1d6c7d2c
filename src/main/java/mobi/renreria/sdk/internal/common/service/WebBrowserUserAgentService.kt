/*
 * Supplies a user-agent string and keeps the first result in memory.
 */
package mobi.renreria.sdk.internal.common.service

import android.content.Context
import android.webkit.WebSettings
import mobi.renreria.sdk.internal.common.AppServiceLocator

/**
 * The web view's default user agent, read once and then kept; the JVM's http.agent when the web
 * view cannot give one.
 */
class WebBrowserUserAgentService(
    private val context: Context = AppServiceLocator.appContext,
) : UserAgentService {

    private var userAgent: String? = null

    /**
     * The fallback is cached as well, even when it is empty, so a failed web view read is never
     * tried again.
     */
    override suspend fun invoke(): String = userAgent
        ?: (runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()
            ?: System.getProperty("http.agent").orEmpty()).also { userAgent = it }
}
