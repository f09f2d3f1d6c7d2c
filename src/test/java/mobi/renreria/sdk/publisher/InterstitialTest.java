package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void interstitialLoadsShowsAndHides() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);
        AdEvents events = new AdEvents();

        RenreriaInterstitialAd ad = Renreria.createInterstitial(activity, "Interstitial_Main", events);
        ad.load();
        events.await("loaded");
        assertTrue(ad.isAdLoaded());
        ad.show();
        events.await("hidden");

        assertEquals(Arrays.asList("loaded AdMob", "shown AdMob", "hidden AdMob"), events.events);
        ad.destroy();
    }
}
