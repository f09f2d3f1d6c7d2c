/*
 * Each step runs strictly after the one before, waiting through Host.await. The store services
 * start before launch, the store's init callback arrives only after the login dialog is answered,
 * and the ad SDK is initialized only once the product query has returned. The interstitial is then
 * loaded, shown and destroyed, with each of its events printed by an AdEvents subclass.
 */
package com.soltavex.penetrator;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.zenbevio.udp.sdk.AppInfo2;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.UdpSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import mobi.renreria.sdk.publisher.Renreria;
import mobi.renreria.sdk.publisher.RenreriaInterstitialAd;

import standin.AdConfigService;
import standin.SandboxStore;
import standin.StoreRestService;

/**
 * README's start: launches the app from its manifest under Robolectric, with the stand-in servers
 * on this machine, and makes the calls the game's scripts make (store init and sign-in, a product
 * query, the ad SDK's initialize, one interstitial loaded and shown), printing every callback.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Both store services are started before Host.launch, in the same order StoreInitTest
        // uses.
        SandboxStore.start();
        StoreRestService.start();

        Activity activity = Host.launch();
        System.out.println("App started: " + activity.getClass().getName() + ", UnityPlayer.currentActivity set: "
                + (UnityPlayer.currentActivity == activity));

        // The same app identity that StoreInitTest.appInfo builds.
        AppInfo2 appInfo = new AppInfo2();
        appInfo.setAppId("penetrator-app");
        appInfo.setAppKey("penetrator-key");
        appInfo.setAppName("Penetrator");
        appInfo.setAppSlug("penetrator");
        AtomicBoolean initDone = new AtomicBoolean();
        // The init result arrives only after sign-in, so the callback just prints and flags
        // completion, and the wait comes after signIn.
        UdpSdk.init(activity, appInfo, (code, message, user) -> {
            System.out.println("UdpSdk.init -> onInitResult(" + code + ", \"" + message + "\", user "
                    + (user == null ? null : user.getAccessToken() + " on " + user.getUserId()) + ")");
            initDone.set(true);
        });
        System.out.println("Signing in as " + Host.TESTER + " on the sandbox login screen");
        // signIn first waits for the login screen to show, so it can follow init directly.
        Host.signIn(Host.TESTER, Host.TESTER_PASSWORD);
        Host.await("store init", initDone::get);
        System.out.println("UdpSdk.getChannelName() -> " + UdpSdk.getChannelName());

        AtomicBoolean queryDone = new AtomicBoolean();
        // Only onQueryResult ends the wait. onFailure and onSuccess are empty, so a query that
        // answers through either of them shows up as a timeout after 20 seconds.
        UdpSdk.queryProducts(new String[]{"gold_100", "gold_500"}, new PurchaseCallback() {
            public void onFailure(Integer code, String message, String json) { }

            public void onQueryResult(Integer code, String message, String json) {
                System.out.println("UdpSdk.queryProducts -> onQueryResult(" + code + ", \"" + message + "\", " + json + ")");
                queryDone.set(true);
            }

            public void onSuccess(Integer code, String message, String json) { }
        });
        Host.await("the product query", queryDone::get);

        AdConfigService.start();
        AtomicBoolean adsReady = new AtomicBoolean();
        // adsReady is set whatever the answer, so unlike AdEvents.initialize this run carries on
        // after a failed initialize and prints its message.
        Renreria.initialize(activity, "penetrator-api-key", "penetrator-access-key", (ok, message) -> {
            System.out.println("Renreria.initialize -> onRenreriaInitializationStatus(" + ok + ", \"" + message + "\")");
            adsReady.set(true);
        });
        Host.await("the ad SDK's initialize", adsReady::get);
        // The anonymous subclass prints each event before handing it to super.add, which keeps it
        // in events so await still finds it.
        AdEvents printed = new AdEvents() {
            @Override
            protected void add(String event) {
                System.out.println("InterstitialListener -> " + event);
                super.add(event);
            }
        };
        RenreriaInterstitialAd interstitial = Renreria.createInterstitial(activity, "Interstitial_Main", printed);
        interstitial.load();
        printed.await("loaded");
        interstitial.show();
        // It waits for hidden rather than shown, so destroy runs only after the ad has been
        // dismissed.
        printed.await("hidden");
        interstitial.destroy();
    }
}
