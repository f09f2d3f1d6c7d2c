/*
 * Loads and shows Ogury's interstitial and rewarded placements until each is hidden, then shows
 * its banner. Each format's publisher events are checked in order.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ogury.ed.OguryBannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OguryTest {
    @Test
    public void oguryInterstitialRewardedAndBannerLoadAndShow() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Ogury", "shown Ogury", "hidden Ogury"), ads.interstitial("Ogury_Interstitial"));
        assertEquals(Arrays.asList("loaded Ogury", "shown Ogury", "rewarded Ogury", "hidden Ogury"), ads.rewarded("Ogury_Rewarded"));
        List<String> events = new ArrayList<>();
        // The inner banner view must be an OguryBannerAdView, and only the shown event is
        // recorded.
        assertTrue(ads.banner("Ogury_Banner", events) instanceof OguryBannerAdView);
        assertEquals(Arrays.asList("shown Ogury"), events);
    }
}
