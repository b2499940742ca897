/*
 * Lets the filters fragment receive its injected fields through inject.
 */
package com.solrolor.filters.di;

import com.solrolor.filters.ui.FiltersFragment;

public interface FiltersComponent {

    void inject(FiltersFragment filtersFragment);
}
