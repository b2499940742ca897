/*
 * Produces a ChatStatusManager from a ContactsManager, a ProfileManager, a CommonOrmService and a
 * ChatStatusHelper, the last being the type the ChatStatusHelper factory supplies. get() resolves
 * each Provider in order and forwards the values to ChatModule.providesChatStatusManager through
 * the static helper, which null-checks the result. This factory and the helper factory both take
 * ProfileManager and CommonOrmService Providers, so the two objects share those collaborators when
 * the Providers return the same instances.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.ChatStatusHelper;
import com.solrolor.chat.ChatStatusManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatStatusManagerFactory implements Factory<ChatStatusManager> {
  private final ChatModule module;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  // Holding a Provider rather than a ChatStatusHelper means the helper is obtained only when get()
  // runs, and again on every later call.
  private final Provider<ChatStatusHelper> chatStatusHelperProvider;

  public ChatModule_ProvidesChatStatusManagerFactory(ChatModule module,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ChatStatusHelper> chatStatusHelperProvider) {
    this.module = module;
    this.contactsManagerProvider = contactsManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.chatStatusHelperProvider = chatStatusHelperProvider;
  }

  @Override
  public ChatStatusManager get() {
    return providesChatStatusManager(module, contactsManagerProvider.get(), profileManagerProvider.get(), commonOrmServiceProvider.get(), chatStatusHelperProvider.get());
  }

  public static ChatModule_ProvidesChatStatusManagerFactory create(ChatModule module,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ChatStatusHelper> chatStatusHelperProvider) {
    return new ChatModule_ProvidesChatStatusManagerFactory(module, contactsManagerProvider, profileManagerProvider, commonOrmServiceProvider, chatStatusHelperProvider);
  }

  public static ChatStatusManager providesChatStatusManager(ChatModule instance,
      ContactsManager contactsManager, ProfileManager profileManager,
      CommonOrmService commonOrmService, ChatStatusHelper chatStatusHelper) {
    // A null ChatStatusManager from the module becomes a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesChatStatusManager(contactsManager, profileManager, commonOrmService, chatStatusHelper));
  }
}
