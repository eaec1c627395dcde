package in.slike.player.slikeplayer.i;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.events.EventHub;
import in.slike.player.core.gesture.GestureController;
import in.slike.player.core.gesture.SlikeGesture;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.slikeplayer.R;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

/**
 * Turns vertical swipes into volume or brightness changes and horizontal swipes into seeks,
 * showing controlView as the overlay while a gesture runs.
 */
public class GestureHandler implements GestureController {

    private final String tag = GestureHandler.class.getSimpleName();

    /**
     * The maximum value of brightness permissible.
     */
    private final int maxBrightness = 255;

    /**
     * This is Class Level reference of {@link AudioManager} to access the device volume.
     */
    private AudioManager audioManager;

    /**
     * HashMap to send custom events to Event Receiver.
     */
    private HashMap<String, Object> eventData = new HashMap<>();

    /**
     * The touch side of the current gesture: <b>1</b> for volume, <b>2</b> for
     * brightness.
     */
    private int gestureType;

    /**
     * It is the {@link Context} of hosting activity. Implementor must set it via
     * constructor.
     */
    private Context context;

    /**
     * The system brightness setting on its 0 to 255 scale, or -1 when the setting cannot be read.
     */
    private float originalBrightness;

    private float currentBrightness;

    /**
     * Host activity of the player. Implementor must set it through constructor.
     */
    private Activity activity;

    /**
     * The overlay {@link View} displayed while a gesture is active, and the
     * {@link View} that receives the gestures.
     */
    private View controlView, gestureView;

    /**
     * This flag is used to identify if the player is full screen or not.
     */
    private boolean isFullScreen;

    private ControllablePlayer player;

    private SlikeGesture gestureDetector;

    /**
     * Reference of {@link ImageView} to show current gesture state.
     */
    private ImageView gestureIcon;

    private SeekBar seekBar;

    private int maxVolume;

    /**
     * 70% of the gesture view's height.
     */
    private int gestureHeight;

    /**
     * Marker variable for current state of player gesture. It can any of the following
     * values
     * <ul>
     * <li><b>0</b>: no gesture defined</li>
     * <li><b>1</b>: the gesture changes device volume</li>
     * <li><b>2</b>: the gesture changes screen brightness</li>
     * <li><b>3</b>: the gesture shows previews of video</li>
     * </ul>
     */
    private int gestureState = 0;

    /**
     * This is reference variable for {@link StringBuilder} which is used by
     * {@link #timeFormatter}.
     */
    private StringBuilder timeBuilder;

    private Formatter timeFormatter;

    /**
     * Caps how much media one full-width swipe covers, so long videos still seek in small steps.
     */
    private final int maxPreviewSeconds = 90;

    private long seekPosition;

    private long lastPosition = 0;

    public GestureHandler(Activity activity, Context context, View controlView,
            View gestureView, boolean isFullScreen, ControllablePlayer player) {

        this.activity = activity;
        this.context = context;
        this.controlView = controlView;
        this.gestureView = gestureView;

        this.player = player;

        this.isFullScreen = isFullScreen;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: 15 dp at 480 dpi gives 45 px.
     */
    private int dpToPixels(float dps, Context context) {
        return (int) (dps * ((float) context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    private ControllablePlayer getPlayer() {

        return player;
    }

    private void putEventData(String key, Object data) {
        if (eventData == null) eventData = new HashMap<>();

        eventData.put(key, data);
    }

    private void setGestureIcon(int resId) {
        if (gestureIcon != null)
            gestureIcon.setImageResource(resId);
    }

    /**
     * Safe to call before initViews; without a seek bar it does nothing.
     */
    private void setSeekProgress(int pro) {
        if (seekBar != null)
            seekBar.setProgress(pro);
    }

    /**
     * The timestamp is saved only when a player exists to take the volume.
     */
    private void applyDeviceVolume(float volume) {
        ControllablePlayer player = getPlayer();

        if (player != null) {
            player.setDeviceVolume(volume);

            PlayerSettings.savePref(context, "timestamp",
                    String.valueOf(SlikeUtils.getUnixTimeSeconds()));
        }
    }

    /**
     * The window takes brightness from 0 to 1, so the 0 to 255 value is divided down: 255 gives
     * 1.0 and 128 gives about 0.5.
     */
    private void applyScreenBrightness(float brightness) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams attr = win.getAttributes();
        attr.screenBrightness = brightness / (float) 255;
        win.setAttributes(attr);
    }

    private void dispatchGestureEvent(SlikeEventType type, SlikePlayerState state,
            HashMap<String, Object> data, String message, boolean jsComm) {
        // The flag goes into the shared eventData, so it travels only with events that pass
        // eventData as their data.
        putEventData("dispatch_to_Parent", jsComm);

        EventHub.dispatch(type, state, data, message);
    }

    public void stopGesture() {
        hideOverlay();

        if (gestureDetector != null)
            gestureDetector.detach();
    }

    @Override
    public float getBrightness() {
        // A window without a brightness override reports -1, which gives -255 here; with no
        // activity the last value is returned.
        if (activity != null) {
            currentBrightness = activity.getWindow().getAttributes().screenBrightness * 255;
        }

        return currentBrightness;
    }

    @Override
    public void onTap() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("parent_clickd_state", getPlayer().isPlaying());

        dispatchGestureEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PARENTCLICKED, data, "", false);
    }

    @Override
    public void seekBy(float distance, long position) {
        if (getPlayer() != null) {
            gestureState = 3;

            // Example: a 90 s cap, a 1080 px screen and a 540 px swipe give 45000 ms, or 45 s.
            int seconds = Math.round(getSeekAmount(distance) / 1000);

            // A positive distance previews an earlier point and a negative one a later point, each
            // by the rounded whole seconds.
            if (seconds > 0) {
                putEventData("preview_progress", position - Math.abs(seconds) * 1000);
                dispatchGestureEvent(SlikeEventType.GESTURE, SlikePlayerState.SL_MEDIA_PREVIEWS, eventData, "", false);
            } else {
                putEventData("preview_progress", position + Math.abs(seconds) * 1000);
                dispatchGestureEvent(SlikeEventType.GESTURE, SlikePlayerState.SL_MEDIA_PREVIEWS, eventData, "", false);
            }

        }
    }

    @Override
    public void seekTo(float distance, long position) {
        if (getPlayer() != null) {
            seekPosition = position;

            if (distance > 0) {

                // A forward seek is clamped to the duration, so a swipe past the end lands on the
                // last position.
                if (player.getDuration() > player.getPosition() + (long) (getSeekAmount(distance))) {
                    getPlayer().seekTo(player.getPosition() + (long) (getSeekAmount(distance)), true);
                } else {
                    getPlayer().seekTo(player.getDuration(), true);
                }

            } else {

                // A backward seek is clamped at 0, so it never asks the player for a negative
                // position.
                if (getPlayer().getPosition() + (long) (getSeekAmount(distance)) > 0) {
                    getPlayer().seekTo(player.getPosition() + (long) (getSeekAmount(distance)), true);
                } else {
                    getPlayer().seekTo(0, true);
                }

            }
        }
    }

    /**
     * @return the current {@link #gestureState}.
     */
    @Override
    public int getGestureMode() {
        return gestureState;
    }

    /**
     * Sets the current {@link #gestureType} for player gesture.
     *
     * @param type the current {@link #gestureType}.
     */
    @Override
    public void setTouchSide(int type) {
        gestureType = type;
        // Other side values leave the current icon as it is.
        switch (gestureType) {
            case 2:
                setGestureIcon(R.drawable.ic_gesture_brightness);
                break;

            case 1:
                setGestureIcon(R.drawable.ic_gesture_volume);
                break;
        }
    }

    /**
     * @return the current {@link #gestureType}.
     */
    @Override
    public int getTouchSide() {
        return gestureType;
    }

    /**
     * Fetches the current device volume.
     *
     * @return current device volume.
     */
    @Override
    public int getVolume() {
        // Returns 0 until initViews has fetched the AudioManager.
        if (audioManager != null)
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        return 0;
    }

    /**
     * Changes screen brightness as per user's gesture.
     *
     * @param distance          is the change in Y axis caused by user.
     * @param currentBrightness device's current screen brightness.
     */
    @Override
    public void adjustBrightness(float distance, float currentBrightness) {

        // Requires initViews first, because seekBar is used without a null check.
        if (activity == null || gestureView == null) return;

        gestureHeight = (int) (gestureView.getHeight() * 0.70);

        gestureState = 2;

        seekBar.setMax(maxBrightness);

        // Pixels per brightness step are whole numbers: a 1000 px view gives 700 / 255 = 3, so a
        // 30 px move changes brightness by 10.
        float newBrightness = currentBrightness
                + (distance) / (gestureHeight / maxBrightness);

        // A zero move returns early, so the overlay is not shown.
        if (currentBrightness == newBrightness) return;

        showGestureView();

        // The result is clamped to 0..255 before it reaches the window and the seek bar.
        if ((newBrightness > 0) && (newBrightness < maxBrightness)) {
            applyScreenBrightness(newBrightness);

            setSeekProgress((int) (newBrightness));

        } else if (newBrightness >= maxBrightness) {
            applyScreenBrightness(maxBrightness);

            setSeekProgress(255);

        } else if (newBrightness <= 0) {
            applyScreenBrightness(0);

            setSeekProgress(0);
        }
    }

    @Override
    public void setSeekState(int state) {
        gestureState = state;
    }

    @Override
    public void hideOverlay() {
        // The hidden event is sent even when the overlay was not showing.
        if (controlView != null && controlView.getVisibility() == View.VISIBLE)
            controlView.setVisibility(View.GONE);

        putEventData("gesture_showing", false);
        dispatchGestureEvent(SlikeEventType.GESTURE, SlikePlayerState.SL_GESTURESHOWING, eventData, "", false);
    }

    @Override
    public long getPosition() {
        // Keeps the last known position, so a missing player returns that value instead of 0.
        if (getPlayer() != null)
            lastPosition = getPlayer().getPosition();

        return lastPosition;
    }

    /**
     * Changes device volume as per user's gesture.
     *
     * @param distance      is the change in Y axis caused by user.
     * @param currentVolume device's current volume.
     */
    @Override
    public void adjustVolume(float distance, int currentVolume) {
        // Any failure is swallowed, including the ArithmeticException when maxVolume is 0 or a
        // missing view before initViews.
        try {

            gestureState = 1;
            gestureHeight = (int) (gestureView.getHeight() * 0.70);

            seekBar.setMax(gestureHeight);

            // Example: a 1000 px view gives 700 px; with 15 volume steps each step is 700 / 15 =
            // 46 px, so a 100 px move adds 2.
            int increment = gestureHeight / maxVolume;

            // The seek bar runs in pixels here, so it tracks the finger rather than whole volume
            // steps.
            setSeekProgress((int) ((increment * currentVolume) + distance));

            int incVal = increment == 0 ? currentVolume : (int) distance / increment;

            int newVolume = incVal + currentVolume;

            if (currentVolume == newVolume) return;

            showGestureView();

            // The new volume is clamped to 0..maxVolume before it is applied.
            if ((newVolume > 0) && (newVolume < maxVolume)) {
                applyDeviceVolume(newVolume);
            } else if (newVolume >= maxVolume) {
                applyDeviceVolume(maxVolume);
            } else if (newVolume <= 0) {
                applyDeviceVolume(0);
            }

            // The mute icon is chosen from the unclamped value, so any drag below zero shows it.
            if (newVolume <= 0) setGestureIcon(R.drawable.ic_gesture_volume_mute);
            else setGestureIcon(R.drawable.ic_gesture_volume);
        } catch (Exception e) {
            if (DebugFlags.debugMode)
                e.printStackTrace();
        }
    }

    /**
     * @param distance is the change in X axis by the user along the screen of
     *                 player.
     * @return the seek by amount of player
     */
    public float getSeekAmount(float distance) {
        // Requires a non-null player; callers check this before calling.
        float amount;

        long maxDuration;
        long dur = getPlayer().getDuration();
        if (dur > (maxPreviewSeconds * 1000)) {
            maxDuration = (maxPreviewSeconds * 1000);
        } else {
            maxDuration = dur;
        }

        // A swipe across the full screen width seeks the whole of min(duration, 90 s).
        amount = maxDuration * (distance / (SlikeUtils.getScreenWidth()));

        return amount;
    }

    public boolean isNotFullScreen() {
        return !isFullScreen;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        // Without these views nothing is set up, and the volume and brightness gestures will not
        // work.
        if (activity == null || context == null || controlView == null)
            return;

        seekBar = controlView.findViewById(R.id.seekBarGesture);

        int pad = dpToPixels(15f, controlView.getContext());

        seekBar.setPadding(pad, pad, pad, pad);
        // Disabled so the bar only shows the level and cannot be dragged.
        seekBar.setEnabled(false);

        gestureIcon = controlView.findViewById(R.id.imgGestureControl);
        // Returning true consumes touches on the icon, so they never reach the gesture view below.
        gestureIcon.setOnTouchListener((v, event) -> true);

        originalBrightness = Settings.System.getFloat(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1f);

        WindowManager.LayoutParams layoutpars = activity.getWindow().getAttributes();
        // -1 means the window has no brightness override; the 0 to 255 system value is then
        // divided down to the window's 0 to 1 scale.
        if (layoutpars.screenBrightness != -1)
            currentBrightness = layoutpars.screenBrightness;
        else
            layoutpars.screenBrightness = originalBrightness / 255f;

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

        gestureDetector = new SlikeGesture();
        // Attach last, because gestures call back into fields set above.
        gestureDetector.attach(gestureView, isNotFullScreen(), this);
    }

    public void showGestureView() {

        if (controlView != null) {

            // Listeners are told before the overlay becomes visible.
            putEventData("gesture_showing", true);
            dispatchGestureEvent(SlikeEventType.GESTURE, SlikePlayerState.SL_GESTURESHOWING, eventData, "", false);

            controlView.setVisibility(View.VISIBLE);
        }
    }
}
