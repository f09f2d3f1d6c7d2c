/*
 * Provides three decorate overloads that each turn contextual signal holders into an
 * AdEventDecoration by passing only those holders to contextualSignalsDecoration. The overloads
 * differ in how many arguments they take: the shorter one uses placement-type signals alone, and
 * the longer two also apply app-session signals.
 */
package mobi.renreria.sdk.internal.core.ad.source.waterfall

import mobi.renreria.sdk.internal.core.ad.source.AdEventDecoration
import mobi.renreria.sdk.internal.core.ad.source.contextualSignalsDecoration
import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.contextualsignaling.ContextualSignalsEditor
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals

internal fun decorate(
    id: String,
    network: AdNetwork,
    waterfallPriceFloor: Long,
    adPlacementTypeContextualSignals: MutableContextualSignals
): AdEventDecoration {
    // Only placement-type signals are applied; id, network and waterfallPriceFloor are ignored.
    return contextualSignalsDecoration(adPlacementTypeContextualSignals)
}

internal fun decorate(
    id: String,
    network: AdNetwork,
    waterfallPriceFloor: Long,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor
): AdEventDecoration {
    // This overload also applies app-session signals. It still ignores id, network and
    // waterfallPriceFloor.
    return contextualSignalsDecoration(adPlacementTypeContextualSignals, appSessionContextualSignals)
}

/**
 * Builds the same decoration as the five-argument overload, so rewardUrl and userId have no effect
 * on it; the annotation keeps those parameters from raising warnings.
 */
@Suppress("UNUSED_PARAMETER")
internal fun decorate(
    id: String,
    network: AdNetwork,
    waterfallPriceFloor: Long,
    adPlacementTypeContextualSignals: MutableContextualSignals,
    appSessionContextualSignals: ContextualSignalsEditor,
    rewardUrl: String?,
    userId: String?
): AdEventDecoration {
    return contextualSignalsDecoration(adPlacementTypeContextualSignals, appSessionContextualSignals)
}
