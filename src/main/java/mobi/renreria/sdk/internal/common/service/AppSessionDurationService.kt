/*
 * Reports an app session's duration in whole seconds.
 */
package mobi.renreria.sdk.internal.common.service

internal interface AppSessionDurationService {
    suspend fun getDurationSeconds(): Long
}
