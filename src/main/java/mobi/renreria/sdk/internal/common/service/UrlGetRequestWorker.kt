/*
 * WorkManager worker that makes a single GET through the shared client and maps the outcome to
 * success, retry or failure.
 */
package mobi.renreria.sdk.internal.common.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renreria.sdk.internal.common.AppServiceLocator

/**
 * Performs one GET of the input "url". A failed request is retried with the backoff the request
 * was enqueued with; work without a url fails.
 */
internal class UrlGetRequestWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Failure rather than retry, since without a url no later attempt could succeed.
        val url = inputData.getString("url") ?: return Result.failure()
        return withContext(Dispatchers.IO) {
            try {
                val response = AppServiceLocator.httpClient.get<HttpResponse>(url)
                // Any status outside 2xx is retried, for example both 404 and 503.
                if (response.status.isSuccess()) Result.success() else Result.retry()
            } catch (e: Exception) {
                // Network errors and timeouts also lead to a retry, never to failure.
                Result.retry()
            }
        }
    }
}
