package mobi.renreria.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.soltavex.penetrator.AdEvents;

import mobi.renreria.sdk.publisher.Renreria;
import mobi.renreria.sdk.publisher.RenreriaBannerAdView;
import mobi.renreria.sdk.publisher.RenreriaInterstitialAd;
import mobi.renreria.sdk.publisher.RenreriaRewardedAd;

/**
 * A network's placements as the game uses them through Renreria: the events each load and show
 * gives the game's listener, and the network view a banner shows.
 */
final class NetworkAds {
    private NetworkAds() {
    }

    static AdEvents interstitial(Activity activity, String placement) throws InterruptedException {
        AdEvents events = new AdEvents();
        RenreriaInterstitialAd ad = Renreria.createInterstitial(activity, placement, events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        return events;
    }

    static AdEvents rewarded(Activity activity, String placement) throws InterruptedException {
        AdEvents events = new AdEvents();
        RenreriaRewardedAd ad = Renreria.createRewardedInterstitial(activity, placement, events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        return events;
    }

    static View banner(Activity activity, String placement, AdEvents events) throws InterruptedException {
        RenreriaBannerAdView banner = Renreria.createBanner(activity, placement);
        banner.setListener(events);
        activity.addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        events.await("shown");
        return ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
    }
}
