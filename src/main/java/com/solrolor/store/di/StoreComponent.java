/*
 * Lets the store fragment and its pager fragment receive their injected members.
 */
package com.solrolor.store.di;

import com.solrolor.store.StoreFragment;
import com.solrolor.store.StorePagerFragment;

public interface StoreComponent {

    void inject(StoreFragment fragment);

    void inject(StorePagerFragment fragment);
}
