/*
 * Singleton that provides a lasting user id and registration time. Each value is computed at most
 * once per process by lazy and saved in shared preferences, so later runs read it back. On first
 * use the id is a random UUID and the time is the current app session's start.
 */
package mobi.renreria.sdk.internal.common.service

import androidx.core.content.edit
import java.util.UUID
import mobi.renreria.sdk.internal.common.AppServiceLocator

object RenreriaUserRepositoryImpl : RenreriaUserRepository {
    /**
     * Read from AppServiceLocator when the object initializes, so the locator must be ready before
     * first access.
     */
    private val prefs = AppServiceLocator.renreriaSharedPreferences
    
    override val userId by lazy { 
        prefs.getString("USER_ID", null) 
            ?: UUID.randomUUID().toString()
                .also {
                    prefs.edit { 
                        putString("USER_ID", it) 
                    }
                }
    }

    private val appSessionRepository: AppSessionRepository = AppServiceLocator.appSessionRepository

    override val registeredUtcMillis by lazy {
        val storedValue = prefs.getLong("REGISTERED_UTC_MILLIS", 0L)

        // A stored 0 means "not saved yet", so only a positive value is reused; a session start of
        // 0 would be written but read as missing again.
        if (storedValue > 0)
            return@lazy storedValue
        
        appSessionRepository.currentAppSessionStartUtcMillis
            .also { currentSessionMillis ->
                prefs.edit { 
                    putLong("REGISTERED_UTC_MILLIS", currentSessionMillis) 
                }
            }
    }
}
