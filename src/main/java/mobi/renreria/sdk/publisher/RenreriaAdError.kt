/*
 * Wraps one description string; data-class equality compares that string alone.
 */
package mobi.renreria.sdk.publisher

data class RenreriaAdError(val description: String)
