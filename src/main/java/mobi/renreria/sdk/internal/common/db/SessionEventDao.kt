/*
 * Keeps one SessionEvent row per session id: it is created once, has its totals raised in place,
 * is closed with a final duration, and is later read and deleted.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface SessionEventDao {

    /**
     * IGNORE strategy: an existing id keeps its stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun createSessionIfNotExist(session: SessionEvent)

    /**
     * Sets both fields on the matching row; an id with no row updates nothing.
     */
    @Query("UPDATE sessionevent SET isClosed = 1, sessionDurationSeconds = :durationSeconds WHERE id == :sessionId")
    suspend fun closeSessionIfOpen(sessionId: String, durationSeconds: Long)

    /**
     * Both totals change in a single UPDATE with no separate read; e.g. totals 2 and 1500 with
     * cpmMicroDollars 700 become 3 and 2200.
     */
    @Query("""
        UPDATE sessionevent 
        SET 
        totalImpressions = totalImpressions + 1, 
        totalCpmMicrodollars = totalCpmMicroDollars + :cpmMicroDollars
        WHERE id == :sessionId
        """)
    suspend fun incrementSessionImpressions(sessionId: String, cpmMicroDollars: Long)

    /**
     * Ids are strings, so DESC compares them as text and returns the greatest id, not necessarily
     * the last closed; null when none is closed.
     */
    @Query("SELECT * FROM sessionevent WHERE isClosed == 1 ORDER BY id DESC LIMIT 1")
    suspend fun getLatestClosedSession(): SessionEvent?

    @Query("DELETE FROM sessionevent WHERE id == :sessionId")
    suspend fun deleteSession(sessionId: String)
}
