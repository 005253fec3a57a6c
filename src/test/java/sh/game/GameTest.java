/*
 * Robolectric tests that open the activity on simulated phones and check the fetched OaidInfo, the
 * stored record and the loaded page.
 */
package sh.game;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.oaid.fetch.OaidInfo;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void fetchKeepsTrackingIdAndRaisesVersion() throws Exception {
        // Both opens share one test's preferences, so the second fetch is expected to reuse the
        // first tracking id and raise version from 1 to 2.
        final OaidInfo first = Phone.open("HUAWEI", "abc", null).oaidManager.idFuture.get();
        final OaidInfo second = Phone.open("HUAWEI", "abc", null).oaidManager.idFuture.get();
        assertEquals("abc", second.oaid);
        assertEquals(first.trackingId, second.trackingId);
        assertEquals(1, (int) first.version);
        assertEquals(2, (int) second.version);
        // An empty id gives a null result yet leaves the saved version at 2.
        final MainActivity game = Phone.open("HUAWEI", "", null);
        assertNull(game.oaidManager.idFuture.get());
        assertEquals(2, (int) game.oaidManager.storage.load().version);
    }

    @Test
    public void limitOnlyWithProvider() throws Exception {
        MainActivity game = Phone.open("huawei", "abc", "true");
        assertTrue(game.oaidManager.limitEnabled && game.oaidManager.idFuture.get().limitTracking);
        // With a non-HUAWEI maker no provider exists, so the limit setting is ignored and no
        // result is expected.
        game = Phone.open("Xiaomi", "abc", "true");
        assertFalse(game.oaidManager.limitEnabled);
        assertNull(game.oaidManager.idFuture.get());
    }

    @Test
    public void startShowsGamePageOfPlatform53() {
        final String host = "https://cdn.game-host.example/20221216/";
        assertEquals(host + "ndIndex53.html", Phone.page(Phone.open("HUAWEI", null, null)));
        GameVars.platform = 7;
        assertEquals(host + "ndIndex53.html", GameVars.gameUrl);
        assertEquals(host + "53/", GameVars.zipUrl);
    }
}
