/*
 * Runs IronSource's interstitial, rewarded and banner placements through Renreria. The events name
 * the network "Ironsource", so the expected strings use that spelling.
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
public class IronSourceTest {
    @Test
    public void interstitialRewardedAndBannerLoadAndShow() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Ironsource", "shown Ironsource", "hidden Ironsource"),
                ads.interstitial("IronSource_Interstitial"));
        assertEquals(Arrays.asList("loaded Ironsource", "shown Ironsource", "rewarded Ironsource", "hidden Ironsource"),
                ads.rewarded("IronSource_Rewarded"));
        List<String> banner = new ArrayList<>();
        // The inner banner view must be an IronSourceBannerLayout, and only its shown event is
        // recorded.
        assertTrue(ads.banner("IronSource_Banner", banner) instanceof com.ironsource.mediationsdk.IronSourceBannerLayout);
        assertEquals(Arrays.asList("shown Ironsource"), banner);
    }
}
