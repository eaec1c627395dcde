/*
 * Base for the subscription screens: it retains the fragment instance across configuration
 * changes, pushes title to the SubscriptionActivity toolbar on every resume, and focuses the root
 * view once it is created. It also manages one progress dialog for subclasses, which can post a
 * delayed dismiss. Subclasses change title before onResume and may override onBackPressed, which
 * does nothing here.
 */
package com.et.market.subscription.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.et.market.subscription.common.SubscriptionInterfaces;
import com.et.market.subscription.view.activity.SubscriptionActivity;

public abstract class SubscriptionBaseFragment extends Fragment implements SubscriptionInterfaces.OnBackPressed{

    protected String title = "ET Prime";
    protected String TAG = "subscription_flow";
    private ProgressDialog progressBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity()!=null) {
            // The title is pushed on every resume, so returning to a screen restores its own
            // title.
            setToolBarTitle(title);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void onBackPressed() {
        //overridden by child classes if needed
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // The view must be focusable in touch mode, otherwise requestFocus has no effect.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * The host must be a SubscriptionActivity, otherwise the cast throws ClassCastException.
     */
    public void setToolBarTitle(String title) {
        ((SubscriptionActivity)getActivity()).setToolbarCustomTitle(title);
    }

    private void setToolbarTitle() {
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if(actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setTitle(title);
        } else {
            getActivity().setTitle(title);
        }
    }

    protected void showProgressDialog(){
        // Does nothing while no view exists; each call builds a new dialog and replaces the
        // reference, so hide dismisses only the latest one.
        if(getView()!=null && getView().getContext()!=null) {
            progressBar = new ProgressDialog(getView().getContext());
            progressBar.setMessage("please wait...");
            progressBar.setCancelable(false);
            progressBar.show();
        }
    }

    protected void hideProgressDialog(){
        // The reference is kept after dismiss, so a later call dismisses the same dialog again.
        if (progressBar!=null) {
            progressBar.dismiss();
        }
    }

    protected void cancelProgressDialogAfterSpecificTime(int timeout) {
        final Runnable action = new Runnable() {


            @Override
            public void run() {
                if(progressBar!=null) {
                    progressBar.dismiss();
                }
            }
        };

        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // with a looper; timeout is in milliseconds.
        Handler handler = new Handler();
        handler.postDelayed(action, timeout);
    }

    public String getTitle() {
        return title;
    }

}
