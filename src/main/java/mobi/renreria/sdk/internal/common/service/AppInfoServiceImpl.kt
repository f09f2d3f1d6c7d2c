/*
 * Reads the app's package name and version name from PackageManager and caches them after the
 * first successful read.
 */
package mobi.renreria.sdk.internal.common.service

import android.content.Context

internal class AppInfoServiceImpl(private val context: Context) : AppInfoService {
    private var appInfo: AppInfo? = null

    override suspend fun invoke() = appInfo
        ?: runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).let { itPackageInfo ->
                AppInfo(
                    itPackageInfo.packageName,
                    itPackageInfo.versionName
                ).also { itAppInfo ->
                    appInfo = itAppInfo
                }
            }
        }.getOrNull() ?: AppInfo("", "")
}
