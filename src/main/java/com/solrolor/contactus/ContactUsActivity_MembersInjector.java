/*
 * Dagger helper that assigns the view model factory directly to a non-private ContactUsActivity
 * field.
 */
package com.solrolor.contactus;

import com.solrolor.contactus.viewmodel.ContactUsViewModelFactory;

import dagger.MembersInjector;

public abstract class ContactUsActivity_MembersInjector implements MembersInjector<ContactUsActivity> {
  public static void injectViewModelFactory(ContactUsActivity instance,
      ContactUsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
