/*
 * Gives ViewModelProvider a new ContactUsViewModel built from three fixed dependencies on each
 * call.
 */
package com.solrolor.contactus.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.contactus.ContactUsStringProvider
import com.solrolor.contactus.ContactUsType
import com.solrolor.contactus.usecase.CreateZendeskTicketUseCase

class ContactUsViewModelFactory(
    private val contactUsType: ContactUsType,
    private val contactUsStringProvider: ContactUsStringProvider,
    private val createZendeskTicketUseCase: CreateZendeskTicketUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is never checked, so the caller must ask for ContactUsViewModel. The cast is
        // unchecked and will not catch a mismatch at this point.
        @Suppress("UNCHECKED_CAST")
        return ContactUsViewModel(contactUsType, contactUsStringProvider, createZendeskTicketUseCase) as T
    }
}
