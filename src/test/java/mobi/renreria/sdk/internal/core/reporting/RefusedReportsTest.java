/*
 * Makes the AdEventService answer 500 so the session start upload fails. It then checks that the
 * start stays stored while WorkManager reschedules the run. Finally it lets the service accept and
 * waits for the retried run to send the start and clear its row.
 */
package mobi.renreria.sdk.internal.core.reporting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkInfo;

import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.AdEventService;

@RunWith(RobolectricTestRunner.class)
public class RefusedReportsTest {
    @Test
    public void refusedReportsStayStoredUntilALaterRunSendsThem() throws Exception {
        AdEventService service = AdEventService.start();
        service.refuse(500);
        AdEvents.initialize(Host.launch());
        // A run attempt count of 1, with the state back at ENQUEUED, means the first upload run
        // ended in a retry rather than in success or failure.
        Host.await("a retry of the refused upload", () -> Reports.work().stream()
                .anyMatch(w -> w.getRunAttemptCount() == 1 && w.getState() == WorkInfo.State.ENQUEUED));
        assertEquals(1, service.received("/t/starts").size());
        assertEquals(1, Reports.rows("SessionStartEvent"));

        service.accept();
        Thread.sleep(30_000); // the retry's back-off: WorkManager's default, 30 s
        Host.await("the retried upload", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return service.received("/t/starts").size() == 2;
        });
        Reports.awaitSent();
        assertEquals(0, Reports.rows("SessionStartEvent"));
    }
}
