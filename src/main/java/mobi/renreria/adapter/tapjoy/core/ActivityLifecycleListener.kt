package mobi.renreria.adapter.tapjoy.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.tapjoy.Tapjoy

object ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    private var isListening = false

    /**
     * Start and stop are forwarded only after a successful connect, because registration happens
     * there.
     */
    override fun onActivityStarted(p0: Activity) {
        Tapjoy.onActivityStart(p0)
    }

    override fun onActivityStopped(p0: Activity) {
        Tapjoy.onActivityStop(p0)
    }

    /**
     * Registers this object at most once per process. A second registration would forward every
     * start and stop to Tapjoy twice.
     */
    fun tryStartListening(activity: Activity) {
        if (isListening.not()) {
            activity.application.registerActivityLifecycleCallbacks(ActivityLifecycleListener)
            isListening = true
        }
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {

    }

    override fun onActivityDestroyed(p0: Activity) {

    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

    }

    override fun onActivityPaused(p0: Activity) {

    }

    override fun onActivityResumed(p0: Activity) {

    }
}
