package mobi.renreria.sdk.internal.core.ad.lazyinit;

import mobi.renreria.sdk.internal.BannerController;
import mobi.renreria.sdk.publisher.BannerListener;

import org.jetbrains.annotations.Nullable;

public final class BannerListenerStore implements BannerController {
    @Nullable
    private BannerListener listener;

    @Override
    @Nullable
    public BannerListener getListener() {
        return this.listener;
    }

    @Override
    public void setListener(@Nullable BannerListener listener) {
        // The failure is reported before the field is cleared, so getListener returns null
        // afterwards.
        if (listener != null) {
            listener.onAdLoadFailed(LazyInitErrors.getActivityDestroyedError());
        }
        this.listener = null;
    }

    @Override
    public void destroy() {
    }
}
