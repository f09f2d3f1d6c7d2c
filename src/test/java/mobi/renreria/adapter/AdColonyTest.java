package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.adcolony.sdk.d_2;
import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import mobi.renreria.sdk.publisher.Renreria;
import mobi.renreria.sdk.publisher.RenreriaInterstitialAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.AuctionService;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {
    @Test
    public void adColonyServesEveryFormatAndWinsABidAgainstTheWaterfall() throws Exception {
        AuctionService auction = AuctionService.start();
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        NetworkAds.showAll(activity, "Adcolony", Arrays.asList("rewarded"), d_2.class);

        auction.setPrice("Adcolony", 5_000_000);
        AdEvents events = new AdEvents();
        RenreriaInterstitialAd ad = Renreria.createInterstitial(activity, "Interstitial_Bid", events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        assertEquals(Arrays.asList("loaded Adcolony", "shown Adcolony", "hidden Adcolony"), events.events);
        JSONObject tokens = new JSONObject(auction.received("/api/auctions").get(0).body)
                .getJSONObject("ext").getJSONObject("bidtokens");
        // Every bidder of this job sends its token with the auction request.
        for (String network : Arrays.asList("Adcolony", "Vungle", "Mintegral", "myTarget")) {
            assertFalse(network, tokens.optString(network).isEmpty());
        }
    }
}
