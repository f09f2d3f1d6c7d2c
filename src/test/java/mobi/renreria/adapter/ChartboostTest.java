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
public class ChartboostTest {
    @Test
    public void interstitialRewardedAndBannerLoadAndShow() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        assertEquals(Arrays.asList("loaded Chartboost", "shown Chartboost", "hidden Chartboost"),
                NetworkAds.interstitial(activity, "Chartboost_Interstitial").events);
        assertEquals(Arrays.asList("loaded Chartboost", "shown Chartboost", "completed Chartboost", "rewarded Chartboost", "hidden Chartboost"),
                NetworkAds.rewarded(activity, "Chartboost_Rewarded").events);
        AdEvents banner = new AdEvents();
        assertTrue(NetworkAds.banner(activity, "Chartboost_Banner", banner) instanceof com.chartboost.sdk.ChartboostBanner);
        assertEquals(Arrays.asList("shown Chartboost"), banner.events);
    }
}
