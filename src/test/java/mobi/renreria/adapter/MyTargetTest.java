package mobi.renreria.adapter;

import android.app.Activity;

import com.my.target.ads.MyTargetView;
import com.soltavex.penetrator.AdEvents;
import com.soltavex.penetrator.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyTargetTest {
    @Test
    public void myTargetServesEveryFormat() throws Exception {
        Activity activity = Host.launch();
        AdEvents.initialize(activity);

        NetworkAds.showAll(activity, "myTarget", Arrays.asList("rewarded"), MyTargetView.class);
    }
}
