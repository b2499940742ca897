/*
 * Display-ready values for the introduction dialog, produced by
 * MatchMakerIntroductionViewStateMapper.
 */
package com.solrolor.matchmaker.introduction.model

data class MatchMakerIntroductionViewState(
    val profileImage: String,
    val primaryText: String,
    val secondaryText: String
)
