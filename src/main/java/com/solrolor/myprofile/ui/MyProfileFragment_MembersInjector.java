/*
 * Assigns each dependency of MyProfileFragment to its field, with one static method per field; a
 * caller passes the fragment and the value to store. The six methods share no state and do not
 * depend on each other, so they can run in any order.
 */
package com.solrolor.myprofile.ui;

import com.solrolor.bus.BusProvider;
import com.solrolor.controller.ConnectPhoneAccountToFbAccount;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.myprofile.viewmodel.MyProfileViewModel;
import com.solrolor.tooltip.ToolTipManager;

import dagger.MembersInjector;

/**
 * Declared abstract and has no instance methods of its own, so only the static methods are used;
 * none of them check for null, so a null value is stored as given.
 */
public abstract class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  public static void injectMyProfileViewModel(MyProfileFragment instance,
      MyProfileViewModel myProfileViewModel) {
    // Assigning the field directly means the fragment's field cannot be private, or this line
    // would not compile.
    instance.myProfileViewModel = myProfileViewModel;
  }

  public static void injectInstagramAuthenticatorResultHandler(MyProfileFragment instance,
      InstagramAuthenticatorResultHandler instagramAuthenticatorResultHandler) {
    instance.instagramAuthenticatorResultHandler = instagramAuthenticatorResultHandler;
  }

  public static void injectBusProvider(MyProfileFragment instance, BusProvider busProvider) {
    instance.busProvider = busProvider;
  }

  public static void injectToolTipManager(MyProfileFragment instance, ToolTipManager toolTipManager) {
    instance.toolTipManager = toolTipManager;
  }

  public static void injectConnectPhoneAccountToFbAccount(MyProfileFragment instance,
      ConnectPhoneAccountToFbAccount connectPhoneAccountToFbAccount) {
    instance.connectPhoneAccountToFbAccount = connectPhoneAccountToFbAccount;
  }

  public static void injectConfigManager(MyProfileFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
