/*
 * Declares a single method that takes a LikesFragment to inject into.
 */
package com.solrolor.likes.di;

import com.solrolor.likes.LikesFragment;

public interface LikesComponent {
    void inject(LikesFragment likesFragment);
}
