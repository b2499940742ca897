/*
 * Builds ChatTextProvider objects from a Context and an IconReplacer. The constructor or create
 * stores both providers, and they are resolved only inside get, Context first.
 */
package com.solrolor.videochat.chat.common;

import android.content.Context;

import com.solrolor.common.icon.IconReplacer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatTextProvider_Factory implements Factory<ChatTextProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<IconReplacer> iconReplacerProvider;

  public ChatTextProvider_Factory(Provider<Context> contextProvider,
      Provider<IconReplacer> iconReplacerProvider) {
    this.contextProvider = contextProvider;
    this.iconReplacerProvider = iconReplacerProvider;
  }

  @Override
  public ChatTextProvider get() {
    return newInstance(contextProvider.get(), iconReplacerProvider.get());
  }

  public static ChatTextProvider_Factory create(Provider<Context> contextProvider,
      Provider<IconReplacer> iconReplacerProvider) {
    return new ChatTextProvider_Factory(contextProvider, iconReplacerProvider);
  }

  /**
   * Static path used by get and by callers that already hold both values; it passes them to the
   * ChatTextProvider constructor unchanged, nulls included.
   */
  public static ChatTextProvider newInstance(Context context, IconReplacer iconReplacer) {
    return new ChatTextProvider(context, iconReplacer);
  }
}
