/*
 * Supplies a ProfileCompletionManager to Dagger by passing a ProfileManager and a Context from its
 * two providers to the DataModule's provide method. The module and providers are fixed when create
 * or the constructor runs. After that, get may be called any number of times. Each call fetches
 * fresh provider values and calls the module again, and this class stores no result of its own.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.data.managers.ProfileCompletionManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProfileCompletionManagerFactory implements Factory<ProfileCompletionManager> {
  private final DataModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideProfileCompletionManagerFactory(DataModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileCompletionManager get() {
    // Java evaluates arguments left to right, so the ProfileManager provider is asked before the
    // Context provider, and a failure in the first lookup stops the second.
    return provideProfileCompletionManager(module, profileManagerProvider.get(), contextProvider.get());
  }

  public static DataModule_ProvideProfileCompletionManagerFactory create(DataModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<Context> contextProvider) {
    return new DataModule_ProvideProfileCompletionManagerFactory(module, profileManagerProvider, contextProvider);
  }

  public static ProfileCompletionManager provideProfileCompletionManager(DataModule instance,
      ProfileManager profileManager, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileCompletionManager(profileManager, context));
  }
}
