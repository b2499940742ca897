/*
 * Supplies an AudioManager by taking a Context from the injected provider on each request, passing
 * it to the chat module's providesAudioManager method, and rejecting a null result.
 */
package com.solrolor.videochat.chat.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesAudioManagerFactory implements Factory {
  private final ChatModule module;

  private final Provider contextProvider;

  public ChatModule_ProvidesAudioManagerFactory(ChatModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // The raw Provider is cast to Context here, so a provider bound to another type fails with
    // ClassCastException.
    return providesAudioManager(module, (Context) contextProvider.get());
  }

  public static ChatModule_ProvidesAudioManagerFactory create(ChatModule module,
      Provider contextProvider) {
    return new ChatModule_ProvidesAudioManagerFactory(module, contextProvider);
  }

  public static AudioManager providesAudioManager(ChatModule instance, Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAudioManager(context));
  }
}
