/*
 * Serializable session record holding an id and a started value, both plain strings.
 */
package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.Serializable

@Serializable
internal class Session(
    val id: String,
    val started: String,
)
