/*
 * Room entity holding one URL to request with GET; Room generates the id on insert while it is 0.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UrlGetRequest")
class UrlGetRequest(
    @ColumnInfo(name = "url")
    val url: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
