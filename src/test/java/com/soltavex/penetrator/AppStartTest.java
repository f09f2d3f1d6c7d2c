/*
 * Checks that launching the app from its manifest lands on SdkActivity in the resumed stage, that
 * the Unity player's static currentActivity points at that activity, and that SdkProxy's private
 * static provider field holds a DefaultStore once start-up is done.
 */
package com.soltavex.penetrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.unity3d.player.UnityPlayer;
import com.zenbevio.udp.sdk.SdkActivity;
import com.zenbevio.udp.sdk.SdkProxy;
import com.zenbevio.udp.sdk.provider.DefaultStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherStartsSdkActivityAndReachesTheProvider() throws Exception {
        Activity activity = Host.launch();

        assertTrue(activity instanceof SdkActivity);
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        assertSame(activity, UnityPlayer.currentActivity);
        // The field is private and static, so it is read by reflection with get(null).
        Field provider = SdkProxy.class.getDeclaredField("provider");
        provider.setAccessible(true);
        assertTrue(provider.get(null) instanceof DefaultStore);
    }
}
