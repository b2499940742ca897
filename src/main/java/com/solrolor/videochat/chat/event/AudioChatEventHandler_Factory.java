/*
 * Builds an AudioChatEventHandler by resolving a Context, an AudioManager, the VideoChatManager
 * and a SchedulerProvider from their providers and passing them straight to the handler's
 * constructor. No module method or null check sits in between, so whatever the providers return
 * reaches the constructor unchanged. Each get resolves all four providers again and returns a new
 * handler.
 */
package com.solrolor.videochat.chat.event;

import android.content.Context;
import android.media.AudioManager;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioChatEventHandler_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider audioManagerProvider;

  private final Provider videoChatManagerProvider;

  private final Provider schedulerProvider;

  public AudioChatEventHandler_Factory(Provider contextProvider,
      Provider audioManagerProvider, Provider videoChatManagerProvider,
      Provider schedulerProvider) {
    this.contextProvider = contextProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AudioChatEventHandler get() {
    // Java evaluates these arguments left to right, so the context provider runs first. A provider
    // of the wrong type fails with ClassCastException at its cast.
    return newInstance((Context) contextProvider.get(), (AudioManager) audioManagerProvider.get(), (VideoChatManager) videoChatManagerProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static AudioChatEventHandler_Factory create(Provider contextProvider,
      Provider audioManagerProvider, Provider videoChatManagerProvider,
      Provider schedulerProvider) {
    return new AudioChatEventHandler_Factory(contextProvider, audioManagerProvider, videoChatManagerProvider, schedulerProvider);
  }

  public static AudioChatEventHandler newInstance(Context context, AudioManager audioManager,
      VideoChatManager videoChatManager, SchedulerProvider schedulerProvider) {
    return new AudioChatEventHandler(context, audioManager, videoChatManager, schedulerProvider);
  }
}
