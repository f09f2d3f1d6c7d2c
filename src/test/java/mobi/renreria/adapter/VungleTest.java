package mobi.renreria.adapter;

import android.app.Activity;

import com.vungle.warren.z;
import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VungleTest {
    @Test
    public void vungleServesEveryFormat() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        NetworkAds.showAll(activity, "Vungle", Arrays.asList("rewarded"), z.class);
    }
}
