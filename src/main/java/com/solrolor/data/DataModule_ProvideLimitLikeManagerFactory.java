/*
 * Dagger factory for LimitLikeManager that resolves a Context and a FirebaseDBConfigManager on
 * each get() and passes them to DataModule.provideLimitLikeManager, rejecting a null result.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.limitlike.LimitLikeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideLimitLikeManagerFactory implements Factory<LimitLikeManager> {
  private final DataModule module;

  /**
   * The module passes this context straight to the LimitLikeManager constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * Source of the database config manager that the like limit depends on.
   */
  private final Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider;

  public DataModule_ProvideLimitLikeManagerFactory(DataModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseDBConfigManagerProvider = firebaseDBConfigManagerProvider;
  }

  @Override
  public LimitLikeManager get() {
    // Resolves both dependencies anew on each call.
    return provideLimitLikeManager(module, contextProvider.get(), firebaseDBConfigManagerProvider.get());
  }

  public static DataModule_ProvideLimitLikeManagerFactory create(DataModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider) {
    return new DataModule_ProvideLimitLikeManagerFactory(module, contextProvider, firebaseDBConfigManagerProvider);
  }

  /**
   * Throws if the module method returns null.
   */
  public static LimitLikeManager provideLimitLikeManager(DataModule instance, Context context,
      FirebaseDBConfigManager firebaseDBConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitLikeManager(context, firebaseDBConfigManager));
  }
}
