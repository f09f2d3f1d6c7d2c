/*
 * Contract for types that can export their state and later reload it.
 */
package mobi.renreria.sdk.internal.common

internal interface Restorable<T> {
    suspend fun saveState(): T
    suspend fun restoreState(savedState: T)
}
