/*
 * Dagger factory for PointsUsageSettings, shaped like the deeplink handler factory. It has no
 * fields, and get() routes through the static provides method with a null module.
 */
package com.solrolor.pointsusage.di;

import com.solrolor.pointsusage.PointsUsageSettings;

import dagger.internal.Factory;

public final class PointsUsageModule_ProvidesPointsUsageSettingsFactory implements Factory<PointsUsageSettings> {
    public PointsUsageModule_ProvidesPointsUsageSettingsFactory(PointsUsageModule pointsUsageModule) {}

    @Override
    public PointsUsageSettings get() {
        // Nothing is resolved before the static call, so get() does no other work first.
        return providesPointsUsageSettings(null);
    }

    public static PointsUsageModule_ProvidesPointsUsageSettingsFactory create(PointsUsageModule pointsUsageModule) {
        return new PointsUsageModule_ProvidesPointsUsageSettingsFactory(pointsUsageModule);
    }

    public static PointsUsageSettings providesPointsUsageSettings(PointsUsageModule instance) {
        // This binding has no provision; it always fails with a NullPointerException.
        throw null;
    }
}
