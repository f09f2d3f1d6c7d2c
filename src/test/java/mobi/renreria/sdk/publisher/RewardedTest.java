/*
 * Checks a rewarded ad before and after initialize. Before it, load and show both fail with the
 * not-initialized message. After it, the ad goes through shown, started, completed and rewarded
 * before hidden. A reward callback then reaches the AdConfigService's /reward endpoint with the
 * user id, placement name, package name, ad unit id and a signed token.
 */
package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import standin.AdConfigService;
import standin.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class RewardedTest {
    @Test
    public void rewardedGivesTheRewardAndCallsTheRewardServer() throws Exception {
        Activity activity = Host.launch();
        Renreria.setUserId("player-42");
        AdEvents early = new AdEvents();
        RenreriaRewardedAd beforeInit = Renreria.createRewardedInterstitial(activity, "Rewarded_Main", early);
        beforeInit.load();
        beforeInit.show();
        // Waiting for the show failure is enough, since the asserted list has the load failure
        // first.
        early.await("show failed");
        assertEquals(Arrays.asList("load failed: Renreria SDK isn't initialized yet",
                "show failed: Renreria SDK isn't initialized yet"), early.events);
        beforeInit.destroy();
        AdEvents.initialize(activity);
        AdEvents events = new AdEvents();

        RenreriaRewardedAd ad = Renreria.createRewardedInterstitial(activity, "Rewarded_Main", events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");

        assertEquals(Arrays.asList("loaded AdMob", "shown AdMob", "started AdMob", "completed AdMob", "rewarded AdMob",
                "hidden AdMob"), events.events);
        AdConfigService server = AdConfigService.start();
        Host.await("the reward callback", () -> !server.received("/reward").isEmpty());
        Map<String, String> callback = server.received("/reward").get(0).query;
        assertEquals("player-42", callback.get("user_id"));
        assertEquals("Rewarded_Main", callback.get("placement_name"));
        assertEquals("com.soltavex.penetrator", callback.get("package_name"));
        assertEquals("ca-app-pub-1/rewarded", callback.get("ad_unit_id"));
        // The event_token must be the SHA-1 of event_id followed by the access key, written as 40
        // lowercase hex digits. %040x restores leading zeros that BigInteger drops: a digest
        // starting with byte 0x0a prints as "a…" but pads to "0a…".
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(
                (callback.get("event_id") + "penetrator-access-key").getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%040x", new BigInteger(1, sha1)), callback.get("event_token"));
    }
}
