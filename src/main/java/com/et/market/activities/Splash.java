package com.et.market.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.et.market.managers.DeepLinkingManagerNew;

/**
 * The launcher. It hands the intent that started the app (a deep link, a notification's "url" extra, or none)
 * to DeepLinkingManagerNew, which opens FragmentContainerActivity on the screen it names (home when it names
 * none), and closes itself.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(this, getIntent());
        finish();
    }
}
