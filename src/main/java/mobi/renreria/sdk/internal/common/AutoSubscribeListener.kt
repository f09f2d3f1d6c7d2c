package mobi.renreria.sdk.internal.common

/**
 * Keeps listeners grouped by id. [onSubscribe] is called when the first id gets a listener,
 * [onUnsubscribe] when the last listener of the last id is removed.
 */
internal class AutoSubscribeListener<K, T>(
    private val onSubscribe: (() -> Unit)? = null,
    private val onUnsubscribe: (() -> Unit)? = null
) {
    private val listenerMap = LinkedHashMap<K, MutableSet<T>>()

    fun addListener(id: K, listener: T) {
        // A new id gets its set here; only that case may fire onSubscribe.
        val (isNewListener, set) = listenerMap[id]
            ?.let { false to it }
            ?: (true to mutableSetOf<T>().also { listenerMap[id] = it })

        set.add(listener)

        // A new id with map size 1 means the map was empty before this call.
        if (isNewListener && listenerMap.size == 1) {
            onSubscribe?.invoke()
        }
    }

    fun hasListeners(id: K): Boolean = id in listenerMap

    fun invoke(id: K, onEachListener: (T) -> Unit) {
        listenerMap[id]?.forEach { onEachListener(it) }
    }

    fun removeListener(id: K, listener: T) {
        val set = listenerMap[id] ?: return
        // Removing an unknown listener does nothing; an emptied id is dropped, so hasListeners
        // stays accurate.
        if (set.remove(listener) && set.isEmpty()) {
            listenerMap.remove(id)
            if (listenerMap.isEmpty()) {
                onUnsubscribe?.invoke()
            }
        }
    }
}
