/*
 * Inserts request rows, fetches the one with the highest generated id, and deletes a row by id.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface NetworkRequestEventDao {

    @Insert
    suspend fun insert(event: NetworkRequestEvent)

    /**
     * Null when no request rows are stored.
     */
    @Query("SELECT * FROM networkrequestevent ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): NetworkRequestEvent?

    @Query("DELETE FROM networkrequestevent WHERE id == :id")
    suspend fun delete(id: Int)
}
