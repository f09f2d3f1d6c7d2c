/*
 * Encodes bytes as uppercase hex, high nibble first, two characters per byte.
 */
package mobi.renreria.sdk.internal.common

private val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

internal fun ByteArray.toHex(): String {
    val hexChars = CharArray(this.size * 2)
    for (i in this.indices) {
        // Masking undoes sign extension, so byte -1 becomes 255 and yields "FF".
        val v = this[i].toInt() and 0xFF
        hexChars[i * 2] = HEX_ARRAY[v ushr 4]
        hexChars[i * 2 + 1] = HEX_ARRAY[v and 0x0F]
    }
    return String(hexChars)
}
