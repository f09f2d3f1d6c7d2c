/*
 * Implements MetaData by keeping the SDK version string passed at construction.
 */
package mobi.renreria.sdk.internal.adapter

internal class MetaDataImpl(
    override val sdkVersion: String
) : MetaData
