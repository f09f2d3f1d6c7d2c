/*
 * Stores ad request events and handles them one at a time: read the newest row by highest id, then
 * delete it by id.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface AdRequestEventDao {
    @Insert
    suspend fun insert(event: AdRequestEvent)

    @Query("SELECT * FROM adrequestevent ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): AdRequestEvent?

    @Query("DELETE FROM adrequestevent WHERE id == :id")
    suspend fun delete(id: Int)
}
