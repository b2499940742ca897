/*
 * Assembles MatchMakerIntroductionStateReducer objects from four collaborators: the profile
 * manager, the contacts manager, the ThriftConnector and the SchedulerProvider. Each collaborator
 * sits behind its own Provider, and get resolves all four at call time before handing them to
 * newInstance, which calls the reducer's constructor directly. newInstance passes the arguments by
 * position, so its order must stay aligned with the reducer constructor's parameters.
 */
package com.solrolor.matchmaker.introduction.reducer;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchMakerIntroductionStateReducer_Factory implements Factory<MatchMakerIntroductionStateReducer> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  /**
   * Despite the name, this is a Provider of SchedulerProvider, so get calls get() on it once to
   * obtain the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MatchMakerIntroductionStateReducer_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MatchMakerIntroductionStateReducer get() {
    // The Providers are resolved left to right in argument order, and if any of them throws,
    // construction stops before the reducer exists.
    return newInstance(profileManagerProvider.get(), contactsManagerProvider.get(), thriftConnectorProvider.get(), schedulerProvider.get());
  }

  public static MatchMakerIntroductionStateReducer_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MatchMakerIntroductionStateReducer_Factory(profileManagerProvider, contactsManagerProvider, thriftConnectorProvider, schedulerProvider);
  }

  public static MatchMakerIntroductionStateReducer newInstance(ProfileManager profileManager,
      ContactsManager contactsManager, ThriftConnector thriftConnector,
      SchedulerProvider schedulerProvider) {
    return new MatchMakerIntroductionStateReducer(profileManager, contactsManager, thriftConnector, schedulerProvider);
  }
}
