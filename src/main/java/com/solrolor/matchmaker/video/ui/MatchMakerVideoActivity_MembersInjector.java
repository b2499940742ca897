/*
 * Assigns a MatchMakerVideoViewModel straight into MatchMakerVideoActivity's field, so that field
 * must remain visible within this package.
 */
package com.solrolor.matchmaker.video.ui;

import com.solrolor.matchmaker.video.viewmodel.MatchMakerVideoViewModel;

import dagger.MembersInjector;

public abstract class MatchMakerVideoActivity_MembersInjector implements MembersInjector<MatchMakerVideoActivity> {
  public static void injectMatchMakerVideoViewModel(MatchMakerVideoActivity instance,
      MatchMakerVideoViewModel matchMakerVideoViewModel) {
    instance.matchMakerVideoViewModel = matchMakerVideoViewModel;
  }
}
