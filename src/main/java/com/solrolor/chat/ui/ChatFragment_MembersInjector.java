/*
 * Writes dependencies into a ChatFragment's fields: the view model, list adapter, logger launcher
 * and config manager each have a static method that assigns its argument directly to the field.
 */
package com.solrolor.chat.ui;

import com.solrolor.chat.logger.ChatLoggerLauncher;
import com.solrolor.chat.viewmodel.ChatViewModel;
import com.solrolor.data.managers.ConfigManager;

import dagger.MembersInjector;

/**
 * Each method touches only its own field, so the order in which the four are called does not
 * matter to this class.
 */
public abstract class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  public static void injectChatViewModel(ChatFragment instance, ChatViewModel chatViewModel) {
    instance.chatViewModel = chatViewModel;
  }

  public static void injectChatAdapter(ChatFragment instance, ChatAdapter chatAdapter) {
    instance.chatAdapter = chatAdapter;
  }

  public static void injectChatLoggerLauncher(ChatFragment instance,
      ChatLoggerLauncher chatLoggerLauncher) {
    instance.chatLoggerLauncher = chatLoggerLauncher;
  }

  public static void injectConfigManager(ChatFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
