/*
 * Dagger helper that assigns the view model factory directly to a non-private ContactUsFragment
 * field.
 */
package com.solrolor.contactus;

import com.solrolor.contactus.viewmodel.ContactUsViewModelFactory;

import dagger.MembersInjector;

public abstract class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
  public static void injectViewModelFactory(ContactUsFragment instance,
      ContactUsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
