/*
 * Appends fixed photo or thumbnail suffixes to a media link.
 */
package com.solrolor.ig

class IGMediaUrlCreator {

    fun getPhoto(link: String): String = link + IGConstants.URL_CREATOR.PHOTO

    fun getThumb(link: String): String = link + IGConstants.URL_CREATOR.THUMB
}
