/*
 * Overlay view for a video player. After setControlData stores the config, it inflates a live or
 * VOD layout into itself, wires its buttons and seek bar, and registers with EventHub; each player
 * event then arrives in update(), which changes icons, the time label, the seek bar, the DVR
 * button and the overlay's own visibility. User taps and seek-bar drags go back out as CONTROL
 * events through triggerControlEvent, all carrying one shared parameter map. During VOD playback
 * it also downloads preview sprite sheets one after another with Volley and crops a thumbnail for
 * the dragged position. Near the end it asks once for the next playlist item. destroyPlayerControl
 * stops the auto-hide timer, clears preview state and unregisters.
 */
package in.slike.player.uicontrol;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import in.slike.player.core.events.EventHub;
import in.slike.player.core.interfaces.PlayerEventListener;
import in.slike.player.core.interfaces.ControlDataReceiver;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.SlikePreview;
import in.slike.player.core.playermdo.PlayerEvent;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.StreamingInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.utils.NetworkManager;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * Playback control overlay: inflates the live or VOD layout, turns player events from EventHub
 * into UI updates, and sends user actions back as CONTROL events. Its view fields stay null until
 * setControlData has run.
 */
public class SlikePlayerControl extends FrameLayout implements ControlDataReceiver, SeekBar.OnSeekBarChangeListener, View.OnClickListener, Observer {

    private final String TAG_CONTROL = "slike-control";

    /**
     * Set only by setControlData. Most methods read it without a null check, so they must not run
     * before that call.
     */
    private SlikeConfig slikeConfig = null;

    /**
     * One map is reused for every CONTROL event and is never cleared. A key written once, such as
     * "seek_progress" or "external_click", is still present in every later event until it is
     * overwritten.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    /**
     * Duration in ms read from the "total_duration" param by setMax. It stays -1 until then, and
     * becomes -1 again if that param is not a Long.
     */
    private long playerTotalDuration = -1;

    /**
     * Last VOD position in ms. It is written only by updatePlaybackProgress when the data is valid
     * and the label is not tagged "replay". It feeds the next-video countdown and the buffering
     * check.
     */
    private long playerCurrentPosition = -1;

    /**
     * True from onStartTrackingTouch until the stop handler runs. While true, progress events
     * leave the seek bar thumb and time label alone so they do not fight the user's drag.
     */
    private boolean isSeeking = false;

    /**
     * Starts true and flips on PLAYING and PAUSE events. It decides whether controls stay up
     * (paused) or start the auto-hide timer after a seek, and whether ONRESUME hides them.
     */
    private boolean isPause = true;

    /**
     * Mirrors the player's loader. While it is showing, the play button is kept hidden so the two
     * do not overlap.
     */
    private boolean isLoaderShowing = false;

    /**
     * Set after a next or previous tap so repeated taps are ignored. It is cleared only when
     * setControl runs again.
     */
    private boolean restrictFlag = false;

    /**
     * Only READY, BUFFERING and ENDED are stored here. ENDED turns the play button into replay,
     * and BUFFERING makes SL_SEEKING events skip the seek bar until a READY event arrives.
     */
    private SlikePlayerState currentState = SlikePlayerState.SL_IDLE;

    /**
     * Bound to the looper of the thread that built the view. It is set to null by
     * destroyPlayerControl, after which no hide timer is posted.
     */
    private Handler mHandler = new Handler();

    /**
     * The pending auto-hide task, or null when no timer is running.
     */
    private Runnable mRunnable;

    private ImageView play, next, prev, crossButton, share, fullscreen, quality, pip;

    private SeekBar seekBar;

    private TextView timeCurrent;

    /**
     * Ensures SL_GET_NEXT_PLAYLIST_DATA is sent only once per item. It is cleared when the data
     * arrives and when the UI is rebuilt.
     */
    private boolean isNextDataRequested = false;

    /**
     * isDVRRunning is true after the DVR button sent SL_DVR_SWITCH and false after SL_LIVE_SWITCH.
     */
    private boolean hasDVR = false, isDVRRunning = false;

    private ImageView liveCircle;

    private Button jumpToLiveDVR;

    private VideoInfoDisplay videoInfoDisplay = null;

    private SlikePreview previewMode = SlikePreview.OFF;

    /**
     * Set true just before sheet 0 is requested, and again when it arrives. It is set false if
     * sheet 0 fails, so a later PLAYING event can start the download chain again.
     */
    private boolean isTileFetched = false;

    /**
     * Index of the next sprite sheet to request. It rises by one after each sheet arrives.
     */
    private int currentTiledIndex = 0;

    /**
     * Number of sprite sheets, computed in previewSetup. The download chain stops once
     * currentTiledIndex reaches it.
     */
    private int totalImgPages = 1;

    /**
     * Preview timestamps in seconds, one per tile and in tile order. A position in this array is a
     * global tile index.
     */
    private int[] arr;

    private boolean previewEnabled = false;

    /**
     * True once any sheet has arrived. The preview box is not shown before that.
     */
    private boolean isTileImageDownloaded = false;

    /**
     * Downloaded sheets in arrival order. Each request starts only after the previous sheet
     * arrived, so the list position equals the sheet index.
     */
    private ArrayList<Bitmap> bitmapsList = new ArrayList<>();

    private RelativeLayout layoutPreview;

    /**
     * The latest Volley request, kept so resetPreviewParams can cancel it.
     */
    private ImageRequest imageRequest = null;

    private ImageView imgSeekPreview;

    private TextView tvPreviewTime;

    private TextView tvMediaTitle;

    /**
     * Arguments are the base URL, two two-character slices of the lowercased media id, the full
     * id, and the sheet index. For example, id "abcdefgh" with sheet 0 gives
     * base/cd/ef/abcdefgh/sprite/imagestile-0.jpg.
     */
    public static String PREVIEW_URL_FORMAT = "%s/%s/%s/%s/sprite/imagestile-%d.jpg";

    private int xPos = -1;

    private boolean pipState = false;

    /**
     * Shared by stringForTime, which resets the builder before each format. Because of this, calls
     * must stay on one thread.
     */
    private final StringBuilder formatBuilder;
    private final Formatter formatter;

    public SlikePlayerControl(Context context) {
        this(context, null);
    }

    public SlikePlayerControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the time formatter is prepared here. No layout is inflated until setControlData.
     */
    public SlikePlayerControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    /**
     * Removes the pending hide task, if any, and forgets it so the next timer starts fresh.
     */
    private void cancelControlTimer() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    /**
     * Replaces any pending timer, so at most one hide is queued. It hides after
     * slikeConfig.controlTimeout ms and needs slikeConfig to be set.
     */
    private void hideAfterTimeout() {
        cancelControlTimer();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                hideControl();
            }
        };
        if (mHandler != null) {
            mHandler.postDelayed(mRunnable, slikeConfig.controlTimeout);
        }
    }

    /**
     * Hides the whole overlay but leaves any pending timer in place.
     */
    private void hideControl() {
        setVisibility(GONE);
    }

    /**
     * Looks up every control in the freshly inflated layout and applies the config's show flags to
     * it. slikeConfig is read before any null check, so it must be set.
     */
    private void initUI(final View v) {
        isNextDataRequested = false;
        play = (ImageView) v.findViewById(R.id.play);
        play.setOnClickListener(this);

        next = (ImageView) v.findViewById(R.id.next);
        next.setOnClickListener(this);
        setVisibility(next, slikeConfig.isNextControl);

        prev = (ImageView) v.findViewById(R.id.prev);
        prev.setOnClickListener(this);
        setVisibility(prev, slikeConfig.isPreviousControl);

        fullscreen = (ImageView) v.findViewById(R.id.fullscreen);
        fullscreen.setOnClickListener(this);
        setVisibility(fullscreen, slikeConfig.isFullscreenControl);

        share = (ImageView) v.findViewById(R.id.share);
        share.setOnClickListener(this);

        setVisibility(share, slikeConfig.isShareControl);

        // The PiP button is looked up only on API 26 and above. Otherwise pip stays null and
        // setVisibility skips it.
        if (this.supportsPiPMode()) {
            pip = (ImageView) v.findViewById(R.id.pip);
            pip.setOnClickListener(this);
            setVisibility(pip, slikeConfig.isPIPControl);
        }

        crossButton = (ImageView) v.findViewById(R.id.crossButton);
        crossButton.setOnClickListener(this);

        setVisibility(crossButton, slikeConfig.isCloseControl);

        quality = (ImageView) v.findViewById(R.id.quality);
        quality.setOnClickListener(this);
        setVisibility(quality, slikeConfig.isBitrateControl);

        timeCurrent = (TextView) v.findViewById(R.id.tv_video_time);

        liveCircle = (ImageView) v.findViewById(R.id.live_icon);

        tvPreviewTime = (TextView) v.findViewById(R.id.tvPreviewTime);

        tvMediaTitle = (TextView) v.findViewById(R.id.tv_media_title);
        // The title starts invisible and is shown only by the SL_FSENTER event.
        if (slikeConfig != null) {
            tvMediaTitle.setText(Html.fromHtml(slikeConfig.getTitle()));
            tvMediaTitle.setVisibility(INVISIBLE);
        }

        seekBar = (SeekBar) v.findViewById(R.id.mediacontroller_progress);

        // A live layout shows the live text and wires the DVR button. The seek bar stays hidden
        // until setMax sees a window longer than 60000 ms.
        if (slikeConfig.streamingInfo.isLive) {
            timeCurrent.setText(PlayerConfig.getInstance2().getLiveText());
            jumpToLiveDVR = (Button) v.findViewById(R.id.dvrButton);
            jumpToLiveDVR.setText(PlayerConfig.getInstance2().getDvrText());
            jumpToLiveDVR.setOnClickListener(this);
            seekBar.setVisibility(GONE);
        }
        Context ctx = SlikeUtils.getAppContext();

        if (slikeConfig != null && ctx != null) {
            // Paddings are given in dp and converted with the current density.
            int padLeft = convertDpToPixel(14, ctx);
            int padTop = convertDpToPixel(11, ctx);
            int padBottom = convertDpToPixel(5, ctx);
            seekBar.setPadding(padLeft, padTop, padLeft, padBottom);
        }

        seekBar.setOnSeekBarChangeListener(this);

        layoutPreview = (RelativeLayout) v.findViewById(R.id.layoutPreview);
        imgSeekPreview = (ImageView) v.findViewById(R.id.imgSeekPreview);

        // On the first build this returns early, because preview is not yet enabled or no sheet
        // has been downloaded.
        showHidePreview(View.GONE);

        View videoInfo = v.findViewById(R.id.video_info_display);

        if (videoInfo != null) {
            videoInfoDisplay = (VideoInfoDisplay) videoInfo;
        }

        // A tap on the next-video card is handled in onClick as SL_PREVIEW_NEXT.
        videoInfoDisplay.setOnClickListener(this);
    }

    /**
     * Unboxes the list in iteration order. An empty list gives an empty array.
     */
    private int[] convertIntegers(List<Integer> integers) {
        int[] ret = new int[integers.size()];
        Iterator<Integer> iterator = integers.iterator();
        for (int i = 0; i < ret.length; i++) {
            ret[i] = iterator.next();
        }
        return ret;
    }

    private boolean isControlShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * processTileBitmap treats the result as a value to find in arr, not as a position.
     */
    private int nearestImageIndex(int sec, int[] arr) {
        return SlikeUtils.findNearestValue(arr, sec);
    }

    /**
     * @param type        view to show or hide; ignored when null
     * @param shouldShown true for VISIBLE, false for GONE
     */
    private void setVisibility(View type, boolean shouldShown) {
        if (type == null) return;
        if (shouldShown) {
            type.setVisibility(View.VISIBLE);
        } else {
            type.setVisibility(View.GONE);
        }
    }

    /**
     * Decides previewEnabled and prepares arr and totalImgPages from the config's preview data. A
     * mode of OFF, or a network generation of 2 or 3, disables preview before arr is set. Preview
     * is also turned off when the stream has no timestamp list, even if the mode is ON.
     */
    private void previewSetup() {
        if (slikeConfig != null) {
            previewMode = slikeConfig.slikePreview;
            int rtype = SlikeUtils.getNetworkGeneration(getContext());
            if (previewMode == SlikePreview.OFF || rtype==2 || rtype==3) {
                previewEnabled = false;
                return;
            }

            // With mode AUTO or ON this is true whatever the network.
            if(rtype==4 || SlikeUtils.isFastNetwork(getContext()) || previewMode==SlikePreview.AUTO || previewMode==SlikePreview.ON) {
                previewEnabled = true;
            }

            if (slikeConfig.streamingInfo != null && slikeConfig.streamingInfo.getSlikeMediaPreview() != null && slikeConfig.streamingInfo.getSlikeMediaPreview().getTimeCounts() != null) {
                List<Integer> intSecs = slikeConfig.streamingInfo.getSlikeMediaPreview().getTimeCounts();
                if (intSecs != null && intSecs.size() > 0) {
                    // Each sheet holds rows times columns tiles. For example, 25 timestamps on a
                    // 3x3 grid give ceil(25 / 9) = 3 sheets.
                    totalImgPages = (int) Math.ceil((double) intSecs.size() / (slikeConfig.streamingInfo.slikeMediaPreview.getRows() * slikeConfig.streamingInfo.slikeMediaPreview.getColumns()));
                    arr = convertIntegers(intSecs);
                }
            } else {
                previewEnabled = false;
            }
        } else {
            previewEnabled = false;
        }
    }

    /**
     * Rebuilds the overlay from slikeConfig and does nothing when the config or its streamingInfo
     * is missing. Views are wired before the observer is added, so events never reach unset
     * fields. The overlay then starts hidden and the preview is set up last.
     */
    public void setControl() {
        restrictFlag = false;
        if (slikeConfig == null || slikeConfig.streamingInfo == null)
            return;

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View v1;

        // With this view as root, inflate attaches the layout and returns this view, so v1 is the
        // overlay itself.
        if (this.slikeConfig.streamingInfo.isLive) {
            v1 = mInflater.inflate(R.layout.slike_control_live_view, this);
            TextView titleTextView = v1.findViewById(R.id.connected_to_slikecast);
            titleTextView.setText(PlayerConfig.getInstance2().getConnectedText());
        } else {
            v1 = mInflater.inflate(R.layout.slike_control_vod_view, this);
        }

        initUI(v1);

        // From here on, EventHub delivers player events to update().
        EventHub.addObserver(this);

        hideControl();
        previewSetup();
    }

    @Override
    public void setControlData(SlikeConfig config) {
        slikeConfig = config;
        setControl();
    }

    /**
     * Downloads one sheet decoded as RGB_565 at full size. On success it stores the bitmap and
     * requests the next index, which chains the sheets one by one. A failure ends the chain.
     * Exceptions from building or queueing the request are dropped.
     */
    private void fetchTileImage(String imgUrl, int index) {
        if (bitmapsList == null)
            bitmapsList = new ArrayList<>();

        try {
            imageRequest = new ImageRequest(imgUrl, new com.android.volley.Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    if (bitmap != null) {
                        if (index == 0) isTileFetched = true;
                        isTileImageDownloaded = true;
                        if (bitmapsList == null) {
                            bitmapsList = new ArrayList<>();
                        }

                        // Order matters: getBitmapFromList maps tile index to list position.
                        bitmapsList.add(bitmap);

                        // request the next tile sheet
                        getImagesByIndex(++currentTiledIndex);
                    }
                }
            }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565,
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only a failed first sheet re-opens the fetch, via
                            // updateUIOnMediaPlaying.
                            if (index == 0) isTileFetched = false;
                            if (DebugFlags.debugMode) error.printStackTrace();
                        }
                    });

            NetworkManager.getInstance().addToRequestQueue(imageRequest);
        } catch (Exception e) {
        }
    }

    /**
     * Linear search that returns the first position holding t, or -1.
     */
    private int findIndex(int arr[], int t) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == t) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Crops one tile from a sheet. nIndex is the tile's place within its sheet, its row comes from
     * dividing by rows, and its column from the remainder by columns. For example, a 3x3 grid of
     * 160x90 tiles with index 13 gives nIndex 4, row 1 and column 1, so the crop is at left 160
     * and top 90. Exceptions reach updateSeekBarPreview's catch.
     */
    private void getThumbnailFromTiledImage(Bitmap bitmap, int index) {

        int nIndex = index % (slikeConfig.streamingInfo.getSlikeMediaPreview().getRows() * slikeConfig.streamingInfo.getSlikeMediaPreview().getColumns());

        // The division is integer division done before Math.ceil, so ceil does not change the
        // value.
        int vIndex = (int) Math.ceil(nIndex / slikeConfig.streamingInfo.getSlikeMediaPreview().getRows());
        int hIndex = nIndex % slikeConfig.streamingInfo.getSlikeMediaPreview().getColumns();
        int top = vIndex * slikeConfig.streamingInfo.getSlikeMediaPreview().getThumbHight();
        int left = hIndex * slikeConfig.streamingInfo.getSlikeMediaPreview().getThumbWidth();

        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, left, top, slikeConfig.streamingInfo.getSlikeMediaPreview().getThumbWidth(), slikeConfig.streamingInfo.getSlikeMediaPreview().getThumbHight());

        imgSeekPreview.setImageBitmap(croppedBitmap);
    }

    /**
     * Writes the parent flag into the shared map before dispatching. Every caller here passes that
     * same map as params, so the flag travels with the event.
     */
    public void triggerControlEvent(SlikeEventType type, SlikePlayerState action, HashMap<String, Object> params, String msg, boolean dispatchToParent) {
        putHashMap("dispatch_to_Parent", dispatchToParent);
        EventHub.dispatch(type, action, params, msg);
    }

    /**
     * Entry point for EventHub. It ignores every event when the player type is YT or DM, then runs
     * one if-else chain keyed on event type and state. Missing params on most branches simply skip
     * that branch.
     */
    @Override
    public void update(Observable observable, Object data) {
        PlayerEvent eventMDO = (PlayerEvent) data;
        if (eventMDO == null) return;
        Log.d(TAG_CONTROL, "RP: eventMDO.getState() " + eventMDO.getState());
        if (slikeConfig != null) {
            if (slikeConfig.playerType == SlikePlayerType.VIDEO_PLAYER_TYPE_YT) {
                return;
            } else if (slikeConfig.playerType == SlikePlayerType.VIDEO_PLAYER_TYPE_DM) {
                return;
            }
        }
        // Events from other threads are dropped, not reposted, because every branch touches views.
        if (Looper.myLooper() != Looper.getMainLooper()) return;

        if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_PLAYING
                && eventMDO.getParams() != null) {

            updateUIOnMediaPlaying(eventMDO);
            // Duration is stored after the progress pass, so that pass uses the duration from the
            // READY or previous PLAYING event.
            setMax(eventMDO.getParams().get("total_duration"));
            boolean isHasDVR = false;
            if (eventMDO.getParams().containsKey("hasDVR")) {
                // Read only if present. A value that is not a Boolean throws here.
                isHasDVR = (boolean) eventMDO.getParams().get("hasDVR");
            }

            if (jumpToLiveDVR != null) {
                if (isHasDVR) {
                    jumpToLiveDVR.setVisibility(View.VISIBLE);
                } else {
                    jumpToLiveDVR.setVisibility(View.GONE);
                }
            }

        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_READY
                && eventMDO.getParams() != null) {

            updateUIOnReady(eventMDO);

            boolean isHasDVR = (boolean) eventMDO.getParams().get("hasDVR");

            if (jumpToLiveDVR != null) {
                if (isHasDVR) {
                    jumpToLiveDVR.setVisibility(View.VISIBLE);

                } else {
                    jumpToLiveDVR.setVisibility(View.GONE);
                }
            }
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_REPLAY) {
            // Acts only after a replay tap tagged the label. updateUIOnReady then resets the tag
            // so progress writes resume.
            if (timeCurrent != null && timeCurrent.getTag().equals("replay")) {
                updateUIOnReady(eventMDO);
            }
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_BUFFERING) {
            // Until READY or ENDED replaces this state, SL_SEEKING events no longer move the
            // thumb.
            currentState = SlikePlayerState.SL_BUFFERING;
            if (playerCurrentPosition != -1) {
                PlayerConfig.getInstance2().isReady();
            }
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_PAUSE) {
            updateUIOnMediaPause();
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_FSENTER) {
            // Mode 2 shows the exit icon. The title is visible only in fullscreen.
            updateFullscreenButton(2);
            tvMediaTitle.setVisibility(View.VISIBLE);
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_FSEXIT) {
            updateFullscreenButton(1);
            tvMediaTitle.setVisibility(INVISIBLE);
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_ENDED) {
            updateUIOnEnd();
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_PARENTCLICKED
                && eventMDO.getParams() != null) {
            // After the video ends, parent taps do not toggle, so the replay controls stay up.
            if (eventMDO.getParams() != null && SlikePlayerState.SL_ENDED.equals(eventMDO.getParams().get("current_state"))) {
                return;
            }
            // A true flag makes a newly shown overlay start the auto-hide timer.
            toggleControlVisibility((boolean) eventMDO.getParams().get("parent_clickd_state"));
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_CONTROLHIDDEN) {
            hideControl();
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_SEEKING
                && eventMDO.getParams() != null) {
            if (currentState != SlikePlayerState.SL_BUFFERING) {
                // A current_pos that is not a Long becomes -1 through getLongValue.
                setSeekBarProgress(progressBarValue(getLongValue(eventMDO.getParams().get("current_pos"))));
            }
        } else if (eventMDO.getType() == SlikeEventType.ACTIVITY && eventMDO.getState() == SlikePlayerState.SL_ONPAUSE
                && eventMDO.getParams() != null) {
            if (eventMDO.getParams() != null && SlikePlayerState.SL_ENDED.equals(eventMDO.getParams().get("current_state"))) {
                return;
            }
            // When the activity pauses, the play button shows with the play icon unless the player
            // was buffering.
            setVisibility(play, eventMDO.getParams() == null || !SlikePlayerState.SL_BUFFERING.equals(eventMDO.getParams().get("current_state")));
            updatePlayPauseButton(1);
        } else if (eventMDO.getType() == SlikeEventType.ACTIVITY && eventMDO.getState() == SlikePlayerState.SL_ONRESUME
                && eventMDO.getParams() != null) {
            if (eventMDO.getParams() != null && SlikePlayerState.SL_ENDED.equals(eventMDO.getParams().get("current_state"))) {
                return;
            }
            // Hides on resume only when playback was running. Paused controls stay up.
            if (!isPause)
                hideControl();
        } else if (eventMDO.getType() == SlikeEventType.ACTIVITY && eventMDO.getState() == SlikePlayerState.SL_ONDESTROY) {
            destroyPlayerControl();
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_ERROR
                && eventMDO.getParams() != null) {
            if (isControlShowing())
                hideControl();
        } else if (eventMDO.getType() == SlikeEventType.GESTURE && eventMDO.getState() == SlikePlayerState.SL_GESTURESHOWING
                && eventMDO.getParams() != null && eventMDO.getParams().containsKey("gesture_showing")) {

            if (slikeConfig != null && slikeConfig.streamingInfo != null && !slikeConfig.streamingInfo.isLive) {
                if (!((boolean) eventMDO.getParams().get("gesture_showing"))) {
                    // When the gesture overlay closes on VOD, the gesture's seek position is
                    // applied through the dragged=true path. That path updates the buttons and
                    // "seek_progress" but sends no SL_SEEKED event.
                    onStopTrackingTouch(seekBar, true);
                }
            }

            setVisibility(play, !isLoaderShowing && !((boolean) eventMDO.getParams().get("gesture_showing")));
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_LOADERVISIBILITY
                && eventMDO.getParams() != null && eventMDO.getParams().containsKey("loader_visibility")) {
            // The param holds a View visibility int, compared with VISIBLE.
            isLoaderShowing = (int) eventMDO.getParams().get("loader_visibility") == View.VISIBLE;
            setVisibility(play, !isLoaderShowing);
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_QUALITYCHANGE) {

        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_CONTROLSHOW) {
            showControl();
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_SET_NEXT_PLAYLIST_DATA
                && eventMDO.getParams() != null) {
            if (DebugFlags.debugMode)
                Log.d(TAG_CONTROL, "showNextVideoPreview received data... " + playerCurrentPosition + " :: " + playerTotalDuration);
            // The next item's data fills the card. Its countdown gets total minus current, in the
            // unit the progress params use.
            SlikeConfig config = (SlikeConfig) eventMDO.getParams().get("config");
            if (config.streamingInfo != null
                    && !config.streamingInfo.strTitle.isEmpty()
                    && slikeConfig != null) {
                videoInfoDisplay.setData(config, slikeConfig.nextVideoTitle, slikeConfig.nextVideoThumbnail);
                int endInSec = (int) (playerTotalDuration - playerCurrentPosition);
                videoInfoDisplay.startVideoIn(endInSec);

                videoInfoDisplay.setVisibility(View.VISIBLE);
            }

            // The overlay shows and the auto-hide timer starts, then the one-shot request guard is
            // cleared.
            showControl(true);
            isNextDataRequested = false;
        } else if (eventMDO.getType() == SlikeEventType.GESTURE && eventMDO.getState() == SlikePlayerState.SL_MEDIA_PREVIEWS && eventMDO.getParams() != null) {
            showControl();
            // Acts like a drag: start tracking, move the bar, and report a user change so the
            // label and thumbnail update. The matching stop comes from the GESTURESHOWING false
            // event. The value must be a Long.
            long progressVal = (long) eventMDO.getParams().get("preview_progress");
            onStartTrackingTouch(seekBar);
            seekBar.setProgress((int) progressVal);
            onProgressChanged(seekBar, (int) progressVal, true);
        } else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_PIP_ENTER)
            pipState = true;
        else if (eventMDO.getType() == SlikeEventType.MEDIA && eventMDO.getState() == SlikePlayerState.SL_PIP_EXIT)
            pipState = false;
    }

    /**
     * Sets the stop icon for live and the pause icon for VOD, then refreshes progress. It may
     * start the preview download chain. Returns early when no config is set.
     */
    private void updateUIOnMediaPlaying(PlayerEvent eventMDO) {
        isPause = false;
        if (slikeConfig != null) {
            if (slikeConfig.streamingInfo.isLive)
                updatePlayPauseButton(4);
            else
                updatePlayPauseButton(2);
        } else {
            return;
        }

        if (eventMDO.getParams() != null) {
            updatePlaybackProgress(eventMDO.getParams().get("current_pos"), eventMDO.getParams().get("buffered_pos"));
        }

        if (eventMDO.getParams() != null && !isTileFetched && slikeConfig != null && previewEnabled) {
            try {
                // The buffered position is in ms, divided to seconds. For example, 45000 with
                // previewsDndStartTime 30 starts the fetch. isTileFetched is set first, so later
                // PLAYING events do not start a second chain.
                long bufferedTime = (Long) (eventMDO.getParams().get("buffered_pos")) / 1000;

                if (bufferedTime >= slikeConfig.previewsDndStartTime) {
                    // start fetching preview tiles
                    if (DebugFlags.debugMode)
                        Log.d(TAG_CONTROL, "Buffer time greater than " + slikeConfig.previewsDndStartTime + " sec");
                    isTileFetched = true;
                    getImagesByIndex(0);
                }
            } catch (Exception e) {
                if (DebugFlags.debugMode) e.printStackTrace();
            }
        }
    }

    /**
     * Returns the value only when it is a Long. An Integer throws a ClassCastException, and null
     * throws when unboxed; both cases are caught and return -1.
     */
    private long getLongValue(Object data) {
        try {
            return (Long) data;
        } catch (Exception e) {
            if (DebugFlags.debugMode) Log.d(TAG_CONTROL, "getLongValue : " + e.getMessage());
        }
        return -1L;
    }

    /**
     * Paused controls stay visible with no timer.
     */
    private void updateUIOnMediaPause() {
        isPause = true;
        updatePlayPauseButton(1);
        showControl();
    }

    /**
     * Marks the label as initialized with tag "0". This clears a "replay" tag so the progress code
     * writes again.
     */
    private void updateUIOnReady(PlayerEvent eventMDO) {
        currentState = SlikePlayerState.SL_READY;
        setVisibility(quality, slikeConfig.isBitrateControl);
        if (eventMDO.getParams() != null) {
            setMax(eventMDO.getParams().get("total_duration"));
        }
        timeCurrent.setTag("0");
    }

    /**
     * Fills the bar to the end, shows the replay icon and hides quality. showControl cancels the
     * timer so the controls stay until a tap.
     */
    private void updateUIOnEnd() {
        currentState = SlikePlayerState.SL_ENDED;
        setVisibility(play, true);
        updatePlayPauseButton(3);
        setVisibility(quality, false);
        updatePlaybackProgress(playerTotalDuration, playerTotalDuration);
        showControl();
    }

    private void toggleControlVisibility(boolean parent_clicked_state) {
        if (isControlShowing()) {
            hideControl();
        } else {
            showControl(parent_clicked_state);
        }
    }

    /**
     * With false, the overlay shows but a timer already pending still runs and can hide it.
     */
    private void showControl(boolean parent_clicked_state) {
        setVisibility(View.VISIBLE);
        if (parent_clicked_state) {
            hideAfterTimeout();
        }
    }

    /**
     * Shows with no timer. The overlay stays until something hides it.
     */
    private void showControl() {
        cancelControlTimer();
        setVisibility(View.VISIBLE);
    }

    /**
     * Changes the preview box only when preview is on and a sheet has arrived, and only if its
     * visibility differs.
     */
    private void showHidePreview(int showHide) {
        if (slikeConfig != null && !previewEnabled)
            return;

        if (!isTileImageDownloaded) return;

        if (layoutPreview != null && layoutPreview.getVisibility() != showHide) {
            layoutPreview.setVisibility(showHide);
        }
    }

    /**
     * Runs on every valid VOD progress update when autoplay is on and the duration is positive. It
     * refreshes the next-video countdown. It also asks once for the next item when the remaining
     * time is at most nextCounter; for example, total 100000 and current 95000 leave 5000.
     */
    private boolean showNextVideoPreview(long total, long current) {

        if (slikeConfig == null) return true;

        if (slikeConfig.isAutoPlay && videoInfoDisplay != null && total > 0) {

            int timeInSec = (int) (total - current);

            // Percent played, for example 85000 of 100000 gives 85. Above 80, a card that should
            // hide stops the countdown update.
            int online = (int) (current * 100L / total);

            if (online > 80 && videoInfoDisplay.checkShouldHide()) {
                return false;
            }

            videoInfoDisplay.startVideoIn(timeInSec);

            if (isNextDataRequested) {
                // next data already requested
                return true;
            }

            if ((int) (getLongValue(playerTotalDuration)) - (int) (getLongValue(current)) <= slikeConfig.nextCounter) {
                isNextDataRequested = true;
                if (DebugFlags.debugMode) Log.d(TAG_CONTROL, "--------------------showNextVideoPreview called for data...");
                triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_GET_NEXT_PLAYLIST_DATA, hashMap, "", false);
            }
        }

        return true;
    }

    /**
     * Picture-in-picture needs API 26 (O) or newer.
     */
    public boolean supportsPiPMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Maps each control's id to a CONTROL event. Any exception inside is dropped.
     */
    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.play) {
                // After the end, play acts as replay. The "replay" tag blocks progress writes
                // until the REPLAY or READY event, and the label resets to 00:00 / total. SL_PLAY
                // is sent in both cases.
                if (currentState != null && currentState.equals(SlikePlayerState.SL_ENDED)) {
                    timeCurrent.setTag("replay");
                    String durationText = "00:00 / " + stringForTime(playerTotalDuration);
                    timeCurrent.setText(durationText);
                    hideControl();
                } else {
                    showControl(true);
                }
                triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_PLAY, hashMap, "", false);
            } else if (id == R.id.next) {
                // Next and previous hide both buttons and lock out further taps until setControl
                // rebuilds the controls.
                if (restrictFlag) {
                    return;
                }
                prev.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                hideControl();
                triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_NEXT, hashMap, "", true);
                restrictFlag = true;
            } else if (id == R.id.video_info_display) {
                hideControl();
                triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_PREVIEW_NEXT, hashMap, "", true);
            } else if (id == R.id.prev) {
                if (restrictFlag) {
                    return;
                }
                next.setVisibility(View.GONE);
                prev.setVisibility(View.GONE);
                hideControl();
                triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_PREVIOUS, hashMap, "", true);
                restrictFlag = true;
            } else if (id == R.id.fullscreen) {
                // The external listener's answer is stored as "external_click", and the event is
                // sent either way.
                putHashMap("external_click", EventHub.getListener() != null ? EventHub.getListener().onClick(SlikeEventType.CONTROL, SlikePlayerState.SL_FULLSCREEN) : false);
                triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_FULLSCREEN, hashMap, "", false);
            } else if (id == R.id.share) {
                PlayerEventListener clickListener = EventHub.getListener();
                // A listener that returns true takes over share completely. A null listener
                // is skipped.
                if (clickListener != null && clickListener.onClick(SlikeEventType.CONTROL, SlikePlayerState.SL_SHARE))
                    return;
                // With no share text the host receives SL_SHARE with the title. Otherwise a system
                // chooser opens directly with the text.
                if (slikeConfig.shareText.isEmpty()) {
                    putHashMap("share_title", slikeConfig.title);
                    triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_SHARE, hashMap, "", false);
                } else {
                    shareData("", slikeConfig.shareText, "");
                }
            } else if (id == R.id.pip) {
                hideControl();
                triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_PIP_ENTER, hashMap, "", true);
            } else if (id == R.id.crossButton) {
                // A listener returning true consumes the close tap.
                PlayerEventListener clickListener = EventHub.getListener();
                if (clickListener != null && clickListener.onClick(SlikeEventType.CONTROL, SlikePlayerState.SL_CLOSE))
                    return;
                triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_CLOSE, hashMap, "", false);
            } else if (id == R.id.quality) {
                putHashMap("custom_bitrate", false);
                hideControl();
                triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_QUALITYCHANGE, hashMap, "", false);
            } else if (id == R.id.dvrButton) {
                // Toggles between the live edge and DVR. For example, the first tap sends
                // SL_DVR_SWITCH, clears the label, hides the live dot and sets the go-live text.
                // The next tap reverses all of that.
                if (isDVRRunning) {
                    triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_LIVE_SWITCH, hashMap, "", false);
                    isDVRRunning = false;
                    timeCurrent.setText(PlayerConfig.getInstance2().getLiveText());
                    if (liveCircle != null) {
                        liveCircle.setVisibility(View.VISIBLE);
                    }
                    jumpToLiveDVR.setText(PlayerConfig.getInstance2().getDvrText());
                } else {
                    triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_DVR_SWITCH, hashMap, "", false);
                    isDVRRunning = true;
                    timeCurrent.setText("");
                    if (liveCircle != null) {
                        liveCircle.setVisibility(View.GONE);
                    }
                    jumpToLiveDVR.setText(PlayerConfig.getInstance2().getGoLiveText());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only user changes on VOD update the label, and the preview box when preview is on. For
     * example, progress 65000 with a total of 3725000 shows 01:05 / 1:02:05.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        try {
            if (!slikeConfig.streamingInfo.isLive && b && timeCurrent != null) {
                setVisibility(timeCurrent, true);
                String text = stringForTime(positionValue(progress)) + " / " + stringForTime(playerTotalDuration);
                timeCurrent.setText(text);

                if (slikeConfig != null && previewEnabled) {
                    updateSeekBarPreview(progress);
                    tvPreviewTime.setText(stringForTime(positionValue(progress)));
                }
            } else {
                if (DebugFlags.debugMode) Log.d(TAG_CONTROL, " progress :: " + progress);
            }
        } catch (Exception e) {
            if (DebugFlags.debugMode) Log.d("slike-player", "onProgressChanged" + e.getMessage());
        }
    }

    /**
     * Cancelling the timer keeps the controls up during the drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
        cancelControlTimer();
        showHidePreview(View.VISIBLE);
    }

    /**
     * A finished user drag goes through the path that sends events.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onStopTrackingTouch(seekBar, false);
    }

    /**
     * Runs on the end of a drag or gesture. It keeps paused controls up or restarts the timer, and
     * records the target in "seek_progress". When dragged is false it sends SL_SEEKED, preceded by
     * SL_PLAY if the video had ended.
     */
    private void onStopTrackingTouch(final SeekBar seekBar, boolean dragged) {
        try {
            isSeeking = false;
            if (isPause) {
                showControl();
            } else {
                hideAfterTimeout();
            }

            putHashMap("seek_progress", positionValue(seekBar.getProgress()));

            // At the very end the progress equals the duration, so the replay button is left
            // untouched.
            if (seekBar.getProgress() < playerTotalDuration) {
                setVisibility(play, !isLoaderShowing);
                updatePlayPauseButton(isPause ? 1 : 2);
            }
            if (!dragged) {
                if (SlikePlayerState.SL_ENDED.equals(currentState)) {
                    triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_PLAY, hashMap, "", false);
                }
                triggerControlEvent(SlikeEventType.CONTROL, SlikePlayerState.SL_SEEKED, hashMap, "", false);
            }

            showHidePreview(View.GONE);
        } catch (Exception e) {
            if (DebugFlags.debugMode) Log.d("slike-player", "onProgressChanged" + e.getMessage());
        }
    }

    /**
     * @param progress of seekbar to be displayed
     */
    private void updateSeekBarPreview(int progress) {

        try {
            int seconds = progress / 1000;
            xPos = seekBar.getThumb().getBounds().centerX();

            // The box is centred on the thumb plus 10 px, then clamped to the screen. For example,
            // a centre of 30 and a box width of 200 give -60, clamped to 0.
            xPos = xPos + 10;

            int leftVal = xPos - layoutPreview.getWidth() / 2;

            if (leftVal < 0)
                leftVal = 0;
            else if (leftVal >= SlikeUtils.getScreenWidth() - layoutPreview.getWidth()) {
                leftVal = SlikeUtils.getScreenWidth() - layoutPreview.getWidth();
            }

            layoutPreview.setX(leftVal);

            // Thumbnails are drawn only after at least one sheet has arrived.
            if (bitmapsList != null && bitmapsList.size() > 0) {
                processTileBitmap(nearestImageIndex(seconds, arr), arr);
            }
        } catch (Exception e) {
            if (DebugFlags.debugMode) e.printStackTrace();
        }

    }

    /**
     * Finds the matching timestamp's position in arr, which is the global tile index. It then
     * picks that tile's sheet and crops from it.
     */
    private void processTileBitmap(int search, int[] arr) {
        int index = findIndex(arr, search);
        Bitmap bmp = getBitmapFromList(index);
        getThumbnailFromTiledImage(bmp, index);
    }

    /**
     * Returns null when no sheet exists yet or on any error. For example, with 9 tiles per sheet,
     * index 20 needs sheet 2.
     */
    private Bitmap getBitmapFromList(int index) {
        try {
            Bitmap bitmap = null;
            if (bitmapsList != null && bitmapsList.size() > 0) {

                // Each sheet holds rows * columns tiles, so the tile index divided by that count
                // gives the sheet. A sheet not downloaded yet leaves bitmap null.
                int perSheet = slikeConfig.streamingInfo.getSlikeMediaPreview().getRows() * slikeConfig.streamingInfo.getSlikeMediaPreview().getColumns();
                int sheet = index / perSheet;
                if (sheet < bitmapsList.size()) {
                    bitmap = bitmapsList.get(sheet);
                }
                return bitmap;
            }
        } catch (Exception e) {
            if (DebugFlags.debugMode) e.printStackTrace();
        }

        return null;
    }

    /**
     * Needs a media id of at least six characters for the path slices. Requests run only while
     * currentTiledIndex is below totalImgPages. For example, with 3 sheets, the call after sheet 2
     * arrives sees 3 and ends the chain.
     */
    private void getImagesByIndex(int index) {
        String mediaID = slikeConfig.mediaId.toLowerCase(Locale.getDefault());
        String firstImgPath = mediaID.substring(2, 4);
        String secondImgPath = mediaID.substring(4, 6);

        String url = String.format(PREVIEW_URL_FORMAT, slikeConfig.thumbPreviewUrl, firstImgPath, secondImgPath, mediaID, index);

        if (currentTiledIndex < totalImgPages)
            fetchTileImage(url, index);
    }

    /**
     * Recreates the map if it is null. Putting an existing key replaces the old value.
     */
    private void putHashMap(String key, Object value) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put(key, value);
    }

    /**
     * Rounds to the nearest second and clamps negatives to 0. For example, 59500 ms gives "01:00",
     * and 3725000 ms gives "1:02:05".
     */
    private String stringForTime(long timeMs) {
        if (timeMs < 0) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * For live streams, the seek bar is driven only when the DVR window exceeds 60000 ms, and the
     * label changes only while in DVR mode. For VOD, bad or missing values hide an untagged label.
     * Valid values update the label and bar unless the tag is "replay", and always drive the
     * next-video check.
     */
    public void updatePlaybackProgress(Object objCurrent, Object objBuffered) {
        try {
            if (DebugFlags.debugMode) Log.d(TAG_CONTROL, "playerTotalDuration :: " + playerTotalDuration);

            if (slikeConfig.streamingInfo.isLive) {
                if (playerTotalDuration > 60000) {
                    setMax(playerTotalDuration);
                    if (!isSeeking) {
                        String text = stringForTime(positionValue((int) getLongValue(objCurrent))) + " / " + stringForTime(playerTotalDuration);
                        if (isDVRRunning)
                            timeCurrent.setText(stringForTime(positionValue((int) getLongValue(objCurrent))));
                    }

                    if (seekBar != null) {
                        if (!isSeeking) {
                            setSeekBarProgress(progressBarValue(getLongValue(objCurrent)));
                        }
                        // The secondary progress shows how far the stream is buffered.
                        seekBar.setSecondaryProgress(progressBarValue(getLongValue(objBuffered)));
                    }
                }

                setVisibility(timeCurrent, true);
            } else {
                if (objCurrent == null || objBuffered == null || getLongValue(objCurrent) == -1 || getLongValue(objBuffered) == -1 || timeCurrent == null || playerTotalDuration == -1) {
                    if (timeCurrent != null && timeCurrent.getTag() == null) {
                        setVisibility(timeCurrent, false);
                        if (DebugFlags.debugMode)
                            Log.d(TAG_CONTROL, "--------------------" + " showNextVideoPreview" + "" + " --------------------------");
                    }
                } else {
                    // A null tag means setMax has not initialized the label. "replay" means it is
                    // waiting for the restart.
                    if (timeCurrent.getTag() != null && !timeCurrent.getTag().equals("replay")) {
                        playerCurrentPosition = (int) getLongValue(objCurrent);
                        timeCurrent.setTag("1");
                        setVisibility(timeCurrent, true);

                        if (!isSeeking) {
                            String text = stringForTime(positionValue((int) getLongValue(objCurrent))) + " / " + stringForTime(playerTotalDuration);
                            timeCurrent.setText(text);
                        }

                        if (seekBar != null) {
                            if (!isSeeking) {
                                setSeekBarProgress(progressBarValue(getLongValue(objCurrent)));
                            }
                            seekBar.setSecondaryProgress(progressBarValue(getLongValue(objBuffered)));
                        }
                    }
                    showNextVideoPreview(playerTotalDuration, getLongValue(objCurrent));
                }
            }
        } catch (Exception e) {
            if (DebugFlags.debugMode) Log.d("slike-player", "updatePlaybackProgress : " + e.getMessage());
        }
    }

    /**
     * 1 sets play, 2 pause, 3 replay and 4 stop. Any other value leaves the icon as it is.
     */
    public void updatePlayPauseButton(int action) {
        if (play != null) {
            if (action == 1) {
                play.setImageResource(R.drawable.ic_slike_player_play);
            } else if (action == 2) {
                play.setImageResource(R.drawable.ic_slike_player_pause);
            } else if (action == 3) {
                play.setImageResource(R.drawable.ic_slike_player_replay);
            } else if (action == 4) {
                play.setImageResource(R.drawable.ic_slike_player_stop);
            }
        }
    }

    /**
     * 1 shows the enter icon and 2 the exit icon. Any other value is ignored.
     */
    public void updateFullscreenButton(int mode) {
        if (fullscreen != null) {
            if (mode == 1) {
                fullscreen.setImageResource(R.drawable.ic_slike_fullscreen);
            } else if (mode == 2) {
                fullscreen.setImageResource(R.drawable.ic_slike_fullscreen_exit);
            }
        }
    }

    /**
     * Stores the duration; a value that is not a Long gives -1. For live streams the seek bar
     * appears only when the window exceeds 60000 ms. A VOD label is initialized once to 00:00 /
     * total. The bar maximum is set only for a known duration.
     */
    private void setMax(Object maxVal) {
        playerTotalDuration = getLongValue(maxVal);
        if (slikeConfig.streamingInfo.isLive) {
            if (playerTotalDuration > 60000 && seekBar.getVisibility() == GONE) {
                seekBar.setVisibility(View.VISIBLE);
            } else if (playerTotalDuration <= 60000 && seekBar.getVisibility() == View.VISIBLE) {
                seekBar.setVisibility(GONE);
            }
        }

        if (timeCurrent != null && timeCurrent.getTag() == null && !slikeConfig.streamingInfo.isLive) {
            timeCurrent.setTag("0");
            String text = "00:00" + " / " + stringForTime(playerTotalDuration);
            timeCurrent.setText(text);

            if (liveCircle != null)
                liveCircle.setVisibility(GONE);
        }

        if (seekBar != null && playerTotalDuration != -1) {
            seekBar.setMax((int) (playerTotalDuration));
        }
    }

    /**
     * Narrows a ms position to the int the SeekBar uses.
     */
    private int progressBarValue(long position) {
        // player's "time unset" marker
        if (position == -9223372036854775807L) {
            position = 0;
        }
        return (int) position;
    }

    /**
     * Widens a seek bar int back to long ms for stringForTime.
     */
    private long positionValue(int position) {
        long toReturn = position;
        // player's "time unset" marker
        if (toReturn == -9223372036854775807L) {
            toReturn = 0;
        }
        return toReturn;
    }

    private void setSeekBarProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    /**
     * Scales by densityDpi / 160. For example, 14 dp at 320 dpi is 28 px. A null context gives 0.
     */
    private int convertDpToPixel(float dp, Context context) {
        int pixels = 0;
        if (context != null) {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            pixels = (int) (dp * (metrics.densityDpi / 160f));
        }
        return pixels;
    }

    /**
     * Plain text is sent unless an image URL is given. The URL fills EXTRA_TEXT first and the
     * message falls back into it. Called here with only a message, so the title and the text are
     * both the share text.
     */
    private void shareData(String shareURL, String msg, String imageURL) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        if (imageURL == null || imageURL.isEmpty()) {
            shareIntent.setType("text/plain");
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageURL));
            shareIntent.setType("image/*");
        }
        if (shareURL != null && !shareURL.isEmpty()) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareURL);
        }
        if (msg != null && !msg.isEmpty()) {
            shareIntent.putExtra(Intent.EXTRA_TITLE, msg);
            if (!shareIntent.hasExtra(Intent.EXTRA_TEXT)) shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (getContext() != null) getContext().startActivity(Intent.createChooser(shareIntent, "Share with"));

    }

    /**
     * After mHandler is nulled, cancelControlTimer and hideAfterTimeout do nothing. Removing the
     * observer ends event delivery.
     */
    public void destroyPlayerControl() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mHandler = null;

        resetPreviewParams();
        EventHub.removeObserver(this);
    }

    /**
     * Returns the preview state to its start so a new setup begins at sheet 0. Only the most
     * recent request is cancelled.
     */
    private void resetPreviewParams() {
        currentTiledIndex = 0;
        isTileFetched = false;
        bitmapsList = null;
        arr = null;
        previewEnabled = false;
        isTileImageDownloaded = false;
        xPos = -1;

        if (imageRequest != null && getContext() != null) {
            NetworkManager.getInstance(getContext()).cancelRequest(imageRequest);
        }
    }
}
