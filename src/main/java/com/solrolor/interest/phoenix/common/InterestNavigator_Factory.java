/*
 * Builds InterestNavigator objects from four providers: the InterestFragment, the event bus, the
 * profile manager and the config manager. The constructor only stores the providers. get() asks
 * each provider for a value and hands all four to newInstance, which invokes the navigator's
 * constructor. create() returns a new factory on every call rather than a shared one, since this
 * factory holds per-instance providers. newInstance can be used without a factory when the four
 * objects are already at hand.
 */
package com.solrolor.interest.phoenix.common;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.interest.phoenix.ui.InterestFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestNavigator_Factory implements Factory<InterestNavigator> {
  private final Provider<InterestFragment> interestFragmentProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Each provider is stored as given; a null provider is only noticed when get() calls it.
   */
  public InterestNavigator_Factory(Provider<InterestFragment> interestFragmentProvider,
      Provider<BusProvider> busProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.interestFragmentProvider = interestFragmentProvider;
    this.busProvider = busProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public InterestNavigator get() {
    // Values are fetched in the order fragment, bus, profile manager, config manager, once per
    // get(), so repeated calls can yield navigators built from different provider results.
    return newInstance(interestFragmentProvider.get(), busProvider.get(), profileManagerProvider.get(), configManagerProvider.get());
  }

  public static InterestNavigator_Factory create(
      Provider<InterestFragment> interestFragmentProvider, Provider<BusProvider> busProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new InterestNavigator_Factory(interestFragmentProvider, busProvider, profileManagerProvider, configManagerProvider);
  }

  /**
   * The parameter order must match the InterestNavigator constructor exactly, because newInstance
   * forwards them positionally.
   */
  public static InterestNavigator newInstance(InterestFragment interestFragment,
      BusProvider busProvider, ProfileManager profileManager, ConfigManager configManager) {
    return new InterestNavigator(interestFragment, busProvider, profileManager, configManager);
  }
}
