/*
 * Static setter the dependency injector uses to place a gifts manager into the gift-without-sender
 * dialog's package-private field.
 */
package com.solrolor.dialog;

import com.solrolor.data.managers.GiftsManager;

import dagger.MembersInjector;

public abstract class PopupGiftWithoutSender_MembersInjector implements MembersInjector<PopupGiftWithoutSender> {
  public static void injectGiftsManager(PopupGiftWithoutSender instance,
      GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }
}
