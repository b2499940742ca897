/*
 * Pairs a ProfileInfo.Info with text and two selection flags that default to false.
 */
package com.solrolor.editmyprofile.model

import com.solrolor.profileinfolabel.ProfileInfo

data class ProfileInfoModel(
    val text: String,
    val info: ProfileInfo.Info,
    val selected: Boolean = false,
    val isTheOnlySelectionPossible: Boolean = false
)
