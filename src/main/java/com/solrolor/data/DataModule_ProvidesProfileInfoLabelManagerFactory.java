/*
 * Supplies a ProfileInfoLabelManager to Dagger by combining a ProfileManager with two label
 * repositories. The repositories are a ThriftUserLabelsRepository and a
 * FirebaseProfileInfoLabelRepository. Both repository types are themselves produced by DataModule
 * methods that other factories in this package call. Those methods need a ProfileManager and
 * ThriftConnector, and a ConfigManager, respectively. Each get resolves all three providers and
 * calls the module once, and nothing is kept between calls.
 */
package com.solrolor.data;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.profileinfolabel.repository.FirebaseProfileInfoLabelRepository;
import com.solrolor.userlabels.ThriftUserLabelsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesProfileInfoLabelManagerFactory implements Factory<ProfileInfoLabelManager> {
  private final DataModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftUserLabelsRepository> thriftUserLabelsRepositoryProvider;

  private final Provider<FirebaseProfileInfoLabelRepository> firebaseProfileInfoLabelRepositoryProvider;

  public DataModule_ProvidesProfileInfoLabelManagerFactory(DataModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftUserLabelsRepository> thriftUserLabelsRepositoryProvider,
      Provider<FirebaseProfileInfoLabelRepository> firebaseProfileInfoLabelRepositoryProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftUserLabelsRepositoryProvider = thriftUserLabelsRepositoryProvider;
    this.firebaseProfileInfoLabelRepositoryProvider = firebaseProfileInfoLabelRepositoryProvider;
  }

  @Override
  public ProfileInfoLabelManager get() {
    // The ProfileManager is resolved first, then the Thrift repository, then the Firebase
    // repository. This matches the parameter order of the static provide method.
    return providesProfileInfoLabelManager(module, profileManagerProvider.get(), thriftUserLabelsRepositoryProvider.get(), firebaseProfileInfoLabelRepositoryProvider.get());
  }

  public static DataModule_ProvidesProfileInfoLabelManagerFactory create(DataModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftUserLabelsRepository> thriftUserLabelsRepositoryProvider,
      Provider<FirebaseProfileInfoLabelRepository> firebaseProfileInfoLabelRepositoryProvider) {
    return new DataModule_ProvidesProfileInfoLabelManagerFactory(module, profileManagerProvider, thriftUserLabelsRepositoryProvider, firebaseProfileInfoLabelRepositoryProvider);
  }

  public static ProfileInfoLabelManager providesProfileInfoLabelManager(DataModule instance,
      ProfileManager profileManager, ThriftUserLabelsRepository thriftUserLabelsRepository,
      FirebaseProfileInfoLabelRepository firebaseProfileInfoLabelRepository) {
    // The null check ensures a module that returns null fails at this point with
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileInfoLabelManager(profileManager, thriftUserLabelsRepository, firebaseProfileInfoLabelRepository));
  }
}
