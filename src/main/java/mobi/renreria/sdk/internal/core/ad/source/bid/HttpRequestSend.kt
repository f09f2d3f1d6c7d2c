/*
 * Sends a possibly absent URL through the persistent HTTP request service.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.service.PersistentHttpRequest

internal fun persistentHttpRequest(
    url: String?,
    persistentHttpRequest: PersistentHttpRequest = AppServiceLocator.persistentHttpRequest,
): Unit? {
    // A null url returns null and sends nothing.
    return url?.let {
        persistentHttpRequest.send(url)
    }
}
