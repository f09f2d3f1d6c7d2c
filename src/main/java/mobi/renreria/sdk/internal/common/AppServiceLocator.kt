/*
 * Keeps one shared instance of each SDK dependency for the whole process, plus a few observable
 * values. Most services are built from appContext on first read, so initialize or
 * setAppContextOnMainThread must run before any of them is touched; reading one earlier throws
 * because appContext is lateinit. Some properties create new instances, while others return
 * existing objects by reference. Reads can chain: persistentHttpRequest first builds workManager,
 * and activityLifecycleService first resolves app. The MutableStateFlow fields hold privacy
 * settings and publisher, user and country strings that other code can read, update or collect.
 */
package mobi.renreria.sdk.internal.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager
import androidx.work.WorkManager

import io.ktor.client.HttpClient
import io.ktor.client.features.HttpTimeout
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.serialization.json.Json

import mobi.renreria.sdk.internal.adapter.Privacy
import mobi.renreria.sdk.internal.common.db.RenreriaDb
import mobi.renreria.sdk.internal.common.service.ActivityLifecycleService
import mobi.renreria.sdk.internal.common.service.AdPrivacyService
import mobi.renreria.sdk.internal.common.service.RenreriaUserRepository
import mobi.renreria.sdk.internal.common.service.RenreriaUserRepositoryImpl
import mobi.renreria.sdk.internal.common.service.AndroidAppLifecycleService
import mobi.renreria.sdk.internal.common.service.AndroidAppSessionDurationService
import mobi.renreria.sdk.internal.common.service.AndroidAppSessionRepository
import mobi.renreria.sdk.internal.common.service.AndroidDeviceInfoService
import mobi.renreria.sdk.internal.common.service.AndroidIPFetchService
import mobi.renreria.sdk.internal.common.service.AndroidScreenService
import mobi.renreria.sdk.internal.common.service.AppInfoService
import mobi.renreria.sdk.internal.common.service.AppInfoServiceImpl
import mobi.renreria.sdk.internal.common.service.AppLifecycleService
import mobi.renreria.sdk.internal.common.service.AppSessionDurationService
import mobi.renreria.sdk.internal.common.service.AppSessionRepository
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService
import mobi.renreria.sdk.internal.common.service.ConnectionStatusServiceImpl
import mobi.renreria.sdk.internal.common.service.DeviceInfoService
import mobi.renreria.sdk.internal.common.service.DeviceOrientationService
import mobi.renreria.sdk.internal.common.service.DeviceOrientationServiceImpl
import mobi.renreria.sdk.internal.common.service.GoogleAdPrivacyService
import mobi.renreria.sdk.internal.common.service.GoogleLocationService
import mobi.renreria.sdk.internal.common.service.IPFetchService
import mobi.renreria.sdk.internal.common.service.LocationService
import mobi.renreria.sdk.internal.common.service.PersistentHttpRequest
import mobi.renreria.sdk.internal.common.service.PersistentHttpRequestImpl
import mobi.renreria.sdk.internal.common.service.ScreenService
import mobi.renreria.sdk.internal.common.service.UserAgentService
import mobi.renreria.sdk.internal.common.service.WebBrowserUserAgentService
import mobi.renreria.sdk.internal.core.reporting.AdEventReporterRepository
import mobi.renreria.sdk.internal.core.reporting.AdEventReporterRepositoryImpl
import mobi.renreria.sdk.internal.core.reporting.api.AdEventApi
import mobi.renreria.sdk.internal.core.reporting.api.AdEventApiImpl

/**
 * Service locator that lazily creates and shares the SDK's services, built on top of the application context.
 */
internal object AppServiceLocator {
    private val mainDispatcher = Dispatchers.Main
    /**
     * The cast runs once, on first read, and the result is cached, so later changes to appContext
     * do not change app; if appContext is not an Application at that moment, the read throws
     * ClassCastException.
     */
    val app: Application by lazy { appContext as Application }
    /**
     * Written only on the main dispatcher by the two suspend functions below; every lazy that
     * reads it needs it assigned first.
     */
    lateinit var appContext: Context

    /**
     * HttpTimeout is installed without explicit limits; ignoreUnknownKeys lets responses carry
     * fields the models lack, and encodeDefaults keeps properties in request bodies even when they
     * equal their defaults.
     */
    val httpClient: HttpClient by lazy {
        HttpClient {
            install(HttpTimeout)
            install(JsonFeature) {
                serializer = KotlinxSerializer(Json {
                    ignoreUnknownKeys = true
                    encodeDefaults = true
                })
            }
        }
    }
    /**
     * Built from whichever appContext is set at first read; persistentHttpRequest hands this same
     * instance to its request worker setup.
     */
    val workManager: WorkManager by lazy { WorkManager.getInstance(appContext) }
    /**
     * Unlike its neighbours, this one does not take appContext here, since it is taken from
     * RenreriaDb.instance.
     */
    val renreriaDb: RenreriaDb by lazy { RenreriaDb.instance }
    val connectionStatusService: ConnectionStatusService by lazy {
        ConnectionStatusServiceImpl(appContext)
    }
    val appInfoService: AppInfoService by lazy {
        AppInfoServiceImpl(appContext)
    }
    val userAgentService: UserAgentService by lazy {
        WebBrowserUserAgentService()
    }
    val adPrivacyService: AdPrivacyService by lazy {
        GoogleAdPrivacyService()
    }
    val ipFetchService: IPFetchService by lazy {
        AndroidIPFetchService()
    }
    val deviceInfoService: DeviceInfoService by lazy {
        AndroidDeviceInfoService()
    }
    val deviceOrientationService: DeviceOrientationService by lazy {
        DeviceOrientationServiceImpl
    }

    val locationService: LocationService by lazy {
        GoogleLocationService()
    }
    val defaultSharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(appContext)
    }
    /**
     * Uses its own private preferences file, kept apart from the default preferences above so the
     * SDK's keys do not mix with the app's.
     */
    val renreriaSharedPreferences: SharedPreferences by lazy {
        appContext.getSharedPreferences("mobi.renreria.sdk.prefs", Context.MODE_PRIVATE)
    }
    val appSessionDurationService: AppSessionDurationService by lazy {
        AndroidAppSessionDurationService
    }

    val appSessionRepository: AppSessionRepository by lazy {
        AndroidAppSessionRepository
    }

    val adEventReporterRepository: AdEventReporterRepository<Int> by lazy {
        AdEventReporterRepositoryImpl
    }
    val adEventApi: AdEventApi by lazy {
        AdEventApiImpl
    }

    val appLifecycleService: AppLifecycleService by lazy {
        AndroidAppLifecycleService
    }
    val activityLifecycleService: ActivityLifecycleService by lazy {
        ActivityLifecycleService(app)
    }
    val renreriaUserRepository: RenreriaUserRepository by lazy {
        RenreriaUserRepositoryImpl
    }
    val persistentHttpRequest: PersistentHttpRequest by lazy {
        PersistentHttpRequestImpl(workManager)
    }

    /**
     * Not cached: each call builds a new AndroidScreenService bound to the activity passed in.
     */
    fun createScreenService(activity: Activity): ScreenService {
        return AndroidScreenService(activity)
    }

    /**
     * Starts from a default Privacy() and is shared, so any writer to value is seen by all
     * collectors.
     */
    val privacy: MutableStateFlow<Privacy> by lazy {
        MutableStateFlow(Privacy())
    }

    /**
     * Starts as an empty string until some caller assigns a value; the same holds for publisherId
     * and country.
     */
    val publisherUserId: MutableStateFlow<String> by lazy {
        MutableStateFlow("")
    }

    val publisherId: MutableStateFlow<String> by lazy {
        MutableStateFlow("")
    }

    val country: MutableStateFlow<String> by lazy {
        MutableStateFlow("")
    }

    /**
     * Stores the application context rather than the Application itself; app later casts that
     * context back to Application.
     */
    suspend fun initialize(application: Application) {
        withContext(mainDispatcher) {
            appContext = application.applicationContext

            // Touch the session repository so it is created right away
            appSessionRepository
        }
    }

    /**
     * Only lazies not yet read will see the new context; services already created keep the one
     * they were built with.
     */
    suspend fun setAppContextOnMainThread(context: Context) {
        withContext(mainDispatcher) {
            this@AppServiceLocator.appContext = context
        }
    }
}
