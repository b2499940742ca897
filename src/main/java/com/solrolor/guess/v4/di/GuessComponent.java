/*
 * Exposes one inject method that takes the GuessFragment to be supplied.
 */
package com.solrolor.guess.v4.di;

import com.solrolor.guess.v4.GuessFragment;

public interface GuessComponent {

    void inject(GuessFragment fragment);
}
