/*
 * Room table row that keeps running totals for one session (duration, impression count, summed CPM
 * in micro-dollars) with the shared context and a closed flag.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is a caller-supplied string, not a generated number, so a second insert with the same id
 * conflicts; isClosed starts false.
 */
@Entity(tableName = "SessionEvent")
internal class SessionEvent(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "sessionDurationSeconds") val sessionDurationSeconds: Long,
    @ColumnInfo(name = "totalImpressions") val totalImpressions: Int,
    @ColumnInfo(name = "totalCpmMicroDollars") val totalCpmMicroDollars: Long,
    @Embedded(prefix = "publisher_") val publisher: Publisher,
    @Embedded(prefix = "device_") val device: Device,
    @Embedded(prefix = "privacy_") val privacy: Privacy,
    @Embedded(prefix = "sdk_") val sdk: Sdk,
    @Embedded(prefix = "session_") val session: Session,
    @Embedded(prefix = "user_") val user: User,
    @ColumnInfo(name = "country") val country: String,
    @ColumnInfo(name = "createdUtc") val createdUtc: Long,
    @ColumnInfo(name = "isClosed") val isClosed: Boolean = false,
)
