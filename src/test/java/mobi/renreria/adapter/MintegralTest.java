package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mbridge.msdk.out.MBBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MintegralTest {
    @Test
    public void mintegralServesEveryFormat() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Mintegral", "shown Mintegral", "hidden Mintegral"), ads.interstitial("Mintegral_Interstitial"));
        assertEquals(Arrays.asList("loaded Mintegral", "shown Mintegral", "completed Mintegral", "rewarded Mintegral", "hidden Mintegral"), ads.rewarded("Mintegral_Rewarded"));
        List<String> banner = new ArrayList<>();
        assertTrue(ads.banner("Mintegral_Banner", banner) instanceof MBBannerView);
        assertEquals(Arrays.asList("shown Mintegral"), banner);
    }
}
