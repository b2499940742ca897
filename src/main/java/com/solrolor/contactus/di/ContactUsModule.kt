/*
 * Builds the contact-us dependencies by hand from the activity and type given at construction,
 * holding no other state. The string provider and ticket use case it returns are meant to be
 * passed back into the view model factory method, which adds the stored type to them.
 */
package com.solrolor.contactus.di

import android.content.Context
import com.solrolor.contactus.ContactUsActivity
import com.solrolor.contactus.ContactUsStringProvider
import com.solrolor.contactus.ContactUsType
import com.solrolor.contactus.usecase.CreateZendeskTicketUseCase
import com.solrolor.contactus.viewmodel.ContactUsViewModelFactory
import com.solrolor.zendesk.ZendeskTicketCreator

class ContactUsModule(
    private val contactUsActivity: ContactUsActivity,
    private val contactUsType: ContactUsType
) {

    fun providesFeedbackStringProvider(context: Context) = ContactUsStringProvider(context)

    /**
     * The use case keeps a reference to the stored activity and passes it on each time it creates
     * a ticket.
     */
    fun providesCreateZendeskTicketUseCase(zendeskTicketCreator: ZendeskTicketCreator) =
        CreateZendeskTicketUseCase(contactUsActivity, zendeskTicketCreator)

    fun providesContactUsViewModelFactory(
        contactUsStringProvider: ContactUsStringProvider,
        createZendeskTicketUseCase: CreateZendeskTicketUseCase
    ) = ContactUsViewModelFactory(contactUsType, contactUsStringProvider, createZendeskTicketUseCase)
}
