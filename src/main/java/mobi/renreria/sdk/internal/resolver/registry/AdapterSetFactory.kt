/*
 * Builds the registries of network adapters by reflection. For each network in a package map,
 * minus any ignored ones, it forms a class name and tries to load and instantiate that class. The
 * three create functions differ only in the package and name maps they read, the suffixes they ask
 * for and the factory types they expect; each one fills its set one map per adapter kind through
 * load. load keeps an entry only when the created object has the expected type. instantiate turns
 * a missing class into a quiet null and a class that fails to link or construct into a logged
 * null, so an absent or broken adapter only leaves its network out of that map.
 */
package mobi.renreria.sdk.internal.resolver.registry

import mobi.renreria.sdk.internal.RenreriaLogger
import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.adapter.ExternalBidBannerFactory
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.registry.AdNetworkFactories
import mobi.renreria.sdk.internal.registry.BidAdapterSet
import mobi.renreria.sdk.internal.registry.ExternalBidAdapterSet
import mobi.renreria.sdk.internal.registry.getAdapterPackages
import mobi.renreria.sdk.internal.registry.getAppLovinMaxBidPackage
import mobi.renreria.sdk.internal.registry.getBannerKey
import mobi.renreria.sdk.internal.registry.getBidAdapterPackages
import mobi.renreria.sdk.internal.registry.getBidNetworkNames
import mobi.renreria.sdk.internal.registry.getInterstitialKey
import mobi.renreria.sdk.internal.registry.getNetworkNames
import mobi.renreria.sdk.internal.registry.getRewardedInterstitialKey

/**
 * Finds the adapters that are part of the app by the class names AdapterNames gives, for example
 * mobi.renreria.adapter.admob.interstitial.AdMobInterstitialFactory. A class that is not there is
 * skipped, and so is every network in the ignore list.
 */
internal class AdapterSetFactory {

    /**
     * Ignored networks are removed from the package map first, so load never touches their
     * classes, and a network with a package but no name is skipped inside load.
     */
    fun createAdNetworkFactories(ignoredAdNetworks: List<AdNetwork>): AdNetworkFactories {
        val packages = getAdapterPackages().filterKeys { it !in ignoredAdNetworks }
        val names = getNetworkNames()
        // Example: a network with package p and name N yields p.core.NInitializer, p.<interstitial
        // key>.NInterstitialFactory and so on. Each map holds only the networks whose class was
        // found.
        return AdNetworkFactories(
            initializers = load<AdNetwork, AdNetworkInitializer>(packages, names, CORE, INITIALIZER),
            interstitials = load<AdNetwork, InterstitialFactory>(
                packages, names, getInterstitialKey(), "$INTERSTITIAL$FACTORY"
            ),
            rewardedInterstitials = load<AdNetwork, RewardedInterstitialFactory>(
                packages, names, getRewardedInterstitialKey(), "$REWARDED_INTERSTITIAL$FACTORY"
            ),
            banners = load<AdNetwork, BannerFactory>(packages, names, getBannerKey(), "$BANNER$FACTORY"),
        )
    }

    /**
     * Bid classes put Bid before the kind, for example p.core.NBidTokenSource and
     * p.core.NBidInitializer, so the bid and non-bid adapters of one network can sit in the same
     * package.
     */
    fun createBidAdapterSet(ignoredBidAdNetworks: List<BidAdNetwork>): BidAdapterSet {
        val packages = getBidAdapterPackages().filterKeys { it !in ignoredBidAdNetworks }
        val names = getBidNetworkNames()
        return BidAdapterSet(
            bidTokenSources = load<BidAdNetwork, BidTokenSource>(packages, names, CORE, "$BID$TOKEN_SOURCE"),
            initializers = load<BidAdNetwork, AdNetworkInitializer>(packages, names, CORE, "$BID$INITIALIZER"),
            interstitials = load<BidAdNetwork, BidInterstitialFactory>(
                packages, names, getInterstitialKey(), "$BID$INTERSTITIAL$FACTORY"
            ),
            rewardedInterstitials = load<BidAdNetwork, BidRewardedInterstitialFactory>(
                packages, names, getRewardedInterstitialKey(), "$BID$REWARDED_INTERSTITIAL$FACTORY"
            ),
            banners = load<BidAdNetwork, BidBannerFactory>(
                packages, names, getBannerKey(), "$BID$BANNER$FACTORY"
            ),
        )
    }

    /**
     * The external bidder's adapters live in the AppLovinMax package.
     */
    fun createExternalBidAdapterSet(): ExternalBidAdapterSet {
        // Uses the same bid names and Bid-prefixed suffixes as createBidAdapterSet, but a
        // different package map and the External factory types, with no token sources and no
        // ignore list.
        val packages = getAppLovinMaxBidPackage()
        val names = getBidNetworkNames()
        return ExternalBidAdapterSet(
            initializers = load<BidAdNetwork, AdNetworkInitializer>(packages, names, CORE, "$BID$INITIALIZER"),
            interstitials = load<BidAdNetwork, ExternalBidInterstitialFactory>(
                packages, names, getInterstitialKey(), "$BID$INTERSTITIAL$FACTORY"
            ),
            rewardedInterstitials = load<BidAdNetwork, ExternalBidRewardedInterstitialFactory>(
                packages, names, getRewardedInterstitialKey(), "$BID$REWARDED_INTERSTITIAL$FACTORY"
            ),
            banners = load<BidAdNetwork, ExternalBidBannerFactory>(
                packages, names, getBannerKey(), "$BID$BANNER$FACTORY"
            ),
        )
    }

    /**
     * Class name: <package>.<segment>.<network name><suffix>. Kotlin objects are taken through
     * their INSTANCE field, other classes through their no-argument constructor.
     */
    private inline fun <K, reified T> load(
        packages: Map<K, String>,
        names: Map<K, String>,
        segment: String,
        suffix: String,
    ): Map<K, T> {
        // Each call builds a fresh map, which the caller receives through the read-only Map type.
        val result = mutableMapOf<K, T>()
        packages.forEach { (network, packageName) ->
            val name = names[network] ?: return@forEach
            val instance = instantiate("$packageName.$segment.$name$suffix")
            // The reified T makes this check real at run time. An object of another type is
            // dropped without a log, and so is the null that instantiate returns, since every T
            // used here is non-null.
            if (instance is T) result[network] = instance
        }
        return result
    }

    private fun instantiate(className: String): Any? {
        // ClassNotFoundException is the usual result for an adapter that is not bundled, so it
        // returns null without a log. A LinkageError means the class exists but cannot be linked,
        // for example because a class it needs is missing, and that case is logged.
        val adapterClass = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return null
        } catch (e: LinkageError) {
            RenreriaLogger.error(TAG, "Adapter $className cannot be loaded: $e")
            return null
        }
        return try {
            // A Kotlin object exposes its single instance in a static INSTANCE field, read with
            // get(null). Any failure there, including a missing field, falls back to the
            // no-argument constructor, which is made accessible so that a private constructor
            // still works.
            runCatching { adapterClass.getField("INSTANCE").get(null) }.getOrNull()
                ?: adapterClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        } catch (e: ReflectiveOperationException) {
            // ReflectiveOperationException covers a missing no-argument constructor, an abstract
            // class and a constructor that throws, since the last one arrives wrapped in
            // InvocationTargetException.
            RenreriaLogger.error(TAG, "Adapter $className cannot be created: $e")
            null
        }
    }

    /**
     * load joins these pieces into suffixes, so for example BID + INTERSTITIAL + FACTORY gives
     * BidInterstitialFactory. CORE is the package segment used for initializers and token sources.
     */
    private companion object {
        const val TAG = "RenreriaAdapters"
        const val CORE = "core"
        const val BID = "Bid"
        const val TOKEN_SOURCE = "TokenSource"
        const val INITIALIZER = "Initializer"
        const val INTERSTITIAL = "Interstitial"
        const val REWARDED_INTERSTITIAL = "RewardedInterstitial"
        const val BANNER = "Banner"
        const val FACTORY = "Factory"
    }
}
