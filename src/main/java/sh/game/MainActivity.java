/*
 * Starts a background OAID fetch on creation, then shows the game page in a JavaScript-enabled
 * WebView without waiting for that fetch.
 */
package sh.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.concurrent.Executors;

import app.oaid.fetch.OaidManager;
import app.oaid.fetch.OaidTask;

public class MainActivity extends Activity {
    public OaidManager oaidManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oaidManager = new OaidManager(new OaidManager.ContextHolder(this));
        // The flag lets only one task start for this manager; idFuture holds its result for
        // callers to await.
        if (oaidManager.fetching.compareAndSet(false, true)) {
            oaidManager.idFuture = Executors.newSingleThreadExecutor().submit(new OaidTask(oaidManager));
        }
        final WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(GameVars.gameUrl);
        setContentView(webView);
    }
}
