/*
 * Replaces font tags in text with base64 data URIs built from bundled asset fonts. Encoded fonts
 * are kept in an LruCache keyed by asset path, so each file is normally read only once. hasLoaded
 * completes at once because the fonts are read synchronously when a tag is first met.
 */
package com.solrolor.urlprocessor.font

import android.content.Context
import android.util.Base64
import android.util.LruCache
import com.solrolor.urlprocessor.TagProcessor
import io.reactivex.Completable

class FontTagReplacer(private val context: Context) : TagProcessor.TagReplacer {
    companion object {
        private const val FONT_FILE_NAME_REGULAR = "font/sf_pro/SFPRODISPLAYREGULAR.OTF"
        private const val FONT_FILE_NAME_BOLD = "font/sf_pro/SFPRODISPLAYBOLD.OTF"
        private const val FONT_FILE_NAME_AVER = "font/sf_pro/SFPRODISPLAYLIGHTITALIC.OTF"
        private const val FONT_FILE_NAME_ICON = "font/solrolor.ttf"
        private const val FONT_FILE_NAME_ICON_KR = "font/solrolor-korea.ttf"

        /**
         * LruCache's default sizeOf counts each entry as one, so this value limits the number of
         * entries, not bytes.
         */
        val CACHE_SIZE = 4096 * 1024
    }

    private val cache: LruCache<String, String> by lazy { LruCache<String, String>(CACHE_SIZE) }

    override fun replaceTag(tag: String): String {
        return when (tag) {
            FontTags.FONT_REGULAR -> getFont(FONT_FILE_NAME_REGULAR)
            FontTags.FONT_BOLD -> getFont(FONT_FILE_NAME_BOLD)
            FontTags.FONT_AVER -> getFont(FONT_FILE_NAME_AVER)
            FontTags.FONT_ICON -> getFont(FONT_FILE_NAME_ICON)
            FontTags.FONT_ICON_KR -> getFont(FONT_FILE_NAME_ICON_KR)
            else -> tag
        }
    }

    private fun getFont(fileName: String): String {
        // On a cache miss the asset is read, encoded and stored, and later calls return the stored
        // string.
        if (cache[fileName] == null) {
            cache.put(fileName, fontData(fontBase64(fileName)))
        }
        return cache[fileName]
    }

    override fun regex() = Regex(FontTags.REGEX)

    override fun hasLoaded(): Completable {
        return Completable.complete()
    }

    /**
     * For example, bytes "AB" encode to "QUI=", giving "data:font/ttf;base64,QUI=".
     */
    fun fontData(fontBase64: String) = "data:font/ttf;base64,$fontBase64"

    private fun fontBase64(fileName: String): String {
        val inputSteam = context.assets.open(fileName)
        // NO_WRAP keeps the base64 text on one line, so the data URI contains no line breaks.
        return Base64.encodeToString(inputSteam.readBytes(), Base64.NO_WRAP)
    }
}
