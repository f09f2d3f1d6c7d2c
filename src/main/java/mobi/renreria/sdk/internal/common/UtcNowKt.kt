package mobi.renreria.sdk.internal.common

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
private val dateTimeFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
    // UTC keeps output independent of the device time zone, e.g. 0 formats as 1970-01-01 00:00:00.
    timeZone = TimeZone.getTimeZone("UTC")
}

@SuppressLint("SimpleDateFormat")
private val dateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd").apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/** Returns number of milliseconds since January 1, 1970.*/
internal fun utcNowEpochMillis(): Long = System.currentTimeMillis()

/**
 * DateConstants:
 * - DCR date format - yyyy-MM-dd
 * - DCR date/time format - yyyy-MM-dd HH:mm:ss
 * - ILR date/time format - yyyy-MM-dd HH:mm:ss
 */
internal fun Long.formatToDCRDate(): String = dateFormatter.format(this)
internal fun Long.formatToDCRDateTime(): String = dateTimeFormatter.format(this)
/**
 * ILR uses the same format as the DCR date/time.
 */
internal fun Long.formatToILRDDateTime(): String = formatToDCRDateTime()
