package mobi.renreria.sdk.internal.common

/**
 * Helps to determine if sdk is being used with Unity.
 */
object UnityEnvironment {
    /**
     * JvmStatic gives Java callers a static getter and setter.
     */
    @JvmStatic
    var isUnityEnvironment = false
}
