/*
 * Loads and shows Smaato's interstitial and rewarded placements until each is hidden, then shows
 * its banner. Each format's publisher events are checked in order.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.smaato.sdk.banner.widget.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmaatoTest {
    @Test
    public void smaatoInterstitialRewardedAndBannerLoadAndShow() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Smaato", "shown Smaato", "hidden Smaato"), ads.interstitial("Smaato_Interstitial"));
        assertEquals(Arrays.asList("loaded Smaato", "shown Smaato", "rewarded Smaato", "hidden Smaato"), ads.rewarded("Smaato_Rewarded"));
        List<String> events = new ArrayList<>();
        // The inner banner view must be Smaato's BannerView, and only the shown event is recorded.
        assertTrue(ads.banner("Smaato_Banner", events) instanceof BannerView);
        assertEquals(Arrays.asList("shown Smaato"), events);
    }
}
