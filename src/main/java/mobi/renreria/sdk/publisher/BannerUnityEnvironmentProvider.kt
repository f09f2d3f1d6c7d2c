package mobi.renreria.sdk.publisher

/**
 * Delegates to Renreria.isUnityEnvironment() each time; the result is never cached here.
 */
internal object BannerUnityEnvironmentProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return Renreria.isUnityEnvironment()
    }
}
