/*
 * Supplies a FirebaseStorageManager from the module's no-argument method, with a null check. The
 * voice tagline repository factory in this package takes a provider of this same type.
 */
package com.solrolor;

import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolrolorModule_ProvidesFirebaseStorageManagerFactory implements Factory<FirebaseStorageManager> {
  private final SolrolorModule module;

  public SolrolorModule_ProvidesFirebaseStorageManagerFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public FirebaseStorageManager get() {
    // The module is asked again on each call. Whether the repository factory gets the same manager
    // depends on how this binding is scoped.
    return providesFirebaseStorageManager(module);
  }

  public static SolrolorModule_ProvidesFirebaseStorageManagerFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvidesFirebaseStorageManagerFactory(module);
  }

  public static FirebaseStorageManager providesFirebaseStorageManager(SolrolorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseStorageManager());
  }
}
