package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.ads.AdView;
import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/**
 * Drives a Banner_Fast banner with the clock of Robolectric's main looper to check refreshing.
 * Once the banner is shown, a second, hidden container loads behind the shown one, and each
 * refresh swaps it in, firing hidden and then shown. The clock stands still while the banner is
 * GONE or the activity is paused, and destroy stops further refreshes. Because each refresh adds
 * two events, the counts 3, 5 and 7 each mark one more refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerRefreshTest {
    @Test
    public void visibleBannerRefreshesAtThePlacementsRate() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);
        AdEvents events = new AdEvents();

        RenreriaBannerAdView banner = Renreria.createBanner(activity, "Banner_Fast");
        banner.setListener(events);
        activity.addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        events.await("shown");
        // Waiting for the second child first means index 0 is the backup and the last child is the
        // shown container.
        Host.await("the backup banner", () -> banner.getChildCount() == 2);
        View first = shown(banner);
        // The backup waits hidden beneath the shown banner.
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());

        // Banner_Fast refreshes every 5 s: the backup takes the shown banner's place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Host.await("the refresh", () -> events.events.size() == 3);
        assertEquals(Arrays.asList("shown Facebook", "hidden Facebook", "shown Facebook"), events.events);
        // The first adapter view's container has been detached from the banner, so its parent is
        // now null.
        assertNull(first.getParent().getParent());
        assertNotSame(first, shown(banner));

        // A hidden banner's clock stands still.
        banner.setVisibility(View.GONE);
        // Twenty seconds covers four refresh periods, yet none fires while the banner is GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(3, events.events.size());
        banner.setVisibility(View.VISIBLE);
        // Five visible seconds bring one more refresh, whose hidden and shown events take the
        // count from 3 to 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Host.await("the next refresh", () -> events.events.size() == 5);

        // So does a paused activity's.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(5, events.events.size());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Host.await("the refresh after resume", () -> events.events.size() == 7);

        banner.destroy();
        // After destroy, ten seconds (two periods) add no event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(7, events.events.size());
    }

    /** The adapter view in the foreground container, the last child, drawn over the others. */
    private static View shown(RenreriaBannerAdView banner) {
        // Fails unless the foreground container is visible and its first child is exactly
        // Facebook's AdView class, not a subclass.
        ViewGroup container = (ViewGroup) banner.getChildAt(banner.getChildCount() - 1);
        assertEquals(View.VISIBLE, container.getVisibility());
        View view = container.getChildAt(0);
        assertEquals(AdView.class, view.getClass());
        return view;
    }
}
