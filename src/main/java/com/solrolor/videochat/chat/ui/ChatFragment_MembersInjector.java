/*
 * Fills a ChatFragment's dependencies by writing them straight into its fields, one static method
 * per field: the view model, view binder, disposable container, eight event handlers, two
 * repositories and the reporter. Because the methods assign the fields directly, those fields in
 * ChatFragment cannot be private. The methods share no state and enforce no call order; a field
 * gets nothing from this class until its own method runs, so the fragment should not use a
 * dependency before it is injected.
 */
package com.solrolor.videochat.chat.ui;

import com.solrolor.videochat.chat.common.ChatReporter;
import com.solrolor.videochat.chat.common.ChatViewBinder;
import com.solrolor.videochat.chat.event.AudioChatEventHandler;
import com.solrolor.videochat.chat.event.ChatSwipeShowTutorialEventHandler;
import com.solrolor.videochat.chat.event.CloseChatEventHandler;
import com.solrolor.videochat.chat.event.KeepScreenAwakeDuringChatEventHandler;
import com.solrolor.videochat.chat.event.LiveMessagesEventHandler;
import com.solrolor.videochat.chat.event.ShowCountdownAnimationEventHandler;
import com.solrolor.videochat.chat.event.ShowLikeAndMatchAnimationsEventHandler;
import com.solrolor.videochat.chat.event.VideoStreamTypeEventHandler;
import com.solrolor.videochat.chat.repository.AudioRepository;
import com.solrolor.videochat.chat.repository.ChatTimeRepository;
import com.solrolor.videochat.chat.viewmodel.ChatViewModel;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Being abstract, the class is not instantiated here; callers use only its static methods.
 */
public abstract class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Overwrites any earlier value, and a null argument is stored as is because nothing checks it.
   */
  public static void injectViewModel(ChatFragment instance, ChatViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectViewBinder(ChatFragment instance, ChatViewBinder viewBinder) {
    instance.viewBinder = viewBinder;
  }

  /**
   * Stores the reference passed in, so the caller and the fragment refer to the same
   * CompositeDisposable; clearing it in one place clears it for both.
   */
  public static void injectDisposable(ChatFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  /**
   * Each event-handler setter below is the same plain field write with no check, so calling one
   * twice keeps only the last handler passed.
   */
  public static void injectCloseChatEventHandler(ChatFragment instance,
      CloseChatEventHandler closeChatEventHandler) {
    instance.closeChatEventHandler = closeChatEventHandler;
  }

  public static void injectChatSwipeShowTutorialEventHandler(ChatFragment instance,
      ChatSwipeShowTutorialEventHandler chatSwipeShowTutorialEventHandler) {
    instance.chatSwipeShowTutorialEventHandler = chatSwipeShowTutorialEventHandler;
  }

  public static void injectKeepScreenAwakeDuringChatEventHandler(ChatFragment instance,
      KeepScreenAwakeDuringChatEventHandler keepScreenAwakeDuringChatEventHandler) {
    instance.keepScreenAwakeDuringChatEventHandler = keepScreenAwakeDuringChatEventHandler;
  }

  public static void injectAudioChatEventHandler(ChatFragment instance,
      AudioChatEventHandler audioChatEventHandler) {
    instance.audioChatEventHandler = audioChatEventHandler;
  }

  public static void injectVideoStreamTypeEventHandler(ChatFragment instance,
      VideoStreamTypeEventHandler videoStreamTypeEventHandler) {
    instance.videoStreamTypeEventHandler = videoStreamTypeEventHandler;
  }

  public static void injectShowCountdownAnimationEventHandler(ChatFragment instance,
      ShowCountdownAnimationEventHandler showCountdownAnimationEventHandler) {
    instance.showCountdownAnimationEventHandler = showCountdownAnimationEventHandler;
  }

  public static void injectShowLikeAndMatchAnimationsEventHandler(ChatFragment instance,
      ShowLikeAndMatchAnimationsEventHandler showLikeAndMatchAnimationsEventHandler) {
    instance.showLikeAndMatchAnimationsEventHandler = showLikeAndMatchAnimationsEventHandler;
  }

  public static void injectLiveMessagesEventHandler(ChatFragment instance,
      LiveMessagesEventHandler liveMessagesEventHandler) {
    instance.liveMessagesEventHandler = liveMessagesEventHandler;
  }

  /**
   * The repository and reporter setters follow the same rule: the fragment keeps the exact object
   * given, replacing any previous one.
   */
  public static void injectChatTimeRepository(ChatFragment instance,
      ChatTimeRepository chatTimeRepository) {
    instance.chatTimeRepository = chatTimeRepository;
  }

  public static void injectAudioRepository(ChatFragment instance,
      AudioRepository audioRepository) {
    instance.audioRepository = audioRepository;
  }

  public static void injectChatReporter(ChatFragment instance, ChatReporter chatReporter) {
    instance.chatReporter = chatReporter;
  }
}
