/*
 * Drains locally stored ad event records to a remote API as background work. doWork gets the
 * shared repository and API from AppServiceLocator, then starts nine sender coroutines on the IO
 * dispatcher, one per event type, and waits for all of them. Each sender repeats fetch, send and
 * delete until its queue yields null or a send fails. A single false from any sender turns the
 * whole run into a retry. Events already sent stay deleted, so a later run resumes with what is
 * left.
 */
package mobi.renreria.sdk.internal.core.reporting

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.core.reporting.api.AdEventApi

/**
 * Worker that takes all pending ad events (requests, impressions, clicks, sessions, etc.)
 * from the reporter repository and sends them through the ad event API.
 */
class AdEventReporterWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Runs before the locator properties below are read, so the repository and API are
        // obtained only after the application context has been handed over.
        AppServiceLocator.setAppContextOnMainThread(applicationContext)

        val adEventReporterRepository = AppServiceLocator.adEventReporterRepository
        val adEventApi = AppServiceLocator.adEventApi
        // All nine senders share this scope. A sender that returns false does not cancel the
        // others, so each event type is drained as far as it can go in this run.
        return withContext(Dispatchers.IO) {
            // The order here sets only the order of the Boolean results; the senders run
            // concurrently and none depends on another. A sender that throws instead of returning
            // false makes awaitAll rethrow, so the exception leaves doWork rather than producing a
            // retry.
            val asyncList = listOf(
                async { sendAdRequestEvents(adEventReporterRepository, adEventApi) },
                async { sendAdResponseEvents(adEventReporterRepository, adEventApi) },
                async { sendNetworkRequestEvents(adEventReporterRepository, adEventApi) },
                async { sendNetworkResponseEvents(adEventReporterRepository, adEventApi) },
                async { sendImpressionEvents(adEventReporterRepository, adEventApi) },
                async { sendVideoCompletionEvents(adEventReporterRepository, adEventApi) },
                async { sendClickEvents(adEventReporterRepository, adEventApi) },
                async { sendSessionStartEvents(adEventReporterRepository, adEventApi) },
                async { sendSessionEvents(adEventReporterRepository, adEventApi) },
            )

            // Retry the work when any of the senders failed
            if (asyncList.awaitAll().any { it == false }) {
                // Example: clicks fail after three were sent and deleted, while the other eight
                // types drain fully. This run asks for a retry, and the next run starts from the
                // fourth click.
                Result.retry()
            } else {
                // Reached only when every sender reached an empty queue.
                Result.success()
            }
        }
    }

    /**
     * Sends stored ad request events one at a time. It returns true when nothing is left and false
     * when a send failed and the rest stays stored.
     */
    private suspend fun sendAdRequestEvents(
        adEventReporterRepository: AdEventReporterRepository<Int>,
        adEventApi: AdEventApi
    ): Boolean {
        // Each record is a pair. Its first element is the key passed to delete, and its second is
        // the payload passed to the API.
        var item = adEventReporterRepository.getLatestAdRequest()
        // The loop ends only when the repository yields null, so each delete must remove the
        // record just fetched, or the same record would be sent again without end.
        while (item != null) {
            if (adEventApi.sendAdRequest(item.second)) {
                // A record is deleted only after a successful send, so it stays stored until the
                // API accepts it. If the process stops between send and delete, the record is sent
                // again on the next run.
                adEventReporterRepository.deleteAdRequest(item.first)
            } else {
                // Stops at the first failure instead of skipping ahead, so no later record in this
                // queue is attempted in this run.
                return false
            }
            // Fetching again after the delete is what moves the loop forward, since the record
            // just sent is gone.
            item = adEventReporterRepository.getLatestAdRequest()
        }
        // Also returned for an empty queue, so a type with no pending events never causes a retry.
        return true
    }


    private suspend fun sendAdResponseEvents(
        adEventReporterRepository: AdEventReporterRepository<Int>,
        adEventApi: AdEventApi
    ): Boolean {
        // Same drain rule as sendAdRequestEvents, over ad response events.
        var item = adEventReporterRepository.getLatestAdResponse()
        while (item != null) {
            if (adEventApi.sendAdResponse(item.second)) {
                adEventReporterRepository.deleteAdResponse(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.getLatestAdResponse()
        }
        return true
    }

    private suspend fun sendNetworkRequestEvents(
        adEventReporterRepository: AdEventReporterRepository<Int>,
        adEventApi: AdEventApi
    ): Boolean {
        // Same drain rule, over network request events.
        var item = adEventReporterRepository.getLatestNetworkRequest()
        while (item != null) {
            if (adEventApi.sendNetworkRequest(item.second)) {
                adEventReporterRepository.deleteNetworkRequest(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.getLatestNetworkRequest()
        }
        return true
    }

    private suspend fun sendNetworkResponseEvents(
        adEventReporterRepository: AdEventReporterRepository<Int>,
        adEventApi: AdEventApi
    ): Boolean {
        // Same drain rule, over network response events.
        var item = adEventReporterRepository.getLatestNetworkResponse()
        while (item != null) {
            if (adEventApi.sendNetworkResponse(item.second)) {
                adEventReporterRepository.deleteNetworkResponse(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.getLatestNetworkResponse()
        }
        return true
    }

    private suspend fun sendImpressionEvents(
        adEventReporterRepository: AdEventReporterRepository<Int>,
        adEventApi: AdEventApi
    ): Boolean {
        // Same drain rule, over impression events.
        var item = adEventReporterRepository.getLatestImpression()
        while (item != null) {
            if (adEventApi.sendImpression(item.second)) {
                adEventReporterRepository.deleteImpression(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.getLatestImpression()
        }
        return true
    }

    private suspend fun sendClickEvents(
        adEventReporterRepository: AdEventReporterRepository<Int>,
        adEventApi: AdEventApi
    ): Boolean {
        // Same drain rule, over click events.
        var item = adEventReporterRepository.getLatestClick()
        while (item != null) {
            if (adEventApi.sendClick(item.second)) {
                adEventReporterRepository.deleteClick(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.getLatestClick()
        }
        return true
    }


    private suspend fun sendSessionStartEvents(
        adEventReporterRepository: AdEventReporterRepository<Int>,
        adEventApi: AdEventApi
    ): Boolean {
        // Same drain rule, over session start events.
        var item = adEventReporterRepository.getLatestSessionStart()
        while (item != null) {
            if (adEventApi.sendSessionStart(item.second)) {
                adEventReporterRepository.deleteSessionStart(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.getLatestSessionStart()
        }
        return true
    }

    private suspend fun sendVideoCompletionEvents(
        adEventReporterRepository: AdEventReporterRepository<Int>,
        adEventApi: AdEventApi
    ): Boolean {
        // Same drain rule, over video completion events.
        var item = adEventReporterRepository.getLatestVideoCompletion()
        while (item != null) {
            if (adEventApi.sendVideoCompletion(item.second)) {
                adEventReporterRepository.deleteVideoCompletion(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.getLatestVideoCompletion()
        }
        return true
    }

    /**
     * Same drain rule, but it reads from getLatestClosedSession and deletes through deleteSession,
     * so the records sent are exactly those that this query returns.
     */
    private suspend fun sendSessionEvents(
        adEventReporterRepository: AdEventReporterRepository<Int>,
        adEventApi: AdEventApi
    ): Boolean {
        var item = adEventReporterRepository.getLatestClosedSession()
        while (item != null) {
            if (adEventApi.sendSession(item.second)) {
                adEventReporterRepository.deleteSession(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.getLatestClosedSession()
        }
        return true
    }
}
