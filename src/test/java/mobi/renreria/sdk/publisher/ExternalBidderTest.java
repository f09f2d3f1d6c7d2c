/*
 * Enables the AppLovin MAX external bidder with its banner, interstitial and rewarded ad unit ids,
 * then checks in turn: AppLovinMax serves a won interstitial even though Facebook is priced; the
 * auction gets no Facebook token; a rewarded bid that MaxRewardedAd.silent keeps unreported falls
 * back to AdMob; privacy reaches AppLovin's settings; failed shows end as hidden; and a rewarded
 * ad destroyed unshown frees the unit for the next one.
 */
package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.AuctionService;

@RunWith(RobolectricTestRunner.class)
public class ExternalBidderTest {
    @Test
    public void appLovinMaxExternalBidLoadsAndShows() throws Exception {
        AuctionService auction = AuctionService.start();
        auction.setPrice("Facebook", 5_000_000);
        RenreriaExternalBidder.enableAppovinMaxBidder("max-banner", "max-inter", "max-rewarded");
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        AdEvents events = new AdEvents();
        RenreriaInterstitialAd ad = Renreria.createInterstitial(activity, "Interstitial_Bid", events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        assertEquals(Arrays.asList("loaded AppLovinMax", "shown AppLovinMax", "hidden AppLovinMax"), events.events);
        ad.destroy();

        // The external bidder leaves out the Facebook bid network: no token, so no auction bid.
        JSONObject request = new JSONObject(auction.received("/api/auctions").get(0).body);
        assertFalse(request.getJSONObject("ext").getJSONObject("bidtokens").has("Facebook"));

        // A rewarded bid that the external bidder does not report in time counts as no bid: the
        // placement's waterfall still fills it.
        MaxRewardedAd.silent = true;
        events = new AdEvents();
        RenreriaRewardedAd rewarded = Renreria.createRewardedInterstitial(activity, "Rewarded_Bid", events);
        // isAdLoaded turns true before load is ever called, so the rewarded ad starts fetching as
        // soon as it is created.
        Host.await("the cached rewarded ad", rewarded::isAdLoaded);
        rewarded.load();
        events.await("loaded");
        assertEquals(Arrays.asList("loaded AdMob"), events.events);
        rewarded.destroy();
        // These static flags stay set until they are reset, so each one is cleared once its step
        // is done.
        MaxRewardedAd.silent = false;

        // The external bidder's initializer ran at initialize: it passes privacy on to the SDK.
        Renreria.setPrivacy(new RenreriaPrivacy.Builder().underAgeOfConsent(true).build());
        // Reads a private static field of AppLovinPrivacySettings by reflection and polls it until
        // it becomes true, because the privacy setting is not asserted to arrive at once.
        Field ageRestricted = AppLovinPrivacySettings.class.getDeclaredField("isAgeRestrictedUser");
        ageRestricted.setAccessible(true);
        Host.await("AppLovin's age restriction", () -> {
            try {
                return Boolean.TRUE.equals(ageRestricted.get(null));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // A show that fails ends as hidden, for the interstitial and the rewarded ad.
        MaxInterstitialAd.showFails = true;
        MaxRewardedAd.showFails = true;
        events = new AdEvents();
        ad = Renreria.createInterstitial(activity, "Interstitial_Bid", events);
        ad.load();
        events.await("loaded");
        ad.show();
        events.await("hidden");
        assertEquals(Arrays.asList("loaded AppLovinMax", "hidden AppLovinMax"), events.events);
        ad.destroy();
        events = new AdEvents();
        rewarded = Renreria.createRewardedInterstitial(activity, "Rewarded_Bid", events);
        rewarded.load();
        events.await("loaded");
        rewarded.show();
        events.await("hidden");
        assertEquals(Arrays.asList("loaded AppLovinMax", "hidden AppLovinMax"), events.events);
        rewarded.destroy();
        MaxInterstitialAd.showFails = false;
        MaxRewardedAd.showFails = false;

        // A rewarded ad destroyed unshown leaves the ad unit to the next one.
        events = new AdEvents();
        rewarded = Renreria.createRewardedInterstitial(activity, "Rewarded_Bid", events);
        rewarded.load();
        events.await("loaded");
        rewarded.destroy();
        events = new AdEvents();
        rewarded = Renreria.createRewardedInterstitial(activity, "Rewarded_Bid", events);
        rewarded.load();
        events.await("load");
        assertEquals(Arrays.asList("loaded AppLovinMax"), events.events);
        rewarded.destroy();
    }
}
