/*
 * Image view that loads URLs with Glide, showing a placeholder while loading and, for big and
 * normal binds, the same drawable on error. The bindImage and bindBigImage overloads fill in
 * FIT_CENTER and ScaleMode.DEFAULT and funnel into two methods that set scale type and mode before
 * starting the request. Direct bitmap and resource sets go through setBitmapToImageView, which can
 * resize the view to the image's aspect ratio when the full-screen attribute is on.
 */
package com.et.market.managers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.et.market.R;

public class CustomImageViewNew extends AppCompatImageView implements View.OnClickListener {

    public enum ScaleMode {DEFAULT, NO_SCALE}

    /**
     * Screen width in pixels, -1 until getScreenWidth first reads it.
     */
    private int mScreenWidth = -1;
    private Context mContext = null;
    private int mErrorResId;
    private Boolean isFullScreen = false;
    private Boolean isCrossFadeEnabled = true;
    private Bitmap mBmpResized = null;
    private ImageView.ScaleType mPostBindScaleType = null;

    private ScaleMode mScaleMode = ScaleMode.DEFAULT;
    private Boolean isDiscCacheEnabled = true;

    public CustomImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        setEnabled(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CrossFade, 0, 0);
        // Read by index from the CrossFade attribute array; the array must be recycled after
        // reading.
        isFullScreen = a.getBoolean(10, false);
        isCrossFadeEnabled = a.getBoolean(9, true);
        a.recycle();
    }

    private int getScreenWidth() {
        if (mScreenWidth == -1)
            mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        return mScreenWidth;
    }

    /**
     * Keeps the view's width, or the screen width when it has none yet, and sets the height from
     * the bitmap's aspect ratio. A 1200x800 bitmap gives a ratio of 1.5, so a 1080 px width gets a
     * height of 720.
     */
    private void setImageViewToFullScreen(Bitmap bitmap) {
        int width = getWidth();
        if (width == -1 || width == 0) {
            width = getScreenWidth();
        }
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();

        int height = Math.round(width / aspectRatio);

        // Requires layout params to exist; init sets them in the constructor.
        getLayoutParams().width = width;
        getLayoutParams().height = height;
    }

    public void bindBigImage(String url) {

        bindBigImage(url, ScaleType.FIT_CENTER, ScaleMode.DEFAULT);
    }

    public void bindImage(String url) {
        bindImage(url, ScaleType.FIT_CENTER, ScaleMode.DEFAULT);
    }
    
    /**
     * Uses a transparent placeholder and no error drawable; a null or empty url leaves the current
     * image unchanged, as in the other bind methods.
     */
    public void bindImageNoPlaceholder(String url, ScaleType scaleType) {
        if (url != null && url.length() != 0) {
            setScaleType(scaleType);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            options.placeholder(R.drawable.transparent_bkg);
            Log.d("glide", "url in CustomImageView small -- >  " + url);
            try {
                // Glide.with(this) ties the request to this view's lifecycle; a failure to start
                // it is only logged.
                Glide.with(this).applyDefaultRequestOptions(options).load(url).into(this);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("glide", "caught exception while binding small image -- >  " + url);
            }
        }
    }

    public ScaleMode getScaleMode() {
        return mScaleMode;
    }

    protected void init(Context _context) {
        mContext = _context;
        // Gives the view MATCH_PARENT LinearLayout params so getLayoutParams is non-null before
        // any full-screen sizing.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View view) {

    }

    public Boolean isDiscCacheEnabled() {
        return isDiscCacheEnabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Null bitmaps are ignored, so the view keeps its previous image and visibility.
     */
    public void setBitmapToImageView(Bitmap bitmap) {
        if (bitmap != null) {

            setVisibility(VISIBLE);

            if (isFullScreen) {
                setImageViewToFullScreen(bitmap);
            }
            if (mPostBindScaleType != null) {
                setScaleType(mPostBindScaleType);
            }

            mBmpResized = bitmap;
            // Calls super so the overridden setImageBitmap does not route back into this method.
            super.setImageBitmap(bitmap);
        }
    }

    public void setErrorImageResId(int erroImageId) {
        mErrorResId = erroImageId;
        setImageResource(mErrorResId);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Null is ignored rather than clearing the image.
        if (bm != null) {
            setBitmapToImageView(bm);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Requests for the stored error resource id are ignored; since mErrorResId starts at 0,
        // resource 0 is ignored until an error id is set.
        if (resId == mErrorResId) {
            return;
        }
        setBitmapToImageView(resId);
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.mScaleMode = scaleMode;
    }

    public void bindBigImage(String url, ScaleType scaleType) {
        bindBigImage(url, scaleType, ScaleMode.DEFAULT);
    }

    public void bindImage(String url, ScaleType scaleType) {
        bindImage(url, scaleType, ScaleMode.DEFAULT);
    }

    public void bindBigImage(String url, ScaleMode scaleMode) {
        bindBigImage(url, ScaleType.FIT_CENTER, scaleMode);
    }

    public void bindImage(String url, ScaleMode scaleMode) {
        bindImage(url, ScaleType.FIT_CENTER, scaleMode);
    }


    public void bindBigImage(String url, ScaleType scaleType, ScaleMode scaleMode) {
        if (url != null && url.length() != 0) {
            setScaleType(scaleType);
            setScaleMode(scaleMode);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            // Big images use the 16x9 white placeholder both while loading and on error.
            options.placeholder(R.drawable.placeholder_white_16x9);
            options.error(R.drawable.placeholder_white_16x9);
            Log.d("glide", "url in CustomImageView  big -- >  " + url);
            try {
                Glide.with(this).applyDefaultRequestOptions(options).load(url).into(this); //render the image view
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("glide", "caught exception while binding big image -- >  " + url);
            }
        }
    }

    public void bindImage(String url, ScaleType scaleType, ScaleMode scaleMode) {
        bindImage(url, scaleType, scaleMode, false);
    }

    public void bindImage(String url, ScaleType scaleType, ScaleMode scaleMode, boolean isTransparentPlaceHolder) {
        if (url != null && url.length() != 0) {
            setScaleType(scaleType);
            setScaleMode(scaleMode);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            // Normal binds use the white placeholder both while loading and on error.
            options.placeholder(R.drawable.placeholder_white);
            options.error(R.drawable.placeholder_white);
            Log.d("glide", "url in CustomImageView small -- >  " + url);
            try {
                Glide.with(this).applyDefaultRequestOptions(options).load(url).into(this); //render the image view
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("glide", "caught exception while binding small image -- >  " + url);
            }
        }
    }

    public void setBitmapToImageView(int resId) {
        // The resource must be a bitmap drawable; any other drawable type fails this cast with
        // ClassCastException.
        BitmapDrawable bd = (BitmapDrawable) ContextCompat.getDrawable(mContext, resId);
        setImageBitmap(bd.getBitmap());
    }

    public interface ImageLoadingCompeletedListener {
        void onImageLoadingCompeleted(Bitmap bitmap);

        void onError();
    }
}
