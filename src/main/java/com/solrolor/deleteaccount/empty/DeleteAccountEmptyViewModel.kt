/*
 * Turns screen clicks into `DeleteAccountNavigator` calls and keeps no state besides the
 * navigator.
 */
package com.solrolor.deleteaccount.empty

import androidx.lifecycle.ViewModel

import com.solrolor.deleteaccount.navigator.DeleteAccountNavigator

class DeleteAccountEmptyViewModel(private val deleteAccountNavigator: DeleteAccountNavigator) : ViewModel() {

    fun onHideClick() {
        hideAccount()
    }

    fun onDeleteClick() {
        deleteAccountNavigator.navigateToDeleteCategories()
    }

    fun onCancelClick() {
        deleteAccountNavigator.closeScreen()
    }

    private fun hideAccount() {
        // Hiding makes two navigator calls in a fixed order: the hide action first, then the hide
        // categories.
        deleteAccountNavigator.navigateToActionHide()
        deleteAccountNavigator.navigateToHideCategories()
    }
}
