/*
 * Wires an UpdateAdditionalInfoUseCase for Dagger out of four dependencies: a ProfileManager, a
 * ThriftConnector, a BusProvider and an AdditionalProfileInfoMapper. The factory stores the module
 * plus one Provider per dependency; get() resolves all four and passes them to the static helper,
 * which calls the module's providesUpdateAdditionalInfoUseCase and checks that it did not return
 * null. create() and the constructor take the same arguments in the same order.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.me.mapper.AdditionalProfileInfoMapper;
import com.solrolor.me.usecase.UpdateAdditionalInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesUpdateAdditionalInfoUseCaseFactory implements Factory<UpdateAdditionalInfoUseCase> {
  private final EditMyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<AdditionalProfileInfoMapper> additionalProfileInfoMapperProvider;

  /**
   * The Provider parameters are only stored and none is called here, so building the factory does
   * not yet create any dependency.
   */
  public EditMyProfileModule_ProvidesUpdateAdditionalInfoUseCaseFactory(EditMyProfileModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider, Provider<BusProvider> busProvider,
      Provider<AdditionalProfileInfoMapper> additionalProfileInfoMapperProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.busProvider = busProvider;
    this.additionalProfileInfoMapperProvider = additionalProfileInfoMapperProvider;
  }

  @Override
  public UpdateAdditionalInfoUseCase get() {
    // Providers are resolved left to right in the module method's parameter order, each once per
    // call, so every use case is built from whatever instances those providers hand out at that
    // moment.
    return providesUpdateAdditionalInfoUseCase(module, profileManagerProvider.get(), thriftConnectorProvider.get(), busProvider.get(), additionalProfileInfoMapperProvider.get());
  }

  public static EditMyProfileModule_ProvidesUpdateAdditionalInfoUseCaseFactory create(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider, Provider<BusProvider> busProvider,
      Provider<AdditionalProfileInfoMapper> additionalProfileInfoMapperProvider) {
    return new EditMyProfileModule_ProvidesUpdateAdditionalInfoUseCaseFactory(module, profileManagerProvider, thriftConnectorProvider, busProvider, additionalProfileInfoMapperProvider);
  }

  public static UpdateAdditionalInfoUseCase providesUpdateAdditionalInfoUseCase(
      EditMyProfileModule instance, ProfileManager profileManager, ThriftConnector thriftConnector,
      BusProvider busProvider, AdditionalProfileInfoMapper additionalProfileInfoMapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateAdditionalInfoUseCase(profileManager, thriftConnector, busProvider, additionalProfileInfoMapper));
  }
}
