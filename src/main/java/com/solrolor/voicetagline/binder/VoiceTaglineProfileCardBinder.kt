/*
 * Ties the shared view model to a profile card's lifecycle and adds nothing beyond the base
 * registration.
 */
package com.solrolor.voicetagline.binder

import androidx.lifecycle.LifecycleOwner

import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2

class VoiceTaglineProfileCardBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val voiceTaglineViewModel2: VoiceTaglineViewModel2
) : BaseVoiceTaglineBinder(lifecycleOwner, voiceTaglineViewModel2)
