/*
 * Groups impressions, app, device, user, regulations and extension data under one request id for
 * JSON serialization.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.Serializable

/**
 * No field is nullable or defaulted.
 */
@Serializable
internal class BidRequest(
    val id: String,
    val imp: List<Impression>,
    val app: Application,
    val device: Device,
    val user: User,
    val regs: Regulations,
    val ext: BidRequestExt
)
