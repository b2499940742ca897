/*
 * Keeps an in-memory map of ChatFile entries keyed by string and publishes it through a
 * BehaviorProcessor, which replays the latest map to each new subscriber.
 */
package com.solrolor.chatfile.local

import com.solrolor.chatfile.model.ChatFile
import io.reactivex.processors.BehaviorProcessor

class CacheChatFireRepository {

    /**
     * Map with string key and [ChatFile] as value
     */
    private val files = hashMapOf<String, ChatFile>()
    private val filesProcessor = BehaviorProcessor.create<HashMap<String, ChatFile>>()

    init {
        // Pushes the still-empty map at construction, so the processor holds a value from the
        // start.
        pushValues(files)
    }

    private fun pushValues(files: HashMap<String, ChatFile>) {
        filesProcessor.onNext(files)
    }
}
