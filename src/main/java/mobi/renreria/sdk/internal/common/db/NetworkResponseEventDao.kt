/*
 * Inserts response rows, returns the newest by generated id or null when the table is empty, and
 * deletes a row by id.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface NetworkResponseEventDao {

    @Insert
    suspend fun insert(event: NetworkResponseEvent)

    /**
     * Room generates ids that only grow, so the highest id is the most recent insert.
     */
    @Query("SELECT * FROM networkresponseevent ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): NetworkResponseEvent?

    @Query("DELETE FROM networkresponseevent WHERE id == :id")
    suspend fun delete(id: Int)
}
