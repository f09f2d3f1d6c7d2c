/*
 * Inserts impression rows, fetches the newest by id and deletes a row by id, so a caller can read
 * the latest row and then remove that same row.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface ImpressionEventDao {

    @Insert
    suspend fun insert(event: ImpressionEvent)

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM impressionevent ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): ImpressionEvent?

    @Query("DELETE FROM impressionevent WHERE id == :id")
    suspend fun delete(id: Int)
}
