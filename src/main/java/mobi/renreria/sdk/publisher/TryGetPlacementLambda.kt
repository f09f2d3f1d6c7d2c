package mobi.renreria.sdk.publisher

/**
 * Suspend predicate that returns its Boolean argument unchanged.
 */
internal val tryGetPlacementLambda: suspend (Boolean) -> Boolean = { it }
