/*
 * Holds the video URL as a value, defaulting to empty.
 */
package com.solrolor.video.model

data class VideoViewState(val videoUrl: String = "")
