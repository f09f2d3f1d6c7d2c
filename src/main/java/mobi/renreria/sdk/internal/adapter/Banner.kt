/*
 * Unlike the full-screen kinds, a banner has no show() or availability check.
 */
package mobi.renreria.sdk.internal.adapter

/**
 * A network banner: load() requests an ad, results arrive through its BannerListener.
 */
public interface Banner {
    public fun load()
    public fun destroy()
}
