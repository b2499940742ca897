/*
 * Assigns the BusProvider straight to the receiver's bus field, which must therefore stay
 * non-private within this package.
 */
package com.solrolor.receivers;

import com.solrolor.bus.BusProvider;

import dagger.MembersInjector;

public abstract class ResetFlirtSentTimeReceiver_MembersInjector implements MembersInjector<ResetFlirtSentTimeReceiver> {
  public static void injectBus(ResetFlirtSentTimeReceiver instance,
      BusProvider bus) {
    instance.bus = bus;
  }
}
