/*
 * Suspends the caller until the app next resumes.
 */
package mobi.renreria.sdk.internal.common.service

internal interface AppLifecycleService {
    suspend fun awaitAppResume()
}
