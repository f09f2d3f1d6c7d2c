/*
 * Device fields embedded into event rows; each column gains its owner's prefix, such as device_os.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo

class Device(
    @ColumnInfo(name = "os") val os: String,
    @ColumnInfo(name = "osVersion") val osVersion: String,
    @ColumnInfo(name = "model") val model: String,
    @ColumnInfo(name = "vendor") val vendor: String
)
