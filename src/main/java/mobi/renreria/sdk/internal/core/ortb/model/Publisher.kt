/*
 * Serializable publisher reference that holds only a required string id.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.Serializable

@Suppress("PropertyName")
@Serializable
internal class Publisher(val id: String)
