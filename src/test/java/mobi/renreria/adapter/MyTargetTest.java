/*
 * Runs myTarget's three placements through Renreria. It then gives myTarget a price in the auction
 * and loads a bid placement, expecting myTarget to serve that ad and the auction request to carry
 * bid tokens from four networks.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.my.target.ads.MyTargetView;
import com.soltavex.penetrator.AdEvents;

import mobi.renreria.sdk.publisher.Renreria;
import mobi.renreria.sdk.publisher.RenreriaInterstitialAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AuctionService;

@RunWith(RobolectricTestRunner.class)
public class MyTargetTest {
    @Test
    public void myTargetServesEveryFormatAndWinsABidAgainstTheWaterfall() throws Exception {
        AuctionService auction = AuctionService.start();
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded myTarget", "shown myTarget", "hidden myTarget"), ads.interstitial("MyTarget_Interstitial"));
        assertEquals(Arrays.asList("loaded myTarget", "shown myTarget", "rewarded myTarget", "hidden myTarget"), ads.rewarded("MyTarget_Rewarded"));
        List<String> banner = new ArrayList<>();
        assertTrue(ads.banner("MyTarget_Banner", banner) instanceof MyTargetView);
        assertEquals(Arrays.asList("shown myTarget"), banner);

        // The bid's ad id names the slot, and its id goes to the SDK's load from the bid.
        auction.setPrice("myTarget", 5_000_000);
        AdEvents events = new AdEvents();
        RenreriaInterstitialAd ad = Renreria.createInterstitial(ads.activity, "Interstitial_Bid", events);
        // The load comes after the price is set, so the auction's answer for Interstitial_Bid
        // carries the myTarget bid. The events below then show myTarget serving the ad.
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        assertEquals(Arrays.asList("loaded myTarget", "shown myTarget", "hidden myTarget"), events.events);
        // The first auction request must hold a non-empty token for each of the four networks. The
        // network name is passed as the assert message, so a failure names the missing network.
        JSONObject tokens = new JSONObject(auction.received("/api/auctions").get(0).body)
                .getJSONObject("ext").getJSONObject("bidtokens");
        for (String network : Arrays.asList("Adcolony", "Vungle", "Mintegral", "myTarget")) {
            assertFalse(network, tokens.optString(network).isEmpty());
        }
    }
}
