/*
 * Gets the device position by asking the fused location provider for its last known fix inside a
 * suspended call on the IO dispatcher. The result is converted into LocationData, with latitude
 * and longitude narrowed to Float and accuracy passed as the third argument. A task that did not
 * succeed yields null, and invoke passes that null on.
 */
package mobi.renreria.sdk.internal.common.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renreria.sdk.internal.common.AppServiceLocator
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleLocationService(
    private val context: Context = AppServiceLocator.appContext
) : LocationService {

    @SuppressLint("MissingPermission")
    private suspend fun getLocation(): Location? =
        withContext(Dispatchers.IO) {
            suspendCoroutine<Location?> { cont ->
                val locationClient = LocationServices.getFusedLocationProviderClient(context)
                locationClient?.lastLocation?.addOnCompleteListener {
                    // A failed task resumes the coroutine with null instead of an exception, so
                    // callers see no location rather than an error.
                    cont.resume(it.takeIf { it.isSuccessful }?.result)
                }
            }
        }

    override suspend fun invoke(): LocationData? = getLocation()?.let {
        LocationData(
            lat = it.latitude.toFloat(), lon = it.longitude.toFloat(), it.accuracy
        )
    }
}
