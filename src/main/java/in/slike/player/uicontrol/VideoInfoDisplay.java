/*
 * Shows an "up next" card over the player, with a thumbnail, a title and a progress bar that
 * counts down to the next item's start. The constructor inflates the layout and posts loadUI to
 * the main thread, so the view fields stay null until loadUI runs. Until then, each setData
 * overload re-posts itself every 200 ms. Once the views exist, setData fills the card and arms it,
 * and startVideoIn is called with the time left to show or hide the card and move the bar.
 */
package in.slike.player.uicontrol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.NetworkManager;

import java.io.UnsupportedEncodingException;

public final class VideoInfoDisplay extends RelativeLayout {
    /**
     * Countdown length in whole seconds. It is static, so every instance shares it. It is set from
     * nextCounter / 1000 by the setData overloads that take a single config, so the initial 6
     * holds only until one of them runs.
     */
    private static int MAX = 6;
    private View viewNext = null, viewProgressInfo = null;
    private NetworkImageView imgNext = null;
    private TextView txtNext = null, txtNextStatic = null, txtStart = null;
    private ProgressBar slikeProgress = null;
    /**
     * Stays true until a setData arms the card, and while it is true, startVideoIn reports false
     * and shows nothing.
     */
    private boolean shouldHide = true;
    /**
     * Bound to the main looper, so the posted loadUI and the setData retries run on the UI thread
     * whichever thread posted them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoInfoDisplay(Context context) {
        this(context, null);
    }

    public VideoInfoDisplay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoInfoDisplay(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(
                R.layout.slike_video_display_view, this);

        // Deferred rather than run inline, so the view lookups happen after construction; setData
        // calls wait on viewNext until then.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadUI(getContext());
            }
        });
    }

    /**
     * Prefers strThumb_160 when it is non-empty and falls back to strImageURL otherwise. With no
     * config, no streamingInfo, or a null strImageURL, the image is cleared instead of loaded.
     */
    private void loadImage(NetworkImageView imgNext, SlikeConfig config) {

        String defaultImageResId = null;

        if (config != null && config.streamingInfo != null) {
            if (!TextUtils.isEmpty(config.streamingInfo.strThumb_160)) {
                defaultImageResId = config.streamingInfo.strThumb_160;
            } else
                defaultImageResId = config.streamingInfo.strImageURL;
        }

        if (defaultImageResId == null) {
            imgNext.setImageBitmap(null);
        } else {
            setArtwork(defaultImageResId, imgNext);
        }
    }

    private void loadImage(NetworkImageView imgNext, String url) {

        if (TextUtils.isEmpty(url)) {
            imgNext.setImageBitmap(null);
        } else {
            setArtwork(url, imgNext);
        }
    }

    /**
     * Runs only until the views are found, so an attach again keeps the title. The texts get the
     * card's own strings; setData later replaces only txtNext.
     */
    private void loadUI(Context context) {
        viewNext = findViewById(R.id.next_video_display);
        viewProgressInfo = findViewById(R.id.progress_info_parent);

        imgNext = (NetworkImageView) findViewById(R.id.img_next_video);

        txtNext = (TextView) findViewById(R.id.txt_next_video_title);

        txtNext.setText(context.getString(R.string.video_title));

        txtStart = (TextView) findViewById(R.id.progress_text_info);

        txtStart.setText(context.getString(R.string.starting_in));

        txtNextStatic = (TextView) findViewById(R.id.txt_next_video);

        txtNextStatic.setText(context.getString(R.string.next));

        slikeProgress = (ProgressBar) findViewById(R.id.progress_info_);
    }


    /**
     * Loads through the shared Volley ImageLoader from NetworkManager. The listener shows the
     * returned bitmap, or bg_image_default when the response has no bitmap or the request fails;
     * setImageUrl then also binds the same URL to the view. A null view makes this a no-op.
     */
    private void setArtwork(String url, final NetworkImageView view) {
        if (view != null) {
            ImageLoader imageLoader = NetworkManager.getInstance(view.getContext()).getImageLoader();

            imageLoader.get(url, new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    int resId = R.drawable.bg_image_default;
                    if (resId != 0)
                        view.setImageResource(resId);
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        view.setImageBitmap(response.getBitmap());
                    } else {
                        int resId = R.drawable.bg_image_default;
                        if (resId != 0)
                            view.setImageResource(resId);
                    }
                }

            });

            view.setImageUrl(url, imageLoader);
        }
    }

    /**
     * Switches only between GONE and VISIBLE: showing acts only on a GONE view and hiding only on
     * a VISIBLE one, so an INVISIBLE view is left unchanged.
     */
    private void updateVisibility(View view, boolean shouldShow) {

        if (shouldShow) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(VISIBLE);
            }
        } else {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(GONE);
            }
        }
    }

    public boolean checkShouldHide() {
        return (viewNext == null || shouldHide);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Loads the views here only if the constructor's posted loadUI has not yet set viewNext.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (viewNext == null)
                    loadUI(getContext());
            }
        });
    }

    /**
     * Arms the card only when next is non-null, and leaves MAX and the bar's maximum unchanged.
     * The title comes from next.title, but only when next.streamingInfo is set. A null next clears
     * the image and keeps the previous title.
     */
    public  void setData(final SlikeConfig current,final SlikeConfig next) {
        // Retries every 200 ms with the same arguments until loadUI has found the views; the other
        // overloads do the same.
        if (viewNext == null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData(current,next);
                }
            }, 200);
            return;
        }
        // The card starts hidden, and startVideoIn shows it once the time left falls inside the
        // countdown window.
        shouldHide = (next == null);
        updateVisibility(viewNext, false);

        loadImage(imgNext, next);
        if(next!=null) {
            try {
                if (next.streamingInfo != null) {
                    // Re-decodes the title's default-charset bytes as UTF-8, and Html.fromHtml
                    // then renders entities and markup as styled text.
                    String title = new String(next.title.getBytes(), "UTF-8");
                    txtNext.setText(Html.fromHtml(title));
                }
            } catch (UnsupportedEncodingException e) {
                if (DebugFlags.debugMode)
                    e.printStackTrace();
            }
        }
    }

    public void setData(final SlikeConfig config) {
        if (viewNext == null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData(config);
                }
            }, 200);
            return;
        }
        // Integer division to whole seconds: a nextCounter of 5000 or 5999 both give MAX 5.
        // Anything under 1000 gives 0, and then startVideoIn rejects every time left.
        MAX = config.nextCounter / 1000;

        if(slikeProgress != null) {
            slikeProgress.setMax(MAX);
        }
        // Arms the card even when streamingInfo is null; in that case the title keeps its earlier
        // text.
        shouldHide = false;

        updateVisibility(viewNext, false);

        loadImage(imgNext, config);

        if (DebugFlags.debugMode)
            Log.d("slike-player", "slikeConfigRight.title " + config.title);

        // Any exception while building the title, including a null strTitle, is caught and printed
        // only in debug mode, and the previous title stays.
        try {
            if (config.streamingInfo != null) {
                String title = new String(config.streamingInfo.strTitle.getBytes(), "UTF-8");
                txtNext.setText(Html.fromHtml(title));
            }
        } catch (UnsupportedEncodingException e) {
            if (DebugFlags.debugMode)
                e.printStackTrace();
        } catch (Exception e) {
            if (DebugFlags.debugMode)
                e.printStackTrace();
        }
    }

    /**
     * A supplied title or imageUrl takes precedence, and each falls back to the config's own value
     * when it is null or empty.
     */
    public void setData(final SlikeConfig config, final String title, final String imageUrl) {
        if (viewNext == null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData(config, title, imageUrl);
                }
            }, 200);
            return;
        }
        MAX = config.nextCounter / 1000;

        if(slikeProgress != null) {
            slikeProgress.setMax(MAX);
        }
        shouldHide = false;

        updateVisibility(viewNext, false);

        if(TextUtils.isEmpty(imageUrl))
            loadImage(imgNext, config);
        else
            loadImage(imgNext,imageUrl);

        if(TextUtils.isEmpty(title)){
            try {
                if (config.streamingInfo != null) {
                    String titleText = new String(config.streamingInfo.strTitle.getBytes(), "UTF-8");
                    txtNext.setText(Html.fromHtml(titleText));
                }
            } catch (UnsupportedEncodingException e) {
                if (DebugFlags.debugMode)
                    e.printStackTrace();
            } catch (Exception e) {
                if (DebugFlags.debugMode)
                    e.printStackTrace();
            }
        }else{
            // A supplied title goes straight to Html.fromHtml without the UTF-8 re-decoding.
            txtNext.setText(Html.fromHtml(title));
        }

    }

    /**
     * Takes the time left in milliseconds and returns true only when the countdown is shown.
     */
    public boolean startVideoIn(int timeLeft) {
        if (shouldHide || viewNext == null) {
            return false;
        }

        // The accepted window is (100, MAX*1000] ms, and any value outside it hides the card. With
        // MAX 5, both 50 ms and 7000 ms hide it.
        if (timeLeft <= 100 || timeLeft > (MAX * 1000)) {
            updateVisibility(viewNext, false);
            return false;
        }

        // Truncates to whole seconds. With MAX 5, 3500 ms gives 3, so the bar shows 5 - 3 = 2 of
        // 5; 5000 ms gives 0.
        timeLeft = timeLeft / 1000;

        updateVisibility(viewNext, true);
        slikeProgress.setProgress(MAX - timeLeft);

        return true;
    }
}
