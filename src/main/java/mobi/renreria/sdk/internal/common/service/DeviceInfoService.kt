/*
 * Contract for a suspending source of DeviceInfo, called like a function.
 */
package mobi.renreria.sdk.internal.common.service

interface DeviceInfoService {
    /**
     * Operator form lets callers write service() to fetch the data.
     */
    suspend operator fun invoke(): DeviceInfo
}
