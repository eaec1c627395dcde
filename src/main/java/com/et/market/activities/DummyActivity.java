package com.et.market.activities;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started in a new task by the radio service when the app's task is swiped away, so the process
 * keeps a started component while the service winds down; it shows nothing and closes at once.
 */
public class DummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing inside onCreate closes the activity before it is shown.
        finish();
    }
}
