/*
 * Supplies a DeviceInfo for the Android device, gathered once from Build fields, the default
 * locale, a boolean resource and the telephony service, then reused for every call.
 */
package mobi.renreria.sdk.internal.common.service

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.util.Locale
import mobi.renreria.sdk.R
import mobi.renreria.sdk.internal.common.AppServiceLocator

class AndroidDeviceInfoService(
    private val context: Context = AppServiceLocator.appContext,
) : DeviceInfoService {

    private val isTablet by lazy { context.resources.getBoolean(R.bool.isTablet) }

    /**
     * Built on the first invoke and cached; null Build strings become empty, and the carrier is
     * empty when no TelephonyManager is available.
     */
    private val deviceInfo by lazy {
        DeviceInfo(
            manufacturer = Build.MANUFACTURER ?: "",
            model = Build.MODEL ?: "",
            hwVersion = Build.HARDWARE ?: "",
            isTablet = isTablet,
            os = "android",
            osVersion = Build.VERSION.RELEASE,
            apiLevel = Build.VERSION.SDK_INT,
            language = Locale.getDefault().language,
            mobileCarrier = ContextCompat.getSystemService(context, TelephonyManager::class.java)?.networkOperatorName ?: ""
        )
    }

    /**
     * Provides device information on Android.
     *
     * @return An instance of [DeviceInfo] containing details about the Android device.
     */
    override suspend fun invoke(): DeviceInfo = deviceInfo
}
