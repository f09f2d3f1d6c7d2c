/*
 * Room DAO over the session-start table. A caller can insert rows, fetch the one with the highest
 * id, and remove it by that id.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface SessionStartEventDao {
    @Insert
    suspend fun insert(event: SessionStartEvent)

    /**
     * Returns null when the table is empty. The lowercase table name still matches because SQLite
     * table names are case-insensitive.
     */
    @Query("SELECT * FROM sessionstartevent ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): SessionStartEvent?

    @Query("DELETE FROM sessionstartevent WHERE id == :id")
    suspend fun delete(id: Int)
}
