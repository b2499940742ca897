/*
 * Supplies a ProfileManager to Dagger. It gathers eight collaborators from providers: a Context,
 * bus, GAManager, Thrift and REST connectors, ConfigManager, BuildConfigHelper and
 * FirebaseVoiceTaglineRepository. It passes them to the DataModule's provide method. Several other
 * factories in this package take a ProfileManager provider: completion, fill, rate photo,
 * subscription, label and today's special. get calls the module afresh each time and this class
 * stores no instance, so any sharing of a ProfileManager depends on how its provider is wired. The
 * constructor, create and the static method list the eight inputs in the same order.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.GAManager;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesProfileManagerFactory implements Factory<ProfileManager> {
  private final DataModule module;

  /**
   * The Context is the first value resolved on each get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<RestConnector> restConnectorProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  private final Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider;

  /**
   * Each of the eight providers has a different type, so a swapped argument here or in create is
   * rejected by the compiler.
   */
  public DataModule_ProvidesProfileManagerFactory(DataModule module,
      Provider<Context> contextProvider, Provider<BusProvider> busProvider,
      Provider<GAManager> gaManagerProvider, Provider<ThriftConnector> thriftConnectorProvider,
      Provider<RestConnector> restConnectorProvider, Provider<ConfigManager> configManagerProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider,
      Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.restConnectorProvider = restConnectorProvider;
    this.configManagerProvider = configManagerProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
    this.firebaseVoiceTaglineRepositoryProvider = firebaseVoiceTaglineRepositoryProvider;
  }

  @Override
  public ProfileManager get() {
    // Java evaluates the eight provider calls left to right before the module runs. If, say, the
    // ThriftConnector provider throws, the REST, config, build config and tagline providers are
    // not asked.
    return providesProfileManager(module, contextProvider.get(), busProvider.get(), gaManagerProvider.get(), thriftConnectorProvider.get(), restConnectorProvider.get(), configManagerProvider.get(), buildConfigHelperProvider.get(), firebaseVoiceTaglineRepositoryProvider.get());
  }

  public static DataModule_ProvidesProfileManagerFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<BusProvider> busProvider,
      Provider<GAManager> gaManagerProvider, Provider<ThriftConnector> thriftConnectorProvider,
      Provider<RestConnector> restConnectorProvider, Provider<ConfigManager> configManagerProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider,
      Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider) {
    return new DataModule_ProvidesProfileManagerFactory(module, contextProvider, busProvider, gaManagerProvider, thriftConnectorProvider, restConnectorProvider, configManagerProvider, buildConfigHelperProvider, firebaseVoiceTaglineRepositoryProvider);
  }

  public static ProfileManager providesProfileManager(DataModule instance, Context context,
      BusProvider bus, GAManager gaManager, ThriftConnector thriftConnector,
      RestConnector restConnector, ConfigManager configManager, BuildConfigHelper buildConfigHelper,
      FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileManager(context, bus, gaManager, thriftConnector, restConnector, configManager, buildConfigHelper, firebaseVoiceTaglineRepository));
  }
}
