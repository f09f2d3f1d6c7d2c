package mobi.renreria.sdk.publisher

/**
 * Interface definition for a callback to be invoked when an interstitial ad event occurs.
 */
interface InterstitialListener : BasePublisherListener
