/*
 * Rewrites text by replacing each match of a replacer's regex with the replacer's output. The Rx
 * form waits on hasLoaded only when the input contains a match, and otherwise emits the input
 * unchanged.
 */
package com.solrolor.urlprocessor

import io.reactivex.Completable
import io.reactivex.Single

class TagProcessor(private val tagReplacer: TagReplacer) {
    fun process(input: String): String {
        return input.replace(tagReplacer.regex()) { procResult -> tagReplacer.replaceTag(procResult.value) }
    }

    fun processRx(input: String): Single<String> {
        return Single.just(input.contains(tagReplacer.regex()))
            .flatMap {
                if (it) {
                    // Emits the input once hasLoaded completes, and an error from hasLoaded ends
                    // the Single with that error.
                    tagReplacer.hasLoaded().toSingleDefault(input)
                        .flatMap { urlString -> Single.just(process(urlString)) }
                } else {
                    Single.just(input)
                }
            }
    }

    interface TagReplacer {
        fun replaceTag(tag: String): String
        fun regex(): Regex
        fun hasLoaded(): Completable
    }
}
