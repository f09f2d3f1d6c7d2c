package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TapjoyTest {
    @Test
    public void interstitialAndRewardedLoadAndShow() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        assertEquals(Arrays.asList("loaded Tapjoy", "shown Tapjoy", "hidden Tapjoy"),
                NetworkAds.interstitial(activity, "Tapjoy_Interstitial").events);
        assertEquals(Arrays.asList("loaded Tapjoy", "shown Tapjoy", "rewarded Tapjoy", "hidden Tapjoy"),
                NetworkAds.rewarded(activity, "Tapjoy_Rewarded").events);
    }
}
