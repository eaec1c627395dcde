package com.et.market.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.et.market.R;
import com.et.market.managers.LanguageManagerNew;

/**
 * The language picker shown as a pop-up: the languages the app's content comes in, each under its own
 * script, the current one checked. Picking another one saves it and restarts the app in it (see
 * LanguageManagerNew.updateLanguage); picking the current one just closes the pop-up.
 */
public class LangPopUpActivity extends AppCompatActivity {

    /** The language types LanguageManagerNew names in their own script (it has no name for "MAL"), English first. */
    private static final String[] LANGUAGE_TYPES = {"ENG", "HIN", "BEN", "MAR", "TEL", "TAM", "KAN", "ORI", "GUJ"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang_popup);
        // A touch outside the pop-up acts like Cancel and leaves the language as it was.
        setFinishOnTouchOutside(true);

        final LanguageManagerNew languageManager = LanguageManagerNew.getInstance();
        // names[i] is the name of LANGUAGE_TYPES[i]; the click handler relies on both arrays
        // keeping the same order.
        final String[] names = new String[LANGUAGE_TYPES.length];
        for (int i = 0; i < LANGUAGE_TYPES.length; i++) {
            names[i] = languageManager.getDisplayLanguageForLanguageType(LANGUAGE_TYPES[i]);
        }
        String current = languageManager.getLanguageCode(this);
        // A current code not in the list (such as "MAL") leaves English checked. Picking English
        // then only closes the pop-up and switches nothing.
        int checked = 0;
        for (int i = 0; i < LANGUAGE_TYPES.length; i++) {
            // Matched ignoring case, so "eng" and "ENG" check the same row.
            if (LANGUAGE_TYPES[i].equalsIgnoreCase(current)) {
                checked = i;
            }
        }
        final int currentPosition = checked;

        ListView listView = findViewById(R.id.lang_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        listView.setItemChecked(currentPosition, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a different row saves the language and restarts the app.
                if (position != currentPosition) {
                    languageManager.updateLanguage(LangPopUpActivity.this, LANGUAGE_TYPES[position], names[position]);
                }
                finish();
            }
        });
        findViewById(R.id.lang_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
