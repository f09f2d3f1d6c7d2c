/*
 * Wraps one publisher id string that every report class carries.
 */
package mobi.renreria.sdk.internal.core.reporting

class PublisherInfo(
    val id: String,
)
