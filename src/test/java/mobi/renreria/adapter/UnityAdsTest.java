/*
 * Runs the UnityAds interstitial, rewarded and banner placements through Renreria and compares the
 * publisher events for each.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsTest {
    @Test
    public void interstitialRewardedAndBannerLoadAndShow() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded UnityAds", "shown UnityAds", "hidden UnityAds"),
                ads.interstitial("UnityAds_Interstitial"));
        assertEquals(Arrays.asList("loaded UnityAds", "shown UnityAds", "rewarded UnityAds", "hidden UnityAds"),
                ads.rewarded("UnityAds_Rewarded"));
        List<String> banner = new ArrayList<>();
        // The fully qualified name selects the UnityAds BannerView, which is a different type from
        // Smaato's BannerView.
        assertTrue(ads.banner("UnityAds_Banner", banner) instanceof com.unity3d.services.banners.BannerView);
        assertEquals(Arrays.asList("shown UnityAds"), banner);
    }
}
