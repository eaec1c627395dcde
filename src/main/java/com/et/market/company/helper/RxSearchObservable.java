/*
 * Turns edits in an EditText into an Observable of strings. A TextWatcher pushes the full text
 * after each change into a PublishSubject, which is returned directly.
 */
package com.et.market.company.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxSearchObservable {
    public static Observable<String> fromView(EditText editText) {

        // A PublishSubject emits only to current subscribers, so text typed before anyone
        // subscribes is not replayed.
        final PublishSubject<String> subject = PublishSubject.create();

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                subject.onNext(text.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return subject;
    }
}
