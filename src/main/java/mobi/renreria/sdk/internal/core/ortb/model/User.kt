/*
 * Serializable model whose only field, ext, nests a UserExt object in the JSON.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.Serializable

@Serializable
internal class User(
    val ext: UserExt,
)
