/*
 * Room DAO over the video-completion table: insert a row, read the one with the highest id or
 * null, and delete a row by id.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface VideoCompletionEventDao {
    @Insert
    suspend fun insert(event: VideoCompletionEvent)

    @Query("SELECT * FROM videocompletionevent ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): VideoCompletionEvent?

    @Query("DELETE FROM videocompletionevent WHERE id == :id")
    suspend fun delete(id: Int)
}
