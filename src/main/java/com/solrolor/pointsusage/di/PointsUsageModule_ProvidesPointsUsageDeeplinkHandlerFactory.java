/*
 * Dagger factory for PointsUsageDeeplinkHandler that holds no state. The constructor discards its
 * module, and get() calls the static provides method with null as the module.
 */
package com.solrolor.pointsusage.di;

import com.solrolor.pointsusage.PointsUsageDeeplinkHandler;

import dagger.internal.Factory;

public final class PointsUsageModule_ProvidesPointsUsageDeeplinkHandlerFactory implements Factory<PointsUsageDeeplinkHandler> {
    /**
     * The module parameter is not read and nothing is stored, so any two instances behave
     * identically.
     */
    public PointsUsageModule_ProvidesPointsUsageDeeplinkHandlerFactory(PointsUsageModule pointsUsageModule) {}

    @Override
    public PointsUsageDeeplinkHandler get() {
        return providesPointsUsageDeeplinkHandler(null);
    }

    public static PointsUsageModule_ProvidesPointsUsageDeeplinkHandlerFactory create(PointsUsageModule pointsUsageModule) {
        return new PointsUsageModule_ProvidesPointsUsageDeeplinkHandlerFactory(pointsUsageModule);
    }

    public static PointsUsageDeeplinkHandler providesPointsUsageDeeplinkHandler(PointsUsageModule instance) {
        // This binding has no provision; it always fails with a NullPointerException.
        throw null;
    }
}
