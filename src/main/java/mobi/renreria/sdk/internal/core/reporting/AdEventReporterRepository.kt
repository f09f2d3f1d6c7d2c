/*
 * Contract for storing ad reports until they are sent: sessions keyed by their string id, and
 * eight other report kinds that each have a save, a fetch of the latest and a delete.
 */
package mobi.renreria.sdk.internal.core.reporting

/**
 * Stores each kind of report in its own table until it is sent. T is the store's item handle:
 * each getLatest method pairs it with a report, and the matching delete method takes it back.
 */
interface AdEventReporterRepository<T> {
    /**
     * The id given here is the key that later increments, closing and deletion use.
     */
    suspend fun startSession(sessionId: String, session: SessionReport)

    /**
     * The CPM is in micro-dollars, the same unit IlrdAdSourceData uses for waterfallPriceFloor.
     */
    suspend fun incrementSessionImpressions(sessionId: String, impressionCpmMicroDollars: Long)

    /**
     * Yields the session id together with its stored report.
     */
    suspend fun getLatestClosedSession(): Pair<String, SessionReport>?

    suspend fun closeSessionIfOpen(sessionId: String, durationSeconds: Long)

    suspend fun deleteSession(sessionId: String)

    /**
     * Saves a session start.
     */
    suspend fun saveSessionStart(record: SessionStartReport)

    suspend fun getLatestSessionStart(): Pair<T, SessionStartReport>?

    suspend fun deleteSessionStart(id: T)

    /**
     * Save names differ from their tables: saveNetworkRequestEvent fills what
     * getLatestNetworkRequest returns, and the same holds below.
     */
    suspend fun saveNetworkRequestEvent(networkRequest: NetworkRequestReport)

    suspend fun getLatestNetworkRequest(): Pair<T, NetworkRequestReport>?

    suspend fun deleteNetworkRequest(id: T)

    suspend fun saveNetworkResponseEvent(networkResponse: NetworkResponseReport)

    suspend fun getLatestNetworkResponse(): Pair<T, NetworkResponseReport>?

    suspend fun deleteNetworkResponse(id: T)

    suspend fun saveClickEvent(clickEvent: ClickReport)

    suspend fun getLatestClick(): Pair<T, ClickReport>?

    suspend fun deleteClick(id: T)

    /**
     * saveResponseEvent here and saveRequestEvent below belong to the ad response and ad request
     * tables.
     */
    suspend fun saveResponseEvent(adResponse: AdResponseReport)

    suspend fun getLatestAdResponse(): Pair<T, AdResponseReport>?

    suspend fun deleteAdResponse(id: T)

    suspend fun saveRequestEvent(adRequest: AdRequestReport)

    suspend fun getLatestAdRequest(): Pair<T, AdRequestReport>?

    suspend fun deleteAdRequest(id: T)

    /**
     * saveCompletionEvent pairs with getLatestVideoCompletion and deleteVideoCompletion.
     */
    suspend fun saveCompletionEvent(completionEvent: VideoCompletionReport)

    suspend fun getLatestVideoCompletion(): Pair<T, VideoCompletionReport>?

    suspend fun deleteVideoCompletion(id: T)

    suspend fun saveImpressionEvent(impression: ImpressionReport)

    suspend fun getLatestImpression(): Pair<T, ImpressionReport>?

    suspend fun deleteImpression(id: T)
}
