package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.soltavex.penetrator.AdEvents;

import mobi.renreria.sdk.publisher.Renreria;
import mobi.renreria.sdk.publisher.RenreriaBannerAdView;
import mobi.renreria.sdk.publisher.RenreriaInterstitialAd;
import mobi.renreria.sdk.publisher.RenreriaRewardedAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads and shows a network's placements "<Network>_Interstitial", "<Network>_Rewarded" and
 * "<Network>_Banner" through Renreria and checks what the game's listeners receive.
 */
final class NetworkAds {
    private NetworkAds() {
    }

    /**
     * rewardedEvents: what the rewarded ad reports between shown and hidden (e.g. "completed").
     */
    static void showAll(Activity activity, String network, List<String> rewardedEvents,
                        Class<? extends View> bannerView) throws Exception {
        String prefix = Character.toUpperCase(network.charAt(0)) + network.substring(1);
        AdEvents events = new AdEvents();
        RenreriaInterstitialAd interstitial = Renreria.createInterstitial(activity, prefix + "_Interstitial", events);
        interstitial.load();
        events.await("loaded");
        interstitial.show();
        events.await("hidden");
        assertEquals(Arrays.asList("loaded " + network, "shown " + network, "hidden " + network), events.events);
        interstitial.destroy();

        events = new AdEvents();
        RenreriaRewardedAd rewarded = Renreria.createRewardedInterstitial(activity, prefix + "_Rewarded", events);
        rewarded.load();
        events.await("loaded");
        rewarded.show();
        events.await("hidden");
        List<String> expected = new ArrayList<>(Arrays.asList("loaded " + network, "shown " + network));
        rewardedEvents.forEach(e -> expected.add(e + " " + network));
        expected.add("hidden " + network);
        assertEquals(expected, events.events);
        rewarded.destroy();

        events = new AdEvents();
        RenreriaBannerAdView banner = Renreria.createBanner(activity, prefix + "_Banner");
        banner.setListener(events);
        activity.addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        events.await("shown");
        assertEquals(Arrays.asList("shown " + network), events.events);
        View adView = ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        assertTrue(String.valueOf(adView), bannerView.isInstance(adView));
        banner.destroy();
    }
}
