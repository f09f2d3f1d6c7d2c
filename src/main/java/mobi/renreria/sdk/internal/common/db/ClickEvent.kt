/*
 * Room row for one click. It flattens publisher, placement, device, privacy, SDK, session and user
 * fields into prefixed columns, beside the country and the creation time.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The prefixes keep same-named fields of different parts apart. An id of 0 lets Room assign the
 * key on insert.
 */
@Entity(tableName = "ClickEvent")
internal class ClickEvent(
    @Embedded(prefix = "publisher_") val publisher: Publisher,
    @Embedded(prefix = "placement_") val placement: Placement,
    @Embedded(prefix = "device_") val device: Device,
    @Embedded(prefix = "privacy_") val privacy: Privacy,
    @Embedded(prefix = "sdk_") val sdk: Sdk,
    @Embedded(prefix = "session_") val session: Session,
    @Embedded(prefix = "user_") val user: User,
    @ColumnInfo(name = "country") val country: String,
    @ColumnInfo(name = "createdUtc") val createdUtc: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
