/*
 * Static helper that assigns a BusProvider to the package-visible bus field of a
 * PopupFacebookAlbums instance.
 */
package com.solrolor.popup;

import com.solrolor.bus.BusProvider;

import dagger.MembersInjector;

public abstract class PopupFacebookAlbums_MembersInjector implements MembersInjector<PopupFacebookAlbums> {
  public static void injectBus(PopupFacebookAlbums instance, BusProvider bus) {
    instance.bus = bus;
  }
}
