/*
 * Declares what removing a voice tagline depends on: the local cache copy, the remotely stored
 * file and the user labels repository, all passed in through the constructor.
 */
package com.solrolor.voicetagline.usecase

import com.solrolor.userlabels.ThriftUserLabelsRepository
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository

class DeleteVoiceTaglineUseCase(
        private val localVoiceTaglineRepository: LocalVoiceTaglineRepository,
        private val firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
        private val thriftUserLabelsRepository: ThriftUserLabelsRepository
)
