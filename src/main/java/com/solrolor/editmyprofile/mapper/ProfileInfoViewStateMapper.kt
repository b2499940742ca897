/*
 * Converts each ProfileInfo label into the row view state shown on the edit screen. The infos of a
 * label become a single text string, and the hint and the arrow depend on the label's type. The
 * type name is also used as the row tag.
 */
package com.solrolor.editmyprofile.mapper

import com.solrolor.editmyprofile.model.EditMyProfileViewState
import com.solrolor.editmyprofile.provider.ProfileInfoTextProvider
import com.solrolor.profileinfolabel.ProfileInfo

class ProfileInfoViewStateMapper(
    private val profileInfoTextProvider: ProfileInfoTextProvider
) {

    fun map(profileInfoLabels: List<ProfileInfo>): List<EditMyProfileViewState.ProfileInfoViewState> {
        return profileInfoLabels.map { profileInfo ->
            with(profileInfo) {
                EditMyProfileViewState.ProfileInfoViewState(
                    label = label(type),
                    text = infos.map { info -> info(info) }.joinToString(),
                    hint = hint(type),
                    showArrow = showArrow(type),
                    tag = type.name,
                    type = type
                )
            }
        }
    }

    private fun label(type: ProfileInfo.Type) = profileInfoTextProvider.type(type)
    private fun info(info: ProfileInfo.Info) = profileInfoTextProvider.info(info)
    /**
     * Only PERSONALITY gets its own hint, and every other type uses the generic select hint.
     */
    private fun hint(type: ProfileInfo.Type) = if (type == ProfileInfo.Type.PERSONALITY) {
        profileInfoTextProvider.hintPersonality()
    } else {
        profileInfoTextProvider.hintSelect()
    }

    /**
     * The arrow is hidden only for JOB_INDUSTRY and SCHOOL rows.
     */
    private fun showArrow(type: ProfileInfo.Type) =
        type != ProfileInfo.Type.JOB_INDUSTRY && type != ProfileInfo.Type.SCHOOL
}
