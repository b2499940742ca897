/*
 * Assigns dependencies into a ChatActivity's fields, one static method per field: view model,
 * navigator, presence helper, contact-us result handler and bus provider. Each method writes its
 * argument straight into the matching field with no check, so passing null leaves that field null.
 */
package com.solrolor.chat.ui;

import com.solrolor.ChatPresenceHelper;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.navigation.ChatNavigator;
import com.solrolor.chat.viewmodel.ChatViewModel;
import com.solrolor.contactus.ContactUsResultHandler;

import dagger.MembersInjector;

/**
 * Each inject method overwrites whatever the field already held, so calling one twice keeps only
 * the last value; the class is abstract and is used only through these static methods.
 */
public abstract class ChatActivity_MembersInjector implements MembersInjector<com.solrolor.chat.ui.ChatActivity> {
  public static void injectChatViewModel(com.solrolor.chat.ui.ChatActivity instance,
      ChatViewModel chatViewModel) {
    instance.chatViewModel = chatViewModel;
  }

  public static void injectChatNavigator(com.solrolor.chat.ui.ChatActivity instance,
      ChatNavigator chatNavigator) {
    instance.chatNavigator = chatNavigator;
  }

  public static void injectChatPresenceHelper(com.solrolor.chat.ui.ChatActivity instance,
      ChatPresenceHelper chatPresenceHelper) {
    instance.chatPresenceHelper = chatPresenceHelper;
  }

  public static void injectContactUsResultHandler(com.solrolor.chat.ui.ChatActivity instance,
      ContactUsResultHandler contactUsResultHandler) {
    instance.contactUsResultHandler = contactUsResultHandler;
  }

  public static void injectBusProvider(com.solrolor.chat.ui.ChatActivity instance,
      BusProvider busProvider) {
    instance.busProvider = busProvider;
  }
}
