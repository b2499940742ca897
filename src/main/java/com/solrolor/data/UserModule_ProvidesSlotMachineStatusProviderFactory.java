/*
 * Supplies a SlotMachineStatusProvider to the injection graph by handing a Context and a
 * ClaimManager to UserModule's matching provides method. get() resolves both inputs from their
 * providers on every call. The static helper can also be called directly with ready values, which
 * bypasses the providers.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.data.managers.ClaimManager;
import com.solrolor.slotmachine.SlotMachineStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesSlotMachineStatusProviderFactory implements Factory<SlotMachineStatusProvider> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ClaimManager> claimManagerProvider;

  public UserModule_ProvidesSlotMachineStatusProviderFactory(UserModule module,
      Provider<Context> contextProvider, Provider<ClaimManager> claimManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.claimManagerProvider = claimManagerProvider;
  }

  @Override
  public SlotMachineStatusProvider get() {
    return providesSlotMachineStatusProvider(module, contextProvider.get(), claimManagerProvider.get());
  }

  public static UserModule_ProvidesSlotMachineStatusProviderFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<ClaimManager> claimManagerProvider) {
    return new UserModule_ProvidesSlotMachineStatusProviderFactory(module, contextProvider, claimManagerProvider);
  }

  public static SlotMachineStatusProvider providesSlotMachineStatusProvider(UserModule instance,
      Context context, ClaimManager claimManager) {
    // checkNotNullFromProvides rejects a null result from the module with a NullPointerException,
    // so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesSlotMachineStatusProvider(context, claimManager));
  }
}
