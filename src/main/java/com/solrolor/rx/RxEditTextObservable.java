/*
 * Wraps an EditText's text changes in an RxJava Observable. Each subscription registers its own
 * TextWatcher, which emits the full current text on every onTextChanged call, and disposing the
 * subscription removes that watcher.
 */
package com.solrolor.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;

/**
 * The text of an EditText as an Observable: one value for each change, until disposed.
 */
public final class RxEditTextObservable {

    private RxEditTextObservable() {
    }

    /**
     * Nothing is emitted at subscription time; the first value comes with the first edit, on the
     * thread that made it.
     */
    public static Observable<String> fromView(final EditText editText) {
        return Observable.create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            editText.addTextChangedListener(watcher);
            // Without this, the watcher would keep the emitter alive and keep firing after
            // disposal.
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        });
    }
}
