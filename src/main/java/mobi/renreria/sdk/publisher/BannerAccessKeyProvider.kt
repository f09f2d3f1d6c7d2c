package mobi.renreria.sdk.publisher

/**
 * Looks up Renreria.accessKey at call time; this object stores nothing itself.
 */
internal object BannerAccessKeyProvider : () -> String {
    override fun invoke(): String {
        return Renreria.accessKey
    }
}
