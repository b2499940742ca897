/*
 * Declares what uploading a voice tagline depends on: a profile info label manager, the remote
 * tagline repository that stores the file, and a metrics reporter.
 */
package com.solrolor.voicetagline.usecase

import com.solrolor.profileinfolabel.ProfileInfoLabelManager
import com.solrolor.report.MetricsReporter
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository

class UploadVoiceTaglineUseCase(private val profileInfoLabelManager: ProfileInfoLabelManager,
                                private val firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
                                private val metricsReporter: MetricsReporter)
