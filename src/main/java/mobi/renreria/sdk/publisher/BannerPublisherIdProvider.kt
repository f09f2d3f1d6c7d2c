/*
 * Reads Renreria.publisherId at each invoke; nothing is cached here.
 */
package mobi.renreria.sdk.publisher

internal object BannerPublisherIdProvider : () -> String {
    override fun invoke(): String {
        return Renreria.publisherId
    }
}
