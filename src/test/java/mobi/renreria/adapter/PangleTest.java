/*
 * Runs Pangle's three placements through Renreria. Pangle's rewarded ad reports a completed event
 * before the reward event.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PangleTest {
    @Test
    public void pangleInterstitialRewardedAndBannerLoadAndShow() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Pangle", "shown Pangle", "hidden Pangle"), ads.interstitial("Pangle_Interstitial"));
        assertEquals(Arrays.asList("loaded Pangle", "shown Pangle", "completed Pangle", "rewarded Pangle", "hidden Pangle"), ads.rewarded("Pangle_Rewarded"));
        List<String> events = new ArrayList<>();
        // Pangle's banner is checked only to be a FrameLayout inside Renreria's banner, and only
        // the shown event is recorded.
        assertTrue(ads.banner("Pangle_Banner", events) instanceof FrameLayout);
        assertEquals(Arrays.asList("shown Pangle"), events);
    }
}
