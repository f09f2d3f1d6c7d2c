/*
 * Declares a suspending callable that turns a ConfigRequest into a Result.
 */
package mobi.renreria.sdk.internal.core.api.config

import mobi.renreria.sdk.internal.common.Result

internal interface ConfigApi {
    suspend operator fun invoke(request: ConfigRequest): Result<ConfigResponse, String>
}
