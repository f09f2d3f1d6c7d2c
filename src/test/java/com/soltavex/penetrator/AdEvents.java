/*
 * A test listener for every ad format: each callback appends one line of text to events, and tests
 * poll that list through await while Host runs the main looper. A subclass can override add to
 * watch events, as long as it calls super so that await still sees them. initialize has to succeed
 * before ads are created: it starts the config service, calls the ad SDK and fails the test if the
 * SDK answers false.
 */
package com.soltavex.penetrator;

import android.app.Activity;

import mobi.renreria.sdk.publisher.BannerListener;
import mobi.renreria.sdk.publisher.InterstitialListener;
import mobi.renreria.sdk.publisher.Renreria;
import mobi.renreria.sdk.publisher.RenreriaAd;
import mobi.renreria.sdk.publisher.RenreriaAdError;
import mobi.renreria.sdk.publisher.RewardedInterstitialListener;

import java.util.ArrayList;
import java.util.List;

import standin.AdConfigService;

/**
 * What the game's ad listeners receive, in order, as "event network" or "event: error".
 */
public class AdEvents implements InterstitialListener, RewardedInterstitialListener, BannerListener {
    /**
     * Events are kept in arrival order and never cleared, so await also matches an event that
     * arrived before it was called.
     */
    public final List<String> events = new ArrayList<>();

    /**
     * The game's initialize with the stand-in config service's keys; waits for the answer.
     */
    public static void initialize(Activity activity) throws Exception {
        AdConfigService.start();
        List<Boolean> answer = new ArrayList<>();
        // The callback adds to a list so the lambda can record its answer without a mutable local;
        // only the first answer is read.
        Renreria.initialize(activity, "penetrator-api-key", "penetrator-access-key", (ok, message) -> answer.add(ok));
        Host.await("the ad SDK's initialize", () -> !answer.isEmpty());
        // await returned only once the list was non-empty, so get(0) holds the first answer.
        if (!answer.get(0)) {
            throw new AssertionError("initialize failed");
        }
    }

    public void await(String event) throws InterruptedException {
        // Matching is by prefix, so await("loaded") is met by "loaded" followed by any network
        // name, while await("load") would also match "load failed: ...".
        Host.await(event + " in " + events, () -> events.stream().anyMatch(e -> e.startsWith(event)));
    }

    protected void add(String event) {
        events.add(event);
    }

    public void onAdLoadSuccess(RenreriaAd ad) { add("loaded " + ad.getNetworkName()); }
    public void onAdLoadFailed(RenreriaAdError error) { add("load failed: " + error.getDescription()); }
    public void onAdShowSuccess(RenreriaAd ad) { add("shown " + ad.getNetworkName()); }
    public void onAdShowFailed(RenreriaAdError error) { add("show failed: " + error.getDescription()); }
    public void onAdClicked(RenreriaAd ad) { add("clicked " + ad.getNetworkName()); }
    public void onAdHidden(RenreriaAd ad) { add("hidden " + ad.getNetworkName()); }
    public void onRewardedVideoStarted(RenreriaAd ad) { add("started " + ad.getNetworkName()); }
    public void onRewardedVideoCompleted(RenreriaAd ad) { add("completed " + ad.getNetworkName()); }
    public void onUserRewarded(RenreriaAd ad) { add("rewarded " + ad.getNetworkName()); }
}
