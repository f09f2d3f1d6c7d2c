/*
 * Session id and start time in UTC milliseconds, embedded as session_id and
 * session_startedUtcMillis.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo

internal class Session(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "startedUtcMillis") val startedUtcMillis: Long,
)
