/*
 * Holds a lifecycle owner and the voice tagline view model, and defines no behaviour of its own.
 */
package com.solrolor.voicetagline

import androidx.lifecycle.LifecycleOwner

import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel

class VoiceTaglineBinder(
        private val lifecycleOwner: LifecycleOwner,
        private val voiceTaglineViewModel: VoiceTaglineViewModel
)
