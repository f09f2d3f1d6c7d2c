/*
 * Covers two banner failures. A placement name the config lacks fails the load with "Invalid
 * placement name" and adds no child view. For Banner_Fallback, the first ad unit answers with an
 * error, and the banner still shows an AdMob ad from the next unit of its waterfall.
 */
package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BannerErrorTest {
    @Test
    public void bannerErrors() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        // A placement the config does not have.
        AdEvents unknown = new AdEvents();
        RenreriaBannerAdView banner = attach(activity, "No_Such_Banner", unknown);
        unknown.await("load failed");
        assertEquals(Collections.singletonList("load failed: Invalid placement name"), unknown.events);
        assertEquals(0, banner.getChildCount());

        // The first ad unit's network answers with an error: the waterfall's next unit is shown.
        AdEvents fallback = new AdEvents();
        banner = attach(activity, "Banner_Fallback", fallback);
        fallback.await("shown");
        assertEquals(Arrays.asList("shown AdMob"), fallback.events);
        banner.destroy();
    }

    /**
     * Builds a banner for the placement and registers the listener, then attaches it to the
     * activity's content at full width and 150 px high. The caller is responsible for destroying
     * it.
     */
    private static RenreriaBannerAdView attach(Activity activity, String placement, AdEvents events) {
        RenreriaBannerAdView banner = Renreria.createBanner(activity, placement);
        banner.setListener(events);
        activity.addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        return banner;
    }
}
