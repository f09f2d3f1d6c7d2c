/*
 * Declares the upload side of reporting: one suspending send for each report type in the reporting
 * package, each answering with a Boolean. Callers must run these from a coroutine or another
 * suspend function, and an implementation may suspend for the network round trip without blocking
 * the caller's thread.
 */
package mobi.renreria.sdk.internal.core.reporting.api

import mobi.renreria.sdk.internal.core.reporting.AdRequestReport
import mobi.renreria.sdk.internal.core.reporting.AdResponseReport
import mobi.renreria.sdk.internal.core.reporting.ClickReport
import mobi.renreria.sdk.internal.core.reporting.ImpressionReport
import mobi.renreria.sdk.internal.core.reporting.NetworkRequestReport
import mobi.renreria.sdk.internal.core.reporting.NetworkResponseReport
import mobi.renreria.sdk.internal.core.reporting.SessionReport
import mobi.renreria.sdk.internal.core.reporting.SessionStartReport
import mobi.renreria.sdk.internal.core.reporting.VideoCompletionReport

/**
 * Sends one stored report of each kind to the event service; true when the service took it.
 */
interface AdEventApi {
    suspend fun sendAdRequest(report: AdRequestReport): Boolean

    suspend fun sendAdResponse(report: AdResponseReport): Boolean

    suspend fun sendNetworkRequest(report: NetworkRequestReport): Boolean

    suspend fun sendNetworkResponse(report: NetworkResponseReport): Boolean

    suspend fun sendImpression(report: ImpressionReport): Boolean

    suspend fun sendVideoCompletion(report: VideoCompletionReport): Boolean

    suspend fun sendClick(report: ClickReport): Boolean

    /**
     * Covers the SessionReport that AdEventReporterRepository.startSession stores.
     */
    suspend fun sendSession(report: SessionReport): Boolean

    /**
     * The session-start form is a separate type from SessionReport and carries no placement.
     */
    suspend fun sendSessionStart(report: SessionStartReport): Boolean
}
