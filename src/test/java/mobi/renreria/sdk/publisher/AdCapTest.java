/*
 * Loads and shows Interstitial_Capped once, then loads it again and expects that second load to
 * fail with "Ad cap reached" after the single shown event.
 */
package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdCapTest {
    @Test
    public void hourlyCapOfOneRefusesTheSecondLoad() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);
        AdEvents events = new AdEvents();

        RenreriaInterstitialAd ad = Renreria.createInterstitial(activity, "Interstitial_Capped", events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        // Lets more than one second of real time pass after the hide before the second load,
        // giving the cap time to count the show.
        long countedShow = System.currentTimeMillis() + 1000;
        Host.await("the cap to count the show", () -> System.currentTimeMillis() > countedShow);
        ad.load();
        events.await("load failed");

        assertEquals(Arrays.asList("loaded AdMob", "shown AdMob", "hidden AdMob", "load failed: Ad cap reached"), events.events);
    }
}
