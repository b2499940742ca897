/*
 * Supplies a RequiredProfileInfoMapper, a type from the me.mapper package, built by the
 * edit-profile module from a ProfileManager. get() obtains the ProfileManager from its provider
 * and passes it through the static helper to the module method, whose result must be non-null.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.me.mapper.RequiredProfileInfoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesRequiredProfileInfoMapperFactory implements Factory<RequiredProfileInfoMapper> {
  private final EditMyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  public EditMyProfileModule_ProvidesRequiredProfileInfoMapperFactory(EditMyProfileModule module,
      Provider<ProfileManager> profileManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public RequiredProfileInfoMapper get() {
    // Nothing is cached here: each get() fetches a ProfileManager and calls the module again, so
    // reusing one mapper is up to the module or whatever wraps this factory.
    return providesRequiredProfileInfoMapper(module, profileManagerProvider.get());
  }

  public static EditMyProfileModule_ProvidesRequiredProfileInfoMapperFactory create(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider) {
    return new EditMyProfileModule_ProvidesRequiredProfileInfoMapperFactory(module, profileManagerProvider);
  }

  public static RequiredProfileInfoMapper providesRequiredProfileInfoMapper(EditMyProfileModule instance,
      ProfileManager profileManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesRequiredProfileInfoMapper(profileManager));
  }
}
