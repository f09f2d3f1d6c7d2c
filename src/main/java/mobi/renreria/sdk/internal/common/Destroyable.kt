/*
 * Implemented by BannerSuspendableTimer, whose destroy cancels its coroutine scope.
 */
package mobi.renreria.sdk.internal.common

/**
 * Something that holds resources until destroy() releases them.
 */
interface Destroyable {
    fun destroy()
}
