/*
 * Stand-in for Pangle's SDK class TTNativeExpressAd: a loaded express banner; render() makes its
 * view, a plain FrameLayout, and reports render success (with the slot's size) and then its show to
 * the interaction listener on the main thread. destroy() stops its callbacks.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    /** The interaction type reported with a show: the view shows in place. */
    private static final int TYPE_IN_PLACE = 0;

    private final Context context;
    private final float width;
    private final float height;
    private volatile AdInteractionListener listener;

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdInteractionListener l = listener;
            if (l == null) return;
            // An empty FrameLayout here that always renders successfully; the real express ad
            // builds the ad's content and may report onRenderFail instead.
            View view = new FrameLayout(context);
            l.onRenderSuccess(view, width, height);
            l.onAdShow(view, TYPE_IN_PLACE);
        });
    }

    public void destroy() {
        listener = null;
    }
}
