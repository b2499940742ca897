/*
 * Supplies CustomLinkMovementMethod instances. On each get() it resolves a Context and passes it
 * to ChatModule.providesCustomLinkMovementMethod, returning the result only if it is non-null.
 */
package com.solrolor.chat.di;

import android.content.Context;

import com.solrolor.service.CustomLinkMovementMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesCustomLinkMovementMethodFactory implements Factory<CustomLinkMovementMethod> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  public ChatModule_ProvidesCustomLinkMovementMethodFactory(ChatModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomLinkMovementMethod get() {
    // The Context comes from whichever Context binding the provider was wired to, and it is
    // fetched on every call.
    return providesCustomLinkMovementMethod(module, contextProvider.get());
  }

  public static ChatModule_ProvidesCustomLinkMovementMethodFactory create(ChatModule module,
      Provider<Context> contextProvider) {
    return new ChatModule_ProvidesCustomLinkMovementMethodFactory(module, contextProvider);
  }

  public static CustomLinkMovementMethod providesCustomLinkMovementMethod(ChatModule instance,
      Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomLinkMovementMethod(context));
  }
}
