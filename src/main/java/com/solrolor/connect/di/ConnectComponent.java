package com.solrolor.connect.di;

import com.solrolor.fragments.ConnectFragment;

/**
 * Declares a single inject method taking a ConnectFragment to fill.
 */
public interface ConnectComponent {

    void inject(ConnectFragment connectFragment);
}
