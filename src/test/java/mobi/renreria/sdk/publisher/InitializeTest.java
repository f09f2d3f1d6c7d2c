/*
 * Initializes first with wrong keys, expecting a false answer and no initialized state. It then
 * initializes with the right keys, expecting true with an empty message and AudienceNetworkAds
 * initialized. The AdConfigService's waterfall endpoint sees two requests in all. Privacy set
 * afterwards must reach AdMob's request configuration as the under-age tag.
 */
package mobi.renreria.sdk.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.AdConfigService;

@RunWith(RobolectricTestRunner.class)
public class InitializeTest {
    @Test
    public void initializeWithTheStandInKeys() throws Exception {
        AdConfigService config = AdConfigService.start();
        Activity activity = Host.launch();
        List<String> answers = new ArrayList<>();

        Renreria.initialize(activity, "wrong-key", "wrong-access", (ok, message) -> answers.add(ok + " " + message));
        Host.await("the failed initialize", () -> answers.size() == 1);
        // Only the "false " prefix is checked, because the failure message follows it; the whole
        // answer serves as the assertion message.
        assertTrue(answers.get(0), answers.get(0).startsWith("false "));
        assertFalse(Renreria.isInitialized());

        Renreria.initialize(activity, "penetrator-api-key", "penetrator-access-key", (ok, message) -> answers.add(ok + " " + message));
        Host.await("initialize", () -> answers.size() == 2);
        // A success answers true with an empty message, hence the trailing space.
        assertEquals("true ", answers.get(1));
        assertTrue(Renreria.isInitialized());
        assertEquals(2, config.received("/api/waterfall").size());
        assertTrue(AudienceNetworkAds.isInitialized(activity));

        Renreria.setPrivacy(new RenreriaPrivacy.Builder().underAgeOfConsent(true).build());
        Host.await("AdMob's privacy tags", () -> MobileAds.getRequestConfiguration().getTagForUnderAgeOfConsent()
                == RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
    }
}
