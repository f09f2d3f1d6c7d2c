/*
 * Loads and shows Interstitial_Main with logging and an ILRD listener enabled. It checks the event
 * order, that impression data arrives both at load (with AdMob's ad unit id) and at show (with
 * publisher revenue 0.002), and that log lines reach both the logger listener and Android's log.
 * An unknown placement must then fail its load.
 */
package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import mobi.renreria.sdk.internal.RenreriaLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void interstitialLoadsShowsAndHidesWithImpressionDataAndLogs() throws Exception {
        Activity activity = Host.launch();
        List<String> logs = new ArrayList<>();
        // Logging and both listeners are set before initialize, so the lines and impression data
        // from initialize and the load are captured too.
        RenreriaLogger.setLogEnabled(true);
        RenreriaLogger.addLoggerListener((tag, message) -> logs.add(tag + ": " + message));
        List<String> impressions = new ArrayList<>();
        Renreria.setILRDListener(new RenreriaILRDListener() {
            public void onRenreriaILRDImpressionLoad(RenreriaImpressionData data) {
                impressions.add("load " + data.getPlacementName() + " " + data.getNetworkName() + " " + data.getNetworkAdUnitId());
            }

            public void onRenreriaILRDImpressionShow(RenreriaImpressionData data) {
                impressions.add("show " + data.getPlacementName() + " " + data.getNetworkName() + " " + data.getPublisherRevenue());
            }
        });
        AdEvents.initialize(activity);
        AdEvents events = new AdEvents();

        RenreriaInterstitialAd ad = Renreria.createInterstitial(activity, "Interstitial_Main", events);
        ad.load();
        events.await("loaded");
        assertTrue(ad.isAdLoaded());
        ad.show();
        events.await("hidden");

        assertEquals(Arrays.asList("loaded AdMob", "shown AdMob", "hidden AdMob"), events.events);
        // The show's impression data is polled for before both entries are checked, rather than
        // assumed present once hidden fires.
        Host.await("the shown impression's data", () -> impressions.stream().anyMatch(i -> i.startsWith("show")));
        assertTrue(impressions.toString(), impressions.contains("load Interstitial_Main AdMob ca-app-pub-1/inter"));
        assertTrue(impressions.toString(), impressions.contains("show Interstitial_Main AdMob 0.002"));
        assertFalse(logs.isEmpty());
        // Passes when at least one ShadowLog entry, written as tag: message, equals a line the
        // listener got, so the same lines also went to Android's log.
        assertFalse(ShadowLog.getLogs().stream().noneMatch(l -> logs.contains(l.tag + ": " + l.msg)));
        ad.destroy();

        AdEvents unknown = new AdEvents();
        Renreria.createInterstitial(activity, "No_Such_Placement", unknown).load();
        unknown.await("load failed");
    }
}
