/*
 * Returns true whenever an error is present and false only for a null error.
 */
package mobi.renreria.sdk.internal

import mobi.renreria.sdk.internal.adapter.RenreriaAdError

internal class BannerImplPreserveBackupBannerPredicate {

    suspend operator fun invoke(
        error: RenreriaAdError?,
    ): Boolean = error != null
}
