/*
 * Shared Robolectric base for the tests. It starts the local wallpaper server on a free port,
 * points RetrofitNetwork at it, and before every test mounts storage and turns the ad switches
 * off. Its helpers find the list fragment by its "list" tag and poll until the adapter reaches an
 * exact size. Between polls they idle the main looper so that Retrofit callbacks posted there can
 * run.
 */
package app.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;

import com.parallax3d.live.wallpapers.fourdwallpaper.FourDActivity;
import com.parallax3d.live.wallpapers.network.RetrofitNetwork;
import com.parallax3d.live.wallpapers.network.entity.GrayStatus;
import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem.DataBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.*;
import java.util.function.BooleanSupplier;

import wallpaperserver.WallpaperServer;

/** The start (-Dtest=Launcher): FourDActivity on the stubs/ server, printing what the list shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * A value of 0 means no server has been started yet; once the port is set, later tests reuse
     * that server.
     */
    static int port;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back from the bound
        // address.
        if (port == 0)
            port = WallpaperServer.start(0).getAddress().getPort();
        RetrofitNetwork.baseUrl = "http://127.0.0.1:" + port + "/";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // These static switches would otherwise carry over from one test into the next.
        GrayStatus.ad_on = GrayStatus.visible_more = GrayStatus.wallpaper_detail_back = GrayStatus.wallpaper_detail_back_control = false;
    }

    @Test
    public void launch() throws Exception {
        LightingFragment list = list(start());
        waitFor(() -> !list.loadingLayout.isShown());
        assertFalse(list.isVipUser);
        if (list.failLayout.isShown())
            System.out.println("No network: the fail layout shows.");
        for (DataBean item : shown(list))
            System.out.println(item.name + (item.hasLock() ? " (locked)" : ""));
    }

    static FourDActivity start() {
        return Robolectric.setupActivity(FourDActivity.class);
    }

    static LightingFragment list(FourDActivity activity) {
        return (LightingFragment) activity.getFragmentManager().findFragmentByTag("list");
    }

    static List<DataBean> shown(LightingFragment list) {
        List<DataBean> items = new ArrayList<>();
        for (int i = 0; i < list.adapter.getItemCount(); i++)
            items.add(list.adapter.getItem(i));
        return items;
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about five seconds. If the condition still does
     * not hold after that, the test fails.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits for an exact count, so the list must reach a page boundary such as 21 or 42.
     */
    static LightingFragment loaded(FourDActivity activity, int count) throws Exception {
        waitFor(() -> list(activity).adapter.getItemCount() == count);
        return list(activity);
    }
}
