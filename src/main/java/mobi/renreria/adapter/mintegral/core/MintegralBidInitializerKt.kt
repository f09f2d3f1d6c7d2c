@file:JvmName("MintegralBidInitializerKt")

package mobi.renreria.adapter.mintegral.core

import android.content.Context

/**
 * Null until MintegralBidInitializer.initialize or MintegralInitializer.initialize runs. Only this
 * module can assign it.
 */
var appContext: Context? = null
    internal set
