/*
 * A callable that supplies the current app's AppInfo.
 */
package mobi.renreria.sdk.internal.common.service

internal interface AppInfoService {
    suspend operator fun invoke(): AppInfo
}
