/*
 * Codes are set explicitly, so reordering the entries leaves the sent values unchanged.
 */
package mobi.renreria.sdk.internal.core.contextualsignaling

/**
 * How the last shown ad was clicked; value is what the bid request carries.
 */
enum class LastClickType(val value: Int) {
    NoClick(0),
    ClickThrough(1),
    CompanionClickThrough(2),
}
