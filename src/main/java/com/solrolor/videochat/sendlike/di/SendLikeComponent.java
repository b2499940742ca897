/*
 * Declares the single injection method that fills in a SendLikeFragment's dependencies.
 */
package com.solrolor.videochat.sendlike.di;

import com.solrolor.videochat.sendlike.ui.SendLikeFragment;

public interface SendLikeComponent {
    void inject(SendLikeFragment sendLikeFragment);
}
