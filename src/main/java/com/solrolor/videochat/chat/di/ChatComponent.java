/*
 * Declares the single injection entry point that fills in a ChatFragment's dependencies.
 */
package com.solrolor.videochat.chat.di;

import com.solrolor.videochat.chat.ui.ChatFragment;

public interface ChatComponent {
    void inject(ChatFragment chatFragment);

}
