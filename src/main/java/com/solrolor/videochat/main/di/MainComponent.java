/*
 * Declares the dependency graph for the video chat screen. inject() fills the activity's injected
 * members from this graph. Each plus method derives a subcomponent for one feature from the module
 * passed in, and that subcomponent can also reach the bindings of this graph.
 */
package com.solrolor.videochat.main.di;

import com.solrolor.videochat.allowaccess.di.AllowAccessComponent;
import com.solrolor.videochat.allowaccess.di.AllowAccessModule;
import com.solrolor.videochat.background.di.BackgroundComponent;
import com.solrolor.videochat.background.di.BackgroundModule;
import com.solrolor.videochat.camerasetup.di.CameraSetupComponent;
import com.solrolor.videochat.camerasetup.di.CameraSetupModule;
import com.solrolor.videochat.chat.di.ChatComponent;
import com.solrolor.videochat.chat.di.ChatModule;
import com.solrolor.videochat.main.ui.VideoChatActivity;
import com.solrolor.videochat.searchmatch.di.SearchMatchComponent;
import com.solrolor.videochat.searchmatch.di.SearchMatchModule;
import com.solrolor.videochat.sendlike.di.SendLikeComponent;
import com.solrolor.videochat.sendlike.di.SendLikeModule;

public interface MainComponent {

  /**
   * Must run before the activity touches any injected field, because it is what assigns them.
   */
  void inject(VideoChatActivity videoChatActivity);

  /**
   * Each call yields a new subcomponent whose own module bindings sit on top of this graph; the
   * other plus methods below work the same way for their features.
   */
  ChatComponent plusChatComponent(ChatModule chatModule);

  BackgroundComponent plusBackgroundComponent(BackgroundModule backgroundModule);

  SearchMatchComponent plusSearchMatchComponent(SearchMatchModule searchMatchModule);

  AllowAccessComponent plusAllowAccessComponent(AllowAccessModule allowAccessModule);

  CameraSetupComponent plusCameraSetupComponent(CameraSetupModule cameraSetupModule);

  SendLikeComponent plusSendLikeComponent(SendLikeModule sendLikeModule);
}
