/*
 * Supplies a ReportReasonProvider by passing a Context to the ReportUserModule's provider method.
 * Construction only stores the module and the context provider. The Context is fetched on each get
 * and handed to the static helper, which checks the module's result for null.
 */
package com.solrolor.reportuser.di;

import android.content.Context;

import com.solrolor.reportuser.ReportReasonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportUserModule_ProvidesReportReasonProviderFactory implements Factory<ReportReasonProvider> {
    private final ReportUserModule module;
    /**
     * Not resolved until get runs, so building this factory needs no Context yet.
     */
    private final Provider<Context> contextProvider;

    public ReportUserModule_ProvidesReportReasonProviderFactory(ReportUserModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override public ReportReasonProvider get() {
        return providesReportReasonProvider(module, contextProvider.get());
    }

    /**
     * Only stores its arguments; neither the module nor the context provider is touched here.
     */
    public static ReportUserModule_ProvidesReportReasonProviderFactory create(ReportUserModule module,
            Provider<Context> contextProvider) {
        return new ReportUserModule_ProvidesReportReasonProviderFactory(module, contextProvider);
    }

    public static ReportReasonProvider providesReportReasonProvider(ReportUserModule instance,
            Context context) {
        // Throws a NullPointerException if the module returns null, so a missing provider fails
        // here instead of later in a use case.
        return Preconditions.checkNotNullFromProvides(instance.providesReportReasonProvider(context));
    }
}
