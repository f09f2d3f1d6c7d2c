/*
 * Runs Vungle's three placements through Renreria, then drives the VungleBanner adapter directly
 * against a container that records the views added and removed. The first load must add a view,
 * and the second load must take that view out again.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.soltavex.penetrator.Host;

import mobi.renreria.adapter.vungle.banner.VungleBanner;
import mobi.renreria.sdk.internal.adapter.BannerContainer;
import mobi.renreria.sdk.internal.adapter.BannerListener;
import mobi.renreria.sdk.internal.adapter.RenreriaAdError;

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
        assertTrue(ads.banner("Vungle_Banner", banner) instanceof com.vungle.warren.VungleBanner);
        assertEquals(Arrays.asList("shown Vungle"), banner);

        // A second load of a banner that holds one takes the held one out of the container.
        List<View> views = new ArrayList<>();
        // Only onAdd and onRemove do anything, so views mirrors what the adapter currently holds.
        // acquireBannerContainer always returns null.
        BannerContainer container = new BannerContainer() {
            public ViewGroup acquireBannerContainer() { return null; }
            public void releaseBannerContainer(ViewGroup group) { }
            public void onAdd(View view) { views.add(view); }
            public void onRemove(View view) { views.remove(view); }
        };
        VungleBanner adapter = new VungleBanner(container, "vungle-placement-banner", new BannerListener() {
            public void onLoad() { }
            public void onShow() { }
            public void onImpression() { }
            public void onClick() { }
            public void onError(RenreriaAdError error) { }
        });
        adapter.load();
        // The view is added asynchronously, so the test waits for it before keeping a reference to
        // the first one.
        Host.await("the banner", () -> !views.isEmpty());
        View first = views.get(0);
        adapter.load();
        // Only the removal is checked; whether the second load adds a new view is not asserted.
        assertFalse(views.contains(first));
    }
}
