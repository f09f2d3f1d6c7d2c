/*
 * Runs Tapjoy's interstitial and rewarded placements through Renreria until each is hidden and
 * checks their events in order; there is no banner check.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TapjoyTest {
    @Test
    public void interstitialAndRewardedLoadAndShow() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Tapjoy", "shown Tapjoy", "hidden Tapjoy"),
                ads.interstitial("Tapjoy_Interstitial"));
        assertEquals(Arrays.asList("loaded Tapjoy", "shown Tapjoy", "rewarded Tapjoy", "hidden Tapjoy"),
                ads.rewarded("Tapjoy_Rewarded"));
    }
}
