package mobi.renreria.sdk.internal.core.reporting

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.core.reporting.api.ReportingGate

/**
 * Worker that takes all pending ad events (requests, impressions, clicks, sessions, etc.)
 * from the reporter repository and sends them through the ad event API.
 */
class AdEventReporterWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // The worker can run in a process the host app has not started, so the locator gets a
        // context before the lookups below.
        AppServiceLocator.setAppContextOnMainThread(applicationContext)

        val adEventReporterRepository = AppServiceLocator.getAdEventReporterRepository()
        val adEventApi = AppServiceLocator.getAdEventApi()
        // All nine senders run at once on the IO pool, each draining its own queue, so one slow
        // queue does not hold back the others.
        return withContext(Dispatchers.IO) {
            // An exception from any sender cancels the rest and leaves doWork, rather than
            // becoming a retry.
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
                // A retry runs every sender again on the next attempt, not only the one that
                // returned false.
                Result.retry()
            } else {
                Result.success()
            }
        }
    }

    private suspend fun sendAdRequestEvents(
        adEventReporterRepository: SessionStore<Int>,
        adEventApi: ReportingGate
    ): Boolean {
        // item.first is the key handed back to the store and item.second is the payload checked by
        // the gate. The loop ends only when the poll returns null or the gate rejects an item.
        var item = adEventReporterRepository.pollClickEvent()
        while (item != null) {
            if (adEventApi.canSaveClickEvent(item.second)) {
                adEventReporterRepository.markItemAcked(item.first)
            } else {
                // The first rejected item ends this queue's run with false. Items after it are not
                // polled until the worker runs again.
                return false
            }
            item = adEventReporterRepository.pollClickEvent()
        }
        return true
    }


    private suspend fun sendAdResponseEvents(
        adEventReporterRepository: SessionStore<Int>,
        adEventApi: ReportingGate
    ): Boolean {
        // Same drain rule as sendAdRequestEvents, over impression events.
        var item = adEventReporterRepository.pollImpressionEvent()
        while (item != null) {
            if (adEventApi.canSaveImpressionEvent(item.second)) {
                adEventReporterRepository.markItemFailed(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.pollImpressionEvent()
        }
        return true
    }

    private suspend fun sendNetworkRequestEvents(
        adEventReporterRepository: SessionStore<Int>,
        adEventApi: ReportingGate
    ): Boolean {
        // Same drain rule, over load events. An accepted item's key goes to removeItem.
        var item = adEventReporterRepository.pollLoadEvent()
        while (item != null) {
            if (adEventApi.canSaveLoadEvent(item.second)) {
                adEventReporterRepository.removeItem(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.pollLoadEvent()
        }
        return true
    }

    private suspend fun sendNetworkResponseEvents(
        adEventReporterRepository: SessionStore<Int>,
        adEventApi: ReportingGate
    ): Boolean {
        // Same drain rule, over show events.
        var item = adEventReporterRepository.pollShowEvent()
        while (item != null) {
            if (adEventApi.canSaveShowEvent(item.second)) {
                adEventReporterRepository.updateItem(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.pollShowEvent()
        }
        return true
    }

    private suspend fun sendImpressionEvents(
        adEventReporterRepository: SessionStore<Int>,
        adEventApi: ReportingGate
    ): Boolean {
        // Same drain rule, over error events.
        var item = adEventReporterRepository.pollErrorEvent()
        while (item != null) {
            if (adEventApi.canSaveErrorEvent(item.second)) {
                adEventReporterRepository.insertItem(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.pollErrorEvent()
        }
        return true
    }

    private suspend fun sendClickEvents(
        adEventReporterRepository: SessionStore<Int>,
        adEventApi: ReportingGate
    ): Boolean {
        // Same drain rule, over request events.
        var item = adEventReporterRepository.pollRequestEvent()
        while (item != null) {
            if (adEventApi.canSaveRequestEvent(item.second)) {
                adEventReporterRepository.retryItem(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.pollRequestEvent()
        }
        return true
    }


    private suspend fun sendSessionStartEvents(
        adEventReporterRepository: SessionStore<Int>,
        adEventApi: ReportingGate
    ): Boolean {
        // Same drain rule, over event records.
        var item = adEventReporterRepository.pollEventRecord()
        while (item != null) {
            if (adEventApi.canSaveEventRecord(item.second)) {
                adEventReporterRepository.resetItem(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.pollEventRecord()
        }
        return true
    }

    private suspend fun sendVideoCompletionEvents(
        adEventReporterRepository: SessionStore<Int>,
        adEventApi: ReportingGate
    ): Boolean {
        // Same drain rule, over completion events.
        var item = adEventReporterRepository.pollCompletionEvent()
        while (item != null) {
            if (adEventApi.canSaveCompletionEvent(item.second)) {
                adEventReporterRepository.markItemSent(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.pollCompletionEvent()
        }
        return true
    }

    private suspend fun sendSessionEvents(
        adEventReporterRepository: SessionStore<Int>,
        adEventApi: ReportingGate
    ): Boolean {
        // Closed sessions are taken one at a time, newest first as the getter's name says, with
        // the same stop rule.
        var item = adEventReporterRepository.getLatestClosedSession()
        while (item != null) {
            if (adEventApi.canSaveSessionRecord(item.second)) {
                adEventReporterRepository.deleteSession(item.first)
            } else {
                return false
            }
            item = adEventReporterRepository.getLatestClosedSession()
        }
        return true
    }
}
