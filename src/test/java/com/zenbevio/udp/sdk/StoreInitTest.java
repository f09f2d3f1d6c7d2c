/*
 * Tests the store SDK's start-up against the local sandbox store and REST service. The cases are
 * init through the login dialog with the right and the wrong password, init without a channel
 * name, the license answer, overlapping catalog refreshes, and debug mode before and after a
 * provider exists. Each test starts both services and launches the app in start; init then drives
 * the callback through Host.signIn and Host.await. Some tests change private static fields of
 * UdpSdk and SdkUtils by reflection and restore them, since that state is shared across the
 * process.
 */
package com.zenbevio.udp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Log;

import com.soltavex.penetrator.Host;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.purchase.ProductCatalog;
import com.zenbevio.udp.sdk.purchase.SdkUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import standin.SandboxStore;
import standin.StoreRestService;

@RunWith(RobolectricTestRunner.class)
public class StoreInitTest {
    /**
     * Filled by the init callback. code stays null until the callback runs, and init waits on
     * exactly that.
     */
    static final class Result {
        Integer code;
        String message;
        UserInfo user;
    }

    private StoreRestService rest;
    private Activity activity;

    @Before
    public void start() throws Exception {
        SandboxStore.start();
        // Kept so that tests can read the requests it received, by path.
        rest = StoreRestService.start();
        activity = Host.launch();
    }

    static AppInfo2 appInfo() {
        AppInfo2 appInfo = new AppInfo2();
        appInfo.setAppId("penetrator-app");
        appInfo.setAppKey("penetrator-key");
        appInfo.setAppName("Penetrator");
        appInfo.setAppSlug("penetrator");
        return appInfo;
    }

    /**
     * Starts init, answers the login dialog with the tester email and the given password, then
     * waits up to 20 seconds for any result code.
     */
    static Result init(Activity activity, String password) throws InterruptedException {
        Result result = new Result();
        UdpSdk.init(activity, appInfo(), (code, message, user) -> {
            result.code = code;
            result.message = message;
            result.user = user;
        });
        Host.signIn(Host.TESTER, password);
        Host.await("the init callback", () -> result.code != null);
        return result;
    }

    @Test
    public void initSignsInTheTesterAndReports() throws Exception {
        Result result = init(activity, Host.TESTER_PASSWORD);

        assertEquals(ResultCode.CODE_OK, result.code);
        assertEquals("player-1", result.user.getAccessToken());
        assertEquals("UDP", result.user.getUserId());
        // The init report goes out after the callback, so the test waits for a request at /v1/init
        // before reading the first one.
        Host.await("the post-init report", () -> !rest.received("/v1/init").isEmpty());
        assertTrue(rest.received("/v1/init").get(0).body.contains("\"channel\":\"UDP\""));
        // deviceInfo is a string that holds JSON, so it is read with getString and parsed a second
        // time to get appVersion.
        String deviceInfo = new JSONObject(rest.received("/v1/init").get(0).body).getString("deviceInfo");
        assertEquals("1.88", new JSONObject(deviceInfo).getString("appVersion"));
        Host.await("the catalog refresh", () -> !rest.received("/v1/catalog/penetrator").isEmpty());
    }

    @Test
    public void wrongPasswordFailsInit() throws Exception {
        Result result = init(activity, "not-the-password");

        assertEquals(ResultCode.CODE_FAILED, result.code);
        assertEquals("Invalid email or password", result.message);
    }

    @Test
    public void missingChannelNameStopsInit() throws Exception {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("CHANNEL_NAME");
        Field metaData = SdkUtils.class.getDeclaredField("META_DATA");
        metaData.setAccessible(true);
        metaData.set(null, null);
        AtomicReference<Integer> code = new AtomicReference<>();

        UdpSdk.init(activity, appInfo(), (c, message, user) -> code.set(c));

        // Cleared again after init, so later tests in the same process do not inherit whatever
        // this init left in the field.
        metaData.set(null, null);
        // Without a channel name, init logs that it cannot choose a provider and never calls back,
        // so code stays null.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("Cannot choose provider service")));
        assertNull(code.get());
    }

    @Test
    public void licenseCheckAnswersForTheUdpChannel() {
        // answer is read right after the call, with no waiting, so the callback has to run inside
        // checkLicense.
        AtomicReference<String> answer = new AtomicReference<>();

        UdpSdk.checkLicense(new LicenseCallback() {
            public void onError(int i, String s) { answer.set("error " + i); }
            public void onFailure(int i, String s) { answer.set("failure " + i); }
            public void onSuccess(int i, String s) { answer.set(i + " " + s); }
        });

        // The expected answer comes through onSuccess, formatted as the code followed by the
        // message.
        assertEquals("4 store doesn't support pay to download", answer.get());
    }

    @Test
    public void catalogCallsTogetherEachFinish() throws Exception {
        // Three refreshes are started before any read, to check that overlapping refreshes each
        // finish and getProducts still returns.
        ProductCatalog catalog = new ProductCatalog("UDP", activity, appInfo());
        catalog.refreshCatalogAsync();
        catalog.refreshCatalogAsync();
        catalog.refreshCatalogAsync();

        // getProducts runs on its own thread and is read with a 20-second limit, so a call that
        // never returns fails the test with a timeout instead of hanging it.
        Future<List<Product>> products = Executors.newSingleThreadExecutor().submit(catalog::getProducts);

        assertEquals(3, products.get(20, TimeUnit.SECONDS).size());
    }

    @Test
    public void debugModeWithoutProviderIsRefused() throws Exception {
        // channelProvider is saved, set to null, and restored in finally, so the static state is
        // back for later tests even if setDebugMode throws.
        Field provider = UdpSdk.class.getDeclaredField("channelProvider");
        provider.setAccessible(true);
        Object set = provider.get(null);
        provider.set(null, null);
        try {
            UdpSdk.setDebugMode(true, "UDPDEBUG");
        } finally {
            provider.set(null, set);
        }

        // Either error message passes, because this test does not fix which check setDebugMode
        // reaches first.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.ERROR
                && (l.msg.endsWith("Please initialize first") || l.msg.endsWith("ChannelProviderService cannot be null"))));
    }

    @Test
    public void channelNameAndDebugLogging() throws Exception {
        // A completed init gives UdpSdk a channel provider, which the debug-mode test above shows
        // setDebugMode needs.
        init(activity, Host.TESTER_PASSWORD);
        assertEquals("UdpSandbox", UdpSdk.getChannelName());

        // With debug mode on, logDebug writes under the tag UDPDEBUG; after it is turned off, the
        // next logDebug writes nothing under that tag.
        UdpSdk.setDebugMode(true, "UDPDEBUG");
        Logger.logDebug("debug line");
        UdpSdk.setDebugMode(false, "UDPDEBUG");
        Logger.logDebug("hidden line");

        assertTrue(ShadowLog.getLogsForTag("UDPDEBUG").stream().anyMatch(l -> l.type == Log.DEBUG && l.msg.endsWith("debug line")));
        assertFalse(ShadowLog.getLogsForTag("UDPDEBUG").stream().anyMatch(l -> l.msg.endsWith("hidden line")));
    }
}
