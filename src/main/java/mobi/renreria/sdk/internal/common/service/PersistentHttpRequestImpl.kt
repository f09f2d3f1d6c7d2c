/*
 * Queues a URL for background delivery through WorkManager. send first checks the URL against the
 * platform web-URL pattern, then stores it as input data under "url". It enqueues a one-time
 * UrlGetRequestWorker that needs a connected network and retries with linear backoff. Invalid URLs
 * and failed data builds are logged and dropped.
 */
package mobi.renreria.sdk.internal.common.service

import android.util.Log
import android.util.Patterns
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

internal class PersistentHttpRequestImpl(private val workManager: WorkManager)
    : PersistentHttpRequest {

    /**
     * Building Data throws when the serialized payload exceeds WorkManager's size limit, so a very
     * long URL returns null here.
     */
    private fun getAsData(url: String): Data? = try {
        workDataOf(
            "url" to url
        )
    } catch (e: Exception) {
        Log.e("Renreria", "${e.message}. Url: $url")
        null
    }

    private fun isValidUrl(url: String): Boolean {
        val isValid = Patterns.WEB_URL.matcher(url).matches()
        if (!isValid) {
            Log.e("Renreria", "URL is invalid. $url")
        }
        return isValid
    }

    override fun send(url: String) {
        if (!isValidUrl(url)) {
            return
        }

        val data = getAsData(url) ?: return

        val jobRequest = OneTimeWorkRequestBuilder<UrlGetRequestWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS
            ).setInputData(data)
            .build()

        workManager.enqueue(jobRequest)
    }

}
