/*
 * Base for binders that share one view model: building any subclass registers that view model as
 * an observer of the owner's lifecycle, and subclasses can show errors as a short toast.
 */
package com.solrolor.voicetagline.binder

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner

import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2

abstract class BaseVoiceTaglineBinder(private val lifecycleOwner: LifecycleOwner, private val voiceTaglineViewModel2: VoiceTaglineViewModel2) {

    protected fun showError(context: Context, message: String, qaMessage: String) {
        // only the message is shown; qaMessage is not used yet
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    init {
        lifecycleOwner.lifecycle.addObserver(voiceTaglineViewModel2)
    }
}
