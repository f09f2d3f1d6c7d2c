/*
 * Tracks app sessions across launches in shared preferences. On first use it increments the stored
 * launch count. It then copies the last run's stored session into the previous-session keys and
 * into previousAppSession, and records a new id and start time for this run. A background loop
 * keeps this run's stored end time and duration current, so that the next launch can read them.
 */
package mobi.renreria.sdk.internal.common.service

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.utcNowEpochMillis

internal object AndroidAppSessionRepository : AppSessionRepository {
    private val appSessionDurationService = AppServiceLocator.appSessionDurationService
    private val preferences: SharedPreferences = AppServiceLocator.renreriaSharedPreferences
    private val appLifecycleService = AppServiceLocator.appLifecycleService

    override val currentAppSessionId: String = UUID.randomUUID().toString()

    /**
     * Read lazily, so it returns the start time that init stores below, not a new clock reading.
     */
    override val currentAppSessionStartUtcMillis: Long by lazy {
        preferences.getLong(CURRENT_SESSION_START_UTC, 0)
    }

    /**
     * Init has already incremented the stored count before this can be read, so the first launch
     * sees 1 and the second sees 2.
     */
    override val numberOfSessions: Int by lazy {
        preferences.getInt(NUM_OF_SESSIONS, 1)
    }

    private var _previousAppSession: AppSession? = null
    override val previousAppSession: AppSession?
        get() = _previousAppSession

    private const val CURRENT_SESSION_ID = "CURRENT_SESSION_ID"
    private const val CURRENT_SESSION_START_UTC = "CURRENT_SESSION_START_UTC"
    private const val CURRENT_SESSION_END_UTC = "CURRENT_SESSION_END_UTC"
    private const val CURRENT_SESSION_DURATION_SECONDS = "CURRENT_SESSION_DURATION_SECONDS"

    init {
        preferences.edit {
            putInt(NUM_OF_SESSIONS, preferences.getInt(NUM_OF_SESSIONS, 0) + 1)
        }

        // Must run before the edit below, which overwrites the current-session keys this block
        // copies from; on a first launch the key is absent and previousAppSession stays null.
        if (preferences.contains(CURRENT_SESSION_ID)) {
            val sessionId = preferences.getString(CURRENT_SESSION_ID, "") ?: ""
            val sessionStartUtcMillis = preferences.getLong(CURRENT_SESSION_START_UTC, 0)
            // End and duration are removed at each start and written only by the loop below, so a
            // run that stopped before its first write hands over 0 for both.
            val sessionEndUtcMillis = preferences.getLong(CURRENT_SESSION_END_UTC, 0)
            val durationSeconds = preferences.getLong(CURRENT_SESSION_DURATION_SECONDS, 0)

            preferences.edit {
                putString(PREVIOUS_SESSION_ID, sessionId)
                putLong(PREVIOUS_SESSION_START_UTC, sessionStartUtcMillis)
                putLong(PREVIOUS_SESSION_END_UTC, sessionEndUtcMillis)
                putLong(PREVIOUS_SESSION_DURATION_SECONDS, durationSeconds)
            }

            _previousAppSession = AppSession(
                id = sessionId,
                startUtcMillis = sessionStartUtcMillis,
                endUtcMillis = sessionEndUtcMillis,
                durationSeconds = durationSeconds
            )
        }

        preferences.edit {
            putString(CURRENT_SESSION_ID, currentAppSessionId)
            putLong(CURRENT_SESSION_START_UTC, utcNowEpochMillis())
            remove(CURRENT_SESSION_END_UTC)
            remove(CURRENT_SESSION_DURATION_SECONDS)
        }

        // Launch a coroutine to periodically update the current session's duration
        CoroutineScope(Dispatchers.Default).launch {
            // Each pass first suspends in awaitAppResume, then writes end time and duration in one
            // edit and pauses 30 s; the loop never exits.
            while (true) {
                appLifecycleService.awaitAppResume()
                preferences.edit {
                    putLong(CURRENT_SESSION_END_UTC, utcNowEpochMillis())
                    putLong(CURRENT_SESSION_DURATION_SECONDS, appSessionDurationService.getDurationSeconds())
                }
                delay(30_000L)
            }
        }
    }

    private const val PREVIOUS_SESSION_ID = "PREVIOUS_SESSION_ID"
    private const val PREVIOUS_SESSION_START_UTC = "PREVIOUS_SESSION_START_UTC"
    private const val PREVIOUS_SESSION_END_UTC = "PREVIOUS_SESSION_END_UTC"
    private const val PREVIOUS_SESSION_DURATION_SECONDS = "PREVIOUS_SESSION_DURATION_SECONDS"
    private const val NUM_OF_SESSIONS = "NUM_OF_SESSIONS"
}
