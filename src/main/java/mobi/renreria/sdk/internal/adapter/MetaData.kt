/*
 * Lets a factory report an SDK version string; BannerFactory, InterstitialFactory, the bid
 * factories and the external bid factories all extend it.
 */
package mobi.renreria.sdk.internal.adapter

public interface MetaData {
    public val sdkVersion: String
}
