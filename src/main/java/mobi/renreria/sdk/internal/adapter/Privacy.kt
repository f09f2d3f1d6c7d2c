/*
 * Holds three optional privacy flags, each left null unless the caller supplies it.
 */
package mobi.renreria.sdk.internal.adapter

data class Privacy(
    val gdprConsent: Boolean? = null,
    val underAgeOfConsent: Boolean? = null,
    val ccpaDoNotSell: Boolean? = null
)
