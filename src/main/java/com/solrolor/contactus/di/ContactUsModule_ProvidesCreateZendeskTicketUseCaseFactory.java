/*
 * Supplies a CreateZendeskTicketUseCase by taking a ZendeskTicketCreator from its provider and
 * passing it to the module's provides method. get resolves the creator on every call. The create
 * method and the static helper mirror the constructor and get for callers that hold only the
 * inputs.
 */
package com.solrolor.contactus.di;

import com.solrolor.contactus.usecase.CreateZendeskTicketUseCase;
import com.solrolor.zendesk.ZendeskTicketCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactUsModule_ProvidesCreateZendeskTicketUseCaseFactory implements Factory<CreateZendeskTicketUseCase> {
  private final ContactUsModule module;

  private final Provider<ZendeskTicketCreator> zendeskTicketCreatorProvider;

  public ContactUsModule_ProvidesCreateZendeskTicketUseCaseFactory(ContactUsModule module,
      Provider<ZendeskTicketCreator> zendeskTicketCreatorProvider) {
    this.module = module;
    this.zendeskTicketCreatorProvider = zendeskTicketCreatorProvider;
  }

  @Override
  public CreateZendeskTicketUseCase get() {
    return providesCreateZendeskTicketUseCase(module, zendeskTicketCreatorProvider.get());
  }

  public static ContactUsModule_ProvidesCreateZendeskTicketUseCaseFactory create(
      ContactUsModule module,
      Provider<ZendeskTicketCreator> zendeskTicketCreatorProvider) {
    return new ContactUsModule_ProvidesCreateZendeskTicketUseCaseFactory(module, zendeskTicketCreatorProvider);
  }

  public static CreateZendeskTicketUseCase providesCreateZendeskTicketUseCase(ContactUsModule instance,
      ZendeskTicketCreator zendeskTicketCreator) {
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(instance.providesCreateZendeskTicketUseCase(zendeskTicketCreator));
  }
}
