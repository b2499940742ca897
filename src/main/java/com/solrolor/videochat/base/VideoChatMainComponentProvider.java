/*
 * Declares one method through which a caller obtains the shared MainComponent.
 */
package com.solrolor.videochat.base;

import com.solrolor.videochat.main.di.MainComponent;

/**
 * Provider for {@link MainComponent}.
 **/
public interface VideoChatMainComponentProvider {
    MainComponent provideMainComponent();
}
