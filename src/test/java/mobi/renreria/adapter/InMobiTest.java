/*
 * Runs InMobi's three placements through Renreria. The events name the network "inMobi", so the
 * expected strings use that spelling.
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
public class InMobiTest {
    @Test
    public void interstitialRewardedAndBannerLoadAndShow() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded inMobi", "shown inMobi", "hidden inMobi"),
                ads.interstitial("InMobi_Interstitial"));
        assertEquals(Arrays.asList("loaded inMobi", "shown inMobi", "rewarded inMobi", "hidden inMobi"),
                ads.rewarded("InMobi_Rewarded"));
        List<String> banner = new ArrayList<>();
        // The inner banner view must be an InMobiBanner, and only the shown event has arrived when
        // it is returned.
        assertTrue(ads.banner("InMobi_Banner", banner) instanceof com.inmobi.ads.InMobiBanner);
        assertEquals(Arrays.asList("shown inMobi"), banner);
    }
}
