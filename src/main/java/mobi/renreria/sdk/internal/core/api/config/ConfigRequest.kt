/*
 * Request body that ConfigApiImpl serializes to JSON and posts. It describes the app bundle, the
 * device, its connection and its ad identifier.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.Serializable
import mobi.renreria.sdk.internal.core.ortb.model.ConnectionType
import mobi.renreria.sdk.internal.core.ortb.model.ConnectionTypeSerializer

/**
 * ConnectionTypeSerializer encodes connection. The other fields use the default encoding under
 * their property names.
 */
@Serializable
internal class ConfigRequest(
    val bundle: String,
    val os: String,
    val osVersion: String,
    val model: String,
    val vendor: String,
    @Serializable(with = ConnectionTypeSerializer::class) val connection: ConnectionType,
    val ifa: String,
    val lmt: Boolean,
)
