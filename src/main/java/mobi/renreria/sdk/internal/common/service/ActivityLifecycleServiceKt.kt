/*
 * Factory named like the interface, so callers build the service as if with a constructor, bound
 * to the application.
 */
@file:JvmName("ActivityLifecycleServiceKt")

package mobi.renreria.sdk.internal.common.service

import android.app.Application

fun ActivityLifecycleService(app: Application): ActivityLifecycleService {
    return ActivityLifecycleServiceImpl(app)
}
