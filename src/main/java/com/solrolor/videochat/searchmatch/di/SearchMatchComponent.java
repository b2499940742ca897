/*
 * Declares a single entry point that fills a SearchMatchFragment's injected members.
 */
package com.solrolor.videochat.searchmatch.di;

import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment;

public interface SearchMatchComponent {
  void inject(SearchMatchFragment searchMatchFragment);
}
