/*
 * Tests Mintegral both as a waterfall network and as a source of bid tokens. Its bidder entry is
 * removed from the ad config before the SDK starts, and then its three placements are run.
 * Finally, loading a bid placement must send a non-empty Mintegral token to the auction.
 */
package mobi.renreria.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mbridge.msdk.out.MBBannerView;
import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import mobi.renreria.sdk.publisher.Renreria;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AdConfigService;
import standin.AuctionService;

@RunWith(RobolectricTestRunner.class)
public class MintegralTest {
    @Test
    public void mintegralServesEveryFormat() throws Exception {
        // Mintegral serves the waterfall but is no bidder here, so only its plain initializer runs.
        AuctionService auction = AuctionService.start();
        // Walks the bidders array from the end, so removing an entry does not shift the indices
        // still to be visited. The array obtained from config() is edited in place, and this must
        // happen before NetworkAds.start initializes the SDK.
        JSONArray bidders = AdConfigService.start().config().getJSONArray("bidders");
        for (int i = bidders.length() - 1; i >= 0; i--) {
            if (bidders.getJSONObject(i).getString("bidderAdapterName").equals("Mintegral")) {
                bidders.remove(i);
            }
        }
        NetworkAds ads = NetworkAds.start();

        assertEquals(Arrays.asList("loaded Mintegral", "shown Mintegral", "hidden Mintegral"), ads.interstitial("Mintegral_Interstitial"));
        assertEquals(Arrays.asList("loaded Mintegral", "shown Mintegral", "completed Mintegral", "rewarded Mintegral", "hidden Mintegral"), ads.rewarded("Mintegral_Rewarded"));
        List<String> banner = new ArrayList<>();
        assertTrue(ads.banner("Mintegral_Banner", banner) instanceof MBBannerView);
        assertEquals(Arrays.asList("shown Mintegral"), banner);

        // Its bid token still goes to the auction.
        Renreria.createInterstitial(ads.activity, "Interstitial_Bid", new AdEvents()).load();
        Host.await("the auction request", () -> !auction.received("/api/auctions").isEmpty());
        // Reads the first auction request body, whose ext.bidtokens object maps network names to
        // tokens. optString returns an empty string for a missing name, so the assert fails both
        // when the token is absent and when it is empty.
        JSONObject tokens = new JSONObject(auction.received("/api/auctions").get(0).body)
                .getJSONObject("ext").getJSONObject("bidtokens");
        assertFalse(tokens.optString("Mintegral").isEmpty());
    }
}
