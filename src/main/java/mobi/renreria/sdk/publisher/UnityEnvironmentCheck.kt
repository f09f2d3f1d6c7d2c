package mobi.renreria.sdk.publisher

/** Provider telling whether the host is running inside Unity. */
internal object UnityEnvironmentCheck : () -> Boolean {
    /**
     * Re-evaluated on every call; the result is never cached here.
     */
    override fun invoke(): Boolean = Renreria.isUnityEnvironment()
}
