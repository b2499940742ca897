/*
 * Creates a VideoChatPreferenceManager through UserModule from a Context, a VideoChatRepository
 * and a StoreManager. get() resolves the three providers on every call and hands the values to the
 * static providesVideoChatPreferenceManager. That method makes the module call and throws a
 * NullPointerException if the module returns null. The class keeps no result between calls.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.store.StoreManager;
import com.solrolor.videochat.VideoChatRepository;
import com.solrolor.videochat.setttings.VideoChatPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesVideoChatPreferenceManagerFactory implements Factory<VideoChatPreferenceManager> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VideoChatRepository> videoChatRepositoryProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public UserModule_ProvidesVideoChatPreferenceManagerFactory(UserModule module,
      Provider<Context> contextProvider,
      Provider<VideoChatRepository> videoChatRepositoryProvider,
      Provider<StoreManager> storeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoChatRepositoryProvider = videoChatRepositoryProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public VideoChatPreferenceManager get() {
    // The repository provider is queried between the Context and StoreManager providers, matching
    // the module method's argument order.
    return providesVideoChatPreferenceManager(module, contextProvider.get(), videoChatRepositoryProvider.get(), storeManagerProvider.get());
  }

  /**
   * Builds the factory without touching any provider, so creating it has no effect on the objects
   * it will later request.
   */
  public static UserModule_ProvidesVideoChatPreferenceManagerFactory create(UserModule module,
      Provider<Context> contextProvider,
      Provider<VideoChatRepository> videoChatRepositoryProvider,
      Provider<StoreManager> storeManagerProvider) {
    return new UserModule_ProvidesVideoChatPreferenceManagerFactory(module, contextProvider, videoChatRepositoryProvider, storeManagerProvider);
  }

  public static VideoChatPreferenceManager providesVideoChatPreferenceManager(UserModule instance,
      Context context, VideoChatRepository videoChatRepository, StoreManager storeManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoChatPreferenceManager(context, videoChatRepository, storeManager));
  }
}
