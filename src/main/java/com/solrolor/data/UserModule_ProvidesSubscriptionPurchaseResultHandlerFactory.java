/*
 * Holds only a static helper that obtains a SubscriptionPurchaseResultHandler from UserModule. The
 * class is abstract and declares no fields or get(), so callers pass ready dependencies straight
 * to the method.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.subscription.SubscriptionPurchaseResultHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserModule_ProvidesSubscriptionPurchaseResultHandlerFactory implements Factory<SubscriptionPurchaseResultHandler> {

  public static SubscriptionPurchaseResultHandler providesSubscriptionPurchaseResultHandler(
      UserModule instance, ProfileManager profileManager, BoostLauncher boostLauncher,
      ThriftConnector thriftConnector, BusProvider busProvider) {
    // A null from the module method raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionPurchaseResultHandler(profileManager, boostLauncher, thriftConnector, busProvider));
  }
}
