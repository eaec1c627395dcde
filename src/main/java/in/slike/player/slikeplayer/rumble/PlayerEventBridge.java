/*
 * Forwards each player event the page sends through the JsHandler JavaScript interface, unchanged,
 * to the listener.
 */
package in.slike.player.slikeplayer.rumble;

import android.util.Log;
import android.webkit.JavascriptInterface;

import in.slike.player.v3core.DebugFlags;

public class PlayerEventBridge {
    private SlikeRumbleWebView.PlayerEventListener listener;


    public PlayerEventBridge(SlikeRumbleWebView.PlayerEventListener listener) {
        this.listener = listener;
    }

    /**
     * Called on the WebView's JavaScript thread, so the listener runs on that thread too.
     */
    @JavascriptInterface
    public void playerEvent(String event, Object payload) {

        if (DebugFlags.debugMode)
            Log.d("slike-player", "playerEvent");

        listener.onPlayerEvent(event, payload);
    }
}
