package mobi.renreria.sdk.internal.common.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import mobi.renreria.sdk.internal.common.utcNowEpochMillis

internal object AndroidAppSessionDurationService : AppSessionDurationService {

    private var startTimeMillis = utcNowEpochMillis()

    private var durationSeconds = 0L

    private val processLifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onEnterForeground() {
            startTimeMillis = utcNowEpochMillis()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private fun onEnterBackground() {
            updateDuration()
        }
    }

    init {
        val owner = ProcessLifecycleOwner.get()
        owner.lifecycle.addObserver(processLifecycleObserver)
    }

    /**
     * Restarting the clock here keeps time spent in the background out of the total.
     */
    override suspend fun getDurationSeconds(): Long {
        updateDuration()
        return durationSeconds
    }

    @Synchronized
    private fun updateDuration() {
        val nowMillis = utcNowEpochMillis()
        // Only whole seconds are added, and the start moves on by as much, so the remainder counts
        // in the next update: 2,999 ms adds 2 s and keeps 999 ms.
        durationSeconds += ((nowMillis - startTimeMillis) / 1000L)
        startTimeMillis = nowMillis - (nowMillis - startTimeMillis) % 1000L
    }

}
