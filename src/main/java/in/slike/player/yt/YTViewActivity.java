/*
 * Full-screen activity that plays one SlikeConfig, passed as the serializable "content" intent
 * extra, in a SlikeYTView. onCreate registers the app context and stores the config before the
 * view attaches and initializes. Lifecycle calls are forwarded: pause without an event, resume on
 * return, and full teardown on back press and destroy.
 */
package in.slike.player.yt;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.youtube.player.YouTubeBaseActivity;

import in.slike.player.core.interfaces.Action2;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.v3core.DebugFlags;

import java.io.Serializable;

public class YTViewActivity extends YouTubeBaseActivity {

    /* Request code for the recovery dialog */
    public static final int RECOVERY_DIALOG_REQUEST = 1;
    private SlikeYTView ytView = null;
    private Serializable content;
    private Uri contentUri;
    SlikeConfig slikeConfig;

    public YTViewActivity() {
    }

    @Override
    public void onBackPressed() {
        if (DebugFlags.debugMode) Log.d("YTFragmentActivity", "onBackPressed");
        if (ytView != null) {
            ytView.handleOnPause();// Pause player on back press
            ytView.handleOnDestroy(true);
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slike_yt_activity_view);

        ytView = (SlikeYTView) this.findViewById(R.id.ytplayer);
        // This must come before playVideo, because sendEvents dispatches nothing without an app
        // context.
        ytView.handleOnCreate(getApplicationContext());

        Intent intent = getIntent();

        if (intent == null) {
            finish();
            return;
        }
        // A missing intent or missing config closes the activity before any playback starts.
        slikeConfig = (SlikeConfig) intent.getSerializableExtra("content");

        if (slikeConfig == null) {
            finish();
            return;
        }

        // Stores the config before the view is attached, so initYT can read it when the posted
        // initialization runs.
        ytView.playVideo(slikeConfig);

        ytView.addInternalCallback(new Action2() {
            @Override
            public void execute() {

            }
        });

    }

    @Override
    public void onDestroy() {
        if (DebugFlags.debugMode) Log.d("YTFragmentActivity", "onDestroy");
        if (ytView != null) ytView.handleOnDestroy(true);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses with sendEvent false, so no extra SL_PAUSE is sent beyond the playback listener's
        // own callback.
        if (ytView != null) ytView.pause(false);
        if (DebugFlags.debugMode) Log.d("YTFragmentActivity", "pause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ytView != null) ytView.handleOnResume(getApplicationContext());
    }
}
