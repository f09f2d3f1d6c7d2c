/*
 * Tracks how many more ads a placement may show under optional daily and hourly caps, using a
 * database row observed as a flow. The row flow is shared eagerly in the instance's own scope.
 * Each non-null row reschedules the delayed day and hour reset jobs, and each row is also mapped
 * into the remaining-count flow exposed to callers. Rows whose start times lie in the future are
 * reset instead of scheduled. Increments and resets run as coroutines in the same scope, so
 * destroy must be called to stop them.
 */
package mobi.renreria.sdk.internal.core.ad

import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.db.AdCap
import mobi.renreria.sdk.internal.common.db.AdCapDao
import mobi.renreria.sdk.internal.common.utcNowEpochMillis

internal class AdCapImpl(
    private val placementId: Int,
    private val dayCap: Int?,
    private val hourCap: Int?,
    private val adCapDao: AdCapDao = AppServiceLocator.renreriaDb.adCapDao(),
) : mobi.renreria.sdk.internal.core.ad.AdCap {

    /**
     * Owns every collector, increment and reset job, so cancelling it in destroy stops them all
     * together.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private val capFlow = adCapDao.getAsFlow(placementId)
        .stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = null)

    init {
        // Rows arrive one at a time in this single collector, and the reset-time and job fields
        // below are changed only from here.
        capFlow.filterNotNull().onEach { tryRestartAdCapDataResetJob(it) }.launchIn(scope)
    }

    /**
     * A null row counts as nothing shown. The initial null reports no cap until the first mapped
     * value arrives.
     */
    private val remainingFlow = capFlow.map {
        computeRemaining(it?.dayAdsShown ?: 0, it?.hourAdsShown ?: 0)
    }.stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = null)

    /**
     * Holds the start time that the pending job was scheduled for. When a later row has the same
     * start time, the job is kept rather than recreated.
     */
    private var dayResetTime: Long? = null
    private var hourResetTime: Long? = null
    private var dayResetJob: Job? = null
    private var hourResetJob: Job? = null

    override fun observeState() = remainingFlow

    /**
     * The caller is not told when the write finishes. The remaining count changes only once the
     * observed row changes.
     */
    override fun incrementAdShowCount() {
        scope.launch {
            adCapDao.incrementAdShowCountAndTrySetDayHourStartTime(
                placementId,
                utcNowEpochMillis(),
            )
        }
    }

    override fun destroy() {
        scope.cancel()
    }

    private fun cancelDayResetJob() {
        dayResetJob?.cancel()
        dayResetJob = null
        dayResetTime = null
    }

    private fun cancelHourResetJob() {
        hourResetJob?.cancel()
        hourResetJob = null
        hourResetTime = null
    }

    private fun tryCreateDelayedHourDataResetJob(utcNowMillis: Long, hourStartUtcMillis: Long) {
        if (hourResetTime == null || hourResetTime != hourStartUtcMillis) {
            cancelHourResetJob()
            hourResetTime = hourStartUtcMillis

            val hour = 3_600_000L
            // For example, an hour that started 1,000,000 ms ago gives 3,600,000 - 1,000,000 =
            // 2,600,000 ms. An hour that has already elapsed gives a negative value, which is
            // clamped so the reset runs at once.
            val timeToReset = hourStartUtcMillis + hour - utcNowMillis
            val resetDelay = timeToReset.coerceAtLeast(0)
            hourResetJob = scope.launch {
                delay(resetDelay)
                adCapDao.resetHourData(placementId)
            }
        }
    }

    private fun tryCreateDelayedDayDataResetJob(utcNowMillis: Long, dayStartUtcMillis: Long) {
        if (dayResetTime == null || dayResetTime != dayStartUtcMillis) {
            cancelDayResetJob()
            dayResetTime = dayStartUtcMillis

            val day = 86_400_000L
            val timeToReset = dayStartUtcMillis + day - utcNowMillis
            val resetDelay = timeToReset.coerceAtLeast(0)
            dayResetJob = scope.launch {
                delay(resetDelay)
                adCapDao.resetDayData(placementId)
            }
        }
    }

    private fun tryRestartAdCapDataResetJob(adCap: AdCap) {
        val now = utcNowEpochMillis()

        // сброс данных, если время начала дня или часа в будущем
        if (tryResetAdCapDataIfTimeIsInvalid(now, adCap.dayStartUtcMillis, adCap.hourStartUtcMillis)) {
            // No reset job is scheduled from a row with future times; scheduling waits for a later
            // row.
            return
        }

        // A null start time cancels any pending job for that period.
        adCap.dayStartUtcMillis?.let { tryCreateDelayedDayDataResetJob(now, it) } ?: cancelDayResetJob()
        adCap.hourStartUtcMillis?.let { tryCreateDelayedHourDataResetJob(now, it) } ?: cancelHourResetJob()
    }

    private fun tryResetAdCapDataIfTimeIsInvalid(
        utcNowMillis: Long,
        dayStartUtcMillis: Long?,
        hourStartUtcMillis: Long?,
    ): Boolean {
        val isDayTimeInvalid = dayStartUtcMillis != null && dayStartUtcMillis > utcNowMillis
        val isHourTimeInvalid = hourStartUtcMillis != null && hourStartUtcMillis > utcNowMillis

        // The reset runs asynchronously, so the result is returned before it completes. When
        // neither time is invalid, the coroutine does nothing.
        scope.launch {
            when {
                isDayTimeInvalid && isHourTimeInvalid -> {
                    // Сброс и дня и часа
                    adCapDao.resetDayAndHourData(placementId)
                }

                isDayTimeInvalid -> {
                    // Сброс только дня
                    adCapDao.resetDayData(placementId)
                }

                isHourTimeInvalid -> {
                    // Сброс только часа
                    adCapDao.resetHourData(placementId)
                }
            }
        }

        return isDayTimeInvalid || isHourTimeInvalid
    }

    private fun computeRemaining(dayShown: Int, hourShown: Int): Int? {
        // A missing cap counts as zero here but is ignored below. For example, a day cap of 10 and
        // an hour cap of 3, with 4 shown today and 3 this hour, give min(6, 0) = 0. With no caps
        // the result is null.
        val dayRest = ((dayCap ?: 0) - dayShown).coerceAtLeast(0)
        val hourRest = ((hourCap ?: 0) - hourShown).coerceAtLeast(0)

        return when {
            hourCap != null && dayCap != null -> min(dayRest, hourRest)
            dayCap != null -> dayRest
            hourCap != null -> hourRest
            else -> null
        }
    }
}
