/*
 * Shared by the reporting tests to read three things: the reporter's RenreriaDb tables, the
 * WorkManager unique work RENRERIA_DCR, and the bodies the AdEventService received under /t/.
 */
package mobi.renreria.sdk.internal.core.reporting;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.soltavex.penetrator.Host;

import mobi.renreria.sdk.internal.common.db.RenreriaDb;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.AdEventService;
import standin.LocalServer;

/**
 * The event reporter's stored rows, its upload work and what the stand-in event service received.
 */
final class Reports {
    private Reports() {
    }

    static int rows(String table) {
        try (Cursor cursor = RenreriaDb.Companion.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM " + table)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    static List<WorkInfo> work() {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("RENRERIA_DCR").get();
        } catch (Exception e) {
            // The future's checked exceptions are wrapped so that callers inside Host.await
            // lambdas need not declare them.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until every upload run enqueued so far has finished.
     */
    static void awaitSent() throws InterruptedException {
        // An empty list counts as not yet sent, so this also waits for the first run to be
        // enqueued. FAILED and CANCELLED count as finished, just like SUCCEEDED.
        Host.await("the upload runs in " + work(), () -> !work().isEmpty() && work().stream().allMatch(w -> w.getState().isFinished()));
    }

    /**
     * The one event the service received at <base>/<path>.
     */
    static JSONObject only(AdEventService service, String path) throws Exception {
        List<LocalServer.Received> received = service.received("/t/" + path);
        // Fails with the path in its message when zero or several bodies arrived.
        assertEquals(path + " received", 1, received.size());
        return new JSONObject(received.get(0).body);
    }
}
