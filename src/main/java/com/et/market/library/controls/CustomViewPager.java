/*
 * Wraps ViewPager with a CustomPagerAdapter built from a page count and a view callback;
 * setAdapterParams replaces any previous adapter. The adapter reads the outer pager's title
 * listener and item-position value. Those setters therefore take effect at the next
 * notifyDataSetChanged, which setTitleChangeListner and refreshViewsOnPager trigger. The swipe and
 * aspect-ratio settings act in the touch and measure overrides.
 */
package com.et.market.library.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A ViewPager whose pages come from a callback: setAdapterParams(count, listener) builds each page
 * on demand, tags it with its position (findViewWithTagFromPager) and keeps it in a view list.
 * Titles come from a title listener; swiping can be switched off; a width/height ratio can fix
 * the pager's height.
 */
public class CustomViewPager extends ViewPager {

    public interface OnGetViewCalledListner {
        View onGetViewCalled(int position, ViewGroup parent);
    }

    public interface OnGetTitleCalledListner {
        String onGetTitleCalled(int position);
    }

    private CustomPagerAdapter mPagerAdapter;
    private OnGetTitleCalledListner mTitleListener;
    private boolean mSwipeEnabled = true;
    private float mAspectRatio = 0f;
    private int mItemPosition = PagerAdapter.POSITION_UNCHANGED;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapterParams(int count, OnGetViewCalledListner listener) {
        // A page width of 1.0 makes each page fill the pager.
        setAdapterParams(count, listener, 1.0f);
    }

    public void setAdapterParams(int count, OnGetViewCalledListner listener, float pageWidth) {
        mPagerAdapter = new CustomPagerAdapter(count, listener, pageWidth);
        setAdapter(mPagerAdapter);
    }

    public CustomPagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    public void setTitleChangeListner(OnGetTitleCalledListner listener) {
        mTitleListener = listener;
        // Notifying lets anything observing the adapter read the titles again.
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Value the adapter answers from getItemPosition, e.g. POSITION_NONE to rebuild pages on
     * every refresh.
     */
    public void setItemPosition(int itemPosition) {
        mItemPosition = itemPosition;
    }

    public void refreshViewsOnPager() {
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    public View findViewWithTagFromPager(int position) {
        // The tag is the Integer set in instantiateItem, and findViewWithTag matches by equals, so
        // only pages currently attached to the pager can be found.
        return findViewWithTag(position);
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public void setFullScreenWidthAspectRatio(float ratio) {
        mAspectRatio = ratio;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off both methods answer false, so the pager neither steals nor consumes
        // touches, while its pages still receive their own.
        return mSwipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSwipeEnabled && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ratio is width over height: with ratio 2 and a 1080 px width the height is fixed at
        // 540 px. A width spec of 0 falls back to the screen width.
        if (mAspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (width == 0) {
                width = getResources().getDisplayMetrics().widthPixels;
            }
            int height = Math.round(width / mAspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Pages built by the view listener; every page built stays in the view list.
     */
    public class CustomPagerAdapter extends PagerAdapter {
        private final int mCount;
        private final OnGetViewCalledListner mListener;
        private final float mPageWidth;
        private final ArrayList<View> mViewList = new ArrayList<>();

        CustomPagerAdapter(int count, OnGetViewCalledListner listener, float pageWidth) {
            mCount = count;
            mListener = listener;
            mPageWidth = pageWidth;
        }

        public ArrayList<View> getViewList() {
            return mViewList;
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A missing listener or a null view gives a blank placeholder, so every position still
            // has a page.
            View view = mListener != null ? mListener.onGetViewCalled(position, container) : null;
            if (view == null) {
                view = new View(container.getContext());
            }
            view.setTag(position);
            // A view the listener reuses may still be attached elsewhere, so it must be detached
            // before being added.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            // The contains check keeps one entry per view, even if the listener returns the same
            // view again.
            if (!mViewList.contains(view)) {
                mViewList.add(view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Destroyed pages leave the view list, so it holds only pages that are currently
            // instantiated.
            mViewList.remove(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // The default POSITION_UNCHANGED keeps existing pages on notifyDataSetChanged;
            // POSITION_NONE makes ViewPager destroy and rebuild them.
            return mItemPosition;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleListener != null ? mTitleListener.onGetTitleCalled(position) : null;
        }

        @Override
        public float getPageWidth(int position) {
            // Values below 1.0 let the neighbouring page show: 0.8 leaves a fifth of the width for
            // the next page.
            return mPageWidth;
        }
    }
}
