/*
 * Merges an array of options into one ProfileInfo. Its type comes from the first option and its
 * infos are the selected options, in order, so the array must not be empty.
 */
package com.solrolor.editmyprofile.mapper

import com.solrolor.editmyprofile.model.ProfileInfoModel
import com.solrolor.profileinfolabel.ProfileInfo

class ProfileInfoLabelMapper {

    fun map(infos: Array<ProfileInfoModel>): ProfileInfo = infos
        .filter { it.selected }
        .let { selectedInfoList ->
            ProfileInfo(
                infos.first().info.type(),
                selectedInfoList.map { it.info }
            )
        }
}
