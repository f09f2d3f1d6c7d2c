/*
 * Hashes the string's UTF-8 bytes with MD5 and returns uppercase hex.
 */
package mobi.renreria.sdk.internal.common

import java.security.MessageDigest

internal fun String.toMD5(): String {
    val digest = MessageDigest.getInstance("MD5")
    digest.update(this.toByteArray())
    return digest.digest().toHex()
}
