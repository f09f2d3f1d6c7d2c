/*
 * Helpers that every Robolectric test here goes through. startProcess prepares the process once,
 * launch resolves and starts the launcher activity, await advances the main looper until a
 * condition holds, and signIn fills in the sandbox login dialog. Tests call launch first. signIn
 * only works after a call that opens the login dialog. Main-thread work posted by the SDKs runs
 * only while await advances the looper, so results are always waited for through it.
 */
package com.soltavex.penetrator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import androidx.startup.InitializationProvider;

import com.zenbevio.udp.udpsandbox.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AdEventService;

/**
 * The Android host's part, as Robolectric plays it: launching the app from its manifest, running
 * the main looper while the app works, and the player's taps on the sandbox login screen.
 */
public final class Host {
    /**
     * Tests use this account to sign in: with this password StoreInitTest expects init to succeed,
     * and with any other password it expects init to fail.
     */
    public static final String TESTER = "tester@penetrator.test";
    public static final String TESTER_PASSWORD = "sandbox-pass";

    private Host() {
    }

    /**
     * Set before the work it guards, so a throw from AdEventService.start or the provider setup is
     * not retried by a later call.
     */
    private static boolean started;

    /**
     * Android's start of the app process, online (WorkManager's network constraint asks for a
     * validated network), with the ad SDK's event service stand-in on this machine: the process
     * name and the manifest's startup provider (once per process, as the SDKs keep process-wide
     * state).
     */
    public static void startProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs on every call, ahead of the once-only block, because each test gets a fresh
        // application whose process name may be unset.
        if (app.getApplicationInfo().processName == null) {
            app.getApplicationInfo().processName = app.getPackageName();
        }
        if (!started) {
            started = true;
            AdEventService.start();
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            // The capabilities are attached to whichever network ConnectivityManager reports as
            // active, so code that asks about the active network sees Wi-Fi with internet access,
            // validated.
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            // Runs the startup provider's onCreate as Android does at process start, which is
            // where the androidx.startup initializers listed in the manifest run.
            Robolectric.setupContentProvider(InitializationProvider.class);
        }
    }

    /**
     * Starts the app process, then the manifest's launcher activity, and brings it to resumed.
     */
    public static Activity launch() throws Exception {
        startProcess();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The intent is limited to the app's own package, and only the first launcher activity
        // found is used.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent explicit for the chosen class. setup drives create, start,
        // resume and visible, so the activity comes back resumed.
        return Robolectric.buildActivity(launcher, main.setClassName(main.getPackage(), launcher.getName())).setup().get();
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the condition holds, for
     * at most 20 seconds.
     */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Example: a condition that becomes true after 150 ms of looper time is seen after about
        // 15 rounds. The deadline uses the wall clock, so slow rounds also count against the 20
        // seconds.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            // Sleeping keeps the looper clock close to the wall clock, which gives work on other
            // threads real time to finish between rounds.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Waits for the sandbox login screen, types the email and password and taps the login button.
     */
    public static void signIn(String email, String password) throws InterruptedException {
        // getLatestDialog is checked for null before isShowing, since it has no value until a
        // dialog has been shown.
        await("the login screen", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.emailText)).setText(email);
        ((EditText) login.findViewById(R.id.passwordText)).setText(password);
        // performClick runs the button's click listener at once; the sign-in result arrives later,
        // so callers wait for it with await.
        login.findViewById(R.id.loginButton).performClick();
    }
}
