package mobi.renreria.sdk.internal.adapter

/**
 * Both fields have defaults, so RenreriaAdError() is a General error with no description.
 */
public data class RenreriaAdError(
    val code: AdErrorType = AdErrorType.General,
    val description: String = ""
)
