/*
 * Contract for a destroyable banner controller that holds one optional banner listener, which may
 * be null.
 */
package mobi.renreria.sdk.internal;

import mobi.renreria.sdk.internal.common.Destroyable;
import mobi.renreria.sdk.publisher.BannerListener;

import org.jetbrains.annotations.Nullable;

public interface BannerController extends Destroyable {

    @Nullable
    BannerListener getListener();

    void setListener(@Nullable BannerListener listener);
}
