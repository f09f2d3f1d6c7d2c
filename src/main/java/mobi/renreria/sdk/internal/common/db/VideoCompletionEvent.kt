/*
 * Room entity for one video-completion record. It embeds the same groups as a session start, plus
 * a price and a placement group, and flattens all of them into prefixed columns of one row with a
 * generated id.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The price is a whole Long; going by its name the unit is micro-dollars, so 1500000 would mean
 * 1.5 dollars without floating-point rounding.
 */
@Entity(tableName = "VideoCompletionEvent")
internal class VideoCompletionEvent (
    @ColumnInfo(name = "priceMicroDollars")
    val priceMicroDollars: Long,
    @Embedded(prefix = "publisher_")
    val publisher: Publisher,
    @Embedded(prefix = "placement_")
    val placement: Placement,
    @Embedded(prefix = "device_")
    val device: Device,
    @Embedded(prefix = "privacy_")
    val privacy: Privacy,
    @Embedded(prefix = "sdk_")
    val sdk: Sdk,
    @Embedded(prefix = "session_")
    val session: Session,
    @Embedded(prefix = "user_")
    val user: User,
    @ColumnInfo(name = "country")
    val country: String,
    @ColumnInfo(name = "createdUtc")
    val createdUtc: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
