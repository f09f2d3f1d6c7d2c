package mobi.renreria.adapter;

import android.app.Activity;

import com.adcolony.sdk.d_2;
import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {
    @Test
    public void adColonyServesEveryFormat() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        NetworkAds.showAll(activity, "Adcolony", Arrays.asList("rewarded"), d_2.class);
    }
}
