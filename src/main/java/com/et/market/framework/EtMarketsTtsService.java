/*
 * Runs text-to-speech playback of news items and mirrors it in a custom notification with
 * previous, play/pause and next buttons. Bound clients reach the service through
 * NotificationBinder, call textToSpeech to create the engine, register an
 * OnTtsRemoteViewClickListener, then call speak or speakText. Button taps in the notification come
 * back as service intents carrying a "tts_do" extra, which updateUI turns into notification
 * changes and listener callbacks. The notification state (builder, two RemoteViews, isStart, the
 * current item and its image id mSid) is shared by all update methods and re-posted under the
 * single id 4. Loss of audio focus and incoming-call events stop speech and switch the button to
 * play.
 */
package com.et.market.framework;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.et.market.R;
import com.et.market.activities.Splash;
import com.et.market.interfaces.OnIncomingCallListener;
import com.et.market.interfaces.OnTtsRemoteViewClickListener;
import com.et.market.models.NewsItemNew;

import java.util.HashMap;
import java.util.Locale;

public class EtMarketsTtsService extends Service implements OnIncomingCallListener,AudioManager.OnAudioFocusChangeListener,OnImageLoaderListener {

    /**
     * Returned from every onBind, so bound clients call this service instance directly.
     */
    final private NotificationBinder notificationBinder = new NotificationBinder();
    private TextToSpeech tts;
    private NewsItemNew newsItem;

    private NotificationCompat.Builder nBuilder;
    private NotificationManager nManager;

    private RemoteViews remoteView;
    private RemoteViews remoteViewSmall;

    /**
     * Whether playback is treated as running; it picks the play/pause icon and whether that button
     * sends "stop" or "start". It starts true, so the first notification shows pause.
     */
    private boolean isStart = true;

    private AudioManager audioManager;

    /**
     * Id of the item whose image was last requested; updateImage ignores bitmaps delivered for any
     * other id.
     */
    private String mSid;

    private OnTtsRemoteViewClickListener remoteViewClickListener;

    /**
     * Set by stopSpeech and clearTTS and cleared when an utterance starts; onDone uses it to hold
     * back completion callbacks for speech that was cut off.
     */
    private boolean isTTSStop ;

    public class NotificationBinder extends Binder {

        public EtMarketsTtsService getEtTtsService() {

            return EtMarketsTtsService.this;
        }
    }


    /**
     * Shared reaction to focus loss, ringing and an active call: it halts the engine, shows the
     * play button, re-posts the current headline and tells the listener as if stop had been
     * pressed.
     */
    private void audioInProgress() {
        stopSpeech();
        updateStartStop(false);
        updateNewsText(newsItem);
        if (remoteViewClickListener != null)
            remoteViewClickListener.onClickStop();
    }

    /**
     * Each button gets its own request code (0, 1, 2), because PendingIntents that differ only in
     * extras resolve to the same one. The play/pause intent carries the opposite of the current
     * state: with isStart true, a tap delivers "stop".
     */
    private void setListeners(RemoteViews view) {

        /* Play/pause button */
        Intent stopIntent = new Intent(this, EtMarketsTtsService.class);
        stopIntent.putExtra("tts_do", isStart ? "stop" : "start");
        // FLAG_UPDATE_CURRENT replaces the extras of the existing request-code-0 intent, which
        // updateStartStop relies on when it swaps "stop" and "start".
        PendingIntent pStopIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        view.setOnClickPendingIntent(R.id.button_stop, pStopIntent);

        /* Next button */
        Intent nextIntent = new Intent(this, EtMarketsTtsService.class);
        nextIntent.putExtra("tts_do", "next");
        PendingIntent pNextIntent = PendingIntent.getService(this, 1, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        view.setOnClickPendingIntent(R.id.button_next, pNextIntent);

        /* Previous button */
        Intent prevIntent = new Intent(this, EtMarketsTtsService.class);
        prevIntent.putExtra("tts_do", "prev");
        PendingIntent pPrevIntent = PendingIntent.getService(this, 2, prevIntent, 0);
        view.setOnClickPendingIntent(R.id.button_prev, pPrevIntent);

        Intent notificationIntentSec = new Intent(this, Splash.class);
        notificationIntentSec.putExtra("url", "etmarketandroidapp://quickread");
        notificationIntentSec.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent.getActivity(this, 3, notificationIntentSec, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Creates a fresh builder and fresh RemoteViews on every call, so any headline or image set
     * earlier is gone until updateNewsText or updateImage runs again. ongoing controls whether the
     * user can swipe the notification away.
     */
    private void setNotification(boolean ongoing) {

        nBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon_statusbar).setOngoing(ongoing);

        remoteView = new RemoteViews(getPackageName(), R.layout.tts_remote_view);
        remoteViewSmall = new RemoteViews(getPackageName(), R.layout.tts_remote_view_small);

        remoteView.setImageViewResource(R.id.button_prev, R.drawable.ic_skip_prev_bitmap);
        remoteView.setImageViewResource(R.id.button_next, R.drawable.ic_skip_next_bitmap);
        remoteView.setImageViewResource(R.id.button_stop, isStart ? R.drawable.ic_tts_pause : R.drawable.ic_tts_play);

        remoteViewSmall.setImageViewResource(R.id.button_prev, R.drawable.ic_skip_prev_bitmap);
        remoteViewSmall.setImageViewResource(R.id.button_next, R.drawable.ic_skip_next_bitmap);
        remoteViewSmall.setImageViewResource(R.id.button_stop, !isStart ? R.drawable.ic_tts_play : R.drawable.ic_tts_pause);


        setListeners(remoteView);
        setListeners(remoteViewSmall);
        // The small layout is the custom content view and the large one the big content view, so the two calls must stay
        // paired with those views.
        nBuilder.setCustomContentView(remoteViewSmall);
        nBuilder.setCustomBigContentView(remoteView);

        nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 4 is the only notification id, used by every notify and by notificationCancel, so
        // each post replaces the previous one.
        nManager.notify(4, nBuilder.build());

    }

    /**
     * Requests audio focus for every intent, then acts on the extras. The keys are tested in the
     * order "tts_do", "news", "tts_stop" through else-if, so an intent carrying both "tts_do" and
     * "news" acts only on "tts_do". A null intent or missing extras leave just the focus request.
     */
    private void updateUI(Intent intent) {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("tts_do")) {
                    // A value that is not a String under this key would throw ClassCastException
                    // here.
                    String ttsDo = (String) extras.get("tts_do");
                    if (!TextUtils.isEmpty(ttsDo)) {
                        switch (ttsDo) {
                            case "start":
                                setNotification(true);
                                updateStartStop(true);
                                if (remoteViewClickListener != null)
                                    remoteViewClickListener.onClickStart();
                                break;
                            case "stop":

                                // Rebuilding as non-ongoing lets the stopped notification be
                                // dismissed, and the headline is applied again afterwards because
                                // setNotification starts from blank views.
                                setNotification(false);
                                updateStartStop(false);
                                updateNewsText(newsItem);
                                if (remoteViewClickListener != null)
                                    remoteViewClickListener.onClickStop();

                                break;
                            case "next":
                                // "next" and "prev" only redraw the notification; choosing and
                                // speaking the other item is left to the listener.
                                setNotification(true);
                                if (remoteViewClickListener != null)
                                    remoteViewClickListener.onClickNext();

                                break;
                            case "prev":
                                setNotification(true);
                                if (remoteViewClickListener != null)
                                    remoteViewClickListener.onClickPrev();

                                break;

                        }

                    }

                }
                else if (extras.containsKey("news")){
                    // Only refreshes the notification's text and image for the item; nothing is
                    // spoken.
                    NewsItemNew newsItemNew = (NewsItemNew) extras.getSerializable("news");
                    if (newsItemNew != null){
                        updateNewsText(newsItemNew);
                    }
                }

                else if (extras.containsKey("tts_stop") && extras.getBoolean("tts_stop")){
                    clearTTS();
                    if (remoteViewClickListener != null)
                        remoteViewClickListener.onClickStop();
                    notificationCancel();
                }


            }

        }
    }

    /**
     * Attached to the engine in onInit and relays utterance progress to the client listener.
     */
    private UtteranceProgressListener utteranceProgressListener = new UtteranceProgressListener() {

        /**
         * This method will be called on our Text to Speech (TTS) object once the utterance has been spoken.
         */
        @Override
        public void onDone(String utteranceId) {
            // After a stop, only the "et_tts_end" utterance from speakText is still reported;
            // "et_tts" completions are held back until a new utterance starts and onStart clears
            // the flag.
            if (remoteViewClickListener != null && (!isTTSStop || utteranceId.equalsIgnoreCase("et_tts_end"))) {
                remoteViewClickListener.onTTSDone(utteranceId);
            }
        }

        @Override
        public void onError(String utteranceId) {

        }

        @Override
        public void onStart(String utteranceId) {
            isTTSStop = false;
            if (remoteViewClickListener != null)
                remoteViewClickListener.onTTSStart();
        }
    };

    /**
     * Releases the engine entirely, so textToSpeech must run again before speak or speakText
     * produce sound; while tts is null both skip speaking.
     */
    public void clearTTS() {
        isTTSStop = true;
        if (audioManager != null)
            audioManager.abandonAudioFocus(this);
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    public void notificationCancel() {
        if (nManager != null)
            nManager.cancel(4);
    }

    /**
     * Called by the system each time a client starts the service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        textToSpeech();
        updateUI(intent);
        // START_NOT_STICKY means the system does not recreate the service just to resume speech
        // after killing it.
        return Service.START_NOT_STICKY;
    }

    /**
     * Called by the system when a collection of Context components wishes to bind to the service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Binding creates the engine and posts an ongoing notification before handling any extras
        // in the bind intent.
        textToSpeech();
        setNotification(true);
        updateUI(intent);
        return notificationBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationCancel();
    }


    /**
     * A null listener is ignored, so a set listener cannot be cleared through this method.
     */
    public void setOnRemoteViewClickListener(OnTtsRemoteViewClickListener listener) {
        if (listener != null)
            remoteViewClickListener = listener;
    }

    /**
     * Requests focus, marks the state as playing and refreshes the notification for the item, then
     * speaks headline and synopsis joined by a newline. If either field is empty, nothing is
     * spoken but the notification still shows the item as playing. newsItem must not be null.
     */
    public void speak(NewsItemNew newsItem) {

        if (audioManager == null)
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        String textToSpeak = "";
        if (!TextUtils.isEmpty(newsItem.getHl()) && !TextUtils.isEmpty(newsItem.getSyn())) {
            textToSpeak = newsItem.getHl() + "\n" + newsItem.getSyn();
        }
        updateStartStop(true);
        updateNewsText(newsItem);
        if (!TextUtils.isEmpty(textToSpeak)) {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "et_tts");

            // From Lollipop on, the Bundle overload is used and older versions take the HashMap;
            // both tag the utterance "et_tts", and QUEUE_FLUSH cuts off whatever is being said.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Bundle bundle = new Bundle();
                bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "et_tts");
                if (tts != null)
                    tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, bundle, "et_tts");
            }
            else {
                if (tts != null)
                    tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, map);
            }
        }
    }

    /**
     * Same speaking path as speak, but the notification is left untouched and the utterance is
     * tagged "et_tts_end", which onDone reports even after a stop.
     */
    public void speakText(String text){

        if (audioManager == null)
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (!TextUtils.isEmpty(text)) {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "et_tts_end");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Bundle bundle = new Bundle();
                bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "et_tts_end");
                if (tts != null)
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, "et_tts_end");
            }
            else {
                if (tts != null)
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
            }
        }


    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // The focus-loss constants (permanent, transient and transient with ducking) are all
        // negative and the gain constants positive, so any loss, even a duck request, stops
        // speech.
        if (focusChange <= 0) {
            audioInProgress();
        }
    }

    /**
     * Nothing happens when a call ends; playback is not resumed.
     */
    @Override
    public void stateIdle() {

    }

    @Override
    public void stateRinging() {
        audioInProgress();
    }

    @Override
    public void stateCallInProgress() {
        audioInProgress();
    }

    public void stopSpeech() {
        isTTSStop = true;
        if (tts != null) {
            tts.stop();
        }
    }

    /**
     * Creates the engine only when none exists, so the repeated calls from onStartCommand and
     * onBind do not replace it. Rate, language and the progress listener are applied later, when
     * onInit runs.
     */
    public void textToSpeech() {

        if (tts == null) {
            tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        // clearTTS may have released the engine before initialisation finished,
                        // hence the null check.
                        if (tts != null) {

                            // 0.85f is slower than the normal rate of 1.0.
                            tts.setSpeechRate(0.85f);

                            tts.setLanguage(Locale.ENGLISH);
                            // The Indian English locale is used only when the engine reports
                            // country-level support; language-only support, missing data or no
                            // support all fall back to US English.
                            Locale locIN = new Locale("en", "IN");
                            int result = tts.isLanguageAvailable(locIN);

                            switch (result) {
                                case TextToSpeech.LANG_MISSING_DATA:
                                    tts.setLanguage(Locale.US);
                                    break;
                                case TextToSpeech.LANG_NOT_SUPPORTED:
                                    tts.setLanguage(Locale.US);
                                    break;
                                case TextToSpeech.LANG_AVAILABLE:
                                    tts.setLanguage(Locale.US);
                                    break;

                                case TextToSpeech.LANG_COUNTRY_AVAILABLE:
                                case TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE:
                                    tts.setLanguage(locIN);
                            }

                            // The listener hears of success only for a non-error status; on error
                            // there is no callback.
                            if (remoteViewClickListener != null)
                                remoteViewClickListener.onInitTTSSuccess();

                            tts.setOnUtteranceProgressListener(utteranceProgressListener);
                        }

                    }
                }
            });

        }

    }

    /**
     * Applies the bitmap only when sid matches mSid, ignoring case, so a download that finishes
     * after another item became current is dropped. A null bitmap shows the app icon instead.
     */
    @Override
    public void updateImage(Bitmap bitmap, String sid) {

        if (remoteView != null && !TextUtils.isEmpty(mSid) && !TextUtils.isEmpty(sid) && mSid.equalsIgnoreCase(sid)) {
            if (bitmap != null) {
                remoteView.setImageViewBitmap(R.id.iv_tts, bitmap);

            } else {
                remoteView.setImageViewResource(R.id.iv_tts, R.drawable.et_market_icon);

            }
            if (nManager != null && nBuilder != null) {
                nManager.notify(4, nBuilder.build());
            }

        }

        if (remoteViewSmall != null && !TextUtils.isEmpty(mSid) && !TextUtils.isEmpty(sid) && mSid.equalsIgnoreCase(sid)) {
            if (bitmap != null) {
                remoteViewSmall.setImageViewBitmap(R.id.iv_tts, bitmap);

            } else {
                remoteViewSmall.setImageViewResource(R.id.iv_tts, R.drawable.et_market_icon);
            }
            if (nManager != null && nBuilder != null) {
                nManager.notify(4, nBuilder.build());
            }
        }

    }

    /**
     * A null item changes nothing. Otherwise it becomes the current item, the app icon replaces
     * the previous item's picture, a download starts when both image url and id exist, and the
     * headline is set and posted.
     */
    public void updateNewsText(NewsItemNew newsItem) {

        if (newsItem != null) {
            this.newsItem = newsItem;
            String url = newsItem.getIm();
            String headLine = newsItem.getHl();


            // Items without a headline are shown as "Advertisement".
            if (TextUtils.isEmpty(headLine)) {
                headLine = "Advertisement";
            }

            if (remoteView != null)
                remoteView.setImageViewResource(R.id.iv_tts, R.drawable.et_market_icon);
            if (remoteViewSmall != null)
                remoteViewSmall.setImageViewResource(R.id.iv_tts, R.drawable.et_market_icon);

            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(newsItem.getId())) {
                mSid = newsItem.getId();

                // The result arrives later through updateImage, matched by this id.
                FetchTTSImage.getInstance(this).downloadBitmap(url, newsItem.getId());
            }
            if (remoteView != null)
                remoteView.setTextViewText(R.id.tv_tts_news, headLine);

            if (remoteViewSmall != null)
                remoteViewSmall.setTextViewText(R.id.tv_tts_news, headLine);

            if (nManager != null && nBuilder != null) {
                nManager.notify(4, nBuilder.build());
            }
        }
    }

    /**
     * Also swaps the play/pause target so the next tap sends the opposite action: after
     * updateStartStop(false) the button shows play and sends "start". While stopped, the
     * notification can be dismissed.
     */
    public void updateStartStop(boolean isStart) {
        this.isStart = isStart;
        if (remoteView != null) {
            remoteView.setImageViewResource(R.id.button_stop, isStart ? R.drawable.ic_tts_pause : R.drawable.ic_tts_play);
            Intent intent = new Intent(this, EtMarketsTtsService.class);
            intent.putExtra("tts_do", isStart ? "stop" : "start");
            // Request code 0 matches setListeners, so FLAG_UPDATE_CURRENT overwrites that same
            // intent's extras.
            PendingIntent pIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteView.setOnClickPendingIntent(R.id.button_stop, pIntent);
        }
        if (remoteViewSmall != null) {
            remoteViewSmall.setImageViewResource(R.id.button_stop, !isStart ? R.drawable.ic_tts_play : R.drawable.ic_tts_pause);
            Intent intent = new Intent(this, EtMarketsTtsService.class);
            intent.putExtra("tts_do", !isStart ? "start" : "stop");
            PendingIntent pIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViewSmall.setOnClickPendingIntent(R.id.button_stop, pIntent);

        }

        if (nBuilder != null && nManager != null) {
            nBuilder.setOngoing(isStart);
            nManager.notify(4, nBuilder.build());
        }

    }
}
