/*
 * A single process-wide coroutine Mutex, created unlocked, for adapter code to share.
 */
@file:JvmName("AdColonyKt")

package mobi.renreria.adapter.adcolony.core

import kotlinx.coroutines.sync.Mutex

internal val adLoadMutex: Mutex = Mutex()
