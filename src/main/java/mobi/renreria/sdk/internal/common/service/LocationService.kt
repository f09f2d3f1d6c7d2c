/*
 * Contract for a suspending call that yields location data or null.
 */
package mobi.renreria.sdk.internal.common.service

interface LocationService {
    suspend operator fun invoke(): LocationData?
}
