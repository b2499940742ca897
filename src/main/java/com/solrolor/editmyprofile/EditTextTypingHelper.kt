/*
 * Tracks whether the user is still typing in an EditText. A text watcher sets the typing flag
 * before each change and restarts a 200 ms delay on the io scheduler after each change; the
 * delay's completion clears the flag. isNotTyping reads the flag, and dispose cancels any pending
 * delay.
 */
package com.solrolor.editmyprofile

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.solrolor.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class EditTextTypingHelper(private val schedulerProvider: SchedulerProvider) {

    private var isTyping = false
    private var disposable: Disposable? = null

    fun setEditText(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                isTyping = true
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                startTimer()
            }
        })
    }

    fun dispose() {
        stopTimer()
    }

    // Typing counts as finished 200 ms after the last text change.
    private fun startTimer() {
        // Cancelling first means only the last change in a burst clears the flag: changes at 0 ms
        // and 150 ms leave it set until 350 ms.
        if (disposable != null) {
            stopTimer()
        }
        disposable = Completable.complete()
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .doOnComplete {
                isTyping = false
            }
            .subscribe()
    }

    private fun stopTimer() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null
    }

    fun isNotTyping(): Boolean {
        return !isTyping
    }
}
