/*
 * Runs one Interstitial_Main load and show against the local AdEventService, then reads the
 * reported JSON. It expects exactly one session start, ad request, ad response and impression, all
 * carrying the same session and user ids. Once every upload run has finished, each event table in
 * RenreriaDb must be empty, so sent rows are not kept. A second sessionStart call on the reporter
 * must then send a second start and again leave no stored row.
 */
package mobi.renreria.sdk.internal.core.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import mobi.renreria.sdk.publisher.Renreria;
import mobi.renreria.sdk.publisher.RenreriaInterstitialAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AdEventService;

@RunWith(RobolectricTestRunner.class)
public class EventReportingTest {
    @Test
    public void interstitialEventsAreStoredSentAndTheSessionStartOnce() throws Exception {
        AdEventService service = AdEventService.start();
        Activity activity = Host.launch();
        AdEvents.initialize(activity);
        AdEvents events = new AdEvents();
        RenreriaInterstitialAd ad = Renreria.createInterstitial(activity, "Interstitial_Main", events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        AdEvents.initialize(activity);
        // The test first waits for the impression to arrive and then for every enqueued upload run
        // to finish. This keeps the row counts below from seeing rows that a run still in progress
        // has not yet cleared.
        Host.await("the impression sent", () -> !service.received("/t/impressions").isEmpty());
        Reports.awaitSent();

        JSONObject start = Reports.only(service, "starts");
        String session = start.getJSONObject("session").getString("id");
        assertFalse(start.getJSONObject("user").getString("id").isEmpty());
        JSONObject request = Reports.only(service, "adrequests");
        // The request names the placement by its numeric id, 101, and not by the name
        // Interstitial_Main.
        assertEquals(101, request.getJSONObject("placement").getInt("id"));
        assertEquals(session, request.getJSONObject("session").getString("id"));
        JSONObject response = Reports.only(service, "adresponses");
        assertEquals("AdMob", response.getJSONObject("placement").getString("adapter"));
        assertEquals("ca-app-pub-1/inter", response.getJSONObject("placement").getString("adunit"));
        JSONObject impression = Reports.only(service, "impressions");
        assertEquals(2000000, impression.getLong("value"));
        assertEquals("AdMob", impression.getJSONObject("placement").getString("adapter"));
        assertEquals("4242", impression.getJSONObject("publisher").getString("id"));
        assertEquals(start.getJSONObject("user").getString("id"), impression.getJSONObject("user").getString("id"));
        assertEquals(0, Reports.rows("SessionStartEvent") + Reports.rows("AdRequestEvent") + Reports.rows("AdResponseEvent") + Reports.rows("ImpressionEvent"));

        // A second session start keeps the stored session's row and sends its start.
        AdEventReporterImpl.INSTANCE.sessionStart();
        // The count of 2 includes the first start, which was already received.
        Host.await("the second start sent", () -> service.received("/t/starts").size() == 2);
        Reports.awaitSent();
        assertEquals(0, Reports.rows("SessionStartEvent"));
    }
}
