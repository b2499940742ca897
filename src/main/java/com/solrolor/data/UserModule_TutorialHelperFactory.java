/*
 * Produces a TutorialHelper by calling the module's tutorialHelper method with a Context and a
 * FirebaseDBConfigManager. get() resolves both from their providers each time and delegates to the
 * static tutorialHelper, which invokes the module and null-checks the result.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.tutorial.TutorialHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_TutorialHelperFactory implements Factory<TutorialHelper> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider;

  public UserModule_TutorialHelperFactory(UserModule module, Provider<Context> contextProvider,
      Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseDBConfigManagerProvider = firebaseDBConfigManagerProvider;
  }

  @Override
  public TutorialHelper get() {
    // The Context is resolved before the FirebaseDBConfigManager because Java evaluates arguments
    // left to right. If the Context provider throws, the other provider is never queried.
    return tutorialHelper(module, contextProvider.get(), firebaseDBConfigManagerProvider.get());
  }

  public static UserModule_TutorialHelperFactory create(UserModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider) {
    return new UserModule_TutorialHelperFactory(module, contextProvider, firebaseDBConfigManagerProvider);
  }

  public static TutorialHelper tutorialHelper(UserModule instance, Context context,
      FirebaseDBConfigManager firebaseDBConfigManager) {
    // A null from the module is turned into a NullPointerException, so callers never see a null
    // TutorialHelper.
    return Preconditions.checkNotNullFromProvides(instance.tutorialHelper(context, firebaseDBConfigManager));
  }
}
