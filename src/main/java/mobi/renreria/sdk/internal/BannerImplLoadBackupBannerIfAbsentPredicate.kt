/*
 * Returns true for a null or nonzero code; only exactly 0 gives false.
 */
package mobi.renreria.sdk.internal

internal class BannerImplLoadBackupBannerIfAbsentPredicate {
    suspend operator fun invoke(code: Int?): Boolean = code == null || code != 0
}
