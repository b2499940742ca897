/*
 * Carries the video address that the view model receives when it is created.
 */
package com.solrolor.matchmaker.video.model

data class MatchMakerVideoParams(val videoUrl: String)
