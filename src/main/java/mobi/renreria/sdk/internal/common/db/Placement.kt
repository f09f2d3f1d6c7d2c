/*
 * Placement context embedded in event rows, with optional network details nested one level deeper.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo
import androidx.room.Embedded

internal class Placement(
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "adUnitId") val adUnitId: String?,
    @Embedded(prefix = "network_") val network: Network?,
) {
    /**
     * Nested prefixes join, so under placement_ these become columns like
     * placement_network_version; Room reads network back as null when all three columns are null.
     */
    internal class Network(
        @ColumnInfo(name = "serializedName") val serializedName: String,
        @ColumnInfo(name = "isBidNetwork") val isBidNetwork: Boolean,
        @ColumnInfo(name = "version") val version: String,
    )
}
