/*
 * Measures the time a banner is actually on screen. isRunning combines visibility with the resumed
 * activity, and await suspends until the requested running time has built up across any number of
 * pauses. destroy cancels the scope that keeps isRunning updated.
 */
package mobi.renreria.sdk.internal

import android.app.Activity
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withTimeoutOrNull
import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.common.service.ActivityLifecycleService

/**
 * A banner's clock: time counts only while the banner is visible and its activity is the resumed
 * one, and pauses otherwise.
 */
internal class BannerSuspendableTimer(
    private val activity: Activity,
    isVisible: StateFlow<Boolean>,
    activityLifecycle: ActivityLifecycleService,
) : Destroyable {

    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Starts as false, so the clock counts as paused until both inputs have emitted; the activity
     * match is by identity.
     */
    private val isRunning: StateFlow<Boolean> =
        combine(isVisible, activityLifecycle.currentResumedActivity) { visible, resumedActivity ->
            visible && resumedActivity === activity
        }.stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Suspends until millis of running time have passed; 0 or less returns at once.
     */
    suspend fun await(millis: Long) {
        var remainingMillis = millis
        while (remainingMillis > 0) {
            isRunning.first { it }
            val startMillis = SystemClock.uptimeMillis()
            // first { !it } returns false, never null, so null means the timeout expired while
            // running and the whole remainder has passed. Example: await(5000) paused after 2000
            // ms waits 3000 more.
            withTimeoutOrNull(remainingMillis) { isRunning.first { !it } } ?: return
            remainingMillis -= SystemClock.uptimeMillis() - startMillis
        }
    }

    override fun destroy() {
        scope.cancel()
    }
}
