/*
 * Declares the one inject entry point that fills an OfflineMatchmakingActivity's dependencies.
 */
package com.solrolor.offlinematchmaking.di;

import com.solrolor.offlinematchmaking.OfflineMatchmakingActivity;

public interface OfflineMatchmakingComponent {

    void inject(OfflineMatchmakingActivity activity);

}
