/*
 * Supplies a FirebaseVoiceTaglineRepository by resolving a FirebaseStorageManager and passing it
 * to the module's providesFirebaseVoiceTaglineRepository. The static method lets a caller that
 * already holds a storage manager build the repository without a provider.
 */
package com.solrolor;

import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvidesFirebaseVoiceTaglineRepositoryFactory implements Factory<FirebaseVoiceTaglineRepository> {
  private final SolrolorModule module;

  private final Provider<FirebaseStorageManager> firebaseStorageManagerProvider;

  public SolrolorModule_ProvidesFirebaseVoiceTaglineRepositoryFactory(SolrolorModule module,
      Provider<FirebaseStorageManager> firebaseStorageManagerProvider) {
    this.module = module;
    this.firebaseStorageManagerProvider = firebaseStorageManagerProvider;
  }

  @Override
  public FirebaseVoiceTaglineRepository get() {
    // The storage manager is fetched from its provider on every call before the module is asked
    // for a repository; this factory stores no repository.
    return providesFirebaseVoiceTaglineRepository(module, firebaseStorageManagerProvider.get());
  }

  public static SolrolorModule_ProvidesFirebaseVoiceTaglineRepositoryFactory create(
      SolrolorModule module,
      Provider<FirebaseStorageManager> firebaseStorageManagerProvider) {
    return new SolrolorModule_ProvidesFirebaseVoiceTaglineRepositoryFactory(module, firebaseStorageManagerProvider);
  }

  public static FirebaseVoiceTaglineRepository providesFirebaseVoiceTaglineRepository(
      SolrolorModule instance, FirebaseStorageManager firebaseStorageManager) {
    // A null repository from the module throws a NullPointerException here and does not reach the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseVoiceTaglineRepository(firebaseStorageManager));
  }
}
