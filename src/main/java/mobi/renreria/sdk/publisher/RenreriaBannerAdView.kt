package mobi.renreria.sdk.publisher

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.R
import mobi.renreria.sdk.internal.BannerController
import mobi.renreria.sdk.internal.adapter.BannerContainer

/**
 * A custom view class that shows an ad. You should add the ad to your view hierarchy as a regular
 * view.
 */
class RenreriaBannerAdView : FrameLayout {

    /**
     * The XML constructor does not assign this; it must be set before the view is attached, or
     * onAttachedToWindow throws UninitializedPropertyAccessException.
     */
    internal lateinit var createBanner: (BannerContainer, StateFlow<Boolean>) -> BannerController

    /**
     * The listener that listens to the banner events.
     */
    var listener: BannerListener? = null
        set(value) {
            field = value
            // Applies at once if a controller exists; otherwise onAttachedToWindow applies it
            // after creating one.
            updateBannerListener()
        }

    /**
     * Newest pair first, matching child index 0 of this layout, which draws beneath the other
     * children. The view is null for containers handed out by acquireBannerContainer.
     */
    private val orderedBannerToContainerList =
        mutableListOf<Pair<View?, ViewGroup>>()

    /**
     * Seeded from the initial visibility and updated by setVisibility, so the controller can
     * observe it.
     */
    private val bannerVisibility = MutableStateFlow(visibility == VISIBLE)
    private var banner: BannerController? = null

    internal constructor(
        activity: Activity,
        createBanner: (BannerContainer, StateFlow<Boolean>) -> BannerController
    ) : super(activity) {
        this.createBanner = createBanner
    }

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.RenreriaBannerAdView,
                defStyleAttr,
                0
            )
        val placementName =
            typedArray.getString(R.styleable.RenreriaBannerAdView_placementName) ?: ""
        // Recycled right after reading; the placement name falls back to an empty string when the
        // attribute is absent.
        typedArray.recycle()
        with(Renreria) { initializeXmlBanner(placementName) }
    }

    private fun createBannerContainer(): BannerContainer =
        object : BannerContainer {
            override fun acquireBannerContainer(): ViewGroup = insertBannerContainerToTheBackground(null)

            override fun onAdd(bannerView: View) {
                insertBannerContainerToTheBackground(bannerView)
            }

            override fun onRemove(bannerView: View) {
                removeBanner(bannerView)
            }

            override fun releaseBannerContainer(bannerContainer: ViewGroup) {
                removeBanner(bannerContainer)
            }
        }

    private fun destroyBanner() {
        banner?.destroy()
        banner = null
    }

    private fun insertBannerContainerToTheBackground(bannerViewToAdd: View?): ViewGroup {
        val bannerContainer = FrameLayout(context).apply {
            visibility = View.GONE // hidden until it becomes the foreground container
            if (bannerViewToAdd != null) addView(bannerViewToAdd, layoutMatchParent())
        }
        addView(bannerContainer, 0, layoutMatchParent())
        orderedBannerToContainerList.add(0, bannerViewToAdd to bannerContainer)
        // The container just inserted is first in the list, beneath the others, so it stays hidden
        // unless it is the only one.
        updateForegroundBannerVisibility()
        return bannerContainer
    }

    private fun layoutMatchParent(): FrameLayout.LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private fun removeBanner(bannerView: View) {
        // indexOfFirst yields -1 when no pair matches, which removeBanner(Int) ignores.
        removeBanner(orderedBannerToContainerList.indexOfFirst { (view, _) -> view == bannerView })
    }

    private fun removeBanner(bannerContainer: ViewGroup) {
        removeBanner(orderedBannerToContainerList.indexOfFirst { (_, container) ->
            container == bannerContainer
        })
    }

    private fun removeBanner(idx: Int) {
        // On -1 nothing is removed, but the foreground visibility is still refreshed.
        if (idx >= 0) {
            val (_, container) = orderedBannerToContainerList.removeAt(idx)
            removeView(container)
        }
        updateForegroundBannerVisibility()
    }

    /**
     * Only ever sets the last container, the foreground one drawn over the others, to VISIBLE;
     * other containers are never hidden here.
     */
    private fun updateForegroundBannerVisibility() {
        orderedBannerToContainerList.lastOrNull()?.second?.visibility = VISIBLE
    }

    private fun updateBannerListener() {
        banner?.setListener(listener)
    }

    /**
     * Clears the resources of this RenreriaBannerAdView, removing it from its parent
     * group if it has parent.
     */
    fun destroy() {
        // Removing an attached view from its parent also triggers onDetachedFromWindow, which
        // calls destroyBanner again; that second call finds banner null and does nothing.
        destroyBanner()
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new controller is created on every attach; detaching destroys it, so reattaching
        // starts fresh.
        banner = createBanner(createBannerContainer(), bannerVisibility)
        updateBannerListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyBanner()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // StateFlow ignores equal values, so repeated calls with the same visibility do not notify
        // the controller.
        bannerVisibility.value = visibility == VISIBLE
    }

}
