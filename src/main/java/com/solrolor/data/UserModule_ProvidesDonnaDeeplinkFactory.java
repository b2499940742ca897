/*
 * Builds a DonnaDeeplink on demand. It pulls a ProfileManager, an AccountManager and a
 * StoreManager from their providers and passes them to UserModule.providesDonnaDeeplink. The
 * factory keeps no instance of its own, so each get() resolves the three dependencies again and
 * calls the module method again. The static helper makes sure the module never hands back null.
 */
package com.solrolor.data;

import com.solrolor.account.AccountManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.deeplink.DonnaDeeplink;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesDonnaDeeplinkFactory implements Factory<DonnaDeeplink> {
  private final UserModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public UserModule_ProvidesDonnaDeeplinkFactory(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<StoreManager> storeManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public DonnaDeeplink get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // profile, account, store. If one throws, the later ones are not queried and the module method
    // is not reached.
    return providesDonnaDeeplink(module, profileManagerProvider.get(), accountManagerProvider.get(), storeManagerProvider.get());
  }

  public static UserModule_ProvidesDonnaDeeplinkFactory create(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<StoreManager> storeManagerProvider) {
    return new UserModule_ProvidesDonnaDeeplinkFactory(module, profileManagerProvider, accountManagerProvider, storeManagerProvider);
  }

  /**
   * Lets a caller that already holds the three instances get the same null-checked result without
   * going through providers.
   */
  public static DonnaDeeplink providesDonnaDeeplink(UserModule instance,
      ProfileManager profileManager, AccountManager accountManager, StoreManager storeManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesDonnaDeeplink(profileManager, accountManager, storeManager));
  }
}
