/*
 * Holds the operating system name and version, device model and vendor as plain strings.
 */
package mobi.renreria.sdk.internal.core.reporting

class DeviceInfo(
    val os: String,
    val osVersion: String,
    val model: String,
    val vendor: String,
)
