package mobi.renreria.sdk.internal.core.ad.lazyinit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.BannerController
import mobi.renreria.sdk.internal.core.api.config.Placement
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.publisher.Renreria
import mobi.renreria.sdk.publisher.BannerListener

/**
 * Manages banner lifecycle.
 */
internal class LazyRenreriaBanner(
    private val placementName: String,
    private val createRenreriaBanner: (Placement) -> BannerController,
) : BannerController {
    private var bannerAd : BannerController? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Creation starts at construction. If no placement is found, bannerAd stays null.
     */
    private val adCreationJob = coroutineScope.launch {
        bannerAd = Renreria.tryGetPlacement(placementName, PlacementType.Banner)?.let {
            createRenreriaBanner(it)
        }
        // Forwards a listener that was set before creation finished, once this job has completed,
        // so that a missing placement is reported as well.
        coroutineScope.launch { notifyListener() }
    }

    override fun destroy() {
        // Cancelling stops a pending creation, and a banner that was already created is destroyed
        // as well.
        coroutineScope.cancel()
        bannerAd?.destroy()
    }

    private var listener: BannerListener? = null

    override fun getListener(): BannerListener? = listener

    override fun setListener(value: BannerListener?) {
        listener = value
        // A listener set after creation is passed on at once, or may be told of the failure.
        notifyListener()
    }

    private fun notifyListener() {
        when {
            bannerAd != null ->
                bannerAd?.listener = listener

            // Reached only while bannerAd is null. Whether the failure is reported depends on
            // adCreationJob.isCompleted.
            adCreationJob.isCompleted ->
                listener?.onAdLoadFailed(InitErrorFactory.createError(false))
        }
    }
}
