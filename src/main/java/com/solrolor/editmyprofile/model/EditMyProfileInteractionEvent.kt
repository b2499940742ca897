/*
 * Lists the user actions the edit-profile screen can report as a sealed set, so a `when` over them
 * can cover every case. Click cases carry no data, or only the chosen info type. Change cases
 * carry the new value, and cancel cases mark an edit that was dismissed.
 */
package com.solrolor.editmyprofile.model

import com.solrolor.profileinfolabel.ProfileInfo

sealed class EditMyProfileInteractionEvent {

    object NameClick : EditMyProfileInteractionEvent()
    object GenderClick : EditMyProfileInteractionEvent()
    object AgeClick : EditMyProfileInteractionEvent()

    data class ProfileInfoClick(val type: ProfileInfo.Type) : EditMyProfileInteractionEvent()

    data class OnNameChanged(val firstName: String, val lastName: String) : EditMyProfileInteractionEvent()
    object OnNameChangedCancel : EditMyProfileInteractionEvent()
    data class OnBirthdayChanged(val birthday: Long) : EditMyProfileInteractionEvent()
    object OnBirthdayChangedCancel : EditMyProfileInteractionEvent()
    data class OnHeightChanged(val height: Int) : EditMyProfileInteractionEvent()
    data class OnGenderChanged(val toMale: Boolean) : EditMyProfileInteractionEvent()
    object OnGenderChangedCancel : EditMyProfileInteractionEvent()
    /**
     * The generated equals compares the array by reference, so two of these events holding equal
     * contents are not equal.
     */
    data class OnProfileInfoSelected(val profileInfos: Array<ProfileInfoModel>) : EditMyProfileInteractionEvent()
    object HeightClick : EditMyProfileInteractionEvent()
    data class OnTaglineTextChanged(val text: String) : EditMyProfileInteractionEvent()
    data class TaglineChanged(val text: String) : EditMyProfileInteractionEvent()
}
