package com.solrolor.matchmaker.introduction.model

/**
 * The matchmaker whose introduction the dialog shows.
 */
data class MatchMakerIntroductionParams(val userId: String)
