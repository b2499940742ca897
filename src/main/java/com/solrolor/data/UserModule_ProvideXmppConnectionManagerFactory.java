/*
 * Turns UserModule.provideXmppConnectionManager into a Factory. get() fetches a BuildConfigHelper
 * from its provider and passes it to the module, and the static method throws NullPointerException
 * if the module returns null. The factory keeps no manager of its own, so every get() call asks
 * the module again.
 */
package com.solrolor.data;

import com.solrolor.chat.xmpp.XmppConnectionManager;
import com.solrolor.common.BuildConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideXmppConnectionManagerFactory implements Factory<XmppConnectionManager> {
  private final UserModule module;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public UserModule_ProvideXmppConnectionManagerFactory(UserModule module,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public XmppConnectionManager get() {
    // The BuildConfigHelper provider is queried on every call, not once at construction.
    return provideXmppConnectionManager(module, buildConfigHelperProvider.get());
  }

  public static UserModule_ProvideXmppConnectionManagerFactory create(UserModule module,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new UserModule_ProvideXmppConnectionManagerFactory(module, buildConfigHelperProvider);
  }

  public static XmppConnectionManager provideXmppConnectionManager(UserModule instance,
      BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideXmppConnectionManager(buildConfigHelper));
  }
}
