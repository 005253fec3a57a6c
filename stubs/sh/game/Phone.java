// Stand-in for a phone: the device isn't rebuilt, Robolectric plays Android. It sets the maker and
// the OAID global settings, then opens the app.
package sh.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.provider.Settings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.oaid.fetch.OaidInfo;

/**
 * The launch test repeats this as many times as the launches system property says (default 1),
 * printing the WebView's last loaded URL, the limit flag and the fetched OAID as JSON, or null.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    public static MainActivity open(String maker, String oaid, String limit) {
        ShadowBuild.setManufacturer(maker);
        final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Global.putString(resolver, "pps_oaid", oaid);
        Settings.Global.putString(resolver, "pps_track_limit", limit);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static String page(MainActivity game) {
        return shadowOf((WebView) shadowOf(game).getContentView()).getLastLoadedUrl();
    }

    @Test
    public void launch() throws Exception {
        for (int i = Integer.getInteger("launches", 1); i > 0; i--) {
            final MainActivity game = open(System.getProperty("maker", "HUAWEI"), System.getProperty("oaid"), System.getProperty("limit"));
            final OaidInfo info = game.oaidManager.idFuture.get();
            System.out.println(page(game));
            System.out.println(game.oaidManager.limitEnabled);
            System.out.println(info == null ? null : info.toJson());
        }
    }
}
