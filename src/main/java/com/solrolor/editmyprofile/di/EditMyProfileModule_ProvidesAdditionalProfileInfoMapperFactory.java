/*
 * Provides an AdditionalProfileInfoMapper by asking EditMyProfileModule to build one from a
 * ProfileManager. get() resolves the ProfileManager provider and passes it through the static
 * helper, which forwards to the module and rejects a null return.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.me.mapper.AdditionalProfileInfoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesAdditionalProfileInfoMapperFactory implements Factory<AdditionalProfileInfoMapper> {
  private final EditMyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  public EditMyProfileModule_ProvidesAdditionalProfileInfoMapperFactory(EditMyProfileModule module,
      Provider<ProfileManager> profileManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AdditionalProfileInfoMapper get() {
    // Resolves ProfileManager on every call; nothing is cached in this factory.
    return providesAdditionalProfileInfoMapper(module, profileManagerProvider.get());
  }

  public static EditMyProfileModule_ProvidesAdditionalProfileInfoMapperFactory create(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider) {
    // Only stores the module and provider; nothing is resolved until get().
    return new EditMyProfileModule_ProvidesAdditionalProfileInfoMapperFactory(module, profileManagerProvider);
  }

  public static AdditionalProfileInfoMapper providesAdditionalProfileInfoMapper(
      EditMyProfileModule instance, ProfileManager profileManager) {
    // Throws NullPointerException instead of passing on a null from the module method.
    return Preconditions.checkNotNullFromProvides(instance.providesAdditionalProfileInfoMapper(profileManager));
  }
}
