package com.et.market.library.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A ViewPager whose pages are views made on demand by the caller: setAdapterParams gives the page
 * count and the listener that builds the view of a position; titles come from an optional title
 * listener. Each live page view is tagged with its position (findViewWithTagFromPager). Swiping
 * can be switched off, and a width-to-height ratio can fix the pager's height.
 */
public class CustomViewPager extends ViewPager {

    public interface OnGetViewCalledListner {
        View onGetViewCalled(int position, ViewGroup container);
    }

    public interface OnGetTitleCalledListner {
        String onGetTitleCalled(int position);
    }

    private boolean swipeEnabled = true;
    private float widthToHeightRatio;
    private OnGetTitleCalledListner titleListener;
    private CustomPagerAdapter pagerAdapter;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the page count and the page builder, and shows the pages from the first. */
    public void setAdapterParams(int count, OnGetViewCalledListner listener) {
        pagerAdapter = new CustomPagerAdapter(count, listener);
        setAdapter(pagerAdapter);
    }

    public CustomPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public void setTitleChangeListner(OnGetTitleCalledListner listener) {
        this.titleListener = listener;
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /** The live view of a page, or null when that page is not built. */
    public View findViewWithTagFromPager(int position) {
        return findViewWithTag(position);
    }

    /** Rebuilds the pages (with setItemPosition(POSITION_NONE), every live page is remade). */
    public void refreshViewsOnPager() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /** What the adapter answers for a page's position on a refresh (POSITION_UNCHANGED or POSITION_NONE). */
    public void setItemPosition(int itemPosition) {
        if (pagerAdapter != null) {
            pagerAdapter.itemPosition = itemPosition;
        }
    }

    /** Makes the pager as high as its width divided by the ratio. */
    public void setFullScreenWidthAspectRatio(float ratio) {
        this.widthToHeightRatio = ratio;
        requestLayout();
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthToHeightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width / widthToHeightRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }

    /** Adapter over the caller's page builder; keeps the live page views. */
    public class CustomPagerAdapter extends PagerAdapter {
        private final int count;
        private final OnGetViewCalledListner listener;
        private final ArrayList<View> viewList = new ArrayList<>();
        int itemPosition = POSITION_UNCHANGED;

        CustomPagerAdapter(int count, OnGetViewCalledListner listener) {
            this.count = count;
            this.listener = listener;
        }

        /** The page views now built, in the order they were built. */
        public ArrayList<View> getViewList() {
            return viewList;
        }

        @Override
        public int getCount() {
            return count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = listener.onGetViewCalled(position, container);
            if (view == null) {
                view = new View(container.getContext());
            }
            view.setTag(position);
            if (view.getParent() == null) {
                container.addView(view);
            }
            viewList.add(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            viewList.remove(object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return itemPosition;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleListener == null ? null : titleListener.onGetTitleCalled(position);
        }
    }
}
