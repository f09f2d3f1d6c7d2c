/*
 * Loads and shows Fyber's interstitial and rewarded placements until each is hidden, then shows
 * its banner, checking the events the publisher listener receives for each format.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FyberTest {
    @Test
    public void fyberInterstitialRewardedAndBannerLoadAndShow() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Fyber", "shown Fyber", "hidden Fyber"), ads.interstitial("Fyber_Interstitial"));
        assertEquals(Arrays.asList("loaded Fyber", "shown Fyber", "rewarded Fyber", "hidden Fyber"), ads.rewarded("Fyber_Rewarded"));
        List<String> events = new ArrayList<>();
        // Fyber's banner is checked only to be a FrameLayout, which is the inner view that
        // NetworkAds.banner pulls out of Renreria's banner.
        assertTrue(ads.banner("Fyber_Banner", events) instanceof FrameLayout);
        assertEquals(Arrays.asList("shown Fyber"), events);
    }
}
