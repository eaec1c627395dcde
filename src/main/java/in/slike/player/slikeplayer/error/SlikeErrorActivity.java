package in.slike.player.slikeplayer.error;

import android.app.Activity;
import android.os.Bundle;

import in.slike.player.slikeplayer.SlikePlayer;

/**
 * Full-screen error page the player opens when it cannot go on: shows the generic error in a
 * SlikeErrorView, and its retry button closes the page so the caller's screen comes back.
 */
public class SlikeErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SlikeErrorView errorView = new SlikeErrorView(this);
        errorView.setRetryMessage(SlikePlayer.getSlikeStrings().getGenericError(), false);
        // Retry only closes this page. Nothing is reloaded from here.
        errorView.setRetryListener(v -> finish());
        setContentView(errorView);
    }
}
