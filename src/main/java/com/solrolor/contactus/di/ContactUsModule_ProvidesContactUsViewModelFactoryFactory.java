/*
 * Supplies a ContactUsViewModelFactory on demand by pulling a string provider and a ticket use
 * case from their providers and handing both to the module's provides method. The providers are
 * resolved again on each get call, so whether callers share one factory depends on those providers
 * and on the module. The static helper lets callers build the value without an instance of this
 * class, and it rejects a null result from the module.
 */
package com.solrolor.contactus.di;

import com.solrolor.contactus.ContactUsStringProvider;
import com.solrolor.contactus.usecase.CreateZendeskTicketUseCase;
import com.solrolor.contactus.viewmodel.ContactUsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactUsModule_ProvidesContactUsViewModelFactoryFactory implements Factory<ContactUsViewModelFactory> {
  private final ContactUsModule module;

  private final Provider<ContactUsStringProvider> contactUsStringProvider;

  private final Provider<CreateZendeskTicketUseCase> createZendeskTicketUseCaseProvider;

  public ContactUsModule_ProvidesContactUsViewModelFactoryFactory(ContactUsModule module,
      Provider<ContactUsStringProvider> contactUsStringProvider,
      Provider<CreateZendeskTicketUseCase> createZendeskTicketUseCaseProvider) {
    this.module = module;
    this.contactUsStringProvider = contactUsStringProvider;
    this.createZendeskTicketUseCaseProvider = createZendeskTicketUseCaseProvider;
  }

  @Override
  public ContactUsViewModelFactory get() {
    // Both providers are read in argument order, string provider first, every time get runs;
    // nothing is cached here.
    return providesContactUsViewModelFactory(module, contactUsStringProvider.get(), createZendeskTicketUseCaseProvider.get());
  }

  public static ContactUsModule_ProvidesContactUsViewModelFactoryFactory create(
      ContactUsModule module,
      Provider<ContactUsStringProvider> contactUsStringProvider,
      Provider<CreateZendeskTicketUseCase> createZendeskTicketUseCaseProvider) {
    return new ContactUsModule_ProvidesContactUsViewModelFactoryFactory(module, contactUsStringProvider, createZendeskTicketUseCaseProvider);
  }

  public static ContactUsViewModelFactory providesContactUsViewModelFactory(
      ContactUsModule instance, ContactUsStringProvider contactUsStringProvider,
      CreateZendeskTicketUseCase cztuc) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.providesContactUsViewModelFactory(contactUsStringProvider, cztuc));
  }
}
