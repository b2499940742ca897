/*
 * Declares a single injection entry point that fills the dependencies of a RandomChatFragment.
 */
package com.solrolor.randomchat.di;

import com.solrolor.randomchat.ui.RandomChatFragment;

public interface RandomChatComponent {

    void inject(RandomChatFragment randomChatActivity);
}
