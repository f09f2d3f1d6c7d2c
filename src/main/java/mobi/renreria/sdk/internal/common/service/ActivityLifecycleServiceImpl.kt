/*
 * Keeps the currently resumed activity in a StateFlow fed by application-wide lifecycle callbacks,
 * and lets callers suspend until a given activity is the resumed one. Registration happens in the
 * constructor, so an activity that was already resumed before the instance was built is seen only
 * when it resumes again.
 */
package mobi.renreria.sdk.internal.common.service

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Follows the application's activities: the resumed one is held until it pauses or is destroyed.
 */
internal class ActivityLifecycleServiceImpl(app: Application) : ActivityLifecycleService,
    Application.ActivityLifecycleCallbacks {

    /**
     * Null while no activity is held, for example after the held one pauses and before the next
     * one resumes.
     */
    private val resumedActivity = MutableStateFlow<Activity?>(null)
    override val currentResumedActivity: StateFlow<Activity?> = resumedActivity

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Returns at once when the activity is the resumed one, otherwise suspends until it resumes.
     */
    override suspend fun awaitActivityResume(activity: Activity) {
        // StateFlow hands its current value to first at once, so an activity that is already
        // resumed returns immediately. The identity check keeps another instance of the same class
        // from matching.
        resumedActivity.first { it === activity }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity.value = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the pausing activity is the held one, so a late pause from an older
        // activity cannot wipe a newer resumed one.
        if (resumedActivity.value === activity) resumedActivity.value = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (resumedActivity.value === activity) resumedActivity.value = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
