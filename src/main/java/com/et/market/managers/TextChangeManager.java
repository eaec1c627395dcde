/*
 * Enlarges a TextView's text according to the stored "fontSize" preference, reached through a
 * lazily created shared instance.
 */
package com.et.market.managers;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.et.market.util.Utils;
import com.ixbevan.services.Util;

public class TextChangeManager {

    private static TextChangeManager mTextChangeManager;


    public static TextChangeManager getInstance() {
        if (mTextChangeManager == null) {
            mTextChangeManager = new TextChangeManager();
        }

        return mTextChangeManager;
    }


    public void updateTextSize(Context context, TextView view) {
        // Preference 1, the default when unset, adds 2dp and preference 2 adds 4dp to the view's
        // current pixel size; any other value leaves it unchanged. The increase builds on the
        // current size, so each further call grows the text again.
        int fontSizePreference = Util.getIntPrefrences(context, "fontSize", 1);
        float currentSize = view.getTextSize();

        switch (fontSizePreference) {
            case 1:
                currentSize += Utils.convertDpToPixel(2, context);
                break;

            case 2:
                currentSize += Utils.convertDpToPixel(4, context);
                break;
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
    }


}
