/*
 * Runs Interstitial_Bid against the local AuctionService twice. With no price set, the auction
 * gives no bid and AdMob from the waterfall serves the ad. Once Facebook is priced, Facebook wins,
 * loads and shows, and its burl is called. The second auction request is then read to check the
 * Facebook bid token, the user id, the privacy regs and the user signals. A second test checks
 * that DefaultSignalStatistics returns the last bundle and domain set on it.
 */
package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import mobi.renreria.sdk.internal.core.contextualsignaling.DefaultSignalStatistics;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.AuctionService;

@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    @Test
    public void noBidFallsBackToTheWaterfallAndAWonBidLoadsItsNetwork() throws Exception {
        AuctionService auction = AuctionService.start();
        Activity activity = Host.launch();
        AdEvents.initialize(activity);
        // The user id and privacy are set before any load, so both auction requests carry them;
        // the second request's app ext and regs are checked below.
        Renreria.setUserId("player-7");
        Renreria.setPrivacy(new RenreriaPrivacy.Builder().GDPRConsent(true).underAgeOfConsent(true).build());

        // No price set: the auction answers no bid, and the placement's waterfall fills it.
        AdEvents events = new AdEvents();
        RenreriaInterstitialAd ad = Renreria.createInterstitial(activity, "Interstitial_Bid", events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        assertEquals(Arrays.asList("loaded AdMob", "shown AdMob", "hidden AdMob"), events.events);
        ad.destroy();

        auction.setPrice("Facebook", 5_000_000);
        events = new AdEvents();
        ad = Renreria.createInterstitial(activity, "Interstitial_Bid", events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        assertEquals(Arrays.asList("loaded Facebook", "shown Facebook", "hidden Facebook"), events.events);
        ad.destroy();
        // The burl request is not asserted at once but polled until exactly one has been received.
        Host.await("the won bid's burl", () -> auction.received("/burl/bid-1").size() == 1);

        // Index 1 is the second auction, the one Facebook won; index 0 is the earlier no-bid
        // auction.
        JSONObject request = new JSONObject(auction.received("/api/auctions").get(1).body);
        // The token varies after its fixed prefix, so only the prefix is compared.
        assertTrue(request.getJSONObject("ext").getJSONObject("bidtokens").getString("Facebook").startsWith("facebook-bidder-token-"));
        assertEquals("player-7", request.getJSONObject("app").getJSONObject("ext").getString("devuserid"));
        JSONObject regs = request.getJSONObject("regs");
        assertEquals(1, regs.getInt("coppa"));
        assertEquals(1, regs.getJSONObject("ext").getInt("gdpr"));
        assertTrue(regs.getJSONObject("ext").getBoolean("consented"));
        // Signals after the waterfall ad shown before: one impression, no click, this first
        // session; the placement has one ad unit, the config's interstitials eighteen.
        JSONObject user = request.getJSONObject("user").getJSONObject("ext");
        assertEquals(1, user.getInt("impdepth"));
        assertEquals(0, user.getInt("lastclick"));
        assertEquals(0, user.getInt("lastclicktype"));
        assertEquals(1, user.getInt("numberofsessions"));
        assertEquals(1, user.getInt("adunitsperplacement"));
        assertEquals(18, user.getInt("adunitsperplacementtype"));
        assertEquals("portrait", user.getString("orientation"));
    }

    @Test
    public void signalsGiveBackTheLastBundleAndDomainSet() {
        DefaultSignalStatistics signals = new DefaultSignalStatistics(1, 18);
        signals.setLastBundle("Mozilla/5.0 (Linux; Android 15)");
        signals.setLastDomain("38400000-8cf0-11bd-b23e-10b96e40000d");
        assertEquals("Mozilla/5.0 (Linux; Android 15)", signals.getLastBundle());
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", signals.getLastDomain());
    }
}
