/*
 * Converts ad-reporting report objects to database rows and back, with one table per event kind,
 * so events are kept on the device until they are read out. Each save method maps the report's
 * publisher, device, privacy, sdk, session and user parts through toDbXxx converters, plus
 * placement for all but the two session kinds, and stores the report's timestamp as createdUtc.
 * Each getLatest method runs the reverse toXxxInfo converters and returns null when nothing
 * matches. Session rows are keyed by a caller-chosen String id, while every other kind is keyed by
 * the Int row id, which is the interface's Int type argument. Nothing in this object removes a row
 * except the delete methods, so a caller reads a row, handles it, and then passes the same key
 * back to delete it.
 */
package mobi.renreria.sdk.internal.core.reporting

import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.db.AdRequestEvent
import mobi.renreria.sdk.internal.common.db.AdResponseEvent
import mobi.renreria.sdk.internal.common.db.RenreriaDb
import mobi.renreria.sdk.internal.common.db.ClickEvent
import mobi.renreria.sdk.internal.common.db.ImpressionEvent
import mobi.renreria.sdk.internal.common.db.NetworkRequestEvent
import mobi.renreria.sdk.internal.common.db.NetworkResponseEvent
import mobi.renreria.sdk.internal.common.db.SessionEvent
import mobi.renreria.sdk.internal.common.db.SessionStartEvent
import mobi.renreria.sdk.internal.common.db.VideoCompletionEvent

/**
 * Implementation of [AdEventReporterRepository] backed by the DAOs of [RenreriaDb].
 *
 * Each event type is stored in its own table; `getLatestXxx` returns the stored row id
 * together with the mapped report, and `deleteXxx` removes a row by that id.
 */
@Suppress("TooManyFunctions")
object AdEventReporterRepositoryImpl : AdEventReporterRepository<Int> {
    /**
     * Resolved once, when this object is first used, so every call shares one RenreriaDb instance;
     * AppServiceLocator must be able to supply renreriaDb by then.
     */
    private val database: RenreriaDb = AppServiceLocator.renreriaDb

    /**
     * Keys the session row by the caller's sessionId instead of a generated id, and copies the
     * report's duration, impression and CPM totals as given. Whether a second call for the same id
     * keeps or replaces the existing row is decided by createSessionIfNotExist.
     */
    override suspend fun startSession(sessionId: String, session: SessionReport) {
        database.sessionDao().createSessionIfNotExist(
            SessionEvent(
                id = sessionId,
                sessionDurationSeconds = session.durationSeconds,
                totalImpressions = session.totalImpressions,
                totalCpmMicroDollars = session.totalCpmMicroDollars,
                publisher = session.publisher.toDbPublisher(),
                device = session.device.toDbDevice(),
                privacy = session.privacy.toDbPrivacy(),
                sdk = session.sdk.toDbSdk(),
                session = session.session.toDbSession(),
                user = session.user.toDbUser(),
                country = session.country,
                createdUtc = session.timestamp
            )
        )
    }

    /**
     * Passes one impression's CPM in micro-dollars, millionths of a dollar, so a 1.5 dollar CPM
     * arrives as 1_500_000. The DAO updates the session's impression count and CPM total, so this
     * object keeps no running totals in memory. Saving an impression with saveImpressionEvent does
     * not call this; a caller must do both.
     */
    @Suppress("MaxLineLength")
    override suspend fun incrementSessionImpressions(sessionId: String, impressionCpmMicroDollars: Long) {
        database.sessionDao().incrementSessionImpressions(sessionId, impressionCpmMicroDollars)
    }

    /**
     * Returns null when the DAO finds no closed session. Otherwise it pairs the String session id
     * with a SessionReport rebuilt from the row, with duration and totals as they stand in the
     * stored columns.
     */
    override suspend fun getLatestClosedSession(): Pair<String, SessionReport>? {
        val event = database.sessionDao().getLatestClosedSession()
        return event?.let { e ->
            e.id to SessionReport(
                publisher = e.publisher.toPublisherInfo(),
                device = e.device.toDeviceInfo(),
                privacy = e.privacy.toPrivacyInfo(),
                sdk = e.sdk.toSdkInfo(),
                session = e.session.toSessionInfo(),
                user = e.user.toUserInfo(),
                country = e.country,
                timestamp = e.createdUtc,
                durationSeconds = e.sessionDurationSeconds,
                totalImpressions = e.totalImpressions,
                totalCpmMicroDollars = e.totalCpmMicroDollars
            )
        }
    }

    /**
     * The duration is in seconds, as the session row stores it.
     */
    override suspend fun closeSessionIfOpen(sessionId: String, durationSeconds: Long) {
        // Only the id and the duration reach the DAO. The DAO decides which rows count as open,
        // and getLatestClosedSession reads from the same sessionDao.
        database.sessionDao().closeSessionIfOpen(sessionId, durationSeconds)
    }

    /**
     * Takes the String id that getLatestClosedSession returned, unlike every other delete method
     * here, which takes an Int row id.
     */
    override suspend fun deleteSession(sessionId: String) {
        database.sessionDao().deleteSession(sessionId)
    }

    /**
     * Unlike startSession, this inserts a fresh row on each call, with no caller-supplied key and
     * no totals. The entity is built without an id, so its Int key comes from the entity default
     * or the database, and getLatestSessionStart later returns that key.
     */
    override suspend fun saveSessionStart(record: SessionStartReport) {
        database.sessionStartDao().insert(
            SessionStartEvent(
                publisher = record.publisher.toDbPublisher(),
                device = record.device.toDbDevice(),
                privacy = record.privacy.toDbPrivacy(),
                sdk = record.sdk.toDbSdk(),
                session = record.session.toDbSession(),
                user = record.user.toDbUser(),
                country = record.country,
                createdUtc = record.timestamp
            )
        )
    }

    /**
     * Returns null on an empty table. The timestamp is restored from createdUtc, so a save
     * followed by getLatest keeps the report's original time.
     */
    override suspend fun getLatestSessionStart(): Pair<Int, SessionStartReport>? {
        val event = database.sessionStartDao().getLatest()
        return event?.let { e ->
            e.id to SessionStartReport(
                publisher = e.publisher.toPublisherInfo(),
                device = e.device.toDeviceInfo(),
                privacy = e.privacy.toPrivacyInfo(),
                sdk = e.sdk.toSdkInfo(),
                session = e.session.toSessionInfo(),
                user = e.user.toUserInfo(),
                country = e.country,
                timestamp = e.createdUtc
            )
        }
    }

    /**
     * Expects the key that getLatestSessionStart returned. Rows saved after that read have other
     * keys, so they stay in place for the next getLatest.
     */
    override suspend fun deleteSessionStart(id: Int) {
        database.sessionStartDao().delete(id)
    }

    /**
     * Adds the placement part to the shared mapping; a request row stores no latency or price.
     */
    override suspend fun saveNetworkRequestEvent(loadEvent: NetworkRequestReport) {
        database.networkRequestEventDao().insert(
            NetworkRequestEvent(
                publisher = loadEvent.publisher.toDbPublisher(),
                placement = loadEvent.placement.toDbPlacement(),
                device = loadEvent.device.toDbDevice(),
                privacy = loadEvent.privacy.toDbPrivacy(),
                sdk = loadEvent.sdk.toDbSdk(),
                session = loadEvent.session.toDbSession(),
                user = loadEvent.user.toDbUser(),
                country = loadEvent.country,
                createdUtc = loadEvent.timestamp
            )
        )
    }

    /**
     * Null when the table is empty; placement goes back through toPlacementInfo alongside the
     * shared parts.
     */
    override suspend fun getLatestNetworkRequest(): Pair<Int, NetworkRequestReport>? {
        val event = database.networkRequestEventDao().getLatest()
        return event?.let { e ->
            e.id to NetworkRequestReport(
                publisher = e.publisher.toPublisherInfo(),
                placement = e.placement.toPlacementInfo(),
                device = e.device.toDeviceInfo(),
                privacy = e.privacy.toPrivacyInfo(),
                sdk = e.sdk.toSdkInfo(),
                session = e.session.toSessionInfo(),
                user = e.user.toUserInfo(),
                country = e.country,
                timestamp = e.createdUtc
            )
        }
    }

    /**
     * Pass the id paired with the report from getLatestNetworkRequest so that the row just handled
     * is the one removed.
     */
    override suspend fun deleteNetworkRequest(id: Int) {
        database.networkRequestEventDao().delete(id)
    }

    /**
     * Copies latencyMillis and priceMicroDollars without conversion, so the columns keep the
     * report's units, milliseconds and micro-dollars.
     */
    override suspend fun saveNetworkResponseEvent(networkResponse: NetworkResponseReport) {
        database.networkResponseEventDao().insert(
            NetworkResponseEvent(
                latencyMillis = networkResponse.latencyMillis,
                priceMicroDollars = networkResponse.priceMicroDollars,
                publisher = networkResponse.publisher.toDbPublisher(),
                placement = networkResponse.placement.toDbPlacement(),
                device = networkResponse.device.toDbDevice(),
                privacy = networkResponse.privacy.toDbPrivacy(),
                sdk = networkResponse.sdk.toDbSdk(),
                session = networkResponse.session.toDbSession(),
                user = networkResponse.user.toDbUser(),
                country = networkResponse.country,
                createdUtc = networkResponse.timestamp
            )
        )
    }

    /**
     * Latency and price are read straight from the row, so both come back exactly as they were
     * saved.
     */
    override suspend fun getLatestNetworkResponse(): Pair<Int, NetworkResponseReport>? {
        val event = database.networkResponseEventDao().getLatest()
        return event?.let { e ->
            e.id to NetworkResponseReport(
                latencyMillis = e.latencyMillis,
                priceMicroDollars = e.priceMicroDollars,
                publisher = e.publisher.toPublisherInfo(),
                placement = e.placement.toPlacementInfo(),
                device = e.device.toDeviceInfo(),
                privacy = e.privacy.toPrivacyInfo(),
                sdk = e.sdk.toSdkInfo(),
                session = e.session.toSessionInfo(),
                user = e.user.toUserInfo(),
                country = e.country,
                timestamp = e.createdUtc
            )
        }
    }

    /**
     * Removes the response row whose key getLatestNetworkResponse returned.
     */
    override suspend fun deleteNetworkResponse(id: Int) {
        database.networkResponseEventDao().delete(id)
    }

    /**
     * Stores the same fields as a network request, with no price or latency for a click.
     */
    override suspend fun saveClickEvent(clickRequestEvent: ClickReport) {
        database.clickEventDao().insert(
            ClickEvent(
                publisher = clickRequestEvent.publisher.toDbPublisher(),
                placement = clickRequestEvent.placement.toDbPlacement(),
                device = clickRequestEvent.device.toDbDevice(),
                privacy = clickRequestEvent.privacy.toDbPrivacy(),
                sdk = clickRequestEvent.sdk.toDbSdk(),
                session = clickRequestEvent.session.toDbSession(),
                user = clickRequestEvent.user.toDbUser(),
                country = clickRequestEvent.country,
                createdUtc = clickRequestEvent.timestamp
            )
        )
    }

    /**
     * Null on an empty click table; otherwise the row key is paired with the rebuilt ClickReport.
     */
    override suspend fun getLatestClick(): Pair<Int, ClickReport>? {
        val event = database.clickEventDao().getLatest()
        return event?.let { e ->
            e.id to ClickReport(
                publisher = e.publisher.toPublisherInfo(),
                placement = e.placement.toPlacementInfo(),
                device = e.device.toDeviceInfo(),
                privacy = e.privacy.toPrivacyInfo(),
                sdk = e.sdk.toSdkInfo(),
                session = e.session.toSessionInfo(),
                user = e.user.toUserInfo(),
                country = e.country,
                timestamp = e.createdUtc
            )
        }
    }

    /**
     * Deletes by the Int key from getLatestClick.
     */
    override suspend fun deleteClick(id: Int) {
        database.clickEventDao().delete(id)
    }

    /**
     * Keeps latencyMillis but, unlike saveNetworkResponseEvent, stores no price for an ad
     * response.
     */
    override suspend fun saveResponseEvent(adResponse: AdResponseReport) {
        database.adResponseEventDao().insert(
            AdResponseEvent(
                latencyMillis = adResponse.latencyMillis,
                publisher = adResponse.publisher.toDbPublisher(),
                placement = adResponse.placement.toDbPlacement(),
                device = adResponse.device.toDbDevice(),
                privacy = adResponse.privacy.toDbPrivacy(),
                sdk = adResponse.sdk.toDbSdk(),
                session = adResponse.session.toDbSession(),
                user = adResponse.user.toDbUser(),
                country = adResponse.country,
                createdUtc = adResponse.timestamp
            )
        )
    }

    /**
     * Null when no ad response is stored; latency is copied back unchanged.
     */
    override suspend fun getLatestAdResponse(): Pair<Int, AdResponseReport>? {
        val event = database.adResponseEventDao().getLatest()
        return event?.let { e ->
            e.id to AdResponseReport(
                latencyMillis = e.latencyMillis,
                publisher = e.publisher.toPublisherInfo(),
                placement = e.placement.toPlacementInfo(),
                device = e.device.toDeviceInfo(),
                privacy = e.privacy.toPrivacyInfo(),
                sdk = e.sdk.toSdkInfo(),
                session = e.session.toSessionInfo(),
                user = e.user.toUserInfo(),
                country = e.country,
                timestamp = e.createdUtc
            )
        }
    }

    /**
     * Deletes by the Int key that getLatestAdResponse returned.
     */
    override suspend fun deleteAdResponse(id: Int) {
        database.adResponseEventDao().delete(id)
    }

    /**
     * Same field set as a network request or click: the shared parts, placement, country and
     * timestamp, with no amounts.
     */
    @Suppress("MaxLineLength")
    override suspend fun saveRequestEvent(adRequest: AdRequestReport) {
        database.adRequestEventDao().insert(
            AdRequestEvent(
                publisher = adRequest.publisher.toDbPublisher(),
                placement = adRequest.placement.toDbPlacement(),
                device = adRequest.device.toDbDevice(),
                privacy = adRequest.privacy.toDbPrivacy(),
                sdk = adRequest.sdk.toDbSdk(),
                session = adRequest.session.toDbSession(),
                user = adRequest.user.toDbUser(),
                country = adRequest.country,
                createdUtc = adRequest.timestamp
            )
        )
    }

    /**
     * Null on an empty table; otherwise the Int key is paired with the AdRequestReport mapped back
     * from the row.
     */
    override suspend fun getLatestAdRequest(): Pair<Int, AdRequestReport>? {
        val event = database.adRequestEventDao().getLatest()
        return event?.let { e ->
            e.id to AdRequestReport(
                publisher = e.publisher.toPublisherInfo(),
                placement = e.placement.toPlacementInfo(),
                device = e.device.toDeviceInfo(),
                privacy = e.privacy.toPrivacyInfo(),
                sdk = e.sdk.toSdkInfo(),
                session = e.session.toSessionInfo(),
                user = e.user.toUserInfo(),
                country = e.country,
                timestamp = e.createdUtc
            )
        }
    }

    /**
     * Deletes the ad request row whose key getLatestAdRequest returned.
     */
    override suspend fun deleteAdRequest(id: Int) {
        database.adRequestEventDao().delete(id)
    }

    /**
     * Carries priceMicroDollars as stored in the report, in micro-dollars, next to the shared
     * parts and placement.
     */
    override suspend fun saveCompletionEvent(completionEvent: VideoCompletionReport) {
        database.videoCompletionEventDao().insert(
            VideoCompletionEvent(
                priceMicroDollars = completionEvent.priceMicroDollars,
                publisher = completionEvent.publisher.toDbPublisher(),
                placement = completionEvent.placement.toDbPlacement(),
                device = completionEvent.device.toDbDevice(),
                privacy = completionEvent.privacy.toDbPrivacy(),
                sdk = completionEvent.sdk.toDbSdk(),
                session = completionEvent.session.toDbSession(),
                user = completionEvent.user.toDbUser(),
                country = completionEvent.country,
                createdUtc = completionEvent.timestamp
            )
        )
    }

    /**
     * Null when no completion is stored; the price returns as saved.
     */
    override suspend fun getLatestVideoCompletion(): Pair<Int, VideoCompletionReport>? {
        val event = database.videoCompletionEventDao().getLatest()
        return event?.let { e ->
            e.id to VideoCompletionReport(
                priceMicroDollars = e.priceMicroDollars,
                publisher = e.publisher.toPublisherInfo(),
                placement = e.placement.toPlacementInfo(),
                device = e.device.toDeviceInfo(),
                privacy = e.privacy.toPrivacyInfo(),
                sdk = e.sdk.toSdkInfo(),
                session = e.session.toSessionInfo(),
                user = e.user.toUserInfo(),
                country = e.country,
                timestamp = e.createdUtc
            )
        }
    }

    /**
     * Deletes by the Int key from getLatestVideoCompletion.
     */
    override suspend fun deleteVideoCompletion(id: Int) {
        database.videoCompletionEventDao().delete(id)
    }

    /**
     * Stores the impression's price in micro-dollars. This row is separate from the session
     * totals, which change only through incrementSessionImpressions.
     */
    override suspend fun saveImpressionEvent(impression: ImpressionReport) {
        database.impressionEventDao().insert(
            ImpressionEvent(
                priceMicroDollars = impression.priceMicroDollars,
                publisher = impression.publisher.toDbPublisher(),
                placement = impression.placement.toDbPlacement(),
                device = impression.device.toDbDevice(),
                privacy = impression.privacy.toDbPrivacy(),
                sdk = impression.sdk.toDbSdk(),
                session = impression.session.toDbSession(),
                user = impression.user.toDbUser(),
                country = impression.country,
                createdUtc = impression.timestamp
            )
        )
    }

    /**
     * Null on an empty impression table; otherwise the row key is paired with an ImpressionReport
     * carrying the stored price.
     */
    override suspend fun getLatestImpression(): Pair<Int, ImpressionReport>? {
        val event = database.impressionEventDao().getLatest()
        return event?.let { e ->
            e.id to ImpressionReport(
                priceMicroDollars = e.priceMicroDollars,
                publisher = e.publisher.toPublisherInfo(),
                placement = e.placement.toPlacementInfo(),
                device = e.device.toDeviceInfo(),
                privacy = e.privacy.toPrivacyInfo(),
                sdk = e.sdk.toSdkInfo(),
                session = e.session.toSessionInfo(),
                user = e.user.toUserInfo(),
                country = e.country,
                timestamp = e.createdUtc
            )
        }
    }

    /**
     * Deletes by the Int key that getLatestImpression returned, so a caller that handled one
     * impression removes exactly that row.
     */
    override suspend fun deleteImpression(id: Int) {
        database.impressionEventDao().delete(id)
    }
}
