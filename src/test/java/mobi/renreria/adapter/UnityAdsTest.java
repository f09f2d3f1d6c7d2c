package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsTest {
    @Test
    public void interstitialRewardedAndBannerLoadAndShow() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        assertEquals(Arrays.asList("loaded UnityAds", "shown UnityAds", "hidden UnityAds"),
                NetworkAds.interstitial(activity, "UnityAds_Interstitial").events);
        assertEquals(Arrays.asList("loaded UnityAds", "shown UnityAds", "rewarded UnityAds", "hidden UnityAds"),
                NetworkAds.rewarded(activity, "UnityAds_Rewarded").events);
        AdEvents banner = new AdEvents();
        assertTrue(NetworkAds.banner(activity, "UnityAds_Banner", banner) instanceof com.unity3d.services.banners.BannerView);
        assertEquals(Arrays.asList("shown UnityAds"), banner.events);
    }
}
