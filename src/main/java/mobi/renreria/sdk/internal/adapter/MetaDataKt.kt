/*
 * Factory function that builds MetaData from a version string while keeping MetaDataImpl internal.
 */
@file:JvmName("MetaDataKt")

package mobi.renreria.sdk.internal.adapter

fun MetaData(
    version: String
): MetaData = MetaDataImpl(version)
