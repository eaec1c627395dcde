package com.et.market.player.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import feedserver.FeedServer;

/** The job: the home row's live-audio button starts the radio service, which plays the stream. */
@RunWith(RobolectricTestRunner.class)
public class LiveRadioTest {

    private static final String STREAM = "https://news.example/live/radio.m3u8";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    private ServiceController<ETMarketRadioService> service;

    @After
    public void stop() {
        if (service != null) {
            service.destroy(); // the host ends the service with the test
        }
        server.stop();
    }

    /** The home screen with its live audio button; the app's own service starts are cleared. */
    private View liveAudioButton(Application app) throws Exception {
        // The device's media engine: this stream opens, is ready after 100 ms and runs an hour.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse(STREAM)),
                new ShadowMediaPlayer.MediaInfo(3_600_000, 100));
        // home's market tab holds the live audio and TV row
        File feeds = folder.getRoot();
        TabScreens.serve(feeds, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\"}");
        TabScreens.serve(feeds, "https://news.example/rootfeed.cms", "{\"homef\":\"https://news.example/hometabs.cms\"}");
        TabScreens.serve(feeds, "https://news.example/hometabs.cms", "{\"Item\":[{\"nm\":\"Markets\",\"dn\":\"Markets\","
                + "\"tn\":\"Home\",\"du\":\"https://news.example/markethome.cms\"}]}");
        TabScreens.serve(feeds, "https://news.example/markethome.cms", "{\"Item\":[{\"tn\":\"LiveTv\",\"adf\":\"" + STREAM + "\"}]}");
        server = TabScreens.start(feeds);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        View audio = shownAudioButton(activity.getWindow().getDecorView());
        shadowOf(app).clearStartedServices(); // the app's own starts, before the tap
        return audio;
    }

    /** The live audio button on screen now: the home list may bind its rows again as a later answer arrives. */
    private static View shownAudioButton(View window) throws InterruptedException {
        View audio;
        do {
            audio = TabScreens.await("the live audio button", () -> {
                View button = window.findViewById(R.id.audio_container);
                return TabScreens.onScreen(button) ? button : null;
            });
        } while (!TabScreens.onScreen(audio));
        return audio;
    }

    /** Taps the button; its commands reach the radio service as started intents, which the host runs it with. */
    private void tapAndRunTheService(Application app, View audio) {
        TabScreens.tap(audio);
        service = null;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertEquals(ETMarketRadioService.class.getName(), started.getComponent().getClassName());
            service = service == null ? Robolectric.buildService(ETMarketRadioService.class, started).create()
                    : service.withIntent(started);
            service.startCommand(0, 1);
        }
        assertNotNull("the radio service was started", service);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void liveAudioButtonPlaysTheStreamInTheRadioService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        tapAndRunTheService(app, liveAudioButton(app));

        assertTrue(PlayerStatus.getCurrentState(app).isPlaying());
        assertTrue(GaanaMediaPlayer.getInstance().isPlaying());
        assertNotNull("playing in the foreground, with its notification",
                shadowOf(service.get()).getLastForegroundNotification());
    }

    @Test
    public void theStreamPlaysAgainWhenTheSystemHasDestroyedTheRadioService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View audio = liveAudioButton(app);
        View window = audio.getRootView();
        tapAndRunTheService(app, audio);
        // as on a device, a released player refuses every later call
        shadowOf(GaanaMediaPlayer.getInstance()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        service.destroy(); // the system ends the service while the stream plays
        service = null;

        tapAndRunTheService(app, shownAudioButton(window));

        assertTrue(PlayerStatus.getCurrentState(app).isPlaying());
        assertTrue(GaanaMediaPlayer.getInstance().isPlaying());
    }
}
