/*
 * Suspends callers until the whole process is in the foreground. A single ProcessLifecycleOwner
 * observer, added the first time it is needed, keeps a shared boolean StateFlow up to date.
 */
package mobi.renreria.sdk.internal.common.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Follows the whole app through ProcessLifecycleOwner: resumed while any of its activities is.
 */
internal object AndroidAppLifecycleService : AppLifecycleService {

    private val isAppResumed = MutableStateFlow(false)
    /**
     * Read and written only inside withContext(Dispatchers.Main), so the main thread serialises
     * the check and the set, and the observer is added only once.
     */
    private var isObserving = false

    /**
     * The observer is added on the main thread, as Lifecycle requires, the first time it is needed.
     */
    override suspend fun awaitAppResume() {
        withContext(Dispatchers.Main) {
            if (!isObserving) {
                isObserving = true
                val lifecycle = ProcessLifecycleOwner.get().lifecycle
                // Each event recomputes the flag from the lifecycle's current state rather than
                // from the event itself.
                lifecycle.addObserver(LifecycleEventObserver { _, _ ->
                    isAppResumed.value = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                })
            }
        }
        // Runs in the caller's context and returns at once when the app is already resumed.
        isAppResumed.first { it }
    }
}
