/*
 * Declares members-injection entry points for ChatActivity and ChatFragment instances.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.ui.ChatActivity;
import com.solrolor.chat.ui.ChatFragment;

public interface ChatComponent {

    void inject(ChatActivity chatActivity);
    void inject(ChatFragment chatFragment);

}
