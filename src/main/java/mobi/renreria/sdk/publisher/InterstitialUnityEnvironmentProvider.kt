package mobi.renreria.sdk.publisher

/**
 * Asks Renreria.isUnityEnvironment() each time instead of remembering the first answer.
 */
internal object InterstitialUnityEnvironmentProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return Renreria.isUnityEnvironment()
    }
}
