/*
 * Room row of per-placement ad-show counters for a day window and an hour window. Each window's
 * start is in UTC milliseconds and is null while no window is open.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * placementId is the primary key, so each placement has at most one row.
 */
@Entity(tableName = "AdCap")
internal class AdCap(
    @PrimaryKey
    @ColumnInfo(name = "placementId") val placementId: Int,


    @ColumnInfo(name = "dayAdsShown", defaultValue = "0") val dayAdsShown: Int = 0,

    @ColumnInfo(name = "dayStartUtcMillis", defaultValue = "NULL")
    val dayStartUtcMillis: Long? = null,


    @ColumnInfo(name = "hourAdsShown", defaultValue = "0") val hourAdsShown: Int = 0,

    @ColumnInfo(name = "hourStartUtcMillis", defaultValue = "NULL")
    val hourStartUtcMillis: Long? = null
)
