package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Internal representation of events.
 */
@Serializable
enum class EventType {

    /** When an ad was loaded for rendering (but not neccessarily rendered). */
    @SerialName("IMPRESSION")
    Impression,

    /** When an ad was requested to load. */
    @SerialName("ADREQUEST")
    AdRequest,

    /** When an ad response was received. */
    @SerialName("ADRESPONSE")
    AdResponse,

    /** When an ad was clicked. */
    @SerialName("CLICK")
    Click,

    /** When a network request was requested to load. */
    @SerialName("NETREQUEST")
    NetworkRequest,

    /** When a network response was received. */
    @SerialName("NETRESPONSE")
    NetworkResponse,

    /** When a lifecycle event is notified. */
    @SerialName("SESSION")
    Session,

    /** When the first ad was loaded. */
    @SerialName("START")
    SessionStart,

    /** When a video ad was played to completion. */
    @SerialName("VIDEO100s")
    VideoCompletion;

    /**
     * Kept empty so extensions can be declared on EventType.Companion. Each constant has an
     * explicit SerialName, so renaming a constant leaves its wire string unchanged.
     */
    companion object
}
