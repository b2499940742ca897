/*
 * Produces a SlotMachineUrlCreator from UserModule using a LanguageHelper and a ConfigManager. The
 * constructor only stores the module and the two providers, and nothing is resolved until get().
 * get() pulls each dependency and routes both through the static providesSlotMachineUrlCreator.
 */
package com.solrolor.data;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.helper.LanguageHelper;
import com.solrolor.slotmachine.SlotMachineUrlCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesSlotMachineUrlCreatorFactory implements Factory<SlotMachineUrlCreator> {
  private final UserModule module;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public UserModule_ProvidesSlotMachineUrlCreatorFactory(UserModule module,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.languageHelperProvider = languageHelperProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public SlotMachineUrlCreator get() {
    return providesSlotMachineUrlCreator(module, languageHelperProvider.get(), configManagerProvider.get());
  }

  /**
   * This is the static equivalent of the constructor, and it keeps the providers as they are, so
   * none of them is asked for a value at creation time.
   */
  public static UserModule_ProvidesSlotMachineUrlCreatorFactory create(UserModule module,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new UserModule_ProvidesSlotMachineUrlCreatorFactory(module, languageHelperProvider, configManagerProvider);
  }

  public static SlotMachineUrlCreator providesSlotMachineUrlCreator(UserModule instance,
      LanguageHelper languageHelper, ConfigManager configManager) {
    // A null returned by the module method ends here in a NullPointerException rather than
    // reaching the caller as a null SlotMachineUrlCreator.
    return Preconditions.checkNotNullFromProvides(instance.providesSlotMachineUrlCreator(languageHelper, configManager));
  }
}
