/*
 * Room table row for one network response: its latency in milliseconds and its price in
 * micro-dollars, plus the shared flattened context, country and creation time.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id = 0 leaves key generation to Room; prefixes such as session_ stop the embedded id fields from
 * colliding.
 */
@Entity(tableName = "NetworkResponseEvent")
internal class NetworkResponseEvent(
    @ColumnInfo(name = "latencyMillis") val latencyMillis: Long,
    @ColumnInfo(name = "priceMicroDollars") val priceMicroDollars: Long,
    @Embedded(prefix = "publisher_") val publisher: Publisher,
    @Embedded(prefix = "placement_") val placement: Placement,
    @Embedded(prefix = "device_") val device: Device,
    @Embedded(prefix = "privacy_") val privacy: Privacy,
    @Embedded(prefix = "sdk_") val sdk: Sdk,
    @Embedded(prefix = "session_") val session: Session,
    @Embedded(prefix = "user_") val user: User,
    @ColumnInfo(name = "country") val country: String,
    @ColumnInfo(name = "createdUtc") val createdUtc: Long,
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
)
