/*
 * Dagger subcomponent whose one method fills a ProfileDetailFragment's injected fields.
 */
package com.solrolor.fragments.di;

import com.solrolor.fragments.ProfileDetailFragment;

import dagger.Subcomponent;

@Subcomponent
public interface ProfileDetailFragmentComponent {
    void inject(ProfileDetailFragment profileDetailFragment);
}
