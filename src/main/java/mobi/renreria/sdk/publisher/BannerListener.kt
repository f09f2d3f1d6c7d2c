package mobi.renreria.sdk.publisher

/**
 * Interface definition for a callback to be invoked when a banner ad event occurs.
 */
interface BannerListener : BasePublisherListener
