/*
 * Stores an IGSettings and an IGAuthenticator in an InstagramAuthenticatorViewModel, with one
 * static setter per field. The two setters touch different fields, so they can run in either
 * order, and each keeps exactly the object it is given.
 */
package com.solrolor.instagram;

import com.solrolor.ig.IGAuthenticator;
import com.solrolor.ig.IGSettings;

import dagger.MembersInjector;

public abstract class InstagramAuthenticatorViewModel_MembersInjector implements MembersInjector<InstagramAuthenticatorViewModel> {
  public static void injectIgSettings(InstagramAuthenticatorViewModel instance,
      IGSettings igSettings) {
    instance.igSettings = igSettings;
  }

  public static void injectIgAuthenticator(InstagramAuthenticatorViewModel instance,
      IGAuthenticator igAuthenticator) {
    instance.igAuthenticator = igAuthenticator;
  }
}
