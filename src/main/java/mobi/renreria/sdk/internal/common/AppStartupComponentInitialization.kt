/*
 * Hooks into AndroidX App Startup: stores the application context in the service locator, then
 * returns the locator's activity lifecycle service as the initialized component.
 */
package mobi.renreria.sdk.internal.common

import android.content.Context
import androidx.startup.Initializer
import mobi.renreria.sdk.internal.common.service.ActivityLifecycleService

internal class AppStartupComponentInitialization : Initializer<ActivityLifecycleService> {
    override fun create(context: Context): ActivityLifecycleService {
        // Initialization of the service locator is happening here
        AppServiceLocator.appContext = context.applicationContext
        return AppServiceLocator.activityLifecycleService
    }

    /**
     * Declares no prerequisite initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
