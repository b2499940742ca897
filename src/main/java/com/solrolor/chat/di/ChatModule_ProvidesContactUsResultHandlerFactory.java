/*
 * Supplies ContactUsResultHandler instances. On each get() it takes a ProfileManager from its
 * provider and passes it to ChatModule.providesContactUsResultHandler, and a null result is
 * rejected before it is returned.
 */
package com.solrolor.chat.di;

import com.solrolor.contactus.ContactUsResultHandler;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesContactUsResultHandlerFactory implements Factory<ContactUsResultHandler> {
  private final ChatModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  public ChatModule_ProvidesContactUsResultHandlerFactory(ChatModule module,
      Provider<ProfileManager> profileManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public ContactUsResultHandler get() {
    // Resolves the ProfileManager anew on each call, so the handler is built from whatever that
    // provider returns at that moment.
    return providesContactUsResultHandler(module, profileManagerProvider.get());
  }

  public static ChatModule_ProvidesContactUsResultHandlerFactory create(ChatModule module,
      Provider<ProfileManager> profileManagerProvider) {
    return new ChatModule_ProvidesContactUsResultHandlerFactory(module, profileManagerProvider);
  }

  public static ContactUsResultHandler providesContactUsResultHandler(ChatModule instance,
      ProfileManager profileManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesContactUsResultHandler(profileManager));
  }
}
