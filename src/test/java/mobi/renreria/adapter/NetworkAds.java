/*
 * Plays one network's ads through Renreria the way a game asks for them. start launches the host
 * activity and initializes the SDK. interstitial and rewarded each create an ad with a fresh
 * AdEvents listener, load it, wait for loaded, show it, wait for hidden and destroy it, then
 * return every event recorded on the way. banner places a banner on screen and waits only for its
 * shown event.
 */
package mobi.renreria.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import mobi.renreria.sdk.publisher.Renreria;
import mobi.renreria.sdk.publisher.RenreriaBannerAdView;
import mobi.renreria.sdk.publisher.RenreriaInterstitialAd;
import mobi.renreria.sdk.publisher.RenreriaRewardedAd;

import java.util.List;

/**
 * One network's ads through Renreria, as the game asks for them: the "<Net>_Interstitial",
 * "<Net>_Rewarded" and "<Net>_Banner" placements of the stand-in config.
 */
final class NetworkAds {
    /**
     * Exposed so that tests can create ads on other placements, such as the bid placement, in the
     * same activity.
     */
    final Activity activity;

    private NetworkAds(Activity activity) {
        this.activity = activity;
    }

    /** Launches the app and initializes the ad SDK (every configured network's initializer). */
    static NetworkAds start() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);
        return new NetworkAds(activity);
    }

    /** Loads and shows the placement's interstitial until hidden; the publisher listener's events. */
    List<String> interstitial(String placement) throws Exception {
        AdEvents events = new AdEvents();
        RenreriaInterstitialAd ad = Renreria.createInterstitial(activity, placement, events);
        ad.load();
        // show is called only after the loaded event arrives. The returned list then holds every
        // event up to hidden, including any completion or reward event in between.
        events.await("loaded");
        ad.show();
        events.await("hidden");
        ad.destroy();
        return events.events;
    }

    /** Loads and shows the placement's rewarded ad until hidden; the publisher listener's events. */
    List<String> rewarded(String placement) throws Exception {
        AdEvents events = new AdEvents();
        RenreriaRewardedAd ad = Renreria.createRewardedInterstitial(activity, placement, events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        ad.destroy();
        return events.events;
    }

    /** Shows the placement's banner on screen; the view in its foreground container once shown. */
    View banner(String placement, List<String> events) throws Exception {
        AdEvents listener = new AdEvents();
        RenreriaBannerAdView banner = Renreria.createBanner(activity, placement);
        banner.setListener(listener);
        // The banner gets no explicit load call. Once it is added to the content view, the method
        // waits for the listener's shown event.
        activity.addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        listener.await("shown");
        // Copies the events present when shown arrives into the caller's list; events recorded
        // after that point never reach the caller.
        events.addAll(listener.events);
        // Treats the banner's first child as a ViewGroup and returns that group's first child, the
        // network's own view that the tests check by type. A different child layout would throw
        // ClassCastException here or return null.
        return ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
    }
}
