/*
 * Supplies a ChatFileManager made by UserModule.providesChatFileManager from a ProfileManager and
 * a FirebaseStorageManager. The constructor stores the two Providers. get() resolves them on each
 * call, profile manager first, then rejects a null module result with NullPointerException. create
 * and the static providesChatFileManager are the constructor-style and Provider-free ways in.
 */
package com.solrolor.data;

import com.solrolor.chatfile.ChatFileManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesChatFileManagerFactory implements Factory<ChatFileManager> {
  private final UserModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Resolved only inside get(), so building this factory does not yet require a
   * FirebaseStorageManager.
   */
  private final Provider<FirebaseStorageManager> firebaseStorageManagerProvider;

  public UserModule_ProvidesChatFileManagerFactory(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<FirebaseStorageManager> firebaseStorageManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.firebaseStorageManagerProvider = firebaseStorageManagerProvider;
  }

  /**
   * Two calls mean two module calls and two lookups per Provider; nothing is cached.
   */
  @Override
  public ChatFileManager get() {
    return Preconditions.checkNotNullFromProvides(module.providesChatFileManager(profileManagerProvider.get(), firebaseStorageManagerProvider.get()));
  }

  public static UserModule_ProvidesChatFileManagerFactory create(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<FirebaseStorageManager> firebaseStorageManagerProvider) {
    return new UserModule_ProvidesChatFileManagerFactory(module, profileManagerProvider, firebaseStorageManagerProvider);
  }

  /**
   * Same null-checked module call, for callers with both objects in hand.
   */
  public static ChatFileManager providesChatFileManager(UserModule instance,
      ProfileManager profileManager, FirebaseStorageManager firebaseStorageManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesChatFileManager(profileManager, firebaseStorageManager));
  }
}
