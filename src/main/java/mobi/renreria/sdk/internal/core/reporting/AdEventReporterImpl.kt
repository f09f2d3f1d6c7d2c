/*
 * Records ad lifecycle events. Each call becomes a report that is saved through a repository, and
 * then a background upload is scheduled. Every public method launches a coroutine on the IO
 * dispatcher, wraps its event fields in the same context (publisher, device, privacy flags, SDK
 * info, session, user, country, timestamp), saves the report and enqueues one shared unique work
 * request that needs a connected network. The device description and the session snapshot are
 * built once and reused by every later report. Session start also closes the previous session and
 * opens a per-session record that impressions then update.
 */
package mobi.renreria.sdk.internal.core.reporting

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.service.AdPrivacyService
import mobi.renreria.sdk.internal.common.service.DeviceInfoService
import mobi.renreria.sdk.internal.common.utcNowEpochMillis
import mobi.renreria.sdk.internal.core.reporting.DeviceInfo as Device
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo as Placement
import mobi.renreria.sdk.internal.core.reporting.PrivacyState as PrivacyInfo
import mobi.renreria.sdk.internal.core.reporting.PublisherInfo as Publisher
import mobi.renreria.sdk.internal.core.reporting.UserInfo as User

internal object AdEventReporterImpl : EventReporter {

    /**
     * Reporter methods return at once and the work runs on IO threads, so two separately launched
     * events have no guaranteed order between them.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Lazy fields are resolved on first use. The plain fields below are read from the service
     * locator as soon as this object is first touched, so the locator must be populated before any
     * reporter method runs.
     */
    private val adEventReporterRepository: AdEventReporterRepository<Int> by lazy { AppServiceLocator.adEventReporterRepository }
    private val publisherId = AppServiceLocator.publisherId
    private val deviceInfoService: DeviceInfoService by lazy { AppServiceLocator.deviceInfoService }
    private val adPrivacyService: AdPrivacyService by lazy { AppServiceLocator.adPrivacyService }
    /**
     * The .value of these holders is read again for each report, so later changes to publisher id,
     * privacy choices, country or publisher user id appear in later events.
     */
    private val privacy = AppServiceLocator.privacy
    private val country = AppServiceLocator.country
    private val userRepository = AppServiceLocator.renreriaUserRepository
    private val publisherUserId = AppServiceLocator.publisherUserId
    private val sessionRepository = AppServiceLocator.appSessionRepository
    /**
     * Built once, on first use, from the repository's current session id and start time. Every
     * later report reuses this snapshot even if the repository's current session changes
     * afterwards.
     */
    private val currentSession by lazy {
        SessionInfo(sessionRepository.currentAppSessionId, sessionRepository.currentAppSessionStartUtcMillis)
    }

    /**
     * Set by getOrCreateDevice and never cleared, so device fields stay fixed after the first
     * report that builds them.
     */
    private var cachedDevice: Device? = null

    private val workManager: WorkManager = AppServiceLocator.workManager

    /**
     * All events share one unique work name. With APPEND_OR_REPLACE, a new request is chained
     * after pending work of that name, or replaces the chain if that work failed or was cancelled.
     */
    private fun enqueueReportWork() {
        workManager.enqueueUniqueWork(
            "RENRERIA_DCR",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.Builder(AdEventReporterWorker::class.java)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                ).build()
        )
    }

    override fun sessionStart() {
        scope.launch {
            // The order matters here. The start event is saved first, then the previous session is
            // closed with its duration, then the current session record is opened. Only after that
            // is upload scheduled, so the worker can see all three writes.
            adEventReporterRepository.saveSessionStart(
                SessionStartReport(
                    publisher(),
                    getOrCreateDevice(),
                    createPrivacy(),
                    buildSdkInfo(null),
                    currentSession,
                    createUser(),
                    country.value,
                    utcNowEpochMillis()
                )
            )

            // Null when the repository has no earlier session, and then nothing is closed.
            sessionRepository.previousAppSession?.let {
                adEventReporterRepository.closeSessionIfOpen(it.id, it.durationSeconds)
            }

            // The record is keyed by the current session id, read fresh here rather than from the
            // snapshot, and its first three fields start at zero.
            adEventReporterRepository.startSession(
                sessionRepository.currentAppSessionId,
                SessionReport(
                    0L,
                    0,
                    0L,
                    publisher(),
                    getOrCreateDevice(),
                    createPrivacy(),
                    buildSdkInfo(null),
                    currentSession,
                    createUser(),
                    country.value,
                    utcNowEpochMillis()
                )
            )
            enqueueReportWork()
        }
    }

    override fun adRequest(placement: Placement, abTestId: Long?) {
        scope.launch {
            adEventReporterRepository.saveRequestEvent(
                AdRequestReport(
                    publisher(),
                    placement,
                    getOrCreateDevice(),
                    createPrivacy(),
                    buildSdkInfo(abTestId),
                    currentSession,
                    createUser(),
                    country.value,
                    utcNowEpochMillis()
                )
            )
            enqueueReportWork()
        }
    }

    override fun adResponse(latencyMillis: Long, placement: Placement, abTestId: Long?) {
        scope.launch {
            adEventReporterRepository.saveResponseEvent(
                AdResponseReport(
                    latencyMillis,
                    publisher(),
                    placement,
                    getOrCreateDevice(),
                    createPrivacy(),
                    buildSdkInfo(abTestId),
                    currentSession,
                    createUser(),
                    country.value,
                    utcNowEpochMillis()
                )
            )
            enqueueReportWork()
        }
    }

    override fun networkRequest(placement: Placement, abTestId: Long?) {
        scope.launch {
            adEventReporterRepository.saveNetworkRequestEvent(
                NetworkRequestReport(
                    publisher(),
                    placement,
                    getOrCreateDevice(),
                    createPrivacy(),
                    buildSdkInfo(abTestId),
                    currentSession,
                    createUser(),
                    country.value,
                    utcNowEpochMillis()
                )
            )
            enqueueReportWork()
        }
    }

    override fun networkResponse(latencyMillis: Long, price: Long, placement: Placement, abTestId: Long?) {
        scope.launch {
            adEventReporterRepository.saveNetworkResponseEvent(
                NetworkResponseReport(
                    latencyMillis,
                    price,
                    publisher(),
                    placement,
                    getOrCreateDevice(),
                    createPrivacy(),
                    buildSdkInfo(abTestId),
                    currentSession,
                    createUser(),
                    country.value,
                    utcNowEpochMillis()
                )
            )
            enqueueReportWork()
        }
    }

    override fun impression(price: Long, placement: Placement, abTestId: Long?) {
        scope.launch {
            adEventReporterRepository.saveImpressionEvent(
                ImpressionReport(
                    price,
                    publisher(),
                    placement,
                    getOrCreateDevice(),
                    createPrivacy(),
                    buildSdkInfo(abTestId),
                    currentSession,
                    createUser(),
                    country.value,
                    utcNowEpochMillis()
                )
            )
            // Impression is the only event that touches the session record after it is started; it
            // passes this impression's price along with the current session id.
            adEventReporterRepository.incrementSessionImpressions(sessionRepository.currentAppSessionId, price)
            enqueueReportWork()
        }
    }

    override fun videoCompletion(price: Long, placement: Placement, abTestId: Long?) {
        scope.launch {
            adEventReporterRepository.saveCompletionEvent(
                VideoCompletionReport(
                    price,
                    publisher(),
                    placement,
                    getOrCreateDevice(),
                    createPrivacy(),
                    buildSdkInfo(abTestId),
                    currentSession,
                    createUser(),
                    country.value,
                    utcNowEpochMillis()
                )
            )
            enqueueReportWork()
        }
    }

    override fun click(placement: Placement, abTestId: Long?) {
        scope.launch {
            adEventReporterRepository.saveClickEvent(
                ClickReport(
                    publisher(),
                    placement,
                    getOrCreateDevice(),
                    createPrivacy(),
                    buildSdkInfo(abTestId),
                    currentSession,
                    createUser(),
                    country.value,
                    utcNowEpochMillis()
                )
            )
            enqueueReportWork()
        }
    }

    /**
     * The A/B test id is written as decimal text, so 42 becomes "42". A null id gives an empty
     * string, so every report carries an abId.
     */
    private fun buildSdkInfo(abTestId: Long?): SdkInfo {
        return SdkInfo(
            version = "1.1.0-alpha02",
            abId = abTestId?.let { "$it" } ?: ""
        )
    }

    /**
     * All three ids and the registration time go into User, so the chosen main id can be compared
     * with the others. For example, with tracking limited and publisher user id "u7", mainUserId
     * is "u7", while the advertising id is still sent in its own field.
     */
    private suspend fun createUser(): User {
        val renreriaUserId = userRepository.userId
        // The privacy service is invoked here and again in createPrivacy, so one report queries it
        // twice.
        val adPrivacyData = adPrivacyService()

        val lat = adPrivacyData.isLimitAdTrackingEnabled
        val advId = adPrivacyData.id
        val publisherUserIdValue = publisherUserId.value

        // Advertising id unless tracking is limited, then the publisher's user id if set, else the SDK's own user id
        val mainUserId = when {
            !lat -> advId
            publisherUserIdValue.isNotEmpty() -> publisherUserIdValue
            else -> renreriaUserId
        }

        return User(
            userRepository.registeredUtcMillis, mainUserId, advId, publisherUserIdValue, renreriaUserId
        )
    }

    private fun publisher(): Publisher {
        return Publisher(publisherId.value)
    }

    /**
     * Returns the cached device if there is one. Otherwise it queries the device service and
     * stores the result for later calls.
     */
    private suspend fun getOrCreateDevice(): Device {
        cachedDevice?.let { return it }
        val services = deviceInfoService()
        return Device(
            services.os,
            services.osVersion,
            services.model,
            services.manufacturer
        ).also {
            cachedDevice = it
        }
    }

    /**
     * The tracking flag comes from a fresh service call. Each consent flag falls back to false
     * when its value is null.
     */
    private suspend fun createPrivacy(): PrivacyInfo {
        val lat = adPrivacyService().isLimitAdTrackingEnabled
        val value = privacy.value
        return PrivacyInfo(
            lat,
            value.gdprConsent ?: false,
            value.ccpaDoNotSell ?: false,
            value.underAgeOfConsent ?: false
        )
    }
}
