/*
 * Supplies a UrlProcessor by passing six dependencies to UserModule's providesUrlProcessor: a
 * Context, HtmlHelper, ProfileManager, PreferencesManager, StoreManager and SubscriptionManager.
 * The constructor and create only keep the module and the six providers, and dependency lookup
 * waits until get(). get() resolves every provider and forwards the values to the static
 * providesUrlProcessor. That method runs the module method and turns a null result into a
 * NullPointerException. Nothing is cached in this class, so each get() triggers a fresh module
 * call.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.helper.HtmlHelper;
import com.solrolor.store.StoreManager;
import com.solrolor.urlprocessor.UrlProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesUrlProcessorFactory implements Factory<UrlProcessor> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HtmlHelper> htmlHelperProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public UserModule_ProvidesUrlProcessorFactory(UserModule module,
      Provider<Context> contextProvider, Provider<HtmlHelper> htmlHelperProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.htmlHelperProvider = htmlHelperProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public UrlProcessor get() {
    // All six providers are queried in argument order, left to right, before the module runs. An
    // exception from any of them aborts the call and no UrlProcessor is built.
    return providesUrlProcessor(module, contextProvider.get(), htmlHelperProvider.get(), profileManagerProvider.get(), preferencesManagerProvider.get(), storeManagerProvider.get(), subscriptionManagerProvider.get());
  }

  public static UserModule_ProvidesUrlProcessorFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<HtmlHelper> htmlHelperProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new UserModule_ProvidesUrlProcessorFactory(module, contextProvider, htmlHelperProvider, profileManagerProvider, preferencesManagerProvider, storeManagerProvider, subscriptionManagerProvider);
  }

  /**
   * Lets callers that already hold the six dependencies get a UrlProcessor without creating a
   * factory or any providers.
   */
  public static UrlProcessor providesUrlProcessor(UserModule instance, Context context,
      HtmlHelper htmlHelper, ProfileManager profileManager,
      PreferencesManager preferencesManager, StoreManager storeManager,
      SubscriptionManager subscriptionManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesUrlProcessor(context, htmlHelper, profileManager, preferencesManager, storeManager, subscriptionManager));
  }
}
