package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vungle.warren.z;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VungleTest {
    @Test
    public void vungleServesEveryFormat() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Vungle", "shown Vungle", "hidden Vungle"), ads.interstitial("Vungle_Interstitial"));
        assertEquals(Arrays.asList("loaded Vungle", "shown Vungle", "rewarded Vungle", "hidden Vungle"), ads.rewarded("Vungle_Rewarded"));
        List<String> banner = new ArrayList<>();
        assertTrue(ads.banner("Vungle_Banner", banner) instanceof z);
        assertEquals(Arrays.asList("shown Vungle"), banner);
    }
}
