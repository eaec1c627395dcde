/*
 * Shows podcast audio playback in a non-modal dialog pinned to the bottom-right of the screen,
 * with a large and a small layout that are swapped by visibility, and drives a shared SlikePlayer3
 * player. The static showPlayerFragment either creates the single dialog under FRAG_TAG or reuses
 * it, passing the list and current item as arguments that playNow reads into fields. Player status
 * events reach iMediaStatus, which keeps the play, pause and spinner views of both layouts, the
 * seek bar, the remaining-time text and the next button in step with the player. The static fields
 * isShowingPlayer, MODE and mCurrentPlayable outlive each instance and are shared with static
 * callers. The listener is attached on show and on each resume after a pause, and detached on
 * pause; a local minimize receiver is registered only while the auto-minimize preference is true.
 */
package com.et.market.fragments;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.Splash;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.constants.Constants;
import com.et.market.databinding.FragmentPodcastPlayerBinding;
import com.et.market.models.PodcastPlayable;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;

import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3.h.PlayerNotifier;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.enums.AdType;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.PlayerCallbackDispatcher;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements DialogInterface.OnKeyListener so that onKey can pass back presses to the host
 * activity, because the dialog itself is made non-cancelable.
 */
public class PodcastPlayerFragment extends DialogFragment  implements DialogInterface.OnKeyListener {
    private final String TAG = "PodcastPlayerFragment";

    /**
     * Set to true after a successful show and to false on dismiss or hide; showPlayerFragment
     * returns null instead of creating a second dialog when no fragment is found by tag but this
     * flag is still true.
     */
    public static boolean isShowingPlayer = false;
    private List<PodcastPlayable> podcastPlayableList;
    private static final int MODE_SMALL = 1;
    private static final int MODE_LARGE = 2;
    /**
     * onAttach resets this to MODE_LARGE, so a newly created view starts in the large layout
     * unless MODE changes between attach and view creation.
     */
    public static int MODE;
    /**
     * Static, so it keeps its value across instances and getCurrentPlaylistSrc can read it without
     * an instance; playNow, resetPlayerState and the MEDIAREQUEST event assign it.
     */
    private static PodcastPlayable mCurrentPlayable;
    private FragmentPodcastPlayerBinding mBinding;
    public static final String FRAG_TAG = "PodcastPlayerFragment";
    /**
     * Elapsed-realtime time of the last accepted next-button tap, used to drop taps that come less
     * than 1000 ms later.
     */
    private long mLastClickTime =0;
    /**
     * wasInPauseState lets onResume resync only after a real pause; nextPressed makes the next
     * MEDIAREQUEST send one "Audio Next" event; resetOnProgress makes the first MEDIA_PROGRESS
     * after a request or listener attach force the playing UI.
     */
    private boolean wasInPauseState=false,nextPressed=false,resetOnProgress=true;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MODE = MODE_LARGE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.PodcastPlayer);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        // NOT_TOUCH_MODAL and NOT_FOCUSABLE let touches outside the dialog window reach the
        // activity behind it, so the app stays usable while the player floats over it.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM|WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();
        // verticalMargin is a fraction of the container height, so the window sits 8% of the
        // screen height above the bottom edge, at the right side.
        wmlp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        wmlp.verticalMargin = .08f;
        getDialog().getWindow().setAttributes(wmlp);
        // Both the dialog and the fragment are made non-cancelable so that back presses and
        // outside touches cannot dismiss the player; back is handled in onKey instead.
        getDialog().setCancelable(false);
        setCancelable(false);
        getDialog().setOnKeyListener(this);
        // The binding must be inflated before the init methods, setVisibility and playNow, because
        // all of them touch views through mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_podcast_player, container, false);
        initLargePlayer();
        initSmallPLayer();
        // The large layout is stretched to the full display width in pixels read into dm, for
        // example 1080 on a 1080-pixel-wide screen, since the dialog window would otherwise wrap
        // its content.
        ViewGroup.LayoutParams params = mBinding.flBigPlayer.getLayoutParams();
        params.width = dm.widthPixels;
        mBinding.flBigPlayer.setLayoutParams(params);
        setVisibility();
        // Runs after the layout is chosen, so the spinner and headline set in playNow show in
        // whichever layout is visible.
        playNow();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // LocalBroadcastManager ignores a receiver that is not registered, so this is done whether
        // or not playNow registered it or minimizePlayer already removed it.
        LocalBroadcastManager.getInstance(ETMarketApplication.getAppContext())
                .unregisterReceiver(broadcastReceiver);
    }

    /**
     * Chooses the layout from the static MODE and only switches when the target layout is not
     * already visible; the small case uses source 2, which minimizePlayer always honours.
     */
    private void setVisibility() {
        Log.d(TAG, "setVisibility: ");
        if (PodcastPlayerFragment.MODE == PodcastPlayerFragment.MODE_LARGE) {
            // show large mode only if it is not already visible
            if (mBinding.flBigPlayer.getVisibility() != View.VISIBLE) {
                animateToBigPlayer();
            }
        } else if (PodcastPlayerFragment.MODE == PodcastPlayerFragment.MODE_SMALL) {
            // show small mode
            if (mBinding.flSmallPlayer.getVisibility() != View.VISIBLE)
                minimizePlayer(2);
        }
    }

    private void gotoDetailsPage() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag tells onResume that the player may have changed while the fragment was paused,
        // and the listener is detached so no UI updates are attempted in the background.
        wasInPauseState=true;
        removeSlikeListener();
    }

    /**
     * Does nothing unless the small layout is GONE. Sources 1 and 2 always switch to the small
     * layout, sources 3 to 9 only while the auto-minimize preference is true, and other values
     * never switch. For example, with the preference on, a broadcast with source 5 switches
     * layouts, then the block below turns the preference off and unregisters the receiver, so
     * later minimize broadcasts are not received.
     */
    public void minimizePlayer(int source) {
        Log.d(TAG, "minimizePlayer: source "+source);
        boolean autoMinimizeOn = Util.getBooleanDataFromSharedPref("PREFERENCE_AUTO_MINIMIZE", getContext());

        if (mBinding != null && mBinding.flSmallPlayer.getVisibility() == View.GONE) {
            switch (source) {
                case 1:
                {
                    animateToSmallPlayer();
                }
                break;
                case 2:{
                    animateToSmallPlayer();
                }
                break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:{
                        if (autoMinimizeOn) {
                            animateToSmallPlayer();
                        }
                    }
                break;
            }
            // Runs for any source, including the manual source 1, so auto-minimize is used at most
            // once until hidePlayerfragment sets the preference back to true.
            if (autoMinimizeOn){
                ETMarketApplication.minimizeBroadCastSend = true;
                Util.addBooleanToSharedPref("PREFERENCE_AUTO_MINIMIZE",false,getContext());
                Log.d(TAG, "remove all callbacks");
                LocalBroadcastManager.getInstance(ETMarketApplication.getAppContext())
                        .unregisterReceiver(broadcastReceiver);
            }
        }
    }

    private void initLargePlayer() {
        // Listeners are set once per view; the large and small layouts share the same play, pause
        // and analytics paths.
        mBinding.btnRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewind();
            }
        });

        mBinding.ivCompress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minimizePlayer(1);
                sendAnalytics("Player Minimize");
            }
        });

        mBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetailsPage();
            }
        });

        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: with taps at 5000 ms and 5600 ms of elapsed time, the second is
                // dropped; elapsedRealtime is monotonic, so changes to the wall clock do not
                // affect the check.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){return;}
                mLastClickTime = SystemClock.elapsedRealtime();
                // Set before next() is called and cleared by the following MEDIAREQUEST or by
                // onDismiss, which is where the "Audio Next" event is sent.
                nextPressed = true;
                next();
            }
        });

        mBinding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        mBinding.btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
            }
        });

        mBinding.podCastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress set by updateSeekBar arrives with fromUser false
                // and so does not seek again. For non-live items the seek bar's max is the
                // duration in milliseconds, so progress is a position in milliseconds.
                if (fromUser && SlikePlayer3.currentPlayerEngine() != null) {
                    SlikePlayer3.currentPlayerEngine().seekToPositionAsync(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Wires the small layout; its play and pause buttons reuse the same methods as the large
     * layout, so both layouts behave alike.
     */
    private void initSmallPLayer() {
        mBinding.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateToBigPlayer();
                sendAnalytics("Player Maximize");
            }
        });

        mBinding.btnPlaySmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        mBinding.btnPauseSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
            }
        });

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If SlikePlayer3.getInstance() exists, hiding happens later through MEDIA_PLAYER_EXIT.
                // Otherwise the fragment is removed here directly.
                if (SlikePlayer3.getInstance() != null) {
                    sendAnalytics("Player Close");
                    // Shutting the player down is expected to produce a MEDIA_PLAYER_EXIT status,
                    // which hides the dialog in iMediaStatus.
                    SlikePlayer3.shutdown(ETMarketApplication.getAppContext());
                } else {
                    if (getContext() != null)
                        hidePlayerfragment((AppCompatActivity) getContext());
                    ETMarketApplication.blockClick = false;
                }
            }
        });
    }

    /**
     * Switches instantly by changing visibility; no animation runs here.
     */
    private void animateToSmallPlayer() {
        mBinding.flBigPlayer.setVisibility(View.GONE);
        mBinding.flSmallPlayer.setVisibility(View.VISIBLE);
    }

    private void animateToBigPlayer() {
        mBinding.flSmallPlayer.setVisibility(View.GONE);
        mBinding.flBigPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * rewindBy takes no amount here, so the step is chosen by the player engine; analytics is sent
     * only when an engine exists.
     */
    public void rewind() {
        if (SlikePlayer3.currentPlayerEngine() != null) {
            SlikePlayer3.currentPlayerEngine().rewindBy();
            sendAnalytics("Audio Rewind");
        }
    }

    /**
     * Works only when the current item is in the list and is not the last. It asks the player for
     * the next item and then updates the next button for the index after the current one, for
     * example size 3 and current index 1 gives index 2, which is last, so the button is disabled.
     * mCurrentPlayable is not changed here; it is updated when the MEDIAREQUEST for the new item
     * arrives. indexOf depends on PodcastPlayable's equals.
     */
    private void next() {
        if (podcastPlayableList != null) {
            int currentIndex = podcastPlayableList.indexOf(mCurrentPlayable);
            if (currentIndex != -1 && currentIndex < podcastPlayableList.size() - 1) {
                // The next button state below is updated even when no player instance exists.
                if (SlikePlayer3.getInstance() != null)
                    SlikePlayer3.getInstance().playNext();

                int idx = currentIndex + 1;
                if (idx == podcastPlayableList.size() - 1) {
                    // last song reached, disable button.
                    notifyLastSongPlaying();
                } else {
                    notifyNextSongAvailable();
                }
            }
        }
    }

    /**
     * After the media has ended or the whole queue has completed, play restarts from the beginning
     * through restartAsync; in any other state it resumes with play().
     */
    private void play() {
        if (SlikePlayer3.currentPlayerEngine() != null && SlikePlayer3.currentPlayerEngine().getStatus() != null &&
                (SlikePlayer3.currentPlayerEngine().getStatus().currentState == PlayerState.MEDIA_ENDED || SlikePlayer3.currentPlayerEngine().getStatus().currentState == PlayerState.MEDIA_ALLCOMPLETED)) {
            SlikePlayer3.currentPlayerEngine().restartAsync();
            sendAnalytics("Audio Play");
        } else if (SlikePlayer3.currentPlayerEngine() != null) {
            SlikePlayer3.getInstance().play();
            sendAnalytics("Audio Play");
        }
    }

    /**
     * Does nothing, not even analytics, when no player instance exists.
     */
    private void pause() {
        if (SlikePlayer3.getInstance() != null) {
            SlikePlayer3.getInstance().pause();
            sendAnalytics("Audio Pause");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: I am on onResume");
        // The first resume after creation is skipped because showPlayerFragment already attached
        // the listener; after a pause the UI is rebuilt from the player's actual state, which may
        // have changed in the background, before events are received again.
        if (wasInPauseState){
            resetPlayerState();
            addSlikeListener();
        }
        wasInPauseState=false;
    }

    /**
     * Builds an analytics event from the current item and sends nothing when no item is loaded.
     * The screen name comes from the int playlist source and the identifier from the podcast type
     * plus the headline; for example type "2" with headline "Market Wrap" gives "Evening/Market
     * Wrap". Calling "1".equals(...) means a null type falls through to the "Special/" prefix.
     */
    private void sendAnalytics(String action) {

        if (mCurrentPlayable == null)
            return;

        String screenName;
        String identifier;
        if (mCurrentPlayable.getPlaylistSrc() == Constants.PODCAST_HOME) {
            screenName = "Podcast Widget";
        } else if (mCurrentPlayable.getPlaylistSrc() == Constants.PODCAST_TOPICAL) {
            screenName = "TopicalPodcast";
        } else if (mCurrentPlayable.getPlaylistSrc() == Constants.PODCAST_MULTIMEDIA) {
            screenName = "Multimedia Widget";
        } else {
            screenName = "Podcast Listing";
        }

        if ("1".equals(mCurrentPlayable.getPodcastType())) {
            identifier = "Morning/" + mCurrentPlayable.getHeadLine();
        } else if ("2".equals(mCurrentPlayable.getPodcastType())) {
            identifier = "Evening/" + mCurrentPlayable.getHeadLine();
        } else if ("4".equals(mCurrentPlayable.getPodcastType())) {
            identifier = "Live Radio/" + mCurrentPlayable.getHeadLine();
        } else {
            identifier = "Special/" + mCurrentPlayable.getHeadLine();
        }
        // The raw podcast type is also sent as the template_detail parameter.
        HashMap<String, String> map = new HashMap<>();
        map.put("template_detail", mCurrentPlayable.getPodcastType());
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(screenName, action, identifier, null, map);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing nextPressed stops a pending "Audio Next" event from being reported for a later,
        // unrelated request.
        isShowingPlayer = false;
        nextPressed=false;
        Log.d(TAG, "onDismiss: dialog dismissing " + isShowingPlayer);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // Reacts only on ACTION_UP, so one press, which sends both a down and an up event, causes
        // one back action; returning true stops the dialog from handling it again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            getActivity().onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Returns the dialog instance, or null when a dialog is marked showing but cannot be found by
     * tag. A new fragment gets its arguments and listener before show(), which commits
     * asynchronously, so playNow later reads the arguments in onCreateView. An existing fragment
     * gets its listener again and, if its state is not saved, new arguments, after which playNow
     * and resetNextBtn run directly because its view already exists.
     */
    public static PodcastPlayerFragment showPlayerFragment(AppCompatActivity activity, PodcastPlayable item, ArrayList<PodcastPlayable> podcastPlayableList, boolean clearPlayList) {
        Log.d(FRAG_TAG, "showPlayerFragment: I am here ");
        PodcastPlayerFragment playerFragment = null;
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARGS.LIST, podcastPlayableList);
        args.putParcelable(ARGS.ITEM, item);
        args.putBoolean(ARGS.CLEAR_LIST, clearPlayList);
        // At most one player dialog exists per activity because it is always looked up and added
        // under FRAG_TAG.
        playerFragment = (PodcastPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag(FRAG_TAG);
        try {
            if (playerFragment == null) {
                if (isShowingPlayer)
                    return null;
                Log.d("PodcastPlayerFragmentx", "showPlayerFragment: I am here creating new dialog");
                playerFragment = new PodcastPlayerFragment();
                playerFragment.setArguments(args);
                // Attached before show() so that status events sent while the dialog is being
                // created are received.
                playerFragment.addSlikeListener();
                playerFragment.show(activity.getSupportFragmentManager(), FRAG_TAG);
            } else {
                Log.d("PodcastPlayerFragmentx", "showPlayerFragment: just updating the dialog");
                playerFragment.addSlikeListener();
                // setArguments throws once the fragment's state is saved, so in that case the
                // update is skipped and the old item stays on screen.
                if (!playerFragment.isStateSaved()) {
                    playerFragment.setArguments(args);
                    playerFragment.playNow();
                    playerFragment.resetNextBtn();
                }
            }
            // Reached only when nothing above threw; any exception is printed and swallowed, and
            // the fragment is returned anyway.
            isShowingPlayer = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return playerFragment;
    }

    /**
     * Turns the auto-minimize preference back on and clears minimizeBroadCastSend, so the next
     * dialog shown will register for minimize broadcasts again. It dismisses the dialog and also
     * removes the fragment, using commitAllowingStateLoss so removal still goes ahead after the
     * activity's state is saved; failures are logged, not thrown.
     */
    public static void hidePlayerfragment(AppCompatActivity activity) {
        Util.addBooleanToSharedPref("PREFERENCE_AUTO_MINIMIZE", true, ETMarketApplication.getAppContext());
        ETMarketApplication.minimizeBroadCastSend = false;
        PodcastPlayerFragment playerFragment = (PodcastPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag(FRAG_TAG);
        if (playerFragment != null) {
            try {
                playerFragment.dismiss();
                activity.getSupportFragmentManager().beginTransaction().remove(playerFragment).commitAllowingStateLoss();
                isShowingPlayer = false;
            } catch (Exception e) {
                Log.e(playerFragment.TAG, "unable to dimiss dialog: ", e);
            }
        }
    }

    /**
     * Reads the list and current item from the arguments into fields; the item shows the spinner
     * in both layouts and its headline until player events replace them. It needs mBinding to be
     * inflated. The receiver is registered only while the auto-minimize preference is true.
     */
    private void playNow() {
        Log.d(TAG, "playNow: ");
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ARGS.CLEAR_LIST)) {
                bundle.getBoolean(ARGS.CLEAR_LIST);
            }
            if (bundle.containsKey(ARGS.LIST)) {
                podcastPlayableList = (bundle.getParcelableArrayList(ARGS.LIST));
            }
            if (bundle.containsKey(ARGS.ITEM)) {
                mCurrentPlayable = (bundle.getParcelable(ARGS.ITEM));
                showProgress();
                mBinding.setHeadLine(mCurrentPlayable.getHeadLine());
                mBinding.executePendingBindings();
            }
        }
        if (Util.getBooleanDataFromSharedPref("PREFERENCE_AUTO_MINIMIZE", getContext())) {
            Log.d(TAG, "playNow: adding 10000 milli sec handler");
            LocalBroadcastManager.getInstance(ETMarketApplication.getAppContext())
                    .registerReceiver(broadcastReceiver, new IntentFilter("com.et.market.minimize.player"));
        }
    }

    /**
     * The resetOnProgress flag is set even without a player instance, so the first progress event
     * after a later attach still forces the playing UI.
     */
    private void addSlikeListener() {
        if (SlikePlayer3.getInstance() != null) {
            SlikePlayer3.getInstance().setEventListener(iMediaStatus);
        }
        resetOnProgress =true;
    }

    /**
     * Also clears the application-wide blockClick flag so clicks elsewhere are not held back while
     * this dialog is not listening.
     */
    public void removeSlikeListener() {
        if (SlikePlayer3.getInstance() != null) {
            SlikePlayer3.getInstance().removeListener(iMediaStatus);
        }
        ETMarketApplication.blockClick = false;
        Log.d("blockclick", "removeSlikeListener: blockClick "+ETMarketApplication.blockClick);
    }

    /**
     * Receives minimize requests on the local action; minimize_src values 4 to 9 are passed to
     * minimizePlayer unchanged, and any other value or a missing key is ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.et.market.minimize.player".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if(bundle != null) {
                    if (bundle.containsKey("minimize_src")){
                        if (bundle.getInt("minimize_src")==4){minimizePlayer(4);}
                        else if (bundle.getInt("minimize_src")==5){minimizePlayer(5);}
                        else if (bundle.getInt("minimize_src")==6){minimizePlayer(6);}
                        else if (bundle.getInt("minimize_src")==9){minimizePlayer(9);}
                        else if (bundle.getInt("minimize_src")==7){minimizePlayer(7);}
                        else if (bundle.getInt("minimize_src")==8){minimizePlayer(8);}

                    }
                }


            }
        }
    };

    /**
     * Live items show a full bar that cannot be dragged and the live flag in the binding. Other
     * items use the duration in milliseconds as max and the position as progress, and show the
     * remaining time as HH:MM:SS once it reaches an hour, otherwise as MM:SS. For example duration
     * 3725000 and position 0 gives "01:02:05", and duration 200000 with position 50000 gives
     * "02:30".
     */
    public void updateSeekBar(int duration, int currentPosition) {
        if (mCurrentPlayable != null && mCurrentPlayable.isLiveTV()){
            mBinding.podCastSeekBar.setMax(100);
            mBinding.podCastSeekBar.setProgress(100);
            // Returning true from onTouch consumes every touch, so the SeekBar never sees a drag;
            // the listener is replaced on every call.
            mBinding.podCastSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;// disable seekbar movement
                }
            });
            mBinding.setIsLive(true);
            mBinding.executePendingBindings();
        }else {
            // Returning false passes touches through to the SeekBar, which undoes the live-mode
            // block when a non-live item plays.
            mBinding.podCastSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;// allow seekbar movement
                }
            });
            mBinding.setIsLive(false);
            mBinding.podCastSeekBar.setMax(duration);
            mBinding.podCastSeekBar.setProgress(currentPosition);
            String durationLeft;
            if (TimeUnit.MILLISECONDS.toHours(duration - currentPosition)> 0) {
                durationLeft = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration - currentPosition), TimeUnit.MILLISECONDS.toMinutes(duration - currentPosition) % TimeUnit.HOURS.toMinutes(1),
                        (TimeUnit.MILLISECONDS.toSeconds(duration - currentPosition) % TimeUnit.MINUTES.toSeconds(1)));

            }else {
                // When the position passes the duration the difference is negative, so the seconds
                // are clamped to 0.
                long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(duration - currentPosition) % TimeUnit.MINUTES.toSeconds(1);
                durationLeft = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration - currentPosition) % TimeUnit.HOURS.toMinutes(1),
                        (secondsLeft >= 0 ? secondsLeft : 0L));
            }
            mBinding.setDurationLeft(durationLeft);
            mBinding.executePendingBindings();
        }
    }

    /**
     * Updates both layouts together so that switching between them never shows stale play or pause
     * buttons.
     */
    private void showProgress() {
        mBinding.btnPlay.setVisibility(View.GONE);
        mBinding.btnPause.setVisibility(View.GONE);
        mBinding.progress.setVisibility(View.VISIBLE);
        mBinding.btnPlaySmall.setVisibility(View.GONE);
        mBinding.btnPauseSmall.setVisibility(View.GONE);
        mBinding.progressSmall.setVisibility(View.VISIBLE);
    }

    /**
     * Shows play and hides pause and spinner in both layouts, and takes the headline from the list
     * entry that matches the player's id, not from mCurrentPlayable.
     */
    private void setupUIForPause(String currentID) {
        mBinding.btnPlay.setVisibility(View.VISIBLE);
        mBinding.btnPause.setVisibility(View.GONE);
        mBinding.progress.setVisibility(View.GONE);
        mBinding.btnPlaySmall.setVisibility(View.VISIBLE);
        mBinding.btnPauseSmall.setVisibility(View.GONE);
        mBinding.progressSmall.setVisibility(View.GONE);
        mBinding.setHeadLine(findTitleInList(currentID));
        mBinding.executePendingBindings();
    }

    /**
     * Mirror of setupUIForPause: shows pause and hides play and spinner in both layouts, and
     * refreshes the headline the same way.
     */
    private void setupUIForPlay(String currentID) {
        mBinding.btnPlay.setVisibility(View.GONE);
        mBinding.btnPause.setVisibility(View.VISIBLE);
        mBinding.progress.setVisibility(View.GONE);
        mBinding.btnPlaySmall.setVisibility(View.GONE);
        mBinding.btnPauseSmall.setVisibility(View.VISIBLE);
        mBinding.progressSmall.setVisibility(View.GONE);
        mBinding.setHeadLine(findTitleInList(currentID));
        mBinding.executePendingBindings();
    }

    /**
     * Linear search by audio id; it returns the fixed fallback title when the list is null or no
     * entry matches.
     */
    private String findTitleInList(String currentID) {
        if (podcastPlayableList != null) {
            for (PodcastPlayable podcastPlayable : podcastPlayableList) {
                if (podcastPlayable.getAudioId().equals(currentID)) {
                    return podcastPlayable.getHeadLine();
                }
            }
        }
        return "ET Market Podcast";
    }

    /**
     * Enables or disables the next button depending on whether the current item is the last in the list.
     */
    private void resetNextBtn() {
        // Reads podcastPlayableList without a null check, so the list must be set whenever
        // mCurrentPlayable is non-null; an item not in the list leaves the button as it is.
        if (mCurrentPlayable != null) {
            int currentIndex = podcastPlayableList.indexOf(mCurrentPlayable);
            if (currentIndex != -1 && currentIndex < podcastPlayableList.size()) {

                if (currentIndex == podcastPlayableList.size() - 1) {
                    // last song reached, disable button.
                    notifyLastSongPlaying();
                } else {
                    notifyNextSongAvailable();
                }
            }
        }
    }

    /**
     * yes we are running last song right now.
     */
    public void notifyLastSongPlaying() {
        // last song reached, disable button.
        mBinding.btnNext.setEnabled(false);
        // executePendingBindings applies the change at once instead of at the next frame.
        mBinding.btnNext.setImageResource(R.drawable.ic_podcast_next_disable);
        mBinding.executePendingBindings();
    }

    /**
     * no we are not running last song right now.
     */
    public void notifyNextSongAvailable() {
        // Re-enables the button and restores its normal icon; it is called whenever the current
        // item has a successor in the list.
        mBinding.btnNext.setEnabled(true);
        mBinding.btnNext.setImageResource(R.drawable.ic_podcast_next);
        mBinding.executePendingBindings();
    }

    /**
     * @return true if we are currently running last song in list.
     */
    public boolean isPlayingLastMedia() {
        // For example, with 4 items only index 3 returns true; a missing item or list returns
        // false.
        if (mCurrentPlayable != null) {
            if (podcastPlayableList != null) {
                int currentIndex = podcastPlayableList.indexOf(mCurrentPlayable);
                if (currentIndex != -1 && currentIndex == podcastPlayableList.size() - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns -1 when no item is loaded; static so callers need no dialog instance.
     */
    public static int getCurrentPlaylistSrc() {
        if (mCurrentPlayable != null) {
            return mCurrentPlayable.getPlaylistSrc();
        } else {
            return -1;
        }
    }

    /**
     * If SlikePlayer3.currentPlayerEngine() or the loaded item is null, the UI is not touched. When SlikePlayer3.currentPlayerEngine()
     * itself is null, the dialog is hidden.
     */
    public void resetPlayerState(){
            // When the player is running, the current item is found again from the player's config
            // id, and findCurrentPlaying shuts the player down if that id is not in the list. The
            // play or pause UI, next button and seek bar are then rebuilt from the engine's
            // status.
            if (SlikePlayer3.currentPlayerEngine() == null || SlikePlayer3.getInstance().getCurrentConfig() == null) {
                if (SlikePlayer3.currentPlayerEngine() == null && getContext() != null) {
                    hidePlayerfragment((AppCompatActivity) getContext());
                }
                return;
            }
        // Overwrites the static current item with the item the player reports, which may differ
        // from the one passed in the arguments after a next.
        mCurrentPlayable = findCurrentPlaying(SlikePlayer3.getInstance().getCurrentConfig().getId());
        if (mCurrentPlayable == null) return;
        if ((SlikePlayer3.currentPlayerEngine() != null && SlikePlayer3.currentPlayerEngine().isPlaying())) {
            setupUIForPlay(mCurrentPlayable.getAudioId());
        } else if (SlikePlayer3.currentPlayerEngine() != null) {
            setupUIForPause(mCurrentPlayable.getAudioId());
        }
        resetNextBtn();
        updateSeekBar((int) SlikePlayer3.currentPlayerEngine().getStatus().duration, (int) SlikePlayer3.currentPlayerEngine().getStatus().position);
    }

    /**
     * Iterates podcastPlayableList, so the list must be set before any call. When no item has the
     * id, the player is shut down, an error snackbar is shown and null is returned, so callers
     * must handle null.
     */
    public PodcastPlayable findCurrentPlaying(String id){
                for (PodcastPlayable current : podcastPlayableList) {
                    if (current.getAudioId().equals(id)) {
                        return current;
                    }
                }
                if (SlikePlayer3.getInstance() != null) {
                    SlikePlayer3.shutdown(getContext());
                }
                Utils.showSnackBar(getContext(),getContext().getString(R.string.something_went_wrong));
                return null;
    }

    /**
     * Receives player status events while attached; each event returns early when the player
     * instance, engine or binding is missing, so late events after teardown change nothing.
     */
    private PlayerListener iMediaStatus = new PlayerListener() {

        @Override
        public void onStatus(PlayerState state, Status status) {
            if (SlikePlayer3.getInstance() == null) {
                return;
            }
            if (SlikePlayer3.currentPlayerEngine() == null) {
                return;
            }
            if (mBinding == null) {
                return;
            }
            // A new item has been requested: clicks are unblocked, the spinner is shown and the
            // current item is resolved from the event id. The next button is refreshed only when
            // the player reports no next item.
            if (PlayerState.MEDIAREQUEST == state) {
                ETMarketApplication.blockClick = false;
                Log.d("blockclick", "onStatus: "+state+"blockClick "+ETMarketApplication.blockClick);
                showProgress();
                mCurrentPlayable = findCurrentPlaying(status.id);
                if (SlikePlayer3.currentPlayerEngine() != null && SlikePlayer3.currentPlayerEngine().getPlayer() != null && !SlikePlayer3.currentPlayerEngine().getPlayer().hasNext()) {
                    resetNextBtn();
                }
                if (nextPressed){
                    nextPressed=false;
                    sendAnalytics("Audio Next");
                }
                // Makes the first progress tick of the new item switch the spinner to the playing
                // UI.
                resetOnProgress=true;
                Log.d(TAG, "RESET ON PROGRESS "+resetOnProgress);
            } else if (PlayerState.MEDIA_LOADED == state) {

                // The notification's content intent opens the launcher activity;
                // FLAG_UPDATE_CURRENT with request code 3 reuses one pending intent and replaces
                // its extras.
                if (SlikePlayer3.currentPlayerEngine() != null) {
                    // Sets up the player notification so that tapping it opens the app.
                    PlayerNotifier controls = SlikePlayer3.getInstance().getNotifier();
                    if (controls != null) {
                        controls.setUseNavigationActions(false);
                        controls.setSmallIcon(R.drawable.et_transpent_icon);
                        Intent intent = new Intent(getContext(), Splash.class);
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        PendingIntent resultIntent = PendingIntent.getActivity(getContext(), 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        controls.setContentIntent(resultIntent);
                    }
                }
            } else if (PlayerState.MEDIA_START == state) {
                setupUIForPlay(status.id);
            } else if (PlayerState.MEDIA_BUFFERING == state) {
                showProgress();
            } else if (PlayerState.MEDIA_PROGRESS == state) {
                // The first progress tick clears blockClick; every tick updates the seek bar and
                // remaining time.
                if (ETMarketApplication.blockClick){
                ETMarketApplication.blockClick = false;
                Log.d("blockclick", "onStatus: "+state+"blockClick "+ETMarketApplication.blockClick);}
                updateSeekBar((int) status.duration, (int) status.position);
                // Only the first tick after a request or a listener attach forces the playing UI,
                // which covers a missed MEDIA_START.
                if (resetOnProgress){
                    resetOnProgress=false;
                    Log.d(TAG, "RESET ON PROGRESS IS NOW "+resetOnProgress);
                    setupUIForPlay(status.id);
                }
            } else if (PlayerState.MEDIA_PLAY == state) {
                setupUIForPlay(status.id);
            } else if (PlayerState.MEDIA_PAUSE == state) {
                setupUIForPause(status.id);
            } else if (PlayerState.MEDIA_COMPLETED == state) {
                setupUIForPause(status.id);
            } else if (PlayerState.MEDIA_SEEKED == state) {
                // Uses the engine's current status rather than the event's, so the seek bar shows
                // the position after the seek.
                if (SlikePlayer3.currentPlayerEngine() != null && SlikePlayer3.currentPlayerEngine().getStatus() != null) {
                    updateSeekBar((int) SlikePlayer3.currentPlayerEngine().getStatus().duration, (int) SlikePlayer3.currentPlayerEngine().getStatus().position);
                }
            } else if (PlayerState.MEDIA_USER_EXIT == state) {
                ETMarketApplication.blockClick = false;
                Log.d("blockclick", "onStatus: "+state+"blockClick "+ETMarketApplication.blockClick);
            }
            else if (PlayerState.MEDIA_ENDED == state) {
                // Only when the ended item is the last in the list is the paused UI shown, which
                // makes play() restart it; for earlier items the UI is left as it is.
                int currentIndex = podcastPlayableList.indexOf(mCurrentPlayable);
                if (currentIndex != -1 && currentIndex < podcastPlayableList.size()) {
                    if (currentIndex == podcastPlayableList.size() - 1 && getContext() != null) {
                        // last song reached
                        setupUIForPause(status.id);
                    }
                }
            }else if (PlayerState.MEDIA_PLAYER_EXIT == state) {
                // This is the path the close button relies on after calling shutdown: the dialog
                // is hidden and the preference reset through hidePlayerfragment.
                if (getContext() != null) {
                    hidePlayerfragment((AppCompatActivity) getContext());
                }
                ETMarketApplication.blockClick = false;
                Log.d("blockclick", "onStatus: "+state+"blockClick "+ETMarketApplication.blockClick);
            }
        }

        @Override
        public void onError(SAException e) {
            // Errors are only logged and clicks unblocked; the buttons keep their last state.
            Log.e(TAG, "onError: "+e.getMessage());
            Log.e(TAG, "onError: "+e.getCode());
            ETMarketApplication.blockClick = false;
            Log.d("blockclick", "onError: blockClick " + ETMarketApplication.blockClick);
        }

        @Override
        public PendingIntent onPendingIntent(MediaConfig mediaConfig) {
            Log.d(TAG, "onPendingIntent: ");
            // Builds the same launcher intent and request code 3 as the notification setup, so
            // both resolve to the same pending intent; getActivity() must be non-null when this is
            // called.
            Intent intent = new Intent(getContext(), Splash.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PendingIntent resultIntent = PendingIntent.getActivity(getActivity().getApplicationContext(), 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            return resultIntent;
        }

        @Override
        public void onPlayerReady(boolean b) {
            // Readiness is only logged; the UI waits for status events.
            Log.d(TAG, "onPlayerReady: " + b);
        }

        // These callbacks pass this listener and their arguments on to PlayerCallbackDispatcher unchanged.
        public AdObject onAdFor(MediaConfig config, AdType type, long timeInMillis) {
            return PlayerCallbackDispatcher.fetchAd(this,config,type,timeInMillis);
        }

        public void onAdStatus(AdsStatus adsStatus) {
            PlayerCallbackDispatcher.notifyAdsStatus(this,adsStatus);
        }

        @Override
        public void onCues(Object cues) {
            PlayerCallbackDispatcher.notifyCues(this,cues);
        }

        @Override
        public void onVolumeChanged(float i) {
            PlayerCallbackDispatcher.notifyVolumeChanged(this,i);
        }

        // Hands the container request to PlayerCallbackDispatcher.getProgress with this listener.
        public Pair<Integer, FragmentManager> onContainerRequired() {
            return PlayerCallbackDispatcher.getProgress(this);
        }

        @Override
        public PolicyConfig onPolicyConfig(MediaConfig config) {
            return PlayerCallbackDispatcher.getPolicyConfig(this,config);
        }

        @Override
        public void onVideoSizeChanged(int height, int width, int scale, float pixelWidthHeight) {
            PlayerCallbackDispatcher.notifyVideoSizeChanged(this,height,width,scale,pixelWidthHeight);
        }
    };

    /**
     * Keys of the argument bundle that showPlayerFragment writes and playNow reads.
     */
    public interface ARGS {
        String LIST = "list";
        String ITEM = "item";
        String CLEAR_LIST = "clear_list";
    }

}
