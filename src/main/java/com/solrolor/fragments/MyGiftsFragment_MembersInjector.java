/*
 * Sets MyGiftsFragment's two @Inject fields, writing each argument directly with no check. The
 * fields must stay non-private in this package, and the two calls are independent of each other.
 */
package com.solrolor.fragments;

import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;

import dagger.MembersInjector;

public abstract class MyGiftsFragment_MembersInjector implements MembersInjector<MyGiftsFragment> {
  public static void injectGiftsManager(MyGiftsFragment instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }

  public static void injectContactsManager(MyGiftsFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }
}
