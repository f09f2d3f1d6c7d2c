/*
 * Builds a rewarded-ad server callback URL and sends it off the calling thread.
 * rewardedServerCallback launches a coroutine on callbackScope that calls createRewardedUrl, which
 * fills each placeholder in the given template and signs the impression with sha1Hex. The
 * resulting URL goes to persistentHttpRequest. An empty template yields null, and then nothing is
 * sent.
 */
package mobi.renreria.sdk.internal.core.ad.source

import android.content.Context
import java.math.BigInteger
import java.net.URLEncoder
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.service.AdPrivacyService
import mobi.renreria.sdk.internal.common.service.PersistentHttpRequest

/**
 * Each placeholder is matched literally by String.replace, so every occurrence in the template is
 * substituted, not only the first.
 */
private const val userIdPlaceholder = "{USER_ID}"
private const val countryPlaceholder = "{COUNTRY}"
private const val placementNamePlaceholder = "{PLACEMENT_NAME}"
private const val idfaPlaceholder = "{IDFA}"
private const val packageNamePlaceholder = "{PACKAGE_NAME}"
private const val networkNamePlaceholder = "{NETWORK_NAME}"
private const val adUnitIdPlaceholder = "{AD_UNIT_ID}"
private const val adUnitNamePlaceholder = "{AD_UNIT_NAME}"
private const val platformPlaceholder = "{PLATFORM}"
private const val ipPlaceholder = "{IP}"
private const val eventIdPlaceholder = "{EVENT_ID}"
private const val eventTokenPlaceholder = "{EVENT_TOKEN}"
private const val timestampPlaceholder = "{TIMESTAMP}"

private const val rewardedCallbackUrlTemplate =
    "https://httpstat.us/204?" +
        "user_id=$userIdPlaceholder" +
        "&package_name=$packageNamePlaceholder" +
        "&platform=$platformPlaceholder" +
        "&country=$countryPlaceholder" +
        "&network_name=$networkNamePlaceholder" +
        "&placement_name=$placementNamePlaceholder" +
        "&ad_unit_id=$adUnitIdPlaceholder" +
        "&ad_unit_name=$adUnitNamePlaceholder" +
        "&idfa=$idfaPlaceholder" +
        "&ip=$ipPlaceholder" +
        "&event_id=$eventIdPlaceholder" +
        "&event_token=$eventTokenPlaceholder" +
        "&timestamp=$timestampPlaceholder"

/**
 * Shared by every callback for the process lifetime; each call launches its own coroutine here.
 */
private val callbackScope = CoroutineScope(Dispatchers.IO)


/**
 * Sends server callback when an ad grants a reward.
 */
@Suppress("LongParameterList")
internal fun rewardedServerCallback(
    url: String,
    userId: String,
    country: String,
    networkName: String,
    placementName: String,
    adUnitId: String,
    adUnitName: String,
    ip: String,
    persistentHttpRequest: PersistentHttpRequest = AppServiceLocator.persistentHttpRequest,
    appContext: Context = AppServiceLocator.appContext,
    adPrivacyService: AdPrivacyService = AppServiceLocator.adPrivacyService,
    impressionId: String,
    accessKey: String
) = callbackScope.launch {
    // The function's value is the launched Job, so a caller can join or cancel it; building the
    // URL and sending both run on the IO dispatcher.
    createRewardedUrl(
        urlTemplate = url,
        context = appContext,
        adPrivacyService = adPrivacyService,
        userId = userId,
        country = country,
        adUnitId = adUnitId,
        adUnitName = adUnitName,
        networkName = networkName,
        placementName = placementName,
        ip = ip,
        impressionId = impressionId,
        accessKey = accessKey
    )?.let { callbackUrl ->
        persistentHttpRequest.send(callbackUrl)
    }
}

private fun urlEncode(value: String): String = try {
    URLEncoder.encode(value, "UTF-8")
} catch (_: Exception) {
    // On any exception the raw value is used, so a callback is still built.
    value
}

private suspend fun createRewardedUrl(
    urlTemplate: String,
    context: Context,
    adPrivacyService: AdPrivacyService,
    userId: String,
    country: String,
    adUnitId: String,
    adUnitName: String,
    networkName: String,
    placementName: String,
    ip: String,
    impressionId: String,
    accessKey: String
): String? = if (urlTemplate.isEmpty()) {
    // A null URL makes the ?.let above skip the send.
    null
} else {
    // encode only user-supplied / free-form fields
    val encodedUserId = urlEncode(userId)
    // User id, placement, network name, ad unit id and ad unit name are encoded; country, package
    // name, ip, impression id, advertising id and timestamp go in as given.
    val encodedPlacement = urlEncode(placementName)

    val packageName = context.packageName

    urlTemplate
        .replace(userIdPlaceholder, encodedUserId)
        .replace(packageNamePlaceholder, packageName)
        .replace(countryPlaceholder, country)
        .replace(placementNamePlaceholder, encodedPlacement)
        .replace(platformPlaceholder, "android")
        .replace(networkNamePlaceholder, urlEncode(networkName))
        .replace(adUnitIdPlaceholder, urlEncode(adUnitId))
        .replace(adUnitNamePlaceholder, urlEncode(adUnitName))
        .run {
            // Queried once per callback, while the URL is built, and only its id field is
            // substituted.
            val data = adPrivacyService.invoke()
            replace(idfaPlaceholder, data.id)
        }
        .replace(ipPlaceholder, ip)
        .replace(eventIdPlaceholder, impressionId)
        .replace(eventTokenPlaceholder, sha1Hex(impressionId + accessKey))
        .replace(timestampPlaceholder, System.currentTimeMillis().toString())
}

/**
 * Returns the lowercase hex SHA-1 of the UTF-8 bytes, or an empty string if hashing throws.
 */
private fun sha1Hex(input: String): String {
    return try {
        val md = MessageDigest.getInstance("SHA-1")
        val bytes = md.digest(input.toByteArray(Charsets.UTF_8))
        // Signum 1 makes the 20-byte digest non-negative; toString(16) drops leading zero nibbles,
        // so a digest starting 0x0a yields 39 characters, and padStart restores the leading "0" to
        // reach 40.
        BigInteger(1, bytes).toString(16).padStart(40, '0')
    } catch (_: Exception) {
        ""
    }
}
