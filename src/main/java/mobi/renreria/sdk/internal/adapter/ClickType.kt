/*
 * Passed to RewardedInterstitialListener.onClick, whose default is Main.
 */
package mobi.renreria.sdk.internal.adapter

/**
 * Where the user clicked: the ad itself or its companion.
 */
public enum class ClickType {
    Main,
    Companion,
}
