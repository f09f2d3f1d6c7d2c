/*
 * A process-wide map from placement name to the single object holding it. Only one holder per name
 * can claim a placement until that same holder releases it.
 */
package mobi.renreria.adapter.tapjoy.core

private val PlacementRegistry = mutableMapOf<String, Any>()

fun tryLock(placementName: String, placementHolder: Any): Boolean {
    val isNew = PlacementRegistry.containsKey(placementName).not()
    if (isNew) {
        PlacementRegistry[placementName] = placementHolder
    }
    return isNew
}

fun tryRelease(placementName: String, placementHolder: Any): Boolean {
    // The release succeeds only for the current holder. A call from any other object leaves the
    // existing claim untouched and returns false.
    val released = PlacementRegistry[placementName] == placementHolder
    if (released) {
        PlacementRegistry.remove(placementName)
    }
    return released
}
