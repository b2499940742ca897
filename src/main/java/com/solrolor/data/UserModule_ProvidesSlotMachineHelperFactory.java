/*
 * Builds a SlotMachineHelper for dependency injection by asking UserModule for one, passing a
 * Context and a SlotMachineStatusProvider taken from injected providers. Each get() call fetches
 * both dependencies afresh and hands them, with the module, to the static
 * providesSlotMachineHelper. That static method makes the actual module call and applies the null
 * check.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.slotmachine.SlotMachineHelper;
import com.solrolor.slotmachine.SlotMachineStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesSlotMachineHelperFactory implements Factory<SlotMachineHelper> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SlotMachineStatusProvider> slotMachineStatusProvider;

  public UserModule_ProvidesSlotMachineHelperFactory(UserModule module,
      Provider<Context> contextProvider,
      Provider<SlotMachineStatusProvider> slotMachineStatusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.slotMachineStatusProvider = slotMachineStatusProvider;
  }

  @Override
  public SlotMachineHelper get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the status
    // provider, and neither value is kept between calls.
    return providesSlotMachineHelper(module, contextProvider.get(), slotMachineStatusProvider.get());
  }

  public static UserModule_ProvidesSlotMachineHelperFactory create(UserModule module,
      Provider<Context> contextProvider,
      Provider<SlotMachineStatusProvider> slotMachineStatusProvider) {
    return new UserModule_ProvidesSlotMachineHelperFactory(module, contextProvider, slotMachineStatusProvider);
  }

  public static SlotMachineHelper providesSlotMachineHelper(UserModule instance, Context context,
      SlotMachineStatusProvider slotMachineStatusProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesSlotMachineHelper(context, slotMachineStatusProvider));
  }
}
