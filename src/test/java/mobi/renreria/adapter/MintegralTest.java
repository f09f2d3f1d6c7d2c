package mobi.renreria.adapter;

import android.app.Activity;

import com.mbridge.msdk.out.MBBannerView;
import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MintegralTest {
    @Test
    public void mintegralServesEveryFormat() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        NetworkAds.showAll(activity, "Mintegral", Arrays.asList("completed", "rewarded"), MBBannerView.class);
    }
}
