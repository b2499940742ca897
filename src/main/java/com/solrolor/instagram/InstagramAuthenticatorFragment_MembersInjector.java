/*
 * Stores a SolrolorUrlLoader in an InstagramAuthenticatorFragment's solrolorUrlLoader field
 * through one static setter, which writes the field after the fragment has been constructed.
 */
package com.solrolor.instagram;

import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;

import dagger.MembersInjector;

public abstract class InstagramAuthenticatorFragment_MembersInjector implements MembersInjector<InstagramAuthenticatorFragment> {
  public static void injectSolrolorUrlLoader(InstagramAuthenticatorFragment instance,
      SolrolorUrlLoader solrolorUrlLoader) {
    instance.solrolorUrlLoader = solrolorUrlLoader;
  }
}
