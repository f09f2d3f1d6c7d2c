/*
 * Module-wide application context, written by FBBidInitializer and read for bidder tokens.
 */
@file:JvmName("FBBidInitializerKt")

package mobi.renreria.adapter.fb.core

import android.content.Context

var appContext: Context? = null
    internal set
