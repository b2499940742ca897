/*
 * Builds a LoadSocialDataUseCase for injection by taking an IGManager, an IGSettings and a
 * SchedulerProvider from their providers and handing them to the module's provides method. Every
 * get() asks each provider again and calls the module again. Whether instances are shared
 * therefore depends on how those providers are scoped, not on this class.
 */
package com.solrolor.myprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.myprofile.usecase.LoadSocialDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesLoadSocialDataUseCaseFactory implements Factory<LoadSocialDataUseCase> {
  private final MyProfileModule module;

  private final Provider<IGManager> igManagerProvider;

  private final Provider<IGSettings> igSettingsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MyProfileModule_ProvidesLoadSocialDataUseCaseFactory(MyProfileModule module,
      Provider<IGManager> igManagerProvider, Provider<IGSettings> igSettingsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.igManagerProvider = igManagerProvider;
    this.igSettingsProvider = igSettingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadSocialDataUseCase get() {
    // The three providers are resolved left to right only when the use case is requested, not when
    // this factory is built; a provider that throws stops the call before the module runs.
    return providesLoadSocialDataUseCase(module, igManagerProvider.get(), igSettingsProvider.get(), schedulerProvider.get());
  }

  public static MyProfileModule_ProvidesLoadSocialDataUseCaseFactory create(MyProfileModule module,
      Provider<IGManager> igManagerProvider, Provider<IGSettings> igSettingsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MyProfileModule_ProvidesLoadSocialDataUseCaseFactory(module, igManagerProvider, igSettingsProvider, schedulerProvider);
  }

  public static LoadSocialDataUseCase providesLoadSocialDataUseCase(MyProfileModule instance,
      IGManager igManager, IGSettings igSettings, SchedulerProvider schedulerProvider) {
    // If the module returns null, this throws a NullPointerException, so injection sites never
    // receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.providesLoadSocialDataUseCase(igManager, igSettings, schedulerProvider));
  }
}
