/*
 * Declares the injection entry point for MatchMakerVideoActivity fields.
 */
package com.solrolor.matchmaker.video.di;

import com.solrolor.matchmaker.video.ui.MatchMakerVideoActivity;

public interface MatchMakerVideoComponent {
    void inject(MatchMakerVideoActivity activity);
}
