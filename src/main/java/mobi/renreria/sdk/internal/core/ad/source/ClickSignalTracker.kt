package mobi.renreria.sdk.internal.core.ad.source

import mobi.renreria.sdk.internal.adapter.ClickType
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.LastClickType
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals

/**
 * The flags are never reset, so one instance tracks a single ad show.
 */
class ClickSignalTracker(
    private val adPlacementTypeContextualSignals: MutableContextualSignals,
    private val appSessionContextualSignals: ContextualSignalsEditor? = null
) {

    private var recentClickPossible = false
    private var recentClickReported = false
    private var clickDetected = false

    fun onAdDismissed() {
        adPlacementTypeContextualSignals.countCompletion()
    }

    fun onAdResumed() {
        adPlacementTypeContextualSignals.countImpression()
    }

    fun onAdStarted() {
        recentClickPossible = true
    }

    fun onRecentClick() {
        appSessionContextualSignals?.setLastSkip(true)
        recentClickReported = true
    }

    /**
     * A click is counted and becomes the last click; onAdFinished clears the last click only when
     * no click was seen.
     */
    fun onClick(type: ClickType? = null) {
        adPlacementTypeContextualSignals.countClick()
        adPlacementTypeContextualSignals.setLastClick(true)
        appSessionContextualSignals?.setLastClickType(ClickTypeMapper.toLastClickType(type))
        clickDetected = true
    }

    /**
     * Negative signals go out only for an ad that started, and recent-click and click results are
     * reported independently.
     */
    fun onAdFinished() {
        if (!recentClickPossible) {
            // No ad started in this session, nothing to emit
            return
        }
        if (!recentClickReported) {
            // Report absence of a recent click
            appSessionContextualSignals?.setLastSkip(false)
        }
        if (!clickDetected) {
            // Clear the last click and report that no click happened
            adPlacementTypeContextualSignals.setLastClick(false)
            appSessionContextualSignals?.setLastClickType(LastClickType.NoClick)
        }
    }
}
