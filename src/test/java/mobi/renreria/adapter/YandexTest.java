/*
 * Drives the Yandex adapter through NetworkAds: the interstitial and rewarded calls return the
 * events of a full load and show, while the banner call returns the network's AdView and writes
 * its events into the list passed in.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YandexTest {
    @Test
    public void yandexInterstitialRewardedAndBannerLoadAndShow() throws Exception {
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded yandex", "shown yandex", "hidden yandex"), ads.interstitial("Yandex_Interstitial"));
        assertEquals(Arrays.asList("loaded yandex", "shown yandex", "rewarded yandex", "hidden yandex"), ads.rewarded("Yandex_Rewarded"));
        List<String> events = new ArrayList<>();
        assertTrue(ads.banner("Yandex_Banner", events) instanceof AdView);
        // Only a shown event is expected, since the banner is never hidden here.
        assertEquals(Arrays.asList("shown yandex"), events);
    }
}
