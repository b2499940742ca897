/*
 * Produces a ProfileCompletionInfoMapper by resolving a ProfileCompletionManager from its provider
 * and handing it to the module's provides method. Nothing is cached: every get() resolves the
 * manager again and asks the module for another mapper.
 */
package com.solrolor.myprofile.di;

import com.solrolor.data.managers.ProfileCompletionManager;
import com.solrolor.myprofile.mapper.ProfileCompletionInfoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesProfileCompletionInfoMapperFactory implements Factory<ProfileCompletionInfoMapper> {
  private final MyProfileModule module;

  private final Provider<ProfileCompletionManager> profileCompletionManagerProvider;

  public MyProfileModule_ProvidesProfileCompletionInfoMapperFactory(MyProfileModule module,
      Provider<ProfileCompletionManager> profileCompletionManagerProvider) {
    this.module = module;
    this.profileCompletionManagerProvider = profileCompletionManagerProvider;
  }

  @Override
  public ProfileCompletionInfoMapper get() {
    // The manager lookup happens here and not in the constructor, so a failing manager binding
    // only surfaces when a mapper is first requested.
    return providesProfileCompletionInfoMapper(module, profileCompletionManagerProvider.get());
  }

  public static MyProfileModule_ProvidesProfileCompletionInfoMapperFactory create(
      MyProfileModule module,
      Provider<ProfileCompletionManager> profileCompletionManagerProvider) {
    // create only stores the module and provider, the same as calling the constructor.
    return new MyProfileModule_ProvidesProfileCompletionInfoMapperFactory(module, profileCompletionManagerProvider);
  }

  public static ProfileCompletionInfoMapper providesProfileCompletionInfoMapper(
      MyProfileModule instance, ProfileCompletionManager profileCompletionManager) {
    // If the module returns null, this throws a NullPointerException rather than handing out a
    // missing mapper.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileCompletionInfoMapper(profileCompletionManager));
  }
}
