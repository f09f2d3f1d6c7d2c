/*
 * Creates Banner_Main in code, attaches it, and checks that it shows one AdMob ad inside a
 * container holding AdMob's AdView. Destroy must then remove every child from the banner.
 */
package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerFromCodeLoadsAndShowsItsAdapterView() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);
        AdEvents events = new AdEvents();

        RenreriaBannerAdView banner = Renreria.createBanner(activity, "Banner_Main");
        banner.setListener(events);
        activity.addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        // Only a single shown event is expected; the list has no loaded entry for a banner.
        events.await("shown");

        assertEquals(Arrays.asList("shown AdMob"), events.events);
        // The banner's first child is a container, not the network's view itself.
        ViewGroup container = (ViewGroup) banner.getChildAt(0);
        assertTrue(container.getChildAt(0) instanceof AdView);

        banner.destroy();
        assertEquals(0, banner.getChildCount());
    }
}
