/*
 * Shows either an error panel with a retry button and poster image, or an event panel that counts
 * down to a scheduled start. setEventData chooses the panel and the event state, and a positive
 * time starts updateTimer, which reschedules itself every second on the view's queue. The hidden
 * and timerRunning flags are shared by updateTimer and the attach, detach and window-visibility
 * callbacks. As a result the loop stops while the view is not shown and is restarted only when no
 * loop is already running.
 */
package in.slike.player.slikeplayer.error;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import in.slike.player.slikeplayer.R;
import in.slike.player.slikeplayer.SlikePlayer;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.NetworkManager;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SlikeErrorView extends FrameLayout {

    private final String TAG = SlikeErrorView.class.getName();
    private TextView retryText;
    private Button retryButton;
    private TextView eventText;
    private ImageView posterView;
    private LinearLayout eventView;
    private LinearLayout errorView;

    private TextView timerText;
    private long eventEndTime = 0;
    private int eventState = -1; // -1 counts down to start, 0 for live, 2 for ended
    /**
     * Set on detach, when the window is hidden, or when setEventData returns to the error panel;
     * updateTimer stops on its next tick while it is true.
     */
    private AtomicBoolean hidden = new AtomicBoolean(false);
    /**
     * True while an updateTimer chain is scheduled; callers check it so that only one postDelayed
     * chain runs.
     */
    private AtomicBoolean timerRunning = new AtomicBoolean(false);

    public SlikeErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.slike_error_view, this);
        initViews();
    }

    public SlikeErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlikeErrorView(final Context context) {
        this(context, null);
    }

    private void applyPosterBitmap(Bitmap bitmap) {
        posterView.setImageBitmap(bitmap);
    }

    /**
     * Posts to the view's queue so the bitmap is applied on the UI thread even when called from
     * another thread.
     */
    public void setPoster(Bitmap poster) {
        this.post(() -> {
            applyPosterBitmap(poster);
        });
    }

    /**
     * Formats the time left until eventEndTime as hours, minutes and seconds, each smaller unit
     * taking off the larger ones. For 3,725,000 ms left this gives 1 h, 62 − 60 = 2 min and 3725 −
     * 3720 = 5 s, so "01:02:05". Once the time has passed it shows zeros, and hours above 99 print
     * with more digits.
     */
    private String getTimeString() {
        long diff = eventEndTime - System.currentTimeMillis();
        if (diff <= 0) return "00:00:00";
        Locale locale = Locale.getDefault();
        return String.format(locale, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(diff),
                TimeUnit.MILLISECONDS.toMinutes(diff) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff)),
                TimeUnit.MILLISECONDS.toSeconds(diff) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diff)));
    }

    /**
     * Fetches the poster through the shared Volley ImageLoader. Each response, including an
     * immediate one whose bitmap may still be null, is posted to the view's queue before being
     * applied, and a failure clears the image.
     */
    public void setPoster(String url) {
        NetworkManager.getInstance(getContext().getApplicationContext()).getImageLoader().get(url, new ImageLoader.ImageListener() {

            private void applyContainer(ImageLoader.ImageContainer container) {
                setPoster(container.getBitmap());
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer container, boolean b) {
                SlikeErrorView.this.post(() -> applyContainer(container));
            }

            @Override
            public void onErrorResponse(VolleyError ex) {
                posterView.setImageBitmap(null);
            }
        });
    }

    private void initViews() {
        retryButton = findViewById(R.id.retry_btn);
        retryText = findViewById(R.id.retry_text);
        posterView = findViewById(R.id.retry_poster);
        eventView = findViewById(R.id.event_view);
        errorView = findViewById(R.id.error_view);
        eventText = findViewById(R.id.event_text);
        timerText = findViewById(R.id.event_timer_text);

        timerRunning.set(false);
        hidden.set(false);
        // The no-argument Handler binds to the constructing thread's Looper, so the view must be
        // built on a Looper thread; the SlikePlayer strings are applied on a later pass of that
        // queue rather than during inflation.
        Handler mainHandler = new Handler();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                retryText.setText(SlikePlayer.getSlikeStrings().getGenericError());
                retryButton.setText(SlikePlayer.getSlikeStrings().getReload());
                eventText.setText(SlikePlayer.getSlikeStrings().getEventStartText());
            }
        });
    }

    /**
     * Runs once a second while the event panel is active; each run either stops the loop by
     * clearing timerRunning or schedules the next run.
     */
    private void updateTimer() {
        // With no end time, as after setEventData(-1, ...), the loop ends.
        if (eventEndTime <= 0) {
            timerRunning.set(false);
            return;
        }
        if (!this.isShown() || hidden.get()) {
            timerRunning.set(false);
            return;
        }
        if (eventState == -1) {
            long diff = eventEndTime - System.currentTimeMillis();
            // Once 1 ms or less remains, the resume text replaces the countdown.
            if (diff <= 1) {
                eventText.setText(SlikePlayer.getSlikeStrings().getEventResumeText());
                if (timerText.getVisibility() == View.VISIBLE) {
                    timerText.setVisibility(View.GONE);
                }
            } else {
                eventText.setText(R.string.event_start_text);
                String timeText = getTimeString();
                if (!TextUtils.isEmpty(timeText)) {
                    timerText.setText(timeText);
                    if (timerText.getVisibility() == View.GONE) {
                        timerText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (timerText.getVisibility() == View.VISIBLE) {
                        timerText.setVisibility(View.GONE);
                    }
                }
            }
        } else if (eventState == 0) {//live
            eventText.setText(SlikePlayer.getSlikeStrings().getEventResumeText());
            if (timerText.getVisibility() == View.VISIBLE) {
                timerText.setVisibility(View.GONE);
            }
        } else if (eventState == 2) { //end
            eventText.setText(SlikePlayer.getSlikeStrings().getEventEndText());
            if (timerText.getVisibility() == View.VISIBLE) {
                timerText.setVisibility(View.GONE);
                timerRunning.set(false);
                return;
            }
        }
        if (!timerRunning.get()) {
            timerRunning.set(true);
        }

        postDelayed(() -> updateTimer(), 1000);
        if (DebugFlags.debugMode) Log.d(TAG, "starttimer");
    }

    /**
     * A null message leaves the text and the button unchanged; hidebtn removes the retry button
     * from the layout.
     */
    public void setRetryMessage(String msg, boolean hidebtn) {
        if (msg == null) {
            return;
        }
        retryText.setText(msg);
        retryButton.setVisibility(hidebtn ? GONE : VISIBLE);
    }

    /**
     * A startTime of -1 returns to the error panel and stops the timer only if the event panel was
     * showing. Any other value shows the event panel and stores the state. A positive time becomes
     * the countdown target and starts the loop if none is running, while 0 or another negative
     * value only shows the live text or the ended text for state 0 or 2.
     */
    public void setEventData(long startTime, int state) {
        if (startTime == -1) {
            if (eventView.getVisibility() == VISIBLE) {
                errorView.setVisibility(VISIBLE);
                eventView.setVisibility(GONE);
                hidden.set(true);
                eventEndTime = startTime;
            }
            return;
        }
        if (eventView.getVisibility() == GONE) {
            errorView.setVisibility(GONE);
            eventView.setVisibility(VISIBLE);
        }
        eventState = state;

        if (startTime > 0) {
            eventEndTime = startTime;
            hidden.set(false);
            if (!timerRunning.get()) {
                updateTimer();
            }
        } else if (state == 0) {
            eventText.setText(SlikePlayer.getSlikeStrings().getEventResumeText());
            if (timerText.getVisibility() == View.VISIBLE) {
                timerText.setVisibility(View.GONE);
            }
        } else if (state == 2) { //end
            eventText.setText(SlikePlayer.getSlikeStrings().getEventEndText());
            if (timerText.getVisibility() == View.VISIBLE) {
                timerText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears hidden, restarts the loop if none is running, and takes focus in touch mode.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFocusableInTouchMode(true);
        hidden.set(false);
        if (!timerRunning.get()) {
            updateTimer();
        }
        requestFocus();
    }

    /**
     * Only marks the view hidden; the next scheduled run sees the flag and stops.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hidden.set(true);
    }

    /**
     * A hidden window stops the loop on its next tick, and becoming visible restarts it if it is
     * not running.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != VISIBLE) {
            hidden.set(true);
        } else {
            hidden.set(false);
            if (!timerRunning.get()) {
                updateTimer();
            }
        }
    }

    public void setRetryListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
