/*
 * Supplies ContactUsLauncher instances. On each get() it resolves a single ticket-creator
 * dependency and passes it to ChatModule.providesContactUsLauncher, returning the launcher only if
 * it is non-null.
 */
package com.solrolor.chat.di;

import com.solrolor.contactus.ContactUsLauncher;
import com.solrolor.zendesk.ZendeskTicketCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesContactUsLauncherFactory implements Factory<ContactUsLauncher> {
  private final ChatModule module;

  private final Provider<ZendeskTicketCreator> zendeskTicketCreatorProvider;

  public ChatModule_ProvidesContactUsLauncherFactory(ChatModule module,
      Provider<ZendeskTicketCreator> zendeskTicketCreatorProvider) {
    this.module = module;
    this.zendeskTicketCreatorProvider = zendeskTicketCreatorProvider;
  }

  @Override
  public ContactUsLauncher get() {
    // The ticket creator is fetched again on every call, and this factory holds no launcher
    // between calls.
    return providesContactUsLauncher(module, zendeskTicketCreatorProvider.get());
  }

  public static ChatModule_ProvidesContactUsLauncherFactory create(ChatModule module,
      Provider<ZendeskTicketCreator> zendeskTicketCreatorProvider) {
    return new ChatModule_ProvidesContactUsLauncherFactory(module, zendeskTicketCreatorProvider);
  }

  public static ContactUsLauncher providesContactUsLauncher(ChatModule instance,
      ZendeskTicketCreator zendeskTicketCreator) {
    // Throws NullPointerException if the module returns null. A null instance throws earlier, at
    // the call itself.
    return Preconditions.checkNotNullFromProvides(instance.providesContactUsLauncher(zendeskTicketCreator));
  }
}
