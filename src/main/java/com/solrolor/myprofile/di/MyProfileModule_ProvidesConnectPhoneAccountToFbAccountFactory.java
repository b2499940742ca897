/*
 * Supplies a ConnectPhoneAccountToFbAccount by taking a Context, a ProfileManager and a
 * ThriftConnector from their providers and passing them to the module's
 * providesConnectPhoneAccountToFbAccount. The constructor and create only store references, so
 * nothing is fetched until get runs. Each get resolves all three dependencies again and calls the
 * module anew.
 */
package com.solrolor.myprofile.di;

import android.content.Context;

import com.solrolor.api.ThriftConnector;
import com.solrolor.controller.ConnectPhoneAccountToFbAccount;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesConnectPhoneAccountToFbAccountFactory implements Factory<ConnectPhoneAccountToFbAccount> {
  private final MyProfileModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  public MyProfileModule_ProvidesConnectPhoneAccountToFbAccountFactory(MyProfileModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
  }

  @Override
  public ConnectPhoneAccountToFbAccount get() {
    // Dependencies are fetched in argument order: the context, then the profile manager, then the
    // Thrift connector; one that throws stops the rest.
    return providesConnectPhoneAccountToFbAccount(module, contextProvider.get(),
        profileManagerProvider.get(), thriftConnectorProvider.get());
  }

  /**
   * Same as the constructor, with the providers in the same order.
   */
  public static MyProfileModule_ProvidesConnectPhoneAccountToFbAccountFactory create(MyProfileModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    return new MyProfileModule_ProvidesConnectPhoneAccountToFbAccountFactory(module,
        contextProvider, profileManagerProvider, thriftConnectorProvider);
  }

  public static ConnectPhoneAccountToFbAccount providesConnectPhoneAccountToFbAccount(MyProfileModule instance,
      Context context, ProfileManager profileManager, ThriftConnector thriftConnector) {
    // Throws a NullPointerException if the module returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectPhoneAccountToFbAccount(context,
        profileManager, thriftConnector));
  }
}
