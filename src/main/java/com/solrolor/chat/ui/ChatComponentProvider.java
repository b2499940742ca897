/*
 * Declares a single method through which an implementer hands out a ChatComponent.
 */
package com.solrolor.chat.ui;

import com.solrolor.chat.di.ChatComponent;

public interface ChatComponentProvider {
    ChatComponent provideChatComponent();
}
