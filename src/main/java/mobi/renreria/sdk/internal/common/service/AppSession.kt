/*
 * Describes one app session by its id, UTC start and end, and its duration.
 */
package mobi.renreria.sdk.internal.common.service

internal class AppSession(
    val id: String,
    val startUtcMillis: Long,
    val endUtcMillis: Long,
    val durationSeconds: Long
)
