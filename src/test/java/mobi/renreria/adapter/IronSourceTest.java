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
public class IronSourceTest {
    @Test
    public void interstitialRewardedAndBannerLoadAndShow() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        assertEquals(Arrays.asList("loaded Ironsource", "shown Ironsource", "hidden Ironsource"),
                NetworkAds.interstitial(activity, "IronSource_Interstitial").events);
        assertEquals(Arrays.asList("loaded Ironsource", "shown Ironsource", "rewarded Ironsource", "hidden Ironsource"),
                NetworkAds.rewarded(activity, "IronSource_Rewarded").events);
        AdEvents banner = new AdEvents();
        assertTrue(NetworkAds.banner(activity, "IronSource_Banner", banner) instanceof com.ironsource.mediationsdk.f0);
        assertEquals(Arrays.asList("shown Ironsource"), banner.events);
    }
}
