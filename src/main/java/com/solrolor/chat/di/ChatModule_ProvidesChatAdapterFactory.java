/*
 * Builds a ChatAdapter from a CustomLinkMovementMethod, an AdminMessageHtmlHelper and a
 * ConfigManager, resolving each through its Provider and forwarding them to
 * ChatModule.providesChatAdapter. Every get() resolves all three providers and calls the module
 * again, so each call can yield a separate adapter unless the module returns a shared one.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.main.adminmessage.AdminMessageHtmlHelper;
import com.solrolor.chat.ui.ChatAdapter;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.service.CustomLinkMovementMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesChatAdapterFactory implements Factory<ChatAdapter> {
  private final ChatModule module;

  private final Provider<CustomLinkMovementMethod> customLinkMovementMethodProvider;

  /**
   * Provider for the AdminMessageHtmlHelper, the same type ChatModule.providesAdminMessageHelper
   * returns.
   */
  private final Provider<AdminMessageHtmlHelper> adminMessageHtmlHelperProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public ChatModule_ProvidesChatAdapterFactory(ChatModule module,
      Provider<CustomLinkMovementMethod> customLinkMovementMethodProvider,
      Provider<AdminMessageHtmlHelper> adminMessageHtmlHelperProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.customLinkMovementMethodProvider = customLinkMovementMethodProvider;
    this.adminMessageHtmlHelperProvider = adminMessageHtmlHelperProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ChatAdapter get() {
    // Lookups run left to right: link movement method, HTML helper, then config.
    return providesChatAdapter(module,
        customLinkMovementMethodProvider.get(), adminMessageHtmlHelperProvider.get(), configManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ChatModule_ProvidesChatAdapterFactory create(ChatModule module,
      Provider<CustomLinkMovementMethod> customLinkMovementMethodProvider,
      Provider<AdminMessageHtmlHelper> adminMessageHtmlHelperProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new ChatModule_ProvidesChatAdapterFactory(module, customLinkMovementMethodProvider, adminMessageHtmlHelperProvider, configManagerProvider);
  }

  /**
   * Delegates to the module with the arguments unchanged and refuses a null adapter by throwing.
   */
  public static ChatAdapter providesChatAdapter(ChatModule module,
      CustomLinkMovementMethod customLinkMovementMethod,
      AdminMessageHtmlHelper adminMessageHtmlHelper,
      ConfigManager configManager) {
    return Preconditions.checkNotNullFromProvides(
        module.providesChatAdapter(customLinkMovementMethod, adminMessageHtmlHelper, configManager));
  }
}
