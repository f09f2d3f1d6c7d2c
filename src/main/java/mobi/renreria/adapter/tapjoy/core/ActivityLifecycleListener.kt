/*
 * Forwards activity start and stop events to Tapjoy for every activity in the application once it
 * is registered. Registration happens through tryStartListening, which the Tapjoy initializer
 * calls after a successful connect. The other lifecycle callbacks do nothing.
 */
package mobi.renreria.adapter.tapjoy.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.tapjoy.Tapjoy

object ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    /**
     * Keeps the callbacks from being registered a second time, which would deliver each start and
     * stop twice.
     */
    private var isListening = false

    override fun onActivityStarted(activity: Activity) {
        Tapjoy.onActivityStart(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        Tapjoy.onActivityStop(activity)
    }

    fun tryStartListening(activity: Activity) {
        if (isListening.not()) {
            activity.application.registerActivityLifecycleCallbacks(ActivityLifecycleListener)
            isListening = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }
}
