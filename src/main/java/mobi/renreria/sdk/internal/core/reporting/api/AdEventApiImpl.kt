/*
 * Turns each kind of ad, network and session report into an event object and posts it as JSON to a
 * tracking endpoint, returning whether that post succeeded. Every public send builds its event
 * from the report's country and its device, privacy, timestamp, publisher, sdk, session and user
 * data, using ReportingMapper. It then hands the event and its endpoint URL to sendEvent.
 * sendEvent switches to the IO dispatcher, posts through the one HttpClient held by the object and
 * turns the response status into a Boolean. The object keeps no mutable state of its own; the
 * sends share only that client and the URL constants.
 */
package mobi.renreria.sdk.internal.core.reporting.api

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.requestTimeoutMillis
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
 * This is the AdEventApi implementation. Each send maps one report into an event object and
 * posts it to that event's endpoint. The Boolean result only reflects that post. The mapping runs
 * outside sendEvent's try block.
 */
internal object AdEventApiImpl : AdEventApi {
    /**
     * This limit of 5,000 ms is passed through requestTimeoutMillis on each post, rather than
     * being set on the shared client.
     */
    private const val TIMEOUT_MS = 5_000L

    /**
     * Every endpoint constant below begins with this prefix, and sendEvent replaces exactly this
     * prefix with the override property, so an endpoint not built from it would never be
     * redirected.
     */
    private const val BASE_URL = "https://tracker.vendor.example/t"

    private const val IMPRESSIONS_URL = "$BASE_URL/impressions"
    private const val SESSIONS_URL = "$BASE_URL/sessions"
    private const val STARTS_URL = "$BASE_URL/starts"

    private const val AD_REQUESTS_URL = "$BASE_URL/adrequests"
    private const val AD_RESPONSES_URL = "$BASE_URL/adresponses"

    private const val NETWORK_REQUESTS_URL = "$BASE_URL/netrequests"
    private const val NETWORK_RESPONSES_URL = "$BASE_URL/netresponses"

    private const val CLICKS_URL = "$BASE_URL/clicks"
    private const val VIDEO_COMPLETIONS_URL = "$BASE_URL/video100s"

    /**
     * Read once, when the object is first accessed, and reused by every send; each method still
     * passes it to sendEvent as an explicit argument.
     */
    private val httpClient: HttpClient = AppServiceLocator.httpClient

    override suspend fun sendAdRequest(report: AdRequestReport): Boolean {
        // No-value events carry no value; only the latency- and price-based event types send one. The
        // timestamp is handed to the device mapping along with privacy, so it travels inside the
        // device block.
        val event = GenericNoValueEvent(
            type = EventType.AdRequest,
            country = report.country,
            device = ReportingMapper.toDevice(
                report.device,
                report.privacy,
                report.timestamp,
            ),
            publisher = ReportingMapper.toPublisher(report.publisher),
            placement = ReportingMapper.toPlacement(report.placement),
            sdk = ReportingMapper.toSdk(report.sdk),
            session = ReportingMapper.toSession(report.session),
            user = ReportingMapper.toUser(report.user),
        )

        // A false here means the post was attempted and failed or got an unaccepted status,
        // because sendEvent catches everything inside the request, while an exception from the
        // mapping calls above reaches the caller instead.
        return sendEvent(
            client = httpClient,
            url = AD_REQUESTS_URL,
            event = event,
        )
    }

    override suspend fun sendAdResponse(report: AdResponseReport): Boolean {
        // The report's latency becomes the event's single integer value, so a response that took
        // 350 ms is sent as value 350.
        val event = GenericIntValueEvent(
            type = EventType.AdResponse,
            value = report.latencyMillis,
            country = report.country,
            device = ReportingMapper.toDevice(
                report.device,
                report.privacy,
                report.timestamp,
            ),
            publisher = ReportingMapper.toPublisher(report.publisher),
            placement = ReportingMapper.toPlacement(report.placement),
            sdk = ReportingMapper.toSdk(report.sdk),
            session = ReportingMapper.toSession(report.session),
            user = ReportingMapper.toUser(report.user),
        )

        return sendEvent(
            client = httpClient,
            url = AD_RESPONSES_URL,
            event = event,
        )
    }

    override suspend fun sendNetworkRequest(report: NetworkRequestReport): Boolean {
        // Same shape as the ad request event, told apart only by its type and by being posted to
        // the netrequests endpoint.
        val event = GenericNoValueEvent(
            type = EventType.NetworkRequest,
            country = report.country,
            device = ReportingMapper.toDevice(
                report.device,
                report.privacy,
                report.timestamp,
            ),
            publisher = ReportingMapper.toPublisher(report.publisher),
            placement = ReportingMapper.toPlacement(report.placement),
            sdk = ReportingMapper.toSdk(report.sdk),
            session = ReportingMapper.toSession(report.session),
            user = ReportingMapper.toUser(report.user),
        )

        return sendEvent(
            client = httpClient,
            url = NETWORK_REQUESTS_URL,
            event = event,
        )
    }

    /**
     * Latency goes out as the event's value and the price beside it.
     */
    override suspend fun sendNetworkResponse(report: NetworkResponseReport): Boolean {
        val event = NetworkResponseEvent(
            type = EventType.NetworkResponse,
            latencyMillis = report.latencyMillis,
            priceMicroDollars = report.priceMicroDollars,
            country = report.country,
            device = ReportingMapper.toDevice(
                report.device,
                report.privacy,
                report.timestamp,
            ),
            publisher = ReportingMapper.toPublisher(report.publisher),
            placement = ReportingMapper.toPlacement(report.placement),
            sdk = ReportingMapper.toSdk(report.sdk),
            session = ReportingMapper.toSession(report.session),
            user = ReportingMapper.toUser(report.user),
        )

        // Goes to the netresponses endpoint, the only one that receives this two-field event
        // class.
        return sendEvent(
            client = httpClient,
            url = NETWORK_RESPONSES_URL,
            event = event,
        )
    }

    override suspend fun sendImpression(report: ImpressionReport): Boolean {
        // For impressions the integer value is the price in micro-dollars, so a price of 1.25
        // dollars is sent as 1,250,000.
        val event = GenericIntValueEvent(
            type = EventType.Impression,
            value = report.priceMicroDollars,
            country = report.country,
            device = ReportingMapper.toDevice(
                report.device,
                report.privacy,
                report.timestamp,
            ),
            publisher = ReportingMapper.toPublisher(report.publisher),
            placement = ReportingMapper.toPlacement(report.placement),
            sdk = ReportingMapper.toSdk(report.sdk),
            session = ReportingMapper.toSession(report.session),
            user = ReportingMapper.toUser(report.user),
        )

        return sendEvent(
            client = httpClient,
            url = IMPRESSIONS_URL,
            event = event,
        )
    }

    override suspend fun sendVideoCompletion(report: VideoCompletionReport): Boolean {
        // Built exactly like an impression event, with the price as the value; only the event type
        // and the video100s endpoint differ.
        val event = GenericIntValueEvent(
            type = EventType.VideoCompletion,
            value = report.priceMicroDollars,
            country = report.country,
            device = ReportingMapper.toDevice(
                report.device,
                report.privacy,
                report.timestamp,
            ),
            publisher = ReportingMapper.toPublisher(report.publisher),
            placement = ReportingMapper.toPlacement(report.placement),
            sdk = ReportingMapper.toSdk(report.sdk),
            session = ReportingMapper.toSession(report.session),
            user = ReportingMapper.toUser(report.user),
        )

        return sendEvent(
            client = httpClient,
            url = VIDEO_COMPLETIONS_URL,
            event = event,
        )
    }

    override suspend fun sendClick(report: ClickReport): Boolean {
        // A click carries no value, only the shared country, device, publisher, placement, sdk,
        // session and user blocks.
        val event = GenericNoValueEvent(
            type = EventType.Click,
            country = report.country,
            device = ReportingMapper.toDevice(
                report.device,
                report.privacy,
                report.timestamp,
            ),
            publisher = ReportingMapper.toPublisher(report.publisher),
            placement = ReportingMapper.toPlacement(report.placement),
            sdk = ReportingMapper.toSdk(report.sdk),
            session = ReportingMapper.toSession(report.session),
            user = ReportingMapper.toUser(report.user),
        )

        return sendEvent(
            client = httpClient,
            url = CLICKS_URL,
            event = event,
        )
    }

    override suspend fun sendSession(report: SessionReport): Boolean {
        // Session events include the session totals but no placement.
        val event = SessionEvent(
            type = EventType.Session,
            durationSeconds = report.durationSeconds,
            totalImpressions = report.totalImpressions,
            totalCpmMicroDollars = report.totalCpmMicroDollars,
            country = report.country,
            device = ReportingMapper.toDevice(
                report.device,
                report.privacy,
                report.timestamp,
            ),
            publisher = ReportingMapper.toPublisher(report.publisher),
            sdk = ReportingMapper.toSdk(report.sdk),
            session = ReportingMapper.toSession(report.session),
            user = ReportingMapper.toUser(report.user),
        )

        return sendEvent(
            client = httpClient,
            url = SESSIONS_URL,
            event = event,
        )
    }

    override suspend fun sendSessionStart(report: SessionStartReport): Boolean {
        // Session starts use their own event class; like session summaries they omit placement,
        // and unlike them they carry no totals.
        val event = SessionStartEvent(
            type = EventType.SessionStart,
            country = report.country,
            device = ReportingMapper.toDevice(
                report.device,
                report.privacy,
                report.timestamp,
            ),
            publisher = ReportingMapper.toPublisher(report.publisher),
            sdk = ReportingMapper.toSdk(report.sdk),
            session = ReportingMapper.toSession(report.session),
            user = ReportingMapper.toUser(report.user),
        )

        return sendEvent(
            client = httpClient,
            url = STARTS_URL,
            event = event,
        )
    }

    // Posts the event as JSON; only a 200 or 202 status counts as success, any exception as failure.
    private suspend fun sendEvent(
        client: HttpClient,
        url: String,
        event: Any,
    ): Boolean {
        // The try wraps the dispatcher switch, the building of the request, the sending of the
        // body and the status check, so a failure in any of them becomes false.
        return try {
            // The post runs on the IO dispatcher, and the calling coroutine resumes in its own
            // context with the Boolean.
            withContext(Dispatchers.IO) {
                // Asking for HttpResponse yields the raw response, so the status can be read
                // without decoding a body.
                val response = client.post<HttpResponse> {
                    // The system property is read again on every send. If it is set to some value
                    // P, CLICKS_URL becomes P followed by "/clicks"; if it is unset, the URL stays
                    // as it is. Kotlin's String replaceFirst matches the base text literally, not
                    // as a regex.
                    this.url.takeFrom(url.replaceFirst(BASE_URL, System.getProperty("renreria.events.url", BASE_URL)))

                    requestTimeoutMillis(TIMEOUT_MS)

                    contentType(ContentType.Application.Json)
                    // Since event is typed Any, the client must be able to encode whatever class
                    // was passed. An encoding error is thrown inside the try and yields false.
                    body = event
                }
                val code = response.status
                // Only these two statuses count. A 201 Created or 204 No Content reply, though a
                // 2xx status, returns false.
                code == HttpStatusCode.OK || code == HttpStatusCode.Accepted
            }
        } catch (e: Exception) {
            // Cancellation of the calling coroutine arrives as CancellationException, which is an
            // Exception. It is therefore also turned into false here instead of propagating.
            false
        }
    }
}
