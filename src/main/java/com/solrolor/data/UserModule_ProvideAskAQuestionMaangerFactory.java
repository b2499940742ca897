/*
 * Builds an AskAQuestionManager for Dagger from a ContactsManager, a DirectRequestManager and a
 * ChatClient. Each comes from its own provider and is passed to UserModule's
 * provideAskAQuestionMaanger. The get() path resolves all three providers on every call and then
 * goes through the static helper, which a caller that already holds the values can also use
 * directly.
 */
package com.solrolor.data;

import com.solrolor.chat.ChatClient;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.guess.AskAQuestionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideAskAQuestionMaangerFactory implements Factory<AskAQuestionManager> {
  /**
   * The module instance whose provider method does the construction; this class only gathers that
   * method's arguments.
   */
  private final UserModule module;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<DirectRequestManager> directRequestManagerProvider;

  private final Provider<ChatClient> chatClientProvider;

  public UserModule_ProvideAskAQuestionMaangerFactory(
      UserModule module,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<ChatClient> chatClientProvider) {
    this.module = module;
    this.contactsManagerProvider = contactsManagerProvider;
    this.directRequestManagerProvider = directRequestManagerProvider;
    this.chatClientProvider = chatClientProvider;
  }

  @Override
  public AskAQuestionManager get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers and
    // the module method are not called.
    return provideAskAQuestionMaanger(module, contactsManagerProvider.get(), directRequestManagerProvider.get(), chatClientProvider.get());
  }

  public static UserModule_ProvideAskAQuestionMaangerFactory create(
      UserModule module,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<ChatClient> chatClientProvider) {
    return new UserModule_ProvideAskAQuestionMaangerFactory(module, contactsManagerProvider, directRequestManagerProvider, chatClientProvider);
  }

  public static AskAQuestionManager provideAskAQuestionMaanger(UserModule instance,
      ContactsManager contactsManager, DirectRequestManager directRequestManager,
      ChatClient chatClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // manager never reaches a dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideAskAQuestionMaanger(contactsManager, directRequestManager, chatClient));
  }
}
