package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.et.market.activities.BaseActivity;
import com.et.market.fragments.BaseFragment;
import com.library.basemodels.BusinessObject;

/*
 * Base view holding one time tasks such as getting the inflater or implementing listeners
 */
public class BaseView extends LinearLayout implements View.OnClickListener {

    /**
     * Holds the context, fragment and inflater that subclasses use to build their views.
     */
    protected BaseFragment mFragment;
    protected Context mContext;
    protected LayoutInflater mInflater = null;
    protected View mViewReference;
    protected String parentSection = null;
    protected int taskId;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, BaseFragment fragment) {
        super(context);
        mContext = context;
        mFragment = fragment;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This constructor needs the context to be a BaseActivity; any other context makes the
        // cast fail.
        taskId = ((BaseActivity) mContext).getTaskId();
    }

    /**
     * This constructor leaves mInflater null, so calling getNewView afterwards throws a
     * NullPointerException.
     */
    public BaseView(Context context, BaseFragment fragment, AttributeSet attrs) {

        super(context, attrs);
        mFragment = fragment;
        mContext = context;
    }

    public void setParentSection(String section) {
        parentSection = section;
    }

    private void setFontStyle(View view) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Inflates a new view from the layout and stores it in the view member variable
     *
     * @param layoutId - layout of current view
     * @param parent   - parent view of current view, this view is used if null
     * @return - view inflated from layout id
     */
    protected View getNewView(int layoutId, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params; the caller has to add
        // the view itself.
        if (parent != null)
            mViewReference = mInflater.inflate(layoutId, parent, false);
        else
            mViewReference = mInflater.inflate(layoutId, this, false);

        setFontStyle(mViewReference);
        return mViewReference;
    }

    public View getPopulatedView(View viewReference, ViewGroup parent, BusinessObject bo) {
        // Bind click listeners

        viewReference.setOnClickListener(this);
        // This always returns null; subclasses are expected to return the populated view.
        return null;
    }
}
