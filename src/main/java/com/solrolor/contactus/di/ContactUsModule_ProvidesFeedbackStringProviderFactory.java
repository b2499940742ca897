/*
 * Supplies a ContactUsStringProvider that the module builds from an Android Context taken from a
 * provider on each get call. The static helper performs the same construction with a given context
 * and throws if the module hands back null.
 */
package com.solrolor.contactus.di;

import android.content.Context;

import com.solrolor.contactus.ContactUsStringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactUsModule_ProvidesFeedbackStringProviderFactory implements Factory<ContactUsStringProvider> {
  private final ContactUsModule module;

  private final Provider<Context> contextProvider;

  public ContactUsModule_ProvidesFeedbackStringProviderFactory(ContactUsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactUsStringProvider get() {
    // The Context is fetched on each call; which Context is used depends on its binding, not on
    // this class.
    return providesFeedbackStringProvider(module, contextProvider.get());
  }

  public static ContactUsModule_ProvidesFeedbackStringProviderFactory create(
      ContactUsModule module, Provider<Context> contextProvider) {
    return new ContactUsModule_ProvidesFeedbackStringProviderFactory(module, contextProvider);
  }

  public static ContactUsStringProvider providesFeedbackStringProvider(ContactUsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackStringProvider(context));
  }
}
