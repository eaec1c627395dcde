/*
 * Fragment whose view is the frag_ad_service layout, inflated against the container without
 * attaching it so the fragment framework can add it itself.
 */
package com.ixbevan.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.et.market.R;

public class AdService extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_ad_service, container, false);

        return rootView;
    }
}
