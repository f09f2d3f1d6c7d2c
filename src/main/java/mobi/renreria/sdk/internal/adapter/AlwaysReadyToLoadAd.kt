/*
 * Availability check that never blocks loading, returning true on every call.
 */
package mobi.renreria.sdk.internal.adapter

internal object AlwaysReadyToLoadAd : AdLoadOperationAvailability {
    override fun isAdLoadOperationAvailable(): Boolean = true
}
