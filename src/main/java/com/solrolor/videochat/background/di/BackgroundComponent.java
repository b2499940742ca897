/*
 * Declares the single injection entry point that fills a BackgroundFragment's fields.
 */
package com.solrolor.videochat.background.di;

import com.solrolor.videochat.background.ui.BackgroundFragment;

public interface BackgroundComponent {
    void inject(BackgroundFragment backgroundFragment);
}
