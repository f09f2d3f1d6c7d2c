/*
 * Room DAO for stored URLs: getLatest returns the row with the highest id, or null when there is
 * none, and delete matches the given row by its primary key.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UrlGetRequestDao {
    @Insert
    suspend fun insert(request: UrlGetRequest)

    @Query("SELECT * FROM urlgetrequest ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): UrlGetRequest?

    @Delete
    suspend fun delete(request: UrlGetRequest)
}
