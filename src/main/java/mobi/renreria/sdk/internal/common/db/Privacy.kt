/*
 * Four privacy flags embedded in event rows, each stored as its own boolean column under the
 * privacy_ prefix.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo

internal class Privacy(
    @ColumnInfo(name = "lat") val lat: Boolean,
    @ColumnInfo(name = "gdpr") val gdpr: Boolean,
    @ColumnInfo(name = "ccpa") val ccpa: Boolean,
    @ColumnInfo(name = "coppa") val coppa: Boolean,
)
