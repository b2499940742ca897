/*
 * Produces ChangeTaglineUseCase by delegating to EditMyProfileModule with a ProfileManager, an
 * UpdateAdditionalInfoUseCase and a SchedulerProvider. The three providers are stored at
 * construction and read only inside get(), which hands the values to the static helper; the helper
 * calls the module and throws if it returns null.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.editmyprofile.usecase.ChangeTaglineUseCase;
import com.solrolor.me.usecase.UpdateAdditionalInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesChangeTaglineUseCaseFactory implements Factory<ChangeTaglineUseCase> {
  private final EditMyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Same dependency set as the height-change factory: tagline edits also go through
   * UpdateAdditionalInfoUseCase.
   */
  private final Provider<UpdateAdditionalInfoUseCase> updateAdditionalInfoUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EditMyProfileModule_ProvidesChangeTaglineUseCaseFactory(EditMyProfileModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<UpdateAdditionalInfoUseCase> updateAdditionalInfoUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.updateAdditionalInfoUseCaseProvider = updateAdditionalInfoUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeTaglineUseCase get() {
    // Fresh provider reads and a fresh module call on every get(); nothing is memoized here.
    return providesChangeTaglineUseCase(module, profileManagerProvider.get(), updateAdditionalInfoUseCaseProvider.get(), schedulerProvider.get());
  }

  public static EditMyProfileModule_ProvidesChangeTaglineUseCaseFactory create(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<UpdateAdditionalInfoUseCase> updateAdditionalInfoUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only stores the module and providers.
    return new EditMyProfileModule_ProvidesChangeTaglineUseCaseFactory(module, profileManagerProvider, updateAdditionalInfoUseCaseProvider, schedulerProvider);
  }

  public static ChangeTaglineUseCase providesChangeTaglineUseCase(EditMyProfileModule instance,
      ProfileManager profileManager,
      UpdateAdditionalInfoUseCase updateAdditionalInfoUseCase,
      SchedulerProvider schedulerProvider) {
    // Enforces the non-null contract of the module method with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesChangeTaglineUseCase(profileManager, updateAdditionalInfoUseCase, schedulerProvider));
  }
}
