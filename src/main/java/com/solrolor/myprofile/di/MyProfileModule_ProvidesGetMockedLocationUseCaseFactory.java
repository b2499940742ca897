/*
 * Supplies a GetMockedLocationUseCase to Dagger by passing a ConfigManager and a SchedulerProvider
 * to the module's provides method. The two dependencies are held as Providers and resolved only
 * when get runs, so each get call asks both providers afresh and then calls the module once.
 */
package com.solrolor.myprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.myprofile.usecase.GetMockedLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesGetMockedLocationUseCaseFactory implements Factory<GetMockedLocationUseCase> {
  private final MyProfileModule module;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MyProfileModule_ProvidesGetMockedLocationUseCaseFactory(MyProfileModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetMockedLocationUseCase get() {
    // Resolves the providers in argument order, config manager first, before the module method
    // runs.
    return providesGetMockedLocationUseCase(module, configManagerProvider.get(),
        schedulerProvider.get());
  }

  public static MyProfileModule_ProvidesGetMockedLocationUseCaseFactory create(MyProfileModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MyProfileModule_ProvidesGetMockedLocationUseCaseFactory(module,
        configManagerProvider, schedulerProvider);
  }

  public static GetMockedLocationUseCase providesGetMockedLocationUseCase(MyProfileModule instance,
      ConfigManager configManager, SchedulerProvider schedulerProvider) {
    // A null return from the module fails here with an exception instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providesGetMockedLocationUseCase(configManager,
        schedulerProvider));
  }
}
