/*
 * Pairs the SDK version string with an abId string, both required and non-null.
 */
package mobi.renreria.sdk.internal.core.reporting

class SdkInfo(
    val version: String,
    val abId: String,
)
