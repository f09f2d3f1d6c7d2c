/*
 * Keeps a process-wide record of which holder owns each placement name, so only one holder at a
 * time can claim a name.
 */
@file:JvmName("MintegralRequestRegistryKt")

package mobi.renreria.adapter.mintegral.core

// Maps each placement name to the holder that currently owns it.
private val PlacementRegistry = mutableMapOf<String, Any>()

/**
 * Returns false without touching the entry when the name is taken, even if the same holder asks
 * again.
 */
fun tryLock(placementName: String, placementHolder: Any): Boolean {
    val isFree = !PlacementRegistry.containsKey(placementName)

    if (isFree) {
        PlacementRegistry[placementName] = placementHolder
    }

    return isFree
}

fun tryRelease(placementName: String, placementHolder: Any): Boolean {
    val isHeldBy = PlacementRegistry[placementName] == placementHolder
    if (isHeldBy) {
        PlacementRegistry.remove(placementName)
    }
    return isHeldBy
}
