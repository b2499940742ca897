/*
 * Supplies a RestConnector by resolving a BusProvider and a RestApi and passing both to the
 * module's provideRestConnector. get() is the normal path and create() builds the factory. The
 * static method can be called directly with objects already in hand.
 */
package com.solrolor;

import com.solrolor.api.RestConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.api.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvideRestConnectorFactory implements Factory<RestConnector> {
  private final SolrolorModule module;

  private final Provider<BusProvider> busProvider;

  private final Provider<RestApi> restApiProvider;

  public SolrolorModule_ProvideRestConnectorFactory(SolrolorModule module,
      Provider<BusProvider> busProvider, Provider<RestApi> restApiProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public RestConnector get() {
    // The bus is resolved before the RestApi. Both are fetched again on every call, and the module
    // is asked for a connector each time, because this factory caches nothing.
    return provideRestConnector(module, busProvider.get(), restApiProvider.get());
  }

  public static SolrolorModule_ProvideRestConnectorFactory create(SolrolorModule module,
      Provider<BusProvider> busProvider, Provider<RestApi> restApiProvider) {
    return new SolrolorModule_ProvideRestConnectorFactory(module, busProvider, restApiProvider);
  }

  public static RestConnector provideRestConnector(SolrolorModule instance, BusProvider busProvider,
      RestApi restApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestConnector(busProvider, restApi));
  }
}
