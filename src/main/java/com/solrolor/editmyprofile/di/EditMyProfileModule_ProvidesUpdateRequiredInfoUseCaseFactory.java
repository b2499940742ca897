/*
 * Wires an UpdateRequiredInfoUseCase for Dagger from five dependencies: ProfileManager,
 * ThriftConnector, StoreManager, BusProvider and RequiredProfileInfoMapper. Compared with the
 * additional-info factory, it also needs a StoreManager and takes the required-info mapper in
 * place of the additional one. get() resolves each Provider and hands the values to the static
 * helper, which calls the module and fails on a null result.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.me.mapper.RequiredProfileInfoMapper;
import com.solrolor.me.usecase.UpdateRequiredInfoUseCase;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesUpdateRequiredInfoUseCaseFactory implements Factory<UpdateRequiredInfoUseCase> {
  private final EditMyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<RequiredProfileInfoMapper> requiredProfileInfoMapperProvider;

  /**
   * Six arguments are stored as given; the order here matches create() and get(), so adding a
   * dependency means changing all three places plus the static helper.
   */
  public EditMyProfileModule_ProvidesUpdateRequiredInfoUseCaseFactory(EditMyProfileModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<StoreManager> storeManagerProvider, Provider<BusProvider> busProvider,
      Provider<RequiredProfileInfoMapper> requiredProfileInfoMapperProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.busProvider = busProvider;
    this.requiredProfileInfoMapperProvider = requiredProfileInfoMapperProvider;
  }

  @Override
  public UpdateRequiredInfoUseCase get() {
    // Each of the five providers is queried once per call, in the order the module method
    // declares, before the module builds the use case.
    return providesUpdateRequiredInfoUseCase(module, profileManagerProvider.get(), thriftConnectorProvider.get(), storeManagerProvider.get(), busProvider.get(), requiredProfileInfoMapperProvider.get());
  }

  public static EditMyProfileModule_ProvidesUpdateRequiredInfoUseCaseFactory create(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<StoreManager> storeManagerProvider, Provider<BusProvider> busProvider,
      Provider<RequiredProfileInfoMapper> requiredProfileInfoMapperProvider) {
    return new EditMyProfileModule_ProvidesUpdateRequiredInfoUseCaseFactory(module, profileManagerProvider, thriftConnectorProvider, storeManagerProvider, busProvider, requiredProfileInfoMapperProvider);
  }

  public static UpdateRequiredInfoUseCase providesUpdateRequiredInfoUseCase(
      EditMyProfileModule instance, ProfileManager profileManager, ThriftConnector thriftConnector,
      StoreManager storeManager, BusProvider busProvider,
      RequiredProfileInfoMapper requiredProfileInfoMapper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateRequiredInfoUseCase(profileManager, thriftConnector, storeManager, busProvider, requiredProfileInfoMapper));
  }
}
