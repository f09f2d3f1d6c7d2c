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
public class InMobiTest {
    @Test
    public void interstitialRewardedAndBannerLoadAndShow() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        assertEquals(Arrays.asList("loaded inMobi", "shown inMobi", "hidden inMobi"),
                NetworkAds.interstitial(activity, "InMobi_Interstitial").events);
        assertEquals(Arrays.asList("loaded inMobi", "shown inMobi", "rewarded inMobi", "hidden inMobi"),
                NetworkAds.rewarded(activity, "InMobi_Rewarded").events);
        AdEvents banner = new AdEvents();
        assertTrue(NetworkAds.banner(activity, "InMobi_Banner", banner) instanceof com.inmobi.ads.InMobiBanner);
        assertEquals(Arrays.asList("shown inMobi"), banner.events);
    }
}
