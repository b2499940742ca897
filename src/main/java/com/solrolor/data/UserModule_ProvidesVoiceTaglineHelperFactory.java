/*
 * Builds a VoiceTaglineHelper through UserModule from a ProfileManager, a ContactsManager and a
 * MatchListManager. The constructor only stores the module and the providers. get() resolves all
 * three providers on each call and forwards them to the static providesVoiceTaglineHelper, which
 * runs the module method and rejects a null result with a NullPointerException.
 */
package com.solrolor.data;

import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.voicetagline.VoiceTaglineHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesVoiceTaglineHelperFactory implements Factory<VoiceTaglineHelper> {
  private final UserModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<MatchListManager> matchListManagerProvider;

  public UserModule_ProvidesVoiceTaglineHelperFactory(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<MatchListManager> matchListManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.matchListManagerProvider = matchListManagerProvider;
  }

  @Override
  public VoiceTaglineHelper get() {
    // Providers are read left to right in the module method's argument order, and an exception
    // from any of them stops the call before the module is invoked.
    return providesVoiceTaglineHelper(module, profileManagerProvider.get(), contactsManagerProvider.get(), matchListManagerProvider.get());
  }

  public static UserModule_ProvidesVoiceTaglineHelperFactory create(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<MatchListManager> matchListManagerProvider) {
    return new UserModule_ProvidesVoiceTaglineHelperFactory(module, profileManagerProvider, contactsManagerProvider, matchListManagerProvider);
  }

  public static VoiceTaglineHelper providesVoiceTaglineHelper(UserModule instance,
      ProfileManager profileManager, ContactsManager contactsManager,
      MatchListManager matchListManager) {
    // The returned helper is never null, because checkNotNullFromProvides throws instead of
    // passing a null through.
    return Preconditions.checkNotNullFromProvides(instance.providesVoiceTaglineHelper(profileManager, contactsManager, matchListManager));
  }
}
