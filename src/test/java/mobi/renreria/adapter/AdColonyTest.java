/*
 * Checks that AdColony serves all three formats through its Renreria placements. The interstitial
 * and the rewarded ad each load, show and hide in that order, and the rewarded ad adds a reward
 * event between show and hide.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adcolony.sdk.AdColonyAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {
    @Test
    public void adColonyServesEveryFormat() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Adcolony", "shown Adcolony", "hidden Adcolony"), ads.interstitial("Adcolony_Interstitial"));
        assertEquals(Arrays.asList("loaded Adcolony", "shown Adcolony", "rewarded Adcolony", "hidden Adcolony"), ads.rewarded("Adcolony_Rewarded"));
        List<String> banner = new ArrayList<>();
        // The banner helper returns the network's own view from inside Renreria's banner, which
        // here must be an AdColonyAdView. Only the shown event has been recorded by the time it
        // returns.
        assertTrue(ads.banner("Adcolony_Banner", banner) instanceof AdColonyAdView);
        assertEquals(Arrays.asList("shown Adcolony"), banner);
    }
}
