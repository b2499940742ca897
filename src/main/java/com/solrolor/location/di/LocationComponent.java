/*
 * Declares member injection of dependencies into a LocationDialogFragment instance passed in.
 */
package com.solrolor.location.di;

import com.solrolor.location.ui.LocationDialogFragment;

public interface LocationComponent {
    void inject(LocationDialogFragment fragment);
}
