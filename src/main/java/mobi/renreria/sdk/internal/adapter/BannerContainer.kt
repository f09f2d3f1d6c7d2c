/*
 * Banner host contract that pairs acquiring and releasing a container ViewGroup with onAdd and
 * onRemove callbacks for banner views.
 */
package mobi.renreria.sdk.internal.adapter

import android.view.View
import android.view.ViewGroup

public interface BannerContainer {
    public fun acquireBannerContainer(): ViewGroup
    public fun releaseBannerContainer(bannerContainer: ViewGroup)
    public fun onAdd(bannerView: View)
    public fun onRemove(bannerView: View)
}
