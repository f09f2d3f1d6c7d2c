/*
 * Exposes the session count, the current session's id and start time, and any previous session.
 */
package mobi.renreria.sdk.internal.common.service

internal interface AppSessionRepository {
    val numberOfSessions: Int

    val currentAppSessionId: String
    val currentAppSessionStartUtcMillis: Long

    val previousAppSession: AppSession?
}
