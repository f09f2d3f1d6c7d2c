/*
 * SDK version and abId strings embedded in event rows under the sdk_ prefix.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo

internal class Sdk(
    @ColumnInfo(name = "version") val version: String,
    @ColumnInfo(name = "abId") val abId: String,
)
