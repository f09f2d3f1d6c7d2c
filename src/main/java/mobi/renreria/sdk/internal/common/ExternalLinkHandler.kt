/*
 * Callable that opens a URI and reports whether it succeeded.
 */
package mobi.renreria.sdk.internal.common

internal fun interface ExternalLinkHandler {
    operator fun invoke(uri: String): Boolean
}
