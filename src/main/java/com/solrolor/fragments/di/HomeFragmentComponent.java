/*
 * Dagger subcomponent whose one method fills a HomeFragment's injected fields.
 */
package com.solrolor.fragments.di;

import com.solrolor.fragments.HomeFragment;

import dagger.Subcomponent;

@Subcomponent
public interface HomeFragmentComponent {
    void inject(HomeFragment homeFragment);
}
