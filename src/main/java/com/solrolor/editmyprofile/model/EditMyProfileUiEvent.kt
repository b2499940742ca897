/*
 * Lists the one-off requests the screen's logic sends to the view, mostly to open a dialog
 * prefilled with the current value. Object cases carry no data.
 */
package com.solrolor.editmyprofile.model

sealed class EditMyProfileUiEvent {
    object ContactUsToChangeInfo : EditMyProfileUiEvent()

    data class ShowChangeGenderDialog(val toMale: Boolean) : EditMyProfileUiEvent()

    /**
     * Holds the options as an array and both selection settings; only the subtitle may be null.
     */
    data class ShowProfileInfoOptionDialog(
        val title: String,
        val subtitle: String?,
        val items: Array<ProfileInfoModel>,
        val isMultiOptions: Boolean,
        val maxMultipleOptions: Int
    ) : EditMyProfileUiEvent()

    data class ShowChangeBirthdayDialog(val birthday: Long) : EditMyProfileUiEvent()
    data class ShowChangeNameDialog(val firstName: String, val lastName: String) : EditMyProfileUiEvent()
    data class ShowChangeHeightDialog(val height: Int) : EditMyProfileUiEvent()
    object OpenChooseSchool : EditMyProfileUiEvent()
}
