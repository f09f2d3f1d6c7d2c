/*
 * Room DAO that reads, counts and resets per-placement show caps in the AdCap table. Recording a
 * show reads the row, then either keeps each window or restarts it. It then writes the whole row
 * back by primary-key replace, and the read and write share one transaction. Resets clear one
 * window or both in place.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
internal interface AdCapDao {

    /**
     * Room re-emits the row whenever the table changes, and emits null while no row exists.
     */
    @Query("SELECT * FROM adcap WHERE placementId == :placementId LIMIT 1")
    fun getAsFlow(placementId: Int): Flow<AdCap?>

    @Query("SELECT * FROM adcap WHERE placementId == :placementId LIMIT 1")
    suspend fun get(placementId: Int): AdCap?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(adCap: AdCap)

    @Transaction
    @Suppress("LongMethod")
    suspend fun incrementAdShowCountAndTrySetDayHourStartTime(placementId: Int, nowUtcMillis: Long) {
        // A missing row starts with zero counts and no windows, so the first show opens both
        // windows.
        val adCap = get(placementId) ?: AdCap(placementId)

        val newDayStart: Long
        val newDayAdsShown: Int
        // A day window lasts 86 400 000 ms
        if (adCap.dayStartUtcMillis == null ||
            adCap.dayStartUtcMillis > nowUtcMillis ||
            nowUtcMillis - adCap.dayStartUtcMillis > 86_400_000L
        ) {
            // A new day window starts when there is no start yet, when the start lies after now
            // (the clock moved back), or when more than 86 400 000 ms have passed. With start 0
            // and now 86 400 000 the count keeps growing; at 86 400 001 it resets to 1.
            newDayStart = nowUtcMillis
            newDayAdsShown = 1
        } else {
            newDayStart = adCap.dayStartUtcMillis
            newDayAdsShown = adCap.dayAdsShown + 1
        }

        val newHourStart: Long
        val newHourAdsShown: Int
        // An hour window lasts 3 600 000 ms
        if (adCap.hourStartUtcMillis == null ||
            adCap.hourStartUtcMillis > nowUtcMillis ||
            nowUtcMillis - adCap.hourStartUtcMillis > 3_600_000L
        ) {
            // The hour window follows the same rule, checked apart from the day window. With start
            // 0, now 3 600 000 keeps counting and 3 600 001 resets.
            newHourStart = nowUtcMillis
            newHourAdsShown = 1
        } else {
            newHourStart = adCap.hourStartUtcMillis
            newHourAdsShown = adCap.hourAdsShown + 1
        }

        val newAdCap = AdCap(
            placementId = placementId,
            dayStartUtcMillis = newDayStart,
            dayAdsShown = newDayAdsShown,
            hourStartUtcMillis = newHourStart,
            hourAdsShown = newHourAdsShown
        )

        // REPLACE overwrites the existing row for this placementId, or inserts one.
        insertOrUpdate(newAdCap)
    }

    /**
     * Updates nothing if the placement has no row.
     */
    @Query(
        """
        UPDATE adcap 
        SET dayStartUtcMillis = NULL,
        dayAdsShown = 0
        WHERE placementId == :placementId
        """
    )
    suspend fun resetDayData(placementId: Int)

    @Query(
        """
        UPDATE adcap 
        SET hourStartUtcMillis = NULL,
        hourAdsShown = 0
        WHERE placementId == :placementId
        """
    )
    suspend fun resetHourData(placementId: Int)

    /**
     * Both updates run in one transaction, so both windows are cleared together.
     */
    @Transaction
    suspend fun resetDayAndHourData(placementId: Int) {
        resetDayData(placementId)
        resetHourData(placementId)
    }
}
