/*
 * Identifies a session by its id, with its start time as a Long.
 */
package mobi.renreria.sdk.internal.core.reporting

class SessionInfo(
    val id: String,
    val startTime: Long,
)
