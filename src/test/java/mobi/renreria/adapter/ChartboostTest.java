/*
 * Runs Chartboost's interstitial, rewarded and banner placements through Renreria and compares the
 * publisher listener's events in order. Chartboost's rewarded ad reports a completed event before
 * the reward event.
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
public class ChartboostTest {
    @Test
    public void interstitialRewardedAndBannerLoadAndShow() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Chartboost", "shown Chartboost", "hidden Chartboost"),
                ads.interstitial("Chartboost_Interstitial"));
        assertEquals(Arrays.asList("loaded Chartboost", "shown Chartboost", "completed Chartboost", "rewarded Chartboost", "hidden Chartboost"),
                ads.rewarded("Chartboost_Rewarded"));
        List<String> banner = new ArrayList<>();
        // The inner banner view must be a ChartboostBanner, and only its shown event is recorded.
        assertTrue(ads.banner("Chartboost_Banner", banner) instanceof com.chartboost.sdk.ChartboostBanner);
        assertEquals(Arrays.asList("shown Chartboost"), banner);
    }
}
