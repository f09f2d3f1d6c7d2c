/*
 * Publisher id embedded in event rows, stored as publisher_id.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo

internal class Publisher(
    @ColumnInfo(name = "id") val id: String,
)
