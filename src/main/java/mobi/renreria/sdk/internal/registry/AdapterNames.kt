/*
 * Holds fixed lookup tables that tie each AdNetwork and BidAdNetwork to the package of its adapter
 * and to a short name, plus lowercase keys for three ad formats. The tables are built once when
 * the file's class loads, and the public getters hand out those same instances, so all callers
 * share them. The JvmName annotation gives Java callers the class name AdapterNames.
 */
@file:JvmName("AdapterNames")

package mobi.renreria.sdk.internal.registry

import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

private const val CORE_SEGMENT = "core"

private const val BID_SEGMENT = "Bid"

private const val TOKEN_SOURCE_SEGMENT = "TokenSource"

private const val INITIALIZER_SEGMENT = "Initializer"

private const val INTERSTITIAL_SEGMENT = "Interstitial"

private const val REWARDED_INTERSTITIAL_SEGMENT = "RewardedInterstitial"

private const val BANNER_SEGMENT = "Banner"

private const val FACTORY_SEGMENT = "Factory"

private const val ADAPTER_PACKAGE_PREFIX = "mobi.renreria.adapter"

/**
 * Kotlin's lowercase() does not depend on the device locale, so this is "interstitial" on every
 * device.
 */
private val INTERSTITIAL_KEY = INTERSTITIAL_SEGMENT.lowercase()

/**
 * The whole segment is lowercased with no separator, so "RewardedInterstitial" becomes
 * "rewardedinterstitial".
 */
private val REWARDED_INTERSTITIAL_KEY = REWARDED_INTERSTITIAL_SEGMENT.lowercase()

private val BANNER_KEY = BANNER_SEGMENT.lowercase()

/**
 * Each package is the prefix plus a short lowercase name, for example Facebook gives
 * "mobi.renreria.adapter.fb". mapOf keeps declaration order, and a repeated key would overwrite the
 * earlier entry.
 */
private val ADAPTER_PACKAGES = mapOf(
    AdNetwork.Facebook to "$ADAPTER_PACKAGE_PREFIX.fb",
    AdNetwork.AdMob to "$ADAPTER_PACKAGE_PREFIX.admob",
    AdNetwork.IronSource to "$ADAPTER_PACKAGE_PREFIX.ironsource",
    AdNetwork.AdColony to "$ADAPTER_PACKAGE_PREFIX.adcolony",
    AdNetwork.UnityAds to "$ADAPTER_PACKAGE_PREFIX.unityads",
    AdNetwork.Mintegral to "$ADAPTER_PACKAGE_PREFIX.mintegral",
    AdNetwork.Chartboost to "$ADAPTER_PACKAGE_PREFIX.chartboost",
    AdNetwork.InMobi to "$ADAPTER_PACKAGE_PREFIX.inmobi",
    AdNetwork.Vungle to "$ADAPTER_PACKAGE_PREFIX.vungle",
    AdNetwork.Tapjoy to "$ADAPTER_PACKAGE_PREFIX.tapjoy",
    AdNetwork.MoPub to "$ADAPTER_PACKAGE_PREFIX.mopub",
    AdNetwork.Smaato to "$ADAPTER_PACKAGE_PREFIX.smaato",
    AdNetwork.Ogury to "$ADAPTER_PACKAGE_PREFIX.ogury",
    AdNetwork.Fyber to "$ADAPTER_PACKAGE_PREFIX.fyber",
    AdNetwork.Pangle to "$ADAPTER_PACKAGE_PREFIX.pangle",
    AdNetwork.AppLovin to "$ADAPTER_PACKAGE_PREFIX.applovin",
    AdNetwork.Yandex to "$ADAPTER_PACKAGE_PREFIX.yandex",
    AdNetwork.MyTarget to "$ADAPTER_PACKAGE_PREFIX.mytarget",
    AdNetwork.Mockery to "$ADAPTER_PACKAGE_PREFIX.mockery",
)

/**
 * These are the same nineteen keys, in the same order, as ADAPTER_PACKAGES. Each value is the enum
 * name except for Facebook, which maps to "FB" in line with its "fb" package.
 */
private val NETWORK_NAMES = mapOf(
    AdNetwork.Facebook to "FB",
    AdNetwork.AdMob to "AdMob",
    AdNetwork.IronSource to "IronSource",
    AdNetwork.AdColony to "AdColony",
    AdNetwork.UnityAds to "UnityAds",
    AdNetwork.Mintegral to "Mintegral",
    AdNetwork.Chartboost to "Chartboost",
    AdNetwork.InMobi to "InMobi",
    AdNetwork.Vungle to "Vungle",
    AdNetwork.Tapjoy to "Tapjoy",
    AdNetwork.MoPub to "MoPub",
    AdNetwork.Smaato to "Smaato",
    AdNetwork.Ogury to "Ogury",
    AdNetwork.Fyber to "Fyber",
    AdNetwork.Pangle to "Pangle",
    AdNetwork.AppLovin to "AppLovin",
    AdNetwork.Yandex to "Yandex",
    AdNetwork.MyTarget to "MyTarget",
    AdNetwork.Mockery to "Mockery",
)

/**
 * Each bid network reuses the package of the AdNetwork of the same name. AppLovinMax is not in
 * this map; it has its own map below.
 */
private val BID_ADAPTER_PACKAGES = mapOf(
    BidAdNetwork.Facebook to "$ADAPTER_PACKAGE_PREFIX.fb",
    BidAdNetwork.Vungle to "$ADAPTER_PACKAGE_PREFIX.vungle",
    BidAdNetwork.AdColony to "$ADAPTER_PACKAGE_PREFIX.adcolony",
    BidAdNetwork.Mintegral to "$ADAPTER_PACKAGE_PREFIX.mintegral",
    BidAdNetwork.MyTarget to "$ADAPTER_PACKAGE_PREFIX.mytarget",
)

/**
 * This map has a single entry, for AppLovinMax. Its package, "applovinmax", has no counterpart
 * among the AdNetwork packages.
 */
private val APPLOVIN_MAX_BID_PACKAGE = mapOf(
    BidAdNetwork.AppLovinMax to "$ADAPTER_PACKAGE_PREFIX.applovinmax",
)

/**
 * This map covers the five networks of BID_ADAPTER_PACKAGES plus AppLovinMax, so it has one entry
 * more than either package map alone.
 */
private val BID_NETWORK_NAMES = mapOf(
    BidAdNetwork.Facebook to "FB",
    BidAdNetwork.Vungle to "Vungle",
    BidAdNetwork.AdColony to "AdColony",
    BidAdNetwork.Mintegral to "Mintegral",
    BidAdNetwork.MyTarget to "MyTarget",
    BidAdNetwork.AppLovinMax to "AppLovinMax",
)

/**
 * Every call returns the same read-only map built at load time, in declaration order. Calling get
 * with a network not listed returns null.
 */
fun getAdapterPackages(): Map<AdNetwork, String> = ADAPTER_PACKAGES

fun getNetworkNames(): Map<AdNetwork, String> = NETWORK_NAMES

fun getBidAdapterPackages(): Map<BidAdNetwork, String> = BID_ADAPTER_PACKAGES

/**
 * Adding this one-entry map to getBidAdapterPackages() with plus gives a package for each of the
 * six networks in getBidNetworkNames().
 */
fun getAppLovinMaxBidPackage(): Map<BidAdNetwork, String> = APPLOVIN_MAX_BID_PACKAGE

fun getBidNetworkNames(): Map<BidAdNetwork, String> = BID_NETWORK_NAMES

/**
 * These three getters return the lowercase format keys cached above rather than computing them
 * again on each call.
 */
fun getInterstitialKey(): String = INTERSTITIAL_KEY

fun getRewardedInterstitialKey(): String = REWARDED_INTERSTITIAL_KEY

fun getBannerKey(): String = BANNER_KEY
