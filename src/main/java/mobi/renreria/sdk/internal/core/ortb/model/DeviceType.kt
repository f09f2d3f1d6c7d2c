/*
 * Lists device types, each with an integer code, encoded through DeviceTypeSerializer instead of
 * the default enum names.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.Serializable

@Serializable(with = DeviceTypeSerializer::class)
enum class DeviceType(val value: Int) {
    MobileTablet(1),
    Phone(4),
    Tablet(5)
}
