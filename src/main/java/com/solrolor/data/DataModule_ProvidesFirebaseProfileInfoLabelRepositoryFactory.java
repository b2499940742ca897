/*
 * Supplies a FirebaseProfileInfoLabelRepository to Dagger from a single ConfigManager provider and
 * the DataModule. Its product type is one of the inputs that
 * DataModule_ProvidesProfileInfoLabelManagerFactory asks for.
 */
package com.solrolor.data;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.profileinfolabel.repository.FirebaseProfileInfoLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesFirebaseProfileInfoLabelRepositoryFactory implements Factory<FirebaseProfileInfoLabelRepository> {
  private final DataModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public DataModule_ProvidesFirebaseProfileInfoLabelRepositoryFactory(DataModule module,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public FirebaseProfileInfoLabelRepository get() {
    // The ConfigManager is fetched anew on each get and passed straight to the module.
    return providesFirebaseProfileInfoLabelRepository(module, configManagerProvider.get());
  }

  public static DataModule_ProvidesFirebaseProfileInfoLabelRepositoryFactory create(
      DataModule module, Provider<ConfigManager> configManagerProvider) {
    return new DataModule_ProvidesFirebaseProfileInfoLabelRepositoryFactory(module, configManagerProvider);
  }

  public static FirebaseProfileInfoLabelRepository providesFirebaseProfileInfoLabelRepository(
      DataModule instance, ConfigManager configManager) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseProfileInfoLabelRepository(configManager));
  }
}
