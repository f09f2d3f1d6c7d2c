/*
 * Room entity that stores one session-start record as a single flat row. Each embedded group gets
 * a column prefix such as publisher_ or user_, so fields with the same name in different groups
 * don't collide.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0, which autoGenerate treats as unset, so each insert gets a new, larger id
 * that the DAO's newest-first query depends on.
 */
@Entity(tableName = "SessionStartEvent")
internal class SessionStartEvent(
    @Embedded(prefix = "publisher_")
    val publisher: Publisher,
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
