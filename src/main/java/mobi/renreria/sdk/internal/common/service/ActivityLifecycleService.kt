/*
 * Contract that exposes the resumed activity as observable state, null when none, plus a suspend
 * call that waits for a given activity to resume.
 */
package mobi.renreria.sdk.internal.common.service

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

interface ActivityLifecycleService {
    val currentResumedActivity: StateFlow<Activity?>
    suspend fun awaitActivityResume(activity: Activity)
}
