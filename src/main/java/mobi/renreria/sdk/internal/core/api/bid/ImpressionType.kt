/*
 * A closed set of impression kinds, where each subtype carries either a video model or a banner
 * model.
 */
package mobi.renreria.sdk.internal.core.api.bid

import mobi.renreria.sdk.internal.core.ortb.model.Banner
import mobi.renreria.sdk.internal.core.ortb.model.Video

internal sealed class ImpressionType {
    class VideoType(val video: Video) : ImpressionType()
    class BannerType(val banner: Banner) : ImpressionType()
}
