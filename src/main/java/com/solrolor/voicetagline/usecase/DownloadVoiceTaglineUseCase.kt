/*
 * Declares what downloading a voice tagline depends on: an Android Context and the remote tagline
 * repository.
 */
package com.solrolor.voicetagline.usecase

import android.content.Context
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository

class DownloadVoiceTaglineUseCase(private val context: Context,
                                  private val firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository)
