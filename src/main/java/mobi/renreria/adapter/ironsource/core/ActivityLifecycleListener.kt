/*
 * Forwards resume and pause of every activity in the app to IronSource. It registers itself on the
 * Application at most once, and all other lifecycle events are ignored.
 */
package mobi.renreria.adapter.ironsource.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.ironsource.mediationsdk.IronSource

object ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    /**
     * Guards against a second registration, which would deliver each resume and pause to
     * IronSource twice.
     */
    private var isListening = false

    /**
     * The activity is used only to reach its Application; the callbacks then cover every activity,
     * not just this one.
     */
    fun tryStartListening(activity: Activity) {
        if (!isListening) {
            activity.application.registerActivityLifecycleCallbacks(this)
            isListening = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        IronSource.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        IronSource.onPause(activity)
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
