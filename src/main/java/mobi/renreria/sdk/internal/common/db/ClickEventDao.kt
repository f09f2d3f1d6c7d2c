/*
 * Stores click events; the newest row by highest id can be read and then deleted by its id.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface ClickEventDao {
    @Insert
    suspend fun insert(event: ClickEvent)

    @Query("SELECT * FROM clickevent ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): ClickEvent?

    @Query("DELETE FROM clickevent WHERE id == :id")
    suspend fun delete(id: Int)
}
