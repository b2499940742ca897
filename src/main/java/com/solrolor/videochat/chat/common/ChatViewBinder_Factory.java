/*
 * Assembles a ChatViewBinder from a ChatViewModel, a VideoChatManager and three live-messages list
 * collaborators: an adapter, a layout manager and an item decoration. The constructor and create
 * only keep the five providers. get resolves them in declaration order and hands the results to
 * newInstance, so each get call yields a new binder over whatever instances those providers return
 * at that moment.
 */
package com.solrolor.videochat.chat.common;

import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesAdapter;
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesItemDecoration;
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesLayoutManager;
import com.solrolor.videochat.chat.viewmodel.ChatViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewBinder_Factory implements Factory<ChatViewBinder> {
  private final Provider<ChatViewModel> viewModelProvider;

  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<LiveMessagesAdapter> liveMessagesAdapterProvider;

  private final Provider<LiveMessagesLayoutManager> liveMessagesLayoutManagerProvider;

  private final Provider<LiveMessagesItemDecoration> liveMessagesItemDecorationProvider;

  /**
   * Stores the providers without resolving them, so building this object runs no dependency code.
   */
  public ChatViewBinder_Factory(Provider<ChatViewModel> viewModelProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<LiveMessagesAdapter> liveMessagesAdapterProvider,
      Provider<LiveMessagesLayoutManager> liveMessagesLayoutManagerProvider,
      Provider<LiveMessagesItemDecoration> liveMessagesItemDecorationProvider) {
    this.viewModelProvider = viewModelProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.liveMessagesAdapterProvider = liveMessagesAdapterProvider;
    this.liveMessagesLayoutManagerProvider = liveMessagesLayoutManagerProvider;
    this.liveMessagesItemDecorationProvider = liveMessagesItemDecorationProvider;
  }

  @Override
  public ChatViewBinder get() {
    // Arguments are evaluated left to right, so the view model is requested before the three list
    // objects; if any provider throws, the rest are skipped and no binder is created.
    return newInstance(viewModelProvider.get(), videoChatManagerProvider.get(), liveMessagesAdapterProvider.get(), liveMessagesLayoutManagerProvider.get(), liveMessagesItemDecorationProvider.get());
  }

  public static ChatViewBinder_Factory create(Provider<ChatViewModel> viewModelProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<LiveMessagesAdapter> liveMessagesAdapterProvider,
      Provider<LiveMessagesLayoutManager> liveMessagesLayoutManagerProvider,
      Provider<LiveMessagesItemDecoration> liveMessagesItemDecorationProvider) {
    return new ChatViewBinder_Factory(viewModelProvider, videoChatManagerProvider, liveMessagesAdapterProvider, liveMessagesLayoutManagerProvider, liveMessagesItemDecorationProvider);
  }

  /**
   * The parameter order must match the ChatViewBinder constructor, because values are forwarded by
   * position with no conversion or null check.
   */
  public static ChatViewBinder newInstance(ChatViewModel viewModel,
      VideoChatManager videoChatManager, LiveMessagesAdapter liveMessagesAdapter,
      LiveMessagesLayoutManager liveMessagesLayoutManager,
      LiveMessagesItemDecoration liveMessagesItemDecoration) {
    return new ChatViewBinder(viewModel, videoChatManager, liveMessagesAdapter, liveMessagesLayoutManager, liveMessagesItemDecoration);
  }
}
