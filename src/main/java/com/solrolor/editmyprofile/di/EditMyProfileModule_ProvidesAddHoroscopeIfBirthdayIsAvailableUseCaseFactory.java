/*
 * Builds the AddHoroscopeIfBirthdayIsAvailableUseCase by delegating to EditMyProfileModule. The
 * factory keeps the module and four dependency providers. get() resolves each provider in turn and
 * hands the results to the static providesAddHoroscopeIfBirthdayIsAvailableUseCase, which calls
 * the module method and rejects a null result. No instance is cached here, so each get() asks the
 * module again.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.editmyprofile.mapper.HoroscopeMapper;
import com.solrolor.editmyprofile.usecase.AddHoroscopeIfBirthdayIsAvailableUseCase;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesAddHoroscopeIfBirthdayIsAvailableUseCaseFactory implements Factory<AddHoroscopeIfBirthdayIsAvailableUseCase> {
  /**
   * Module instance whose provides method builds the use case; the same object serves every get()
   * call.
   */
  private final EditMyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider;

  private final Provider<HoroscopeMapper> horoscopeMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EditMyProfileModule_ProvidesAddHoroscopeIfBirthdayIsAvailableUseCaseFactory(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider,
      Provider<HoroscopeMapper> horoscopeMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.profileInfoLabelManagerProvider = profileInfoLabelManagerProvider;
    this.horoscopeMapperProvider = horoscopeMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AddHoroscopeIfBirthdayIsAvailableUseCase get() {
    // Providers are resolved on each call, in argument order; whether they return shared objects
    // depends on their own scoping.
    return providesAddHoroscopeIfBirthdayIsAvailableUseCase(module, profileManagerProvider.get(), profileInfoLabelManagerProvider.get(), horoscopeMapperProvider.get(), schedulerProvider.get());
  }

  public static EditMyProfileModule_ProvidesAddHoroscopeIfBirthdayIsAvailableUseCaseFactory create(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider,
      Provider<HoroscopeMapper> horoscopeMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Static entry point for wiring this factory; it only stores the arguments and resolves
    // nothing yet.
    return new EditMyProfileModule_ProvidesAddHoroscopeIfBirthdayIsAvailableUseCaseFactory(module, profileManagerProvider, profileInfoLabelManagerProvider, horoscopeMapperProvider, schedulerProvider);
  }

  public static AddHoroscopeIfBirthdayIsAvailableUseCase providesAddHoroscopeIfBirthdayIsAvailableUseCase(
      EditMyProfileModule instance, ProfileManager profileManager,
      ProfileInfoLabelManager profileInfoLabelManager, HoroscopeMapper horoscopeMapper,
      SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands back a null use case.
    return Preconditions.checkNotNullFromProvides(instance.providesAddHoroscopeIfBirthdayIsAvailableUseCase(profileManager, profileInfoLabelManager, horoscopeMapper, schedulerProvider));
  }
}
