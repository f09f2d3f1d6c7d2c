/*
 * Builds a banner the way layout inflation would, with the placementName attribute, and attaches
 * it before the SDK is initialized. Once initialize runs, the banner must load and show its AdMob
 * ad with no further call.
 */
package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import mobi.renreria.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class XmlBannerTest {
    @Test
    public void bannerFromALayoutLoadsOnceTheSdkIsInitialized() throws Exception {
        Activity activity = Host.launch();
        // As a layout declares it: <RenreriaBannerAdView app:placementName="Banner_Main"/>, in
        // the activity's layout before the game initializes the SDK.
        RenreriaBannerAdView banner = new RenreriaBannerAdView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.placementName, "Banner_Main").build());
        AdEvents events = new AdEvents();
        banner.setListener(events);
        activity.addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));

        // No load call follows; initialize is the only trigger the banner gets.
        AdEvents.initialize(activity);
        events.await("shown");

        assertEquals(Arrays.asList("shown AdMob"), events.events);
        // AdMob's AdView sits inside the banner's first child, which is a container.
        assertTrue(((ViewGroup) banner.getChildAt(0)).getChildAt(0) instanceof AdView);
        banner.destroy();
    }
}
