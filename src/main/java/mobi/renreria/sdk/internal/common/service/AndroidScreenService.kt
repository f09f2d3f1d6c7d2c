/*
 * Reads the real display size in pixels and the density of the activity's display into ScreenData.
 * On API 30 and later it uses Activity.display; earlier versions use the WindowManager default
 * display.
 */
package mobi.renreria.sdk.internal.common.service

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat

internal class AndroidScreenService(private val activity: Activity) : ScreenService {
    override suspend fun invoke(): ScreenData {
        val metrics = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.getRealMetrics(metrics)
        } else {
            ContextCompat.getSystemService(activity, WindowManager::class.java)?.let { windowManager ->

                @Suppress("DEPRECATION")
                windowManager.defaultDisplay?.getRealMetrics(metrics)
            }
        }

        // If no display or WindowManager was found, the fields keep the values that the
        // DisplayMetrics constructor gave them.
        return ScreenData(
            metrics.widthPixels,
            metrics.heightPixels,
            metrics.densityDpi,
            metrics.density
        )
    }
}
