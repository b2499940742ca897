/*
 * Supplies a ChatService by passing a Context, an XmppService, a PubnubService and a ConfigManager
 * to UserModule's provideChatService. Providers are stored at construction and called only from
 * get(), which then routes through the static provideChatService.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.chat.ChatService;
import com.solrolor.chat.pubnub.PubnubService;
import com.solrolor.chat.xmpp.XmppService;
import com.solrolor.data.managers.ConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideChatServiceFactory implements Factory<ChatService> {
  private final UserModule module;

  /**
   * A plain Android Context, whereas the chat client factory asks for the Application type.
   */
  private final Provider<Context> contextProvider;

  private final Provider<XmppService> xmppServiceProvider;

  private final Provider<PubnubService> pubnubServiceProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public UserModule_ProvideChatServiceFactory(UserModule module, Provider<Context> contextProvider,
      Provider<XmppService> xmppServiceProvider, Provider<PubnubService> pubnubServiceProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.xmppServiceProvider = xmppServiceProvider;
    this.pubnubServiceProvider = pubnubServiceProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ChatService get() {
    // The XMPP and the PubNub service providers are both called on every get(), even though a
    // single ChatService comes back. Obtaining either service therefore happens whenever a
    // ChatService is requested through this factory.
    return provideChatService(module, contextProvider.get(), xmppServiceProvider.get(), pubnubServiceProvider.get(), configManagerProvider.get());
  }

  public static UserModule_ProvideChatServiceFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<XmppService> xmppServiceProvider,
      Provider<PubnubService> pubnubServiceProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new UserModule_ProvideChatServiceFactory(module, contextProvider, xmppServiceProvider, pubnubServiceProvider, configManagerProvider);
  }

  public static ChatService provideChatService(UserModule instance, Context context,
      XmppService xmppService, PubnubService pubnubService, ConfigManager configManager) {
    // Rejects a null result from the module with a NullPointerException via
    // checkNotNullFromProvides; a non-null service is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideChatService(context, xmppService, pubnubService, configManager));
  }
}
