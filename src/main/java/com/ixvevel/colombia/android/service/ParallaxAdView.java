/*
 * Hosts a parallax ad creative in a FrameLayout and shifts it as the enclosing list, scroll view
 * or app bar moves. commitItem stores the NativeItem, and commitColombiaItem builds a
 * ParallaxWebItemView or ParallaxImageView by parallax type, registers this view with an ad
 * manager, and attaches scroll and app-bar-offset listeners. Every such event goes to doTranslate,
 * which asks the shared visibilityChecker to measure this view against the root view. Its
 * partial-visibility callback records an impression once the visible percentage meets the
 * configured minimum, then calls moveTo to translate the creative. setAppBarLayout must come
 * before commitItem, because the offset listener is attached only during a commit.
 */
package com.ixvevel.colombia.android.service;

import app.dmp.network.RetrySettings;
import app.visibility.VisibilityTracker;
import app.action.ItemActionManager;
import app.parallax.view.ParallaxWebItemView;
import app.parallax.view.ParallaxItemView;
import app.parallax.view.ParallaxImageView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvevel.colombia.android.internal.Log;

public class ParallaxAdView extends FrameLayout implements ParallaxItemView.TranslateListener {
    public static final String LOG_TAG = ParallaxAdView.class.getName();
    /**
     * Read only during a commit, so a bar set after commitItem gets no offset listener.
     */
    public AppBarLayout appBarLayout = null;
    public NativeItem item;
    /**
     * setParallaxBound keeps the previous value unless the new lower bound is greater than the
     * upper one.
     */
    public int lowerYPos;
    /**
     * Integer.MIN_VALUE means "not loaded yet"; getMinPercentageViewed fills it from RetrySettings
     * on first use and reuses it afterwards.
     */
    public int minPercentageViewed = Integer.MIN_VALUE;
    public ParallaxItemView parallaxItemView;
    /**
     * Subtracted from each reported y position before moveTo, so the translation is measured from
     * this bound.
     */
    public int upperYPos;
    /**
     * Visible extent of the app bar: the offset listener stores verticalOffset plus the bar
     * height. A 150px bar fully expanded (offset 0) gives 150; collapsed (offset -150) gives 0.
     */
    public int appBarOffset;
    /**
     * Passed to each new creative; setVisibilityListeners installs the callback that both records
     * impressions and drives moveTo.
     */
    public final VisibilityTracker.VisibilityChecker visibilityChecker = new VisibilityTracker.VisibilityChecker();
    /**
     * Kept so the next commit can remove it before adding a replacement.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    public ParallaxAdView(Context context) {
        super(context);
    }

    public ParallaxAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ParallaxAdView(Context context, AttributeSet attributeSet, int attr) {
        super(context, attributeSet, attr);
    }

    @TargetApi(21)
    public ParallaxAdView(Context context, AttributeSet attributeSet, int attr, int res) {
        super(context, attributeSet, attr, res);
    }

    /**
     * Waits for the next global layout so the view is attached and its ancestors can be walked. It
     * then hooks the nearest RecyclerView ancestor or, failing that and only on API 23+, the
     * nearest ScrollView ancestor, so that each scroll calls doTranslate.
     */
    private void addScrollChangeListenerOnParent() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Removes itself at once, so the ancestor search runs only on the first layout
                // pass after each commit.
                ParallaxAdView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Check if parent is RecyclerView
                ViewParent view = getParent();
                while (view != null && !(view instanceof RecyclerView)) {
                    view = view.getParent();
                }
                if (view != null) {
                    RecyclerView recyclerView = (RecyclerView) view;
                    // The listener of an earlier commit is replaced, not kept beside the new one.
                    recyclerView.removeOnScrollListener(scrollListener);
                    scrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            doTranslate();
                        }
                    };
                    recyclerView.addOnScrollListener(scrollListener);
                } else {
                    // Check if parent is ScrollView
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        view = getParent();
                        while (view != null && !(view instanceof ScrollView)) {
                            view = view.getParent();
                        }
                        if (view != null) {
                            ScrollView sv = (ScrollView) view;
                            // This replaces any scroll-change listener the ScrollView already had,
                            // since a View holds only one.
                            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    doTranslate();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the creative for the current item. It fires the item's D event when the action
     * manager reports it unhandled and the item has not triggered it yet, then discards any
     * previous creative. A new creative is built only for HTML or STATIC_IMAGE types; for a null
     * or UNKNOWN type the old one is still removed and nothing is added or registered.
     */
    private void commitColombiaItem() {
        if (!ItemActionManager.getInstance().checkDEvent(this.item.getItemResponse(), this.item) && this.item != null && !this.item.isDEventTriggered()) {
            ItemActionManager.getInstance().triggerDEvent(this.item);
        }
        // A creative from an earlier commit is recycled and removed before the new item is shown.
        if (this.parallaxItemView != null) {
            clear();
            removeView(this.parallaxItemView);
            this.parallaxItemView = null;
        }
        if (this.item != null && this.item.getParallaxType() != null && this.item.getParallaxType() != ColombiaAdManager.PARALLAX_TYPE.UNKNOWN) {
            if (this.item.getParallaxType() == ColombiaAdManager.PARALLAX_TYPE.HTML) {
                this.parallaxItemView = new ParallaxWebItemView(getContext(), this.visibilityChecker,this);
            } else if (this.item.getParallaxType() == ColombiaAdManager.PARALLAX_TYPE.STATIC_IMAGE) {
                this.parallaxItemView = new ParallaxImageView(getContext(), this.visibilityChecker,this);
            }
            if (this.parallaxItemView != null) {
                // The new creative gets the current bounds here; later changes reach it through
                // setParallaxBound.
                this.parallaxItemView.updateOffsets(this.upperYPos, this.lowerYPos);
                this.parallaxItemView.bind(this.item);
                addView(this.parallaxItemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                // Clicks on the creative go to this view's shared handler, which forwards them to
                // ItemActionManager.
                this.parallaxItemView.setOnClickListener(this.clickListener);
            }
            // The view is registered under the item's UID with the item's own ad manager when
            // there is one, otherwise with the shared CmManager.
            if (this.item.getAdManager() != null) {
                this.item.getAdManager().addView(this.item.getUID(), this);
            } else {
                CmManager.getInstance().addView(this.item.getUID(), this);
            }
            if (this.appBarLayout != null) {
                // The listener of an earlier commit is replaced, not kept beside the new one.
                this.appBarLayout.removeOnOffsetChangedListener(this.offsetChangedListener);
                this.offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        verticalOffset += appBarLayout.getHeight();
                        // Translation reruns only when the visible extent really changes, so
                        // repeated callbacks with the same offset cost nothing.
                        if (ParallaxAdView.this.appBarOffset != verticalOffset) {
                            ParallaxAdView.this.appBarOffset = verticalOffset;
                            ParallaxAdView.this.doTranslate();
                        }
                    }
                };
                this.appBarLayout.addOnOffsetChangedListener(this.offsetChangedListener);
            }
            // Both hooks are set up on every commit; the scroll hook is attached only on the next
            // layout pass.
            setVisibilityListeners();
            addScrollChangeListenerOnParent();
        }
    }
    /**
     * Used both by the creative and by this view itself (see setOnClickListener). It ignores
     * clicks before any item is committed, and it logs failures from click handling instead of
     * throwing them.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (ParallaxAdView.this.item == null) {
                    return;
                }
                ItemActionManager.getInstance().handleClick(ParallaxAdView.this.item, false);
            } catch (Exception e) {
                Log.internal(ParallaxAdView.LOG_TAG, "Exception", e);
            }
        }
    };

    /**
     * Loads the threshold from RetrySettings once and caches it.
     */
    private int getMinPercentageViewed() {
        if (this.minPercentageViewed == Integer.MIN_VALUE) {
            this.minPercentageViewed = RetrySettings.getMinVisiblePercent();
        }
        return this.minPercentageViewed;
    }

    /**
     * The caller passes the position relative to upperYPos, and the visible app bar extent is
     * subtracted again here. For a reported y of 500, upperYPos 100 and appBarOffset 150, the
     * creative is translated by 250.
     */
    private void moveTo(int yPos) {
        if (this.item.getParallaxType() == ColombiaAdManager.PARALLAX_TYPE.HTML
                || this.item.getParallaxType() == ColombiaAdManager.PARALLAX_TYPE.STATIC_IMAGE) {
            this.parallaxItemView.applyTranslation(yPos - appBarOffset);
        }
    }

    /**
     * Every partial-visibility report moves the creative. recordImpression is called on each
     * report whose percentage is at or above the minimum, not only the first one.
     */
    private void setVisibilityListeners() {
        VisibilityTracker.VisibilityChecker.PartialVisibilityListener listener = new VisibilityTracker.VisibilityChecker.PartialVisibilityListener() {
            @Override
            public void onPartiallyVisible(int yPos, int percentage) {
                if (percentage >= getMinPercentageViewed()) {
                    item.recordImpression();
                }
                moveTo(yPos - upperYPos);
            }
        };
        this.visibilityChecker.setPartialListener(listener);
    }

    /**
     * Recycles the creative but leaves it attached; commitColombiaItem calls this before removing
     * an old creative. Failures are logged.
     */
    public void clear() {
        try {
            if (this.parallaxItemView != null) {
                this.parallaxItemView.recycle();
            }
        } catch (Exception e) {
            Log.internal(LOG_TAG, "Exception", e);
        }
    }

    /**
     * Asks the creative to drop its bitmaps while keeping it in the layout; failures are logged.
     */
    public void clearView() {
        try {
            if (this.parallaxItemView != null) {
                this.parallaxItemView.clearBitmaps();
            }
        } catch (Exception e) {
            Log.internal(LOG_TAG, "Exception", e);
        }
    }

    /**
     * Accepts only a NativeItem that has an item response. A failed cast or any error during the
     * commit is swallowed silently. this.item is replaced before the commit runs, so it stays
     * replaced even if the commit throws.
     */
    public void commitItem(Item item) {
        try {
            NativeItem nativeItem = (NativeItem) item;
            if (nativeItem.getItemResponse() != null) {
                this.item = nativeItem;
                commitColombiaItem();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same as commitItem(Item), but first stores the given manager on the item's response so the
     * registration step can find it.
     */
    public void commitItem(Item item, ColombiaAdManager colombiaAdManager) {
        try {
            NativeItem nativeItem = (NativeItem) item;
            if (nativeItem.getItemResponse() != null) {
                nativeItem.getItemResponse().setAdManager(colombiaAdManager);
                this.item = nativeItem;
                commitColombiaItem();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Synchronized so that scroll, offset and external callers never measure at the same time. It
     * always returns true; the actual move happens in the visibility callback.
     */
    public synchronized boolean doTranslate() {
        this.visibilityChecker.checkPartialVisibility(getRootView(), this);
        return true;
    }

    /**
     * Lets outside code force a recomputation; the offset argument is not stored.
     */
    public void onAppBarOffsetChanged(int offset) {
        doTranslate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The creative rebuilds its bitmap for the new size of this view.
        if (this.parallaxItemView != null) {
            this.parallaxItemView.rebuildBitmap();
        }
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }


    // The given listener is ignored; clicks always go to the ad's own click listener.
    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(this.clickListener);
    }

    /**
     * The upper bound is always stored, but lowerYPos changes only when it is greater. The
     * creative receives both raw arguments either way: for (300, 200), upperYPos becomes 300,
     * lowerYPos is unchanged, and the creative gets (300, 200).
     */
    public void setParallaxBound(int upperYPos, int lowerYpos) {
        this.upperYPos = upperYPos;
        if (lowerYpos > upperYPos) {
            this.lowerYPos = lowerYpos;
        }
        if (this.parallaxItemView != null) {
            this.parallaxItemView.updateOffsets(upperYPos, lowerYpos);
        }
    }
}
