/*
 * Stores ad response events; the newest row by highest id can be read and then deleted by its id.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface AdResponseEventDao {
    @Insert
    suspend fun insert(event: AdResponseEvent)

    @Query("SELECT * FROM adresponseevent ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): AdResponseEvent?

    @Query("DELETE FROM adresponseevent WHERE id == :id")
    suspend fun delete(id: Int)
}
