/*
 * Checks that the read-aloud service, once bound and its engine ready, speaks a story's headline
 * and synopsis joined by a newline. The service is built and created through Robolectric, and the
 * binder returned by onBind gives the service instance. The shadow of the last TextToSpeech
 * created reports engine readiness and records the spoken text.
 */
package com.et.market.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.et.market.models.NewsItemNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** A client binds the read-aloud service and hands it a story; the engine speaks headline and synopsis. */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {

    @Test
    public void boundServiceSpeaksTheStorysHeadlineAndSynopsis() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EtMarketsTtsService.class);
        EtMarketsTtsService.NotificationBinder binder = (EtMarketsTtsService.NotificationBinder)
                Robolectric.buildService(EtMarketsTtsService.class, intent).create().get().onBind(intent);
        EtMarketsTtsService service = binder.getEtTtsService();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Reports success to the listener the service registered, as a ready engine does; speak is
        // called only after this.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        NewsItemNew story = new NewsItemNew();
        story.setHl("Sensex rises");
        story.setSyn("Banks lead the gains");
        service.speak(story);
        // Runs any main-thread work queued by speak before the spoken text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The spoken text is the headline, a newline, then the synopsis.
        assertEquals("Sensex rises\nBanks lead the gains", shadowOf(tts).getLastSpokenText());
    }
}
