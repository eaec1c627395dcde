package com.et.market.player.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.NavigationControl;
import com.et.market.views.itemviews.HomeAudioVideoItemView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The job: the home row's live-audio button starts the radio service, which plays the stream. */
@RunWith(RobolectricTestRunner.class)
public class LiveRadioTest {

    private static final String STREAM = "https://news.example/live/radio.m3u8";

    @Test
    public void liveAudioButtonPlaysTheStreamInTheRadioService() {
        Application app = RuntimeEnvironment.getApplication();
        // The device's media engine: this stream opens, is ready after 100 ms and runs an hour.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse(STREAM)),
                new ShadowMediaPlayer.MediaInfo(3_600_000, 100));
        Intent intent = new Intent(app, FragmentContainerActivity.class).putExtra("DeeplinkBundle", new NavigationControl());
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        HomeAudioVideoItemView itemView = new HomeAudioVideoItemView(activity);
        FrameLayout parent = new FrameLayout(activity);
        View row = itemView.onCreateHolder(parent, 0).itemView;
        itemView.onGetViewCalled(row, parent, new Gson().fromJson("{\"adf\":\"" + STREAM + "\"}", HomeNewsItemList.class), false);
        shadowOf(app).clearStartedServices(); // the app's own starts, before the tap

        TabScreens.tap(row.findViewById(R.id.audio_container));

        // The commands reach the radio service as started intents; the host runs it with each.
        ServiceController<ETMarketRadioService> service = null;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertEquals(ETMarketRadioService.class.getName(), started.getComponent().getClassName());
            service = service == null ? Robolectric.buildService(ETMarketRadioService.class, started).create()
                    : service.withIntent(started);
            service.startCommand(0, 1);
        }
        assertNotNull("the radio service was started", service);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertTrue(PlayerStatus.getCurrentState(app).isPlaying());
        assertTrue(GaanaMediaPlayer.getInstance().isPlaying());
        assertNotNull("playing in the foreground, with its notification",
                shadowOf(service.get()).getLastForegroundNotification());
    }
}
