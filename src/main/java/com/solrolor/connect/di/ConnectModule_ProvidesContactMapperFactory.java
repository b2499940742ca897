/*
 * Supplies a ContactMapper by fetching a ContactHelper from its provider on each get(), passing it
 * to ConnectModule.providesContactMapper and rejecting a null result. Its input is the type the
 * ContactHelper factory in this package builds.
 */
package com.solrolor.connect.di;

import com.solrolor.connect.helper.ContactHelper;
import com.solrolor.connect.mapper.ContactMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesContactMapperFactory implements Factory<ContactMapper> {
  private final ConnectModule module;

  private final Provider<ContactHelper> contactHelperProvider;

  public ConnectModule_ProvidesContactMapperFactory(ConnectModule module,
      Provider<ContactHelper> contactHelperProvider) {
    this.module = module;
    this.contactHelperProvider = contactHelperProvider;
  }

  @Override
  public ContactMapper get() {
    // The helper is looked up on every call. Whether the same instance comes back depends on that
    // provider's binding, not on this factory.
    return providesContactMapper(module, contactHelperProvider.get());
  }

  public static ConnectModule_ProvidesContactMapperFactory create(ConnectModule module,
      Provider<ContactHelper> contactHelperProvider) {
    return new ConnectModule_ProvidesContactMapperFactory(module, contactHelperProvider);
  }

  public static ContactMapper providesContactMapper(ConnectModule instance,
      ContactHelper contactHelper) {
    // A null mapper from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesContactMapper(contactHelper));
  }
}
