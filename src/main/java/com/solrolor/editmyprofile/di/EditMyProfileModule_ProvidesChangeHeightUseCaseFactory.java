/*
 * Builds ChangeHeightUseCase by calling EditMyProfileModule with a ProfileManager, an
 * UpdateAdditionalInfoUseCase and a SchedulerProvider. get() resolves the three providers held
 * since construction and routes the values through the static helper, which enforces a non-null
 * result from the module.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.editmyprofile.usecase.ChangeHeightUseCase;
import com.solrolor.me.usecase.UpdateAdditionalInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesChangeHeightUseCaseFactory implements Factory<ChangeHeightUseCase> {
  private final EditMyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * The height use case takes UpdateAdditionalInfoUseCase, not the required-info use case given to
   * age, gender and name.
   */
  private final Provider<UpdateAdditionalInfoUseCase> updateAdditionalInfoUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EditMyProfileModule_ProvidesChangeHeightUseCaseFactory(EditMyProfileModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<UpdateAdditionalInfoUseCase> updateAdditionalInfoUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.updateAdditionalInfoUseCaseProvider = updateAdditionalInfoUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeHeightUseCase get() {
    // Each call resolves all three providers afresh and asks the module again; caching, if any,
    // lies in those providers or the module.
    return providesChangeHeightUseCase(module, profileManagerProvider.get(), updateAdditionalInfoUseCaseProvider.get(), schedulerProvider.get());
  }

  public static EditMyProfileModule_ProvidesChangeHeightUseCaseFactory create(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<UpdateAdditionalInfoUseCase> updateAdditionalInfoUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Does not resolve anything; get() does.
    return new EditMyProfileModule_ProvidesChangeHeightUseCaseFactory(module, profileManagerProvider, updateAdditionalInfoUseCaseProvider, schedulerProvider);
  }

  public static ChangeHeightUseCase providesChangeHeightUseCase(EditMyProfileModule instance,
      ProfileManager profileManager,
      UpdateAdditionalInfoUseCase updateAdditionalInfoUseCase,
      SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesChangeHeightUseCase(profileManager, updateAdditionalInfoUseCase, schedulerProvider));
  }
}
